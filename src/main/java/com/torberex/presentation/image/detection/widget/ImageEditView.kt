/*
 * Shows a bitmap shrunk to the view's measured size, with four draggable corner anchors drawn over
 * it, and crops the full-resolution image to the quadrilateral they outline. setupImage stores
 * both the full-size and the shrunk Mat, scales any detected rectangle into the shrunk coordinates
 * and clears the anchors. The next onDraw then builds the anchors and renders the overlay. The
 * touch listener moves one anchor at a time and redraws. getImage maps the anchors back to full
 * resolution and perspective-warps that region into an upright bitmap.
 */
package com.torberex.presentation.image.detection.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.image.detection.R
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.ImageSize
import com.torberex.presentation.image.detection.dto.Rectangle
import com.torberex.presentation.image.detection.ext.imageSampling
import com.torberex.presentation.image.detection.ext.mat
import com.torberex.presentation.image.detection.ext.setAutoSamplingImageBitmap
import com.torberex.presentation.image.detection.ext.toBitmap
import com.torberex.presentation.image.detection.ext.toScale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

class ImageEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    @Volatile
    private var _rectangleResult: DetectionResult? = null

    /**
     * Shrunk copy of the image: anchors, drawing and hit-testing all work in its pixel
     * coordinates, and its isInitialized check gates both touch handling and drawing.
     */
    @Volatile
    private lateinit var downSampleSrc: Mat

    /**
     * Full-resolution Mat that getImage warps.
     */
    @Volatile
    private lateinit var src: Mat

    private val lineColor: Int by lazy {
        context.resources.getColor(
            R.color.line_color,
            context.theme
        )
    }
    private val circleColor: Int by lazy {
        context.resources.getColor(
            R.color.circle_color,
            context.theme
        )
    }

    /**
     * Four corner points in downsampled pixels. They stay empty until onDraw fills them from the
     * rectangle, and setupImage empties them again.
     */
    @Volatile
    private var anchor = arrayOf<Point>()
    /**
     * One flag per anchor. ACTION_DOWN sets at most one, and ACTION_UP or ACTION_CANCEL clears
     * them all.
     */
    private val dragSrc = Array(4) { false }

    init {
        setOnTouchListener(object : OnTouchListener {
            // Last finger position in downsampled coordinates, kept across events so ACTION_MOVE
            // can compute deltas.
            val oldPoint = Point()
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (this@ImageEditView::downSampleSrc.isInitialized && event != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Finds the anchor nearest the touch; ties keep the lower index
                            // because the comparison is strict.
                            val dragSrcDistance = anchor.map {
                                val x = (event.x / scaleWidth) - it.x
                                val y = (event.y / scaleHeight) - it.y
                                sqrt(x.pow(2.0) + y.pow(2.0))
                            }
                            var minIdx = 0
                            var minDist = Double.MAX_VALUE
                            dragSrcDistance.forEachIndexed { i, dist ->
                                if (dist < minDist) {
                                    minIdx = i
                                    minDist = dist
                                }
                            }
                            // With no anchors yet, index 0 is still marked, but ACTION_MOVE loops
                            // over the empty anchor array, so nothing moves.
                            dragSrc[minIdx] = true
                            oldPoint.x = event.x / sf
                            oldPoint.y = event.y / sf
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val x = event.x / sf
                            val y = event.y / sf
                            for (i in anchor.indices) {
                                if (dragSrc[i]) {
                                    val deltaX = x - oldPoint.x
                                    val deltaY = y - oldPoint.y
                                    val anchorX = anchor[i].x + deltaX
                                    val anchorY = anchor[i].y + deltaY
                                    val pt = getValidPoint(anchorX, anchorY)
                                    anchor[i].x = pt.x
                                    anchor[i].y = pt.y
                                    // oldPoint advances on an axis only when that axis was not
                                    // clamped. Example: anchor x 5 with deltaX -10 gives -5, which
                                    // clamps to 0, so oldPoint.x keeps its value.
                                    if (anchorX == pt.x) {
                                        oldPoint.x += deltaX
                                    }
                                    if (anchorY == pt.y) {
                                        oldPoint.y += deltaY
                                    }
                                    drawROI()
                                    // Only the first dragged anchor is moved per event.
                                    break
                                }
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            for (i in dragSrc.indices) {
                                dragSrc[i] = false
                            }
                        }
                    }
                }
                // Returning true consumes ACTION_DOWN, so the later MOVE and UP events of the
                // gesture reach this listener.
                return true
            }
        })
    }

    /**
     * View pixels per downsampled pixel horizontally; scaleHeight does the same vertically.
     */
    private val scaleWidth
        get() = measuredWidth.toDouble() / downSampleSrc.width().toDouble()

    private val scaleHeight
        get() = measuredHeight.toDouble() / downSampleSrc.height().toDouble()

    /**
     * Turns the 2-unit toPx value into downsampled pixels. Example: if toPx gives 6 and sf is 3,
     * lines are 2 pixels thick.
     */
    private val lineSize
        get() = (2.toPx() / sf).roundToInt()

    private val circleSize
        get() = (12.toPx() / sf).roundToInt()

    private val hintRectangle: Rectangle
        get() {

            // Fallback rectangle inset on every side by 24 toPx units converted to downsampled
            // pixels, given in top-left, top-right, bottom-left, bottom-right order.
            val width = downSampleSrc.width();
            val height = downSampleSrc.height();

            val offsetX = (24.toPx() / sf).roundToInt()
            val offsetY = (24.toPx() / sf).roundToInt()
            val topLeft = android.graphics.Point(offsetX, offsetY)
            val topRight = android.graphics.Point(width - offsetX, offsetY)
            val bottomLeft = android.graphics.Point(offsetX, height - offsetY)
            val bottomRight = android.graphics.Point(width - offsetX, height - offsetY)
            return Rectangle(topLeft, topRight, bottomLeft, bottomRight)
        }

    private val rectangle: Rectangle
        get() = _rectangleResult?.rectangle ?: hintRectangle

    private val size: Size
        get() = downSampleSrc.size()

    private val sf: Double
        get() {
            // Compares the screen's aspect ratio with the image's and picks the matching axis
            // scale. Example: a 1080x2340 display (0.46) and a 1000x750 image (1.33) give 0.46 <
            // 1.33, so scaleWidth is used.
            val dm: DisplayMetrics = Resources.getSystem().displayMetrics
            val dw: Double = dm.widthPixels.toDouble()
            val dh: Double = dm.heightPixels.toDouble()
            val mw: Double = size.width
            val mh: Double = size.height
            val w = dw / dh
            val h = mw / mh
            return (if (w < h) {
                scaleWidth
            } else {
                scaleHeight
            })
        }

    /**
     * Clamps a downsampled point to the range 0 to width and 0 to height. Example: width 500 and
     * sf 2 give a limit of 1000, so inX 510 (raw 1020) becomes 500.
     */
    private fun getValidPoint(inX: Double, inY: Double): Point {
        val scaleViewWidth: Int = (downSampleSrc.width() * sf).roundToInt()
        val scaleViewHeight: Int = (downSampleSrc.height() * sf).roundToInt()
        val rawX: Double = inX * sf
        val rawY: Double = inY * sf
        val x: Double
        val y: Double
        if (rawX < 0) {
            x = 0.0;
        } else if (rawX > scaleViewWidth) {
            x = downSampleSrc.width().toDouble();
        } else {
            x = inX
        }
        if (rawY < 0) {
            y = 0.0;
        } else if (rawY > scaleViewHeight) {
            y = downSampleSrc.height().toDouble();
        } else {
            y = inY
        }
        return Point(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!::downSampleSrc.isInitialized) return

        // Anchors are built only when empty, so drags survive redraws until setupImage resets
        // them.
        if (anchor.isEmpty()) {
            anchor = rectangle.points.map { Point(it.x.toDouble(), it.y.toDouble()) }.toTypedArray()
            drawROI()
        }
    }

    private fun drawROI(): Mat {
        if (anchor.isEmpty()) return downSampleSrc

        // Draws on a copy, so downSampleSrc stays unmarked for blending and later redraws.
        val roiMat = Mat()
        downSampleSrc.copyTo(roiMat)

        val scalarLineColor = Scalar(
            Color.red(lineColor).toDouble(),
            Color.green(lineColor).toDouble(),
            Color.blue(lineColor).toDouble(),
            Color.alpha(lineColor).toDouble(),
        )
        val scalarCircleColor = Scalar(
            Color.red(circleColor).toDouble(),
            Color.green(circleColor).toDouble(),
            Color.blue(circleColor).toDouble(),
            Color.alpha(circleColor).toDouble(),
        )

        // Each anchor gets a filled circle (thickness -1) and then an outline of lineSize.
        for (p in anchor) {
            // draw fill
            Imgproc.circle(roiMat, p, circleSize, scalarCircleColor, -1, Imgproc.LINE_AA)
            // draw border
            Imgproc.circle(
                roiMat,
                p,
                circleSize,
                scalarLineColor,
                lineSize,
                Imgproc.LINE_AA
            )
        }
        // Edges join anchors 0-1-2-3-0 in array order.
        Imgproc.line(roiMat, anchor[0], anchor[1], scalarLineColor, lineSize, Imgproc.LINE_AA)
        Imgproc.line(roiMat, anchor[1], anchor[2], scalarLineColor, lineSize, Imgproc.LINE_AA)
        Imgproc.line(roiMat, anchor[2], anchor[3], scalarLineColor, lineSize, Imgproc.LINE_AA)
        Imgproc.line(roiMat, anchor[3], anchor[0], scalarLineColor, lineSize, Imgproc.LINE_AA)

        // Blends 30% of the original with 70% of the marked copy. Unmarked pixels come out
        // unchanged (0.3x + 0.7x = x), so only the markings look translucent.
        Core.addWeighted(downSampleSrc, 0.3, roiMat, 0.7, 0.0, roiMat)
        roiMat.toBitmap?.let {
            setAutoSamplingImageBitmap(it)
        }
        roiMat.release()
        return roiMat
    }

    /**
     * Synchronized with getImage so cropping never sees half-replaced Mats.
     */
    @Synchronized
    fun setupImage(bitmap: Bitmap, rectangleResult: DetectionResult?) {
        val scaleBitmap = bitmap.imageSampling(measuredWidth, measuredHeight)
        src = bitmap.mat
        downSampleSrc = scaleBitmap.mat

        // Downsampled-to-original ratio, e.g. a 4000-pixel width shown at 1000 gives 0.25.
        val ratioX = scaleBitmap.width.toFloat() / bitmap.width.toFloat()
        val ratioY = scaleBitmap.height.toFloat() / bitmap.height.toFloat()

        // Detected points are scaled into downsampled coordinates. A result without a rectangle
        // keeps rectangle null, so the hint rectangle is used instead.
        _rectangleResult = rectangleResult?.run {
            DetectionResult(
                imageSize = ImageSize(width = scaleBitmap.width, height = scaleBitmap.height),
                rectangle = this.rectangle?.points?.map { point ->
                    point.toScale(ratioX, ratioY)
                }?.let {
                    Rectangle.from(it)
                }
            )
        }

        // Emptying the anchors makes the next onDraw rebuild them for the new image.
        // postInvalidate lets callers off the main thread request that redraw.
        anchor = arrayOf()
        postInvalidate()
    }

    @Synchronized
    fun getImage(): Bitmap? {
        // Returns null until onDraw has built the anchors.
        if (anchor.isEmpty()) return null

        val srcSize = src.size()
        val dstSize = downSampleSrc.size()
        // Inverse of the ratio used in setupImage; anchors are rounded to whole pixels before
        // scaling up.
        val ratioX = srcSize.width.toFloat() / dstSize.width.toFloat()
        val ratioY = srcSize.height.toFloat() / dstSize.height.toFloat()

        val imgRectangle = Rectangle.from(anchor.map {
            android.graphics.Point(it.x.roundToInt(), it.y.roundToInt()).toScale(
                ratioX,
                ratioY
            )
        })

        // The output size averages opposite edges, e.g. top 800 and bottom 780 give width 790.
        val width = (imgRectangle.topWidth + imgRectangle.bottomWidth) / 2.0
        val height = (imgRectangle.leftHeight + imgRectangle.rightHeight) / 2.0

        val pt = imgRectangle.points.map { Point(it.x.toDouble(), it.y.toDouble()) }

        // orders two points by x, left one first
        fun sort(p1: Point, p2: Point) = if (p1.x < p2.x) {
            Pair(p1, p2)
        } else {
            Pair(p2, p1)
        }

        // The first two points are treated as the top pair and the last two as the bottom pair,
        // each split into left and right by x.
        val topLeft = sort(pt[0], pt[1]).first
        val topRight = sort(pt[0], pt[1]).second
        val bottomLeft = sort(pt[2], pt[3]).first
        val bottomRight = sort(pt[2], pt[3]).second

        // The source and destination corners must use the same order (top-left, top-right,
        // bottom-left, bottom-right) for the transform to map correctly.
        val source = MatOfPoint2f(topLeft, topRight, bottomLeft, bottomRight)

        val dst = MatOfPoint2f(
            Point(0.0, 0.0), // top left
            Point(width - 1.0, 0.0), // top right
            Point(0.0, height - 1.0), // bottom left,
            Point(width - 1.0, height - 1.0) // bottom right
        )

        // warp perspective
        val pm = Imgproc.getPerspectiveTransform(source, dst)
        val out = Mat()
        // The warp reads the full-resolution src, so the crop keeps the original detail.
        Imgproc.warpPerspective(src, out, pm, Size(width, height))

        return out.toBitmap
    }

}
