/*
 * Runs each CameraX analysis frame through rectangle detection and hands the result to the
 * listener, blocking until done so the frame is processed and closed in order.
 */
package com.torberex.presentation.image.detection.analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.torberex.presentation.image.detection.RectangleDetector
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.ext.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class RectangleDetectionImageAnalyzer(
    private val listener: ((detected: DetectionResult) -> Unit)
) : ImageAnalysis.Analyzer {

    private val detector = RectangleDetector.getInstance()

    override fun analyze(imageProxy: ImageProxy) {
        try {
            runBlocking(Dispatchers.Default) {
                imageProxy.use {
                    // A null bitmap skips detection, so the listener gets no call for that frame.
                    val bitmap = it.toBitmap() ?: return@runBlocking
                    val result = detector.detectRectangle(bitmap)
                    listener.invoke(result)
                }
            }
        } catch (err: Exception) {
            // Errors, including unsupported formats from toBitmap, only get logged; that frame is
            // dropped.
            err.printStackTrace()
        }
    }
}
