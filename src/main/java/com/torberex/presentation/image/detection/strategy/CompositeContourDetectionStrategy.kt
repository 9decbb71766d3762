/*
 * Runs every wrapped strategy on the same image and joins their contour lists in strategy order,
 * keeping duplicate contours that several strategies find.
 */
package com.torberex.presentation.image.detection.strategy

import org.opencv.core.Mat
import org.opencv.core.MatOfPoint

class CompositeContourDetectionStrategy(
    private val strategies: List<ContourDetectionStrategy>
) : ContourDetectionStrategy() {
    override fun detectContours(originalImageMat: Mat): List<MatOfPoint> {
        val result = strategies.map { strategy ->
            strategy.detectContours(originalImageMat)
        }
        return result.flatten()
    }
}
