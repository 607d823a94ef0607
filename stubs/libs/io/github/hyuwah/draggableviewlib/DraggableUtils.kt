// Stand-in for io.github.hyuwah.draggableviewlib's View.makeDraggable extension: the view follows
// the finger inside its parent; a touch that does not move past the touch slop is a click
// (performClick); on release a sticky axis slides the view to the nearer edge, animated or not.
package io.github.hyuwah.draggableviewlib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Takes no listener, so nothing is told when the view moves. The library's makeDraggable also
 * accepts a DraggableListener that is called on each position change.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.makeDraggable(
    stickyAxis: Draggable.STICKY = Draggable.STICKY.NONE,
    animated: Boolean = true
) {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var downRawX = 0f
    var downRawY = 0f
    var dX = 0f
    var dY = 0f
    var dragging = false

    setOnTouchListener { v, event ->
        val parent = v.parent as? View
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.animate().cancel()
                downRawX = event.rawX
                downRawY = event.rawY
                dX = v.x - event.rawX
                dY = v.y - event.rawY
                dragging = false
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging &&
                    (abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop)
                ) dragging = true
                if (dragging) {
                    val maxX = ((parent?.width ?: 0) - v.width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parent?.height ?: 0) - v.height).toFloat().coerceAtLeast(0f)
                    v.x = if (parent != null) (event.rawX + dX).coerceIn(0f, maxX) else event.rawX + dX
                    v.y = if (parent != null) (event.rawY + dY).coerceIn(0f, maxY) else event.rawY + dY
                }
                true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    v.performClick()
                } else if (parent != null) {
                    when (stickyAxis) {
                        Draggable.STICKY.AXIS_X -> {
                            val maxX = (parent.width - v.width).toFloat().coerceAtLeast(0f)
                            val target = if (v.x + v.width / 2f < parent.width / 2f) 0f else maxX
                            if (animated) v.animate().x(target).setDuration(250).start() else v.x = target
                        }
                        Draggable.STICKY.AXIS_Y -> {
                            val maxY = (parent.height - v.height).toFloat().coerceAtLeast(0f)
                            val target = if (v.y + v.height / 2f < parent.height / 2f) 0f else maxY
                            if (animated) v.animate().y(target).setDuration(250).start() else v.y = target
                        }
                        Draggable.STICKY.NONE -> Unit
                    }
                }
                dragging = false
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                true
            }
            else -> false
        }
    }
}
