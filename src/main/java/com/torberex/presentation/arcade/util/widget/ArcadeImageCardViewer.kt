/*
 * Downloads an image off the main thread, dims everything outside a rectangle taken from the
 * image's coordinate, outlines that rectangle, and sets the image matrix so the rectangle fills
 * the view. load runs on the view tree's lifecycle coroutine scope, so a lifecycle owner must be
 * reachable from this view when load is called. The rotate button steps a shared rotation value by
 * 90 degrees and refits the same box. The enlarge button only forwards to the caller's callback.
 */
package com.torberex.presentation.arcade.util.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.torberex.design.system.R
import com.torberex.presentation.arcade.databinding.LayoutArcadeImageViewerBinding
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.model.BoxingImage
import com.torberex.presentation.common.model.Coordinate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class ArcadeImageCardViewer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val transparentBlack by lazy { ContextCompat.getColor(context, R.color.overlay_basic) }
    private val backgroundPaint = Paint().apply {
        color = transparentBlack
        style = Paint.Style.FILL
    }
    private val boxOutlinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = BOX_OUTLINE_WIDTH
    }
    private val boxInnerLinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = BOX_INNER_LINE_WIDTH
    }

    companion object {
        const val BOX_OUTLINE_WIDTH = 4f
        const val BOX_INNER_LINE_WIDTH = 2f

        const val ROTATION_90 = 90
        const val ROTATION_270 = 270
    }

    private lateinit var box: Box
    private var rotate = 0

    //region // lifecycle related
    private val coroutineScope: CoroutineScope by lazy {
        // Throws on first access if no owner is found. Because this is read before launch, the
        // exception reaches load's caller and not errorHandler.
        findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
            ?: throw IllegalStateException("viewTreeLifecycleOwner has not found")
    }
    /**
     * Download, decode or drawing failures inside load are only logged, so the view keeps whatever
     * it showed before.
     */
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }

    //endregion

    private val binding = LayoutArcadeImageViewerBinding.inflate(context.inflater, this, true).apply {
        btnRotate.setOnClickListener { rotate() }
        // The lambda reads the field at click time, so a listener set after construction is still
        // used.
        btnEnlarge.setOnClickListener { actionOnEnlargeClicked?.invoke() }
    }

    private var actionOnEnlargeClicked: (() -> Unit)? = null

    fun setOnEnlargeBtnClickListener(action: () -> Unit) {
        actionOnEnlargeClicked = action
    }

    fun load(image: BoxingImage) {
        (coroutineScope + errorHandler).launch {
            // Assigned before the download, so rotating mid-load reuses the new box.
            box = Box(image.coordinate)
            val originalBitmap =
                withContext(Dispatchers.IO) { getOriginalBitmap(image.imgUrl) }
            withContext(Dispatchers.Default) { drawBox(originalBitmap, box) }
            setImage(originalBitmap)
            fitToBox(box)
        }
    }

    /**
     * A new rect is built from the measured size on every read, so it is 0x0 before the first
     * layout.
     */
    private val viewportRect
        get() = RectF().apply {
            set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        }

    private fun setImage(bitmap: Bitmap) {
        binding.ivContent.setImageBitmap(bitmap)
    }

    private fun fitToBox(box: Box): ImageView {
        val imageView = binding.ivContent
        val boxRect = RectF()
        box.path.computeBounds(boxRect, true)

        val m = Matrix()
        // Example: a 200x100 box in a 1000x500 view is scaled by 5 and centered, filling the view.
        m.setRectToRect(boxRect, viewportRect, Matrix.ScaleToFit.CENTER)
        // A quarter turn swaps the box's on-screen width and height. For the 200x100 box in a
        // 1000x500 view, the box is wider, so scale = 500/1000 = 0.5. The mapped 1000x500 box
        // becomes 500x250, which shows as 250x500 after rotation and fits the view's height.
        if (rotate == ROTATION_90 || rotate == ROTATION_270) {
            val mappedBox = RectF(boxRect)
            m.mapRect(mappedBox)
            val viewportWidth = viewportRect.width()
            val viewportHeight = viewportRect.height()
            val scale = if (boxRect.width() > boxRect.height()) {
                viewportHeight / viewportWidth
            } else {
                viewportWidth / viewportHeight
            }
            m.postScale(scale, scale, mappedBox.centerX(), mappedBox.centerY())
        }
        // Pre-rotation acts in bitmap coordinates around the box center, before the fit and scale,
        // so the box stays centered on screen.
        m.preRotate(rotate.toFloat(), boxRect.centerX(), boxRect.centerY())
        imageView.imageMatrix = m
        return imageView
    }

    private fun rotate() {
        // The value cycles through 0, 90, 180 and 270, then back to 0.
        rotate = (rotate + ROTATION_90) % 360
        // Before the first load there is no box. The stored rotation is applied when load calls
        // fitToBox.
        if (::box.isInitialized) fitToBox(box)
    }

    private fun getOriginalBitmap(imgUrl: String): Bitmap =
        URL(imgUrl).openStream().use {
            // The decoded bitmap is copied into a mutable one so drawBox can paint on it in place.
            BitmapFactory.decodeStream(it).copy(Bitmap.Config.ARGB_8888, true)
        }

    private fun drawBox(bitmap: Bitmap, box: Box) {
        // This snapshot is taken before dimming, so the pixels inside the box can be put back at
        // full brightness.
        val undimmed = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        Canvas(bitmap).apply {
            drawPaint(backgroundPaint)
            // draw the box lines
            drawPath(box.path, boxOutlinePaint)
            drawPath(box.path, boxInnerLinePaint)
            // The new layer starts transparent, so SRC_OUT draws the clipped bitmap fully.
            // Restoring lays it over the dimmed image, which also covers the inner half of each
            // stroke.
            val count = saveLayer(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)
            // draw the bitmap itself within the box
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT) }
            clipPath(box.path)
            drawBitmap(undimmed, 0f, 0f, paint)
            //restore restrict options
            restoreToCount(count)
        }
    }

    data class Box(val coordinate: Coordinate) {
        /**
         * Each read builds a new Path, so fitToBox and drawBox never share one.
         */
        val path
            get() = Path().apply {
                addRect(RectF(coordinate.left, coordinate.top, coordinate.right, coordinate.bottom), Path.Direction.CW)
            }
    }
}
