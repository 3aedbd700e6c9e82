// Stands in for the camera-mask library's CameraLensView, which no registry serves: a view laid over
// the camera preview that frames the lens area (the middle of the view) and can show a bitmap in it;
// transform() cuts the framed part out of a bitmap of the preview.
package jsc.kit.cameramask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class CameraLensView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private var lensBitmap: Bitmap? = null

    /** Shows the bitmap in the lens frame; null clears it. */
    fun setCameraLensBitmap(bitmap: Bitmap?) {
        lensBitmap = bitmap
        invalidate()
    }

    /** The framed part of a preview bitmap; with scale, the bitmap is first scaled to this view's size. */
    fun transform(bitmap: Bitmap, scale: Boolean): Bitmap? {
        val source = if (scale && width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
        val lens = lensRect(source.width, source.height)
        return if (lens.isEmpty) null else Bitmap.createBitmap(source, lens.left, lens.top, lens.width(), lens.height())
    }

    override fun onDraw(canvas: Canvas) {
        val lens = lensRect(width, height)
        lensBitmap?.let { canvas.drawBitmap(it, null, lens, null) }
        canvas.drawRect(lens, framePaint)
    }

    /** The lens frame: four fifths of the width, half as high as wide, in the middle. */
    private fun lensRect(width: Int, height: Int): Rect {
        val frameWidth = width * 4 / 5
        val frameHeight = minOf(height, frameWidth / 2)
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        return Rect(left, top, left + frameWidth, top + frameHeight)
    }
}
