/*
 * Clips the image to a circle centred in the padded content area. onDraw rebuilds the circle path
 * on each draw from the current size and padding. It then clips the canvas to that path, lets the
 * superclass draw, and restores the canvas.
 */
package com.app.futureforward.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that draws its image inside the largest circle that fits the view.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The path is kept as a field and reset on each draw rather than allocated anew.
     */
    private val circlePath = Path()

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // For example, 200 by 120 of content gives a radius of 60.
        val radius = Math.min(contentWidth, contentHeight) / 2f
        circlePath.reset()
        circlePath.addCircle(
            paddingLeft + contentWidth / 2f,
            paddingTop + contentHeight / 2f,
            radius,
            Path.Direction.CW
        )
        // Saving before the clip and restoring after stops the circle clip from affecting anything
        // drawn on this canvas afterwards.
        val saveCount = canvas.save()
        canvas.clipPath(circlePath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
