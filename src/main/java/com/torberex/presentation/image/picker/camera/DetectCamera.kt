/*
 * Camera screen that runs a rectangle detector on the live preview and draws each detection result
 * on an overlay view laid over the preview. The overlay and the analyzer are created lazily and
 * shared: the analyzer's callback pushes results into the overlay, and a camera capture reads the
 * overlay's latest rectangleResult when routing to the next screen. initView lays the overlay out
 * with the same aspect ratio as the preview before the base setup runs. onDestroyView detaches the
 * overlay, because the same lazily held view must be added again to a new container and a view
 * that still has a parent cannot be.
 */
package com.torberex.presentation.image.picker.camera

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.constraintlayout.widget.ConstraintSet
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.image.camera.BaseCamera
import com.torberex.presentation.image.camera.ImageSource
import com.torberex.presentation.image.detection.analyzer.RectangleDetectionImageAnalyzer
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.widget.RectOverlayView
import dagger.hilt.android.AndroidEntryPoint
import di.ApplicationId
import javax.inject.Inject
import kotlin.time.ExperimentalTime

/**
 * Camera that detects rectangle in real time
 */
@AndroidEntryPoint(BaseCamera::class)
@ExperimentalTime
open class DetectCamera : Hilt_DetectCamera() {

    @Inject
    @ApplicationId
    override lateinit var applicationId: String

    /**
     * Created once per fragment instance and kept across view recreation; the generated id is
     * needed because ConstraintSet addresses views only by id.
     */
    private val rectOverlay: RectOverlayView by lazy {
        RectOverlayView(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    private val rectangleDetection: RectangleDetectionImageAnalyzer by lazy {
        RectangleDetectionImageAnalyzer(::rectangleImageAnalyzerListener)
    }

    override val imageAnalyzerList: List<ImageAnalysis.Analyzer> by lazy { listOf(rectangleDetection) }

    override fun onImageSourceSelected(imageUri: Uri, imageSource: ImageSource) {
        // Gallery images have no live detection, so only camera captures pass the overlay's
        // rectangle; any other source does nothing.
        when (imageSource) {
            ImageSource.CAMERA -> {
                binding {
                    val rectangleResult = rectOverlay.rectangleResult
                    navigateTo(ImageRouteHelper.route(imageUri, aspectMode(), rectangleResult))
                }
            }

            ImageSource.GALLERY -> {
                navigateTo(ImageRouteHelper.route(imageUri, aspectMode(), null))
            }

            else -> Unit
        }
    }

    private fun rectangleImageAnalyzerListener(result: DetectionResult) {
        binding {
            rectOverlay.setResult(result)
        }
    }

    private fun setupOverlayView() {
        binding {
            overlayContainer.addView(rectOverlay)
            rectOverlay.reset()

            val constraintSet = ConstraintSet()
            constraintSet.clone(overlayContainer)
            constraintSet.connect(rectOverlay.id, ConstraintSet.START, previewView.id, ConstraintSet.START)
            constraintSet.connect(rectOverlay.id, ConstraintSet.TOP, previewView.id, ConstraintSet.TOP)
            constraintSet.connect(rectOverlay.id, ConstraintSet.END, previewView.id, ConstraintSet.END)
            constraintSet.connect(rectOverlay.id, ConstraintSet.BOTTOM, previewView.id, ConstraintSet.BOTTOM)
            // aspectMode 0 gives 3:4, 1 gives 9:16, and any other value falls back to 3:4. Both
            // views get this ratio with width and height 0, so ConstraintLayout sizes them from
            // the ratio within their constraints and they stay the same size.
            val ratio = when (aspectMode()) {
                0 -> "3:4"
                1 -> "9:16"
                else -> "3:4"
            }
            constraintSet.setDimensionRatio(rectOverlay.id, ratio)
            constraintSet.constrainWidth(rectOverlay.id, 0)
            constraintSet.constrainHeight(rectOverlay.id, 0)
            constraintSet.setDimensionRatio(previewView.id, ratio)
            constraintSet.constrainWidth(previewView.id, 0)
            constraintSet.constrainHeight(previewView.id, 0)
            constraintSet.applyTo(overlayContainer)
        }
    }

    override fun initView() {
        binding {
            setupOverlayView()
            super.initView()
        }
    }

    override fun onDestroyView() {
        (rectOverlay.parent as? ViewGroup)?.removeView(rectOverlay)
        super.onDestroyView()
    }
}
