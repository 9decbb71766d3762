/*
 * Shows a picked image in a crop view, lets the user rotate, reset and crop it, and hands the
 * cropped file's Uri back to the previous screen. Button taps become intents sent to the view
 * model. Its state drives rotation, horizontal flip and whether undo is enabled. Its effects start
 * the crop, pop back, or reload the image. The image Uri arrives base64-encoded in the navigation
 * arguments.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImageView
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.decodeBase64
import com.torberex.presentation.image.picker.databinding.FragmentImageCropBinding
import java.io.File

open class ImageCropFragment :
    MVIFragment<FragmentImageCropBinding, ImageCropIntent, ImageCropState, ImageCropEffect>(
        FragmentImageCropBinding::inflate
    ) {
    override val viewModel: ImageCropViewModel by viewModels()
    private val args: ImageCropFragmentArgs by navArgs()

    override fun initView() = binding.run {
        toolbar.setTitle(LangSet["mt_camera_edit_ttl"])
        toolbar.setNavigationOnClickListener { navPopBack() }
        btnCamera.setOnClickListener { setIntent(ImageCropIntent.CameraClicked) }
        btnRotate.setOnClickListener { setIntent(ImageCropIntent.RotateClicked) }
        btnDone.setOnClickListener { setIntent(ImageCropIntent.DoneClicked) }
        btnUndo.setOnClickListener { setIntent(ImageCropIntent.Reset) }
        configCropImageView(cropImageView)
    }

    /**
     * Runs on first setup and again on every Undo, so each reload resets the crop window and sends
     * Initialize again.
     */
    private fun configCropImageView(cropImageView: CropImageView) = cropImageView.run {
        // The change listener is removed while the image loads, so that loading does not send
        // ImageEdited.
        setOnCropWindowChangedListener(null)
        setImageUriAsync(args.imageUri.decodeBase64().toUri())
        this.guidelines = CropImageView.Guidelines.ON
        // After loading, the crop window covers the whole image and the current rotation is
        // reported. Only then are edits listened for again.
        setOnSetImageUriCompleteListener { view, _, _ ->
            cropRect = view.wholeImageRect
            setIntent(ImageCropIntent.SetRotateDegree(rotatedDegrees))
            setOnCropWindowChangedListener {
                setIntent(ImageCropIntent.ImageEdited)
            }
        }
        // A failed crop is ignored, so the screen stays open. A null file path passes a null Uri
        // on.
        setOnCropImageCompleteListener { _, result ->
            if (result.isSuccessful) {
                onCropImageComplete(
                    result.getUriFilePath(requireContext(), true)
                        ?.let { File(it).toUri() }
                )
            }
        }
        setIntent(ImageCropIntent.Initialize)
    }

    /**
     * Posts an empty "IMAGE_CROPPED" signal and then the Uri under "data", before leaving the
     * screen; open so subclasses can deliver the result differently.
     */
    protected open fun onCropImageComplete(fileUri: Uri?) {
        setFragmentResult("IMAGE_CROPPED", bundleOf())
        setFragmentResult("data", bundleOf("data" to fileUri))
        navPopBack()
    }

    /**
     * Saves as JPEG at quality 70; the result comes back through the listener set in
     * configCropImageView.
     */
    private fun crop() {
        binding.cropImageView.croppedImageAsync(
            Bitmap.CompressFormat.JPEG,
            RESIZING_SAVE_COMPRESS_QUALITY
        )
    }

    override fun processState(state: ImageCropState) {
        binding.cropImageView.run {
            rotatedDegrees = state.rotateDegree
            isFlippedHorizontally = state.isFlippedHorizontally
        }
        binding.btnUndo.isEnabled = state.isEdited
    }

    override fun processEffect(effect: ImageCropEffect) {
        when (effect) {
            is ImageCropEffect.Done -> {
                // A null crop rectangle, for example before an image has loaded, skips the crop
                // entirely.
                binding.cropImageView.cropRect?.let {
                    crop()
                }
            }

            ImageCropEffect.NavigateCamera -> {
                navPopBack()
            }

            // Reloads the same image from the arguments instead of undoing single steps.
            ImageCropEffect.Undo -> {
                configCropImageView(binding.cropImageView)
            }
        }
    }

    companion object {
        private const val RESIZING_SAVE_COMPRESS_QUALITY = 70
    }
}
