/*
 * Shows a bitmap loaded from a URL, placed by a matrix that fits an image block's bounds into the
 * view and turns it in 90-degree steps. setContent resets rotation, stores the content and, when
 * the URL is non-blank and the block is non-null, starts loadImage; that fetches the bitmap off
 * the main thread, then setBlock stores the block, draws its background and builds the matrix.
 * viewportRect comes from onMeasure and is read by updateImageMatrix. Every touch event goes to
 * both the scale and gesture detectors.
 */
package com.torberex.app.ui.arcade.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import com.bumptech.glide.load.DecodeFormat
import com.torberex.app.R
import com.torberex.app.ext.lazyColor
import com.torberex.app.ext.model.drawBackground
import com.torberex.app.ext.model.toImageBlock
import com.torberex.app.ext.runApi
import com.torberex.app.ext.withBackground
import com.torberex.app.ui.arcade.play.ArcadeGalleryActivity

import d9.inflater

import i4.ArcadeImageViewerBinding

import m4.Content

import n0.clamp

import r8.GlideApp

import x5.mapper

/**
 * [ImageBlock] 블럭을 오버레이해서 보여주는 Image 화면 전용 위젯
 *
 * 이미지 뷰어이기 떄문에 읽기 전용 모드입니다.
 * */
internal class ArcadeImageViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val listener by lazy { GestureListener() }
    private val viewportRect by lazy { RectF() }
    private val bitmapRect by lazy { RectF() }

    private val transparentBlack by lazyColor(R.color.black_low_alpha)

    // 이미지 블럭을 장식할 때 사용됩니다.
    private val backgroundPaint by lazy {
        Paint().apply {
            color = transparentBlack
            style = Paint.Style.FILL
        }
    }

    private lateinit var binding: ArcadeImageViewerBinding
    private val gestureDetector: GestureDetectorCompat
    private val scaleDetector: ScaleGestureDetector

    /**
     * Only ever set to 0 or stepped by 90 modulo 360, so it stays one of 0, 90, 180 or 270.
     */
    private var rotation: Int = 0
    private lateinit var srcBitmap: Bitmap
    private lateinit var block: ImageBlock
    private lateinit var content: Content.ImageItem2

    init {
        binding = ArcadeImageViewerBinding.inflate(context.inflater, this, true)

        gestureDetector = GestureDetectorCompat(context, listener)
        scaleDetector = ScaleGestureDetector(context, listener)

        binding.rotateButton.setOnClickListener { rotateBy90() }
        binding.galleryButton.setOnClickListener {
            // Reads the lateinit content, so a tap before setContent has run would throw.
            val intent = ArcadeGalleryActivity.createIntent(context, content.mapper())
            context.startActivity(intent)
        }
    }

    /**
     * 이미지를 90 도 만큼 돌려주는 연산을 담당합니다.
     * */
    private fun rotateBy90() {
        // block is lateinit and is set only after the bitmap loads, so a tap before then would
        // throw without this guard.
        if (!::block.isInitialized) return
        // For example, 270 + 90 = 360 wraps back to 0.
        rotation = (rotation + 90) % 360
        updateImageMatrix(block.bounds())
    }

    private fun loadImage(url: String, block: ImageBlock?) {
        context.runApi {
            val origin = withBackground {
                GlideApp.with(this@ArcadeImageViewer)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(url)
                    .submit()
                    .get()
            }
            // srcBitmap is assigned before setBlock, which passes it to drawBackground and the
            // image view.
            srcBitmap = Bitmap.createBitmap(origin)

            block?.let { setBlock(it) }
        }
    }

    /**
     * 이미지 정보를 통해 콘탠츠를 설정합니다.
     * */
    fun setContent(value: Content.ImageItem2) {
        // A new content always starts unrotated, even if its image never loads.
        rotation = 0
        content = value
        val url = value.url
        val block = value.mapper().toImageBlock()
        if (!url.isNullOrBlank() && block != null) {
            loadImage(url, block)
        }
    }

    private fun setBlock(block: ImageBlock) {
        this.block = block
        drawBackground(block, srcBitmap, backgroundPaint)

        binding.imageView.run {
            setImageBitmap(srcBitmap)
            imageMatrix = Matrix()
            updateImageMatrix(block.bounds())
        }
    }

    /**
     * Matrix steps compose in order: preRotate turns the source about the block centre first,
     * setRectToRect then fits the block into the viewport, and postScale adjusts the fitted result
     * last.
     */
    private fun updateImageMatrix(rect: RectF) = with(Matrix()) {
        setRectToRect(rect, viewportRect, Matrix.ScaleToFit.CENTER)

        // 90/270 도 회전 시 가로세로가 뒤바뀌므로 뷰포트 비율만큼 크기를 보정합니다.
        if (rotation == 90 || rotation == 270) {
            val r = RectF(rect).also { mapRect(it) }
            val x = viewportRect.width()
            val y = viewportRect.height()
            val height = rect.height()
            val width = rect.width()

            // For example, a 1000x2000 viewport with a 400x300 block (wider than tall) gives 2000
            // / 1000 = 2, applied around the centre of the fitted block.
            val scale = if (width > height) y / x else x / y
            postScale(scale, scale, r.centerX(), r.centerY())
        }

        preRotate(rotation.toFloat(), rect.centerX(), rect.centerY())
        binding.imageView.imageMatrix = this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // viewportRect is empty until the first measure; the matrix is not rebuilt here, only by
        // setBlock and rotateBy90.
        viewportRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handledByScale = scaleDetector.onTouchEvent(event)
        val handledByGesture = gestureDetector.onTouchEvent(event)
        // Both detectors are called before the OR, so each one sees every event rather than being
        // skipped by short-circuiting.
        return handledByGesture || handledByScale || super.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener(),
        ScaleGestureDetector.OnScaleGestureListener {
        // 이미지 블럭은 생성된 상태 그대로 100% 스케일을 가집니다.
        private val minScale = 0.1f
        private val maxScale = 1.0f

        /**
         * Starts at 1.0 and accumulates as the product of each event's scaleFactor, passed with
         * the two bounds to clamp.
         */
        private var scale: Float = maxScale

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = clamp(scale * detector.scaleFactor, minScale, maxScale)

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true keeps the detector sending onScale events for the rest of this pinch.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // While a pinch is in progress, scrolls report as not handled.
            if (scaleDetector.isInProgress) return false
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
