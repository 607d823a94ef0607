/*
 * Draws everything in onDraw from four values the setters supply: bar width, markers, total and
 * current progress. Each setter stores its value and invalidates, so the change appears on the
 * next frame and setters can be called in any order. onMeasure asks for the height of one marker
 * plus padding. fraction maps a value onto the bar length and clamps it to both ends, which places
 * both the filled part and each marker.
 */
package com.fentenia.passionfood.utils.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.fentenia.passionfood.R

/**
 * Horizontal mission bar: a track, the part done so far, and a dot at each marker value. Markers
 * and progress share one scale from 0 to the total; a marker at or below the current progress is
 * drawn as reached.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progressBarWidth = 0f
    /**
     * Kept by reference, so editing the list after setMarkers shows only at the next redraw.
     */
    private var markers: ArrayList<Int> = ArrayList()
    private var totalProgress = 0
    private var currentProgress = 0

    private val barHeight = dp(6f)
    private val markerRadius = dp(7f)
    private val markerInnerRadius = dp(4f)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorSemiLightGray)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorWhite)
    }
    private val rect = RectF()

    /**
     * Width of the bar in pixels; 0 or more than the view can hold uses the whole view.
     */
    fun setProgressBarWidth(width: Float) {
        progressBarWidth = width
        invalidate()
    }

    fun setMarkers(markers: ArrayList<Int>) {
        this.markers = markers
        invalidate()
    }

    fun setTotalProgress(total: Int) {
        totalProgress = total
        invalidate()
    }

    fun setCurrentProgress(current: Int) {
        currentProgress = current
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One marker diameter plus vertical padding. At density 2 the 7dp radius is 14px, so 28px
        // plus padding is asked for.
        val wanted = (markerRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A marker radius is reserved at each end so a dot at 0 or at the total is not cut off.
        // Example: width 300, no padding, radius 14 gives 272.
        val available = width - paddingLeft - paddingRight - markerRadius * 2
        if (available <= 0f) return
        // With 272 available, a requested width of 200 gives 200, while 0 or 400 gives 272.
        val barLength = if (progressBarWidth > 0f && progressBarWidth < available) progressBarWidth else available

        // Starting one radius in centers a marker at 0 on the bar's start.
        val left = paddingLeft + markerRadius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val corner = barHeight / 2

        rect.set(left, centerY - corner, left + barLength, centerY + corner)
        canvas.drawRoundRect(rect, corner, corner, trackPaint)

        // A total of 0 or less would divide by zero in fraction, so only the empty track is drawn,
        // with no markers.
        if (totalProgress <= 0) return
        // Current 30 of total 100 on a 272px bar fills 81.6px. Progress above the total fills the
        // whole bar.
        val done = fraction(currentProgress)
        if (done > 0f) {
            rect.set(left, centerY - corner, left + barLength * done, centerY + corner)
            canvas.drawRoundRect(rect, corner, corner, progressPaint)
        }

        markers.forEach { marker ->
            val x = left + barLength * fraction(marker)
            // Compares raw values, so a marker above the total is drawn at the bar's end and
            // counts as reached only once progress gets there.
            val reached = marker <= currentProgress
            canvas.drawCircle(x, centerY, markerRadius, if (reached) progressPaint else trackPaint)
            // A white center over an unreached gray dot leaves a ring.
            if (!reached) canvas.drawCircle(x, centerY, markerInnerRadius, innerPaint)
        }
    }

    /**
     * Negative values clamp to 0, so they sit at the bar's start.
     */
    private fun fraction(value: Int): Float =
        (value.toFloat() / totalProgress).coerceIn(0f, 1f)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
