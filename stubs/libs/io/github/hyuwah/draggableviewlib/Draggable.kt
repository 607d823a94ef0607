// Stand-in for io.github.hyuwah.draggableviewlib.Draggable: how a dragged view settles when let go.
package io.github.hyuwah.draggableviewlib

object Draggable {
    enum class STICKY {
        /** Stays where it is dropped. */
        NONE,

        /** Slides to the nearer left or right edge of its parent. */
        AXIS_X,

        /** Slides to the nearer top or bottom edge of its parent. */
        AXIS_Y
    }
}
