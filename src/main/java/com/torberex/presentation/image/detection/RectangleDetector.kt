package com.torberex.presentation.image.detection

import android.graphics.Bitmap
import android.graphics.Point
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.ImageSize
import com.torberex.presentation.image.detection.dto.Rectangle
import com.torberex.presentation.image.detection.ext.mat
import com.torberex.presentation.image.detection.strategy.CompositeContourDetectionStrategy
import com.torberex.presentation.image.detection.strategy.ContourDetectionStrategy
import org.opencv.android.OpenCVLoader
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Finds a document's outline in a picture with OpenCV: the largest convex four-cornered contour
 * that the edge and threshold passes find. One instance is shared (getInstance), since loading
 * OpenCV is done once.
 */
class RectangleDetector private constructor() {

    private val strategy: ContourDetectionStrategy = CompositeContourDetectionStrategy(
        listOf(CannyContourStrategy(), ThresholdContourStrategy())
    )

    fun detectRectangle(bitmap: Bitmap): DetectionResult {
        val imageSize = ImageSize(bitmap.width, bitmap.height)
        val imageMat = bitmap.mat
        val contours = strategy.detectContours(imageMat)
        imageMat.release()
        val contour = contours.maxByOrNull { Imgproc.contourArea(it) }
        val rectangle = contour?.toArray()?.takeIf { it.size == 4 }?.let { corners ->
            Rectangle.from(corners.map { Point(it.x.toInt(), it.y.toInt()) })
        }
        // The frame's matrices are native memory, so they are released as soon as they are read.
        contours.forEach { it.release() }
        return DetectionResult(imageSize, rectangle)
    }

    /** Edges of a blurred grey copy, thickened so that broken borders close. */
    private class CannyContourStrategy : ContourDetectionStrategy() {
        override fun detectContours(originalImageMat: Mat): List<MatOfPoint> {
            val mat = originalImageMat.gray()
            Imgproc.GaussianBlur(mat, mat, Size(5.0, 5.0), 0.0)
            Imgproc.Canny(mat, mat, 75.0, 200.0)
            val kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(3.0, 3.0))
            Imgproc.dilate(mat, mat, kernel)
            kernel.release()
            return findContours(mat, 0.02).also { mat.release() }
        }
    }

    /** A light page on a darker background, split by Otsu's threshold. */
    private class ThresholdContourStrategy : ContourDetectionStrategy() {
        override fun detectContours(originalImageMat: Mat): List<MatOfPoint> {
            val mat = originalImageMat.gray()
            Imgproc.GaussianBlur(mat, mat, Size(5.0, 5.0), 0.0)
            Imgproc.threshold(mat, mat, 0.0, 255.0, Imgproc.THRESH_BINARY + Imgproc.THRESH_OTSU)
            return findContours(mat, 0.02).also { mat.release() }
        }
    }

    companion object {
        @Volatile
        private var instance: RectangleDetector? = null

        fun getInstance(): RectangleDetector = instance ?: synchronized(this) {
            instance ?: RectangleDetector().also {
                OpenCVLoader.initLocal()
                instance = it
            }
        }

        private fun Mat.gray(): Mat = Mat().also { gray ->
            val code = if (channels() == 4) Imgproc.COLOR_RGBA2GRAY else Imgproc.COLOR_RGB2GRAY
            if (channels() == 1) copyTo(gray) else Imgproc.cvtColor(this, gray, code)
        }
    }
}
