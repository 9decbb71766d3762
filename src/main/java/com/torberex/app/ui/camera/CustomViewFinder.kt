/*
 * Draws a translucent mask over everything outside the camera preview's framing rectangle, plus
 * white L-shaped marks at its four corners. The rectangle is copied from the CameraPreview given
 * to setCameraPreview. The copy happens on every onDraw and also when a registered state callback
 * fires, which additionally requests a redraw. Until a preview with a non-null framing rect is
 * attached, onDraw draws nothing.
 */
package com.torberex.app.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.torberex.app.R
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.journeyapps.barcodescanner.CameraPreview

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder corners and partial
 * transparency outside the framing rectangle.
 */
class CustomViewFinder(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private val maskColor by lazy {
        ColorResolver.getColor(context, R.color.black_alpha)
    }
    private val cornerColor by lazy {
        ColorResolver.getColor(context, R.color.white)
    }

    private var cameraPreview: CameraPreview? = null

    /**
     * Holds the last rectangle copied from the preview. It stays null until one is first
     * available.
     */
    private var framingRect: Rect? = null

    private val maxFrameSize = 160

    /**
     * updateFramingRect 합수를 거쳐 camera preview 크기에 비례해서 frame을 형성하는 사각형을 업데이딩 한다.
     */
    protected fun updateFramingRect() {
        // If the preview or its framing rect is missing, the previously stored rect is kept.
        val cameraPreview = cameraPreview ?: return
        val frame = cameraPreview.framingRect ?: return
        framingRect = frame
    }

    override fun onDraw(canvas: Canvas) {
        updateFramingRect()
        val frame = framingRect ?: return

        val width = canvas.width
        val height = canvas.height
        val top = frame.top.toFloat()
        val left = frame.left.toFloat()
        // Adding 1 pushes the bottom and right edges one pixel outward, so with frame.bottom = 400
        // the lower mask band starts at y = 401.
        val bottom = (frame.bottom + 1).toFloat()
        val right = (frame.right + 1).toFloat()
        val cornerThickness = DensityUtil.dpToPx(context, 4)
        val cornerLength = DensityUtil.dpToPx(context, 22)

        // The top and bottom bands span the full width, while the left and right bands fill only
        // between top and bottom. Because the bands tile the outside area without overlapping, the
        // translucent color is applied exactly once at every pixel.
        paint.color = maskColor
        canvas.drawRect(0f, 0f, width.toFloat(), top, paint)
        canvas.drawRect(0f, top, left, bottom, paint)
        canvas.drawRect(right, top, width.toFloat(), bottom, paint)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), paint)

        // Each corner is drawn as two bars, one cornerLength wide and cornerThickness tall and the
        // other the reverse, overlapping in a square at the corner. For a frame with left = 100,
        // the top-left horizontal bar spans x from 100 to 100 + cornerLength.
        paint.color = cornerColor
        canvas.drawRect(left, top, left + cornerLength, top + cornerThickness, paint) // topLeft
        canvas.drawRect(left, top, left + cornerThickness, top + cornerLength, paint)
        canvas.drawRect(left, bottom - cornerLength, left + cornerThickness, bottom, paint) // bottomLeft
        canvas.drawRect(left, bottom - cornerThickness, left + cornerLength, bottom, paint)
        canvas.drawRect(right - cornerLength, top, right, top + cornerThickness, paint) // topRight
        canvas.drawRect(right - cornerThickness, top, right, top + cornerLength, paint)
        canvas.drawRect(right - cornerLength, bottom - cornerThickness, right, bottom, paint) // bottomRight
        canvas.drawRect(right - cornerThickness, bottom - cornerLength, right, bottom, paint)
    }

    /**
     * 카메라 미리보기에 상태 콜백을 등록해서 view에서 framing rect를 업데이트 할 수 있도록 만든다.
     */
    fun setCameraPreview(view: CameraPreview) {
        this.cameraPreview = view
        view.addStateListener(object : CameraPreview.StateListener {
            override fun a() {
                // framing rect를 업데이트하고 다시 그린다.
                updateFramingRect()
                invalidate()
            }

            override fun b() {}

            override fun cameraError(error: Exception) {}

            override fun d() {}

            override fun e() {}

        })
    }

}
