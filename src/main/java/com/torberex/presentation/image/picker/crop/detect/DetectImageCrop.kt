/*
 * Shows a crop screen for the image at the path passed in navigation arguments, and sends the
 * user's taps to the view model as intents. The view model's states are drawn through render, and
 * its effects are handled here. A Done effect writes the bitmap to a JPEG file on a background
 * dispatcher and reports the file's Uri back as a Cropped intent. A Cropped effect hands that Uri
 * to the caller as a fragment result and pops the back stack through the camera destination.
 */
package com.torberex.presentation.image.picker.crop.detect

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.image.picker.R
import com.torberex.presentation.image.picker.databinding.FragmentDetectImageCropBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class DetectImageCrop : MVIFragment<FragmentDetectImageCropBinding, CropIntent, CropState, CropEffect>(
    FragmentDetectImageCropBinding::inflate
) {
    override val title: String = LangSet.get("mt_camera_edit_ttl")
    private val args: DetectImageCropArgs by navArgs()

    override val viewModel: DetectImageCropViewModel by viewModels()

    /**
     * Lazy, because requireContext only works once the fragment is attached, which is why the
     * preferences are first read inside initView.
     */
    private val preference: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun initView() {
        binding {
            tvTip.text = LangSet.get("mt_camera_tip_txt")
            btnCrop.text = LangSet.get("mt_camera_crop_btn")

            val constraintSet = ConstraintSet()
            constraintSet.H(layoutContent)
            //0 --> 3:4 / 1 --> 9:16
            val ratio = when(args.ratio){
                0->"3:4"
                1->"9:16"
                else->"3:4"
            }
            constraintSet.V0(cropFrame.id, ratio)
            constraintSet.W(cropFrame.id, 0)
            constraintSet.P(cropFrame.id, 0)
            constraintSet.r(layoutContent)

            btnCrop.setOnClickListener {
                lifecycleScope.launch {
                    // If crop returns null, no intent is sent, so nothing happens on that tap.
                    cropImageView.crop()?.let { sendIntent(CropIntent.CropClick(it)) }
                }
            }
            btnDismiss.setOnClickListener {
                sendIntent(CropIntent.Dismiss)
            }
            btnRotate.setOnClickListener {
                sendIntent(CropIntent.RotateClick)
            }
            btnDone.setOnClickListener {
                sendIntent(CropIntent.DoneClick)
            }
            ivCloseTip.setOnClickListener {
                // The flag is persisted, so the hint stays hidden on every later visit as well as
                // now.
                preference.edit().putBoolean(KEY_HAS_CLOSED, true).apply()
                sendIntent(CropIntent.ToggleHint(false))
            }

            lifecycleScope.launch(Dispatchers.a()) {
                processInitialState(args.imagePath)
            }
            // The flag defaults to false, so the hint is shown on first use and until the user
            // closes it once.
            val hasClosedHint = preference.getBoolean(KEY_HAS_CLOSED, false)
            sendIntent( CropIntent.ToggleHint(!hasClosedHint))
        }
    }

    override fun processState(state: CropState) {
        binding { render(state) }
    }

    override fun handleEffect(effect: CropEffect) {
        when (effect) {
            // A None effect leaves by a plain back navigation, with no fragment result set.
            CropEffect.None -> navigateBack()
            is CropEffect.Done -> dispatchBitmapUri(effect.bitmap)
            // The saved file's Uri goes back under the "data" key, and the pop also removes the
            // camera.
            is CropEffect.Cropped -> {
                setFragmentResult("data", bundleOf("data" to effect.uri))
                navPopBack(R.id.detect_camera, true)
            }
        }
    }

    /**
     * Saving the bitmap is only a side step: the resulting Uri goes back to the view model as an
     * intent instead of being returned to the caller directly.
     */
    private fun dispatchBitmapUri(bitmap: Bitmap) {
        binding {
            lifecycleScope.launch(Dispatchers.e()) {
                val uri = coroutineScope { saveBitmapUri(requireContext(), bitmap) }
                sendIntent(CropIntent.Cropped(uri))
            }
        }
    }

    // Writes the bitmap as a JPEG into the app's files directory and returns its file Uri
    private fun saveBitmapUri(context: Context, bitmap: Bitmap): Uri {
        // The name comes from the current time down to milliseconds. If a file with that name
        // already exists, createNewFile leaves it in place and the write below replaces its
        // contents.
        val fileName = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date()) + ".jpg"
        val stream = ByteArrayOutputStream()
        // The whole JPEG is held in memory first, at quality 100, which is the highest, and then
        // written to the file in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.close()
        val path = context.filesDir.path + File.separator + fileName
        val file = File(path)
        file.createNewFile()
        FileOutputStream(file).use { outputStream ->
            outputStream.write(stream.toByteArray())
        }
        return file.toUri()
    }

    companion object {
        private const val KEY_HAS_CLOSED = "hasClosedKey"
    }
}
