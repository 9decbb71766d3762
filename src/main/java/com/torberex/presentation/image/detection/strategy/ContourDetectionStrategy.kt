/*
 * Base type for contour detection strategies. Subclasses turn an image into contours, and the
 * shared findContours helper keeps only convex four-cornered polygons that cover at least one
 * percent of the image. Each intermediate and rejected OpenCV Mat is released as soon as it is no
 * longer needed, so the returned MatOfPoint objects belong to the caller.
 */
package com.torberex.presentation.image.detection.strategy

import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

abstract class ContourDetectionStrategy {
    abstract fun detectContours(originalImageMat: Mat): List<MatOfPoint>

    protected fun findContours(
        mat: Mat,
        allowanceRatioToArcLength: Double
    ): List<MatOfPoint> {

        val contourMats: MutableList<MatOfPoint> = mutableListOf()
        // Passed as the hierarchy output of findContours. RETR_LIST builds no nesting, so it is
        // released unused.
        val offset = Mat.zeros(Size(5.0, 5.0), CvType.CV_8UC1)
        Imgproc.findContours(
            mat,
            contourMats,
            offset,
            Imgproc.RETR_LIST,
            Imgproc.CHAIN_APPROX_NONE
        )
        offset.release()

        return contourMats.mapNotNull { contourMat ->

            val area = Imgproc.contourArea(contourMat)

            // Example: a 640x480 mat has area 307200, so contours under 3072 pixels are released
            // and dropped.
            if (area < mat.size().area() / 100) {
                contourMat.release()
                return@mapNotNull null
            }

            // MatOfPoint -> MatOfPoint2f
            val curve = MatOfPoint2f(*contourMat.toArray())
            contourMat.release()
            val approxCurve = MatOfPoint2f()
            val matOfPoint = MatOfPoint()

            // Example: with a ratio of 0.02 and a closed perimeter of 400 pixels, the polygon may
            // deviate up to 8 pixels from the contour.
            val epsilon = allowanceRatioToArcLength * Imgproc.arcLength(curve, true)
            Imgproc.approxPolyDP(
                curve,
                approxCurve,
                epsilon,
                true
            )
            curve.release()

            approxCurve.convertTo(matOfPoint, CvType.CV_32S)
            approxCurve.release()

            // size().area() is rows times columns, and a point list is an N by 1 mat, so this
            // keeps only polygons with exactly four vertices.
            if (!Imgproc.isContourConvex(matOfPoint) ||
                matOfPoint.size().area() != 4.0
            ) {
                matOfPoint.release()
                return@mapNotNull null
            }
            matOfPoint
        }
    }
}
