/*
 * Shows the image from the navigation argument URI in a crop view shaped by the requested ratio,
 * then lets the user crop, rotate, confirm or go back to the camera. Each button becomes an intent
 * sent to the view model, and the fragment renders its state and reacts to its effects. On the
 * Done effect, the bitmap is written as a JPEG into the app's files directory. Its file URI is
 * then returned under the "data" fragment result key. Whether the hint has been dismissed is kept
 * in default shared preferences, so that choice survives later visits.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.image.detection.ext.setAutoSamplingImageBitmap
import com.torberex.presentation.image.detection.ext.toBitmap
import com.torberex.presentation.image.picker.R
import com.torberex.presentation.image.picker.databinding.FragmentDetectImageCropBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectImageCropFragment : MVIFragment<
        FragmentDetectImageCropBinding,
        DetectImageCropIntent,
        DetectImageCropState,
        DetectImageCropEffect>(FragmentDetectImageCropBinding::inflate) {

    private val args: DetectImageCropFragmentArgs by navArgs()
    override val viewModel: DetectImageCropViewModel by viewModels()

    /**
     * Lazy, so requireContext runs only once the fragment is attached, at first use in initView.
     */
    private val preference: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun initView() = with(binding) {
        toolbar.title = LangSet["mt_camera_edit_ttl"]
        toolbar.setNavigationOnClickListener {
            navPopBack()
        }

        tvHint.text = LangSet["mt_camera_tip_txt"]
        btnCrop.text = LangSet["mt_camera_crop_btn"]

        // Ratio 0 gives 3:4, 1 gives 9:16, and any other value falls back to 3:4. Both sides are
        // set to match constraints so the ratio alone sizes the crop view inside the container.
        ConstraintSet().apply {
            clone(binding.container)
            val type = args.ratio
            val dimensionRatio = when (type) {
                0 -> "3:4"
                1 -> "9:16"
                else -> "3:4"
            }
            setDimensionRatio(cropImage.id, dimensionRatio)
            constrainWidth(cropImage.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(cropImage.id, ConstraintSet.MATCH_CONSTRAINT)
            applyTo(binding.container)
        }

        btnCrop.setOnClickListener {
            // Reading the cropped image runs on the Default dispatcher while the spinner shows. A
            // null image only hides the spinner and sends no intent.
            viewLifecycleScope.launch {
                pbLoading.visibility = View.VISIBLE
                val bitmap = withContext(Dispatchers.Default) {
                    cropImage.getImage()
                }
                pbLoading.visibility = View.GONE
                if (bitmap == null) return@launch
                setIntent(DetectImageCropIntent.CropCompleteClicked(bitmap))
            }
        }

        btnCamera.setOnClickListener {
            setIntent(DetectImageCropIntent.CameraClicked)
        }
        btnRotate.setOnClickListener {
            setIntent(DetectImageCropIntent.RotateClicked)
        }
        btnDone.setOnClickListener {
            setIntent(DetectImageCropIntent.DoneClicked)
        }

        // Tapping the hint stores the closed flag before hiding it, so the next visit starts with
        // the hint hidden.
        layoutHint.setOnClickListener {
            preference.edit()
                .putBoolean(HasClosedKey, true)
                .apply()
            setIntent(DetectImageCropIntent.HintVisibilityChanged(false))
        }

        // 초기화 진행
        viewLifecycleScope.launch(Dispatchers.Default) {
            // Decoding the URI happens off the main thread. The bitmap is then sent together with
            // the detection result from the arguments.
            val bitmap = args.imageUri.toBitmap(requireContext())
            setIntent(DetectImageCropIntent.SetupImage(bitmap, args.detectResult))
        }

        // 힌트 뷰 표시 확인
        setIntent(DetectImageCropIntent.HintVisibilityChanged(!preference.getBoolean(HasClosedKey, false)))
    }

    /**
     * A Detect state loads the bitmap and detection into the crop view, and a Crop state shows the
     * cropped result. The edit and confirm groups are always opposite in visibility.
     */
    override fun processState(state: DetectImageCropState) = with(binding) {
        when (val detectState = state.detectState) {
            is DetectState.Detect -> cropImage.setupImage(detectState.bitmap, detectState.detect)
            is DetectState.Crop -> ivResult.setAutoSamplingImageBitmap(detectState.bitmap)
            else -> {} // Do Nothing
        }
        btnCrop.isEnabled = state.enableCropButton
        pbLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        layoutHint.visibility = if (state.visibleHintLayout) View.VISIBLE else View.GONE
        groupEdit.visibility = if (state.visibleCropResultView) View.GONE else View.VISIBLE
        groupConfirm.visibility = if (state.visibleCropResultView) View.VISIBLE else View.GONE
    }

    override fun processEffect(effect: DetectImageCropEffect) {
        when (effect) {
            is DetectImageCropEffect.Done -> dispatchBitmapUri(effect.bitmap)
            DetectImageCropEffect.NavigateCamera -> navPopBack()
        }
    }

    /**
     * The file is written on the Default dispatcher with the spinner shown. Only after the URI
     * exists is the result set and navPopBack called with detect_camera and true.
     */
    private fun dispatchBitmapUri(bitmap: Bitmap) {
        viewLifecycleScope.launch(Dispatchers.Main) {
            binding.pbLoading.visibility = View.VISIBLE
            val uri =
                withContext(Dispatchers.Default) { getImageUriFromBitmap(requireContext(), bitmap) }
            val result = bundleOf("data" to uri)
            binding.pbLoading.visibility = View.GONE
            setFragmentResult("data", result)
            navPopBack(R.id.detect_camera, true)
        }
    }

    /**
     * The name is a millisecond timestamp plus ".jpg". A second call in the same millisecond gets
     * the same name; createNewFile then leaves the existing file, and the stream overwrites it.
     * The whole JPEG, at quality 100, is buffered in memory before it is written.
     */
    fun getImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri {
        val fileName =
            SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(Date()) + ".jpg"
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        bytes.close()
        val path = context.filesDir.path + File.separator + fileName
        val file = File(path)
        file.createNewFile()
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(bytes.toByteArray())
        fileOutputStream.close()
        return Uri.fromFile(file)
    }

    companion object {
        /**
         * Preference key for the dismissed-hint flag, read at startup and written when the hint is
         * tapped.
         */
        private const val HasClosedKey = "hasClosedKey"
    }
}
