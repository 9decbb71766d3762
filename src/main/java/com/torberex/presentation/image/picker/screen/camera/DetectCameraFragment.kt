/*
 * Camera screen that runs a rectangle detection analyzer on camera frames and draws each result on
 * an overlay view placed over the preview. The overlay is created once per fragment instance. On
 * each new view it is added to the container and constrained to the preview's bounds and aspect
 * ratio before the base class sets up its view, and it is detached again when the view is
 * destroyed. Taking a picture passes the overlay's latest detection result on to the crop screen,
 * while gallery images go there without one.
 */
package com.torberex.presentation.image.picker.screen.camera

import com.torberex.presentation.common.di.ApplicationID
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import androidx.constraintlayout.widget.ConstraintSet

import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.image.camera.ImageSource
import com.torberex.presentation.image.detection.analyzer.RectangleDetectionImageAnalyzer
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.widget.RectOverlayView

import com.torberex.presentation.image.camera.BaseCameraFragment
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(BaseCameraFragment::class)
open class DetectCameraFragment : Hilt_DetectCameraFragment() {
    /**
     * Injected by Hilt under the ApplicationID qualifier.
     */
    @Inject
    @ApplicationID
    override lateinit var applicationId: String

    /**
     * The generated id lets ConstraintSet refer to the overlay. The lazy instance lives as long as
     * the fragment, so the same overlay is reused when the view is recreated.
     */
    private val rectOverlay by lazy { RectOverlayView(requireContext()).apply { id = View.generateViewId() } }
    /**
     * The analyzer reports each DetectionResult through rectangleImageAnalyzerListener.
     */
    private val rectangleDetection by lazy { RectangleDetectionImageAnalyzer(::rectangleImageAnalyzerListener) }

    /**
     * Redraws the overlay with the newest result, replacing what was shown before.
     */
    fun rectangleImageAnalyzerListener(result: DetectionResult) {
        binding {
            rectOverlay.drawRect(result)
        }
    }

    /**
     * The base class receives this list of analyzers, and here it holds only the rectangle
     * detector.
     */
    override val imageAnalyzerList: List<ImageAnalysis.Analyzer> by lazy {
        listOf(
            rectangleDetection
        )
    }

    override fun initView() {
        binding {
            Timber.e("DetectCameraFragment call initView call")
            setupOverlayView()
            super.initView()
        }
    }

    private fun setupOverlayView() {
        binding {
            // Added as the container's last child, so it draws above the preview.
            container.addView(rectOverlay)
            // Clears whatever the reused overlay drew during a previous view.
            rectOverlay.clear()
            ConstraintSet().apply {
                // Cloning copies the container's current constraints, including the newly added
                // overlay, so the calls below only add to them.
                clone(container)
                connect(rectOverlay.id, ConstraintSet.START, cameraPreview.id, ConstraintSet.START)
                connect(rectOverlay.id, ConstraintSet.TOP, cameraPreview.id, ConstraintSet.TOP)
                connect(rectOverlay.id, ConstraintSet.END, cameraPreview.id, ConstraintSet.END)
                connect(rectOverlay.id, ConstraintSet.BOTTOM, cameraPreview.id, ConstraintSet.BOTTOM)
                // CameraX ratios are landscape width to height, but the preview is portrait, so
                // 4:3 becomes "3:4" and 16:9 becomes "9:16". Any other value falls back to "3:4".
                val size = when (aspectRatio) {
                    AspectRatio.RATIO_4_3 -> "3:4"
                    AspectRatio.RATIO_16_9 -> "9:16"
                    else -> "3:4"
                }
                setDimensionRatio(rectOverlay.id, size)
                // MATCH_CONSTRAINT lets the shared dimension ratio set the size. Overlay and
                // preview then get identical bounds, so drawn coordinates line up with the
                // preview.
                constrainWidth(rectOverlay.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(rectOverlay.id, ConstraintSet.MATCH_CONSTRAINT)
                setDimensionRatio(cameraPreview.id, size)
                constrainWidth(cameraPreview.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(cameraPreview.id, ConstraintSet.MATCH_CONSTRAINT)

                applyTo(container)
            }
        }
    }

    override fun onImageSelected(imageUri: Uri, imageSource: ImageSource) {
        when (imageSource) {
            // Uses the last result drawn on the overlay, the rectangle seen when the picture was
            // taken.
            ImageSource.CAMERA -> {
                binding {
                    navigate(
                        DetectCameraFragmentDirections.actionDetectCameraToDetectImageCrop(
                            imageUri = imageUri,
                            ratio = aspectRatio,
                            detectResult = rectOverlay.rectangleResult
                        )
                    )
                }
            }
            // Gallery images never went through the analyzer, so no detection result is passed.
            ImageSource.GALLERY -> {
                navigate(
                    DetectCameraFragmentDirections.actionDetectCameraToDetectImageCrop(
                        imageUri = imageUri,
                        ratio = aspectRatio,
                        detectResult = null
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Detaches the reused overlay from the old container. Otherwise addView on the next view would
     * fail because the overlay already has a parent.
     */
    override fun onDestroyView() {
        (rectOverlay.parent as? ViewGroup)?.removeView(rectOverlay)
        super.onDestroyView()
    }
}
