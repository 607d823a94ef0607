// Stand-in for io.github.hyuwah.draggableviewlib.DraggableImageView: an image view that the app
// makes draggable with View.makeDraggable.
package io.github.hyuwah.draggableviewlib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DraggableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
