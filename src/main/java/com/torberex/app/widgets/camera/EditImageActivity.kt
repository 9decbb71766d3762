/*
 * Lets the user crop an image passed in the intent and returns the saved JPEG to the caller.
 * onCreate wires the view model's events, reads the extras (image URI, fixed-ratio flag, language
 * visibility) and a location array from CameraImageHelper, then configures the crop view. A done
 * event runs editDone, then exportCroppedImage, which saves to imageUri with the longer side
 * capped at 1080 pixels. The crop-complete listener then sets RESULT_OK with that URI and the
 * location extras, and finishes. flip, rotate and language events act on the crop view or open the
 * language picker.
 */
package com.torberex.app.widgets.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setToolbarNavigationIcon
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.main.MainActivity
import com.torberex.app.ui.widget.PairViewModel
import com.torberex.app.viewv2.common.SelectLanguageActivity
import com.torberex.core.domain.model.Language
import com.theartofdev.edmodo.cropper.CropImageView
import databinding.ActivityEditImageBinding
import imageedit.ImageEditViewModel
import org.kodein.di.direct
import org.kodein.di.instance

class EditImageActivity : BaseBindingActivity<ActivityEditImageBinding>() {

  private var imageUri: Uri? = null

  /**
   * Holds the same ImageEditViewModel instance, which is assigned inside the setup block.
   */
  private lateinit var pairViewModel: PairViewModel

  /**
   * Pairs with the fade-in in onCreate, so the screen fades out however it closes.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.none, R.anim.fade_exit)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.fade_enter, R.anim.none)
    setup(R.layout.activity_edit_image) {
      val viewModel = ViewModelProvider(
        this@EditImageActivity,
        direct.instance<ViewModelProvider.Factory>()
      ).get(ImageEditViewModel::class.java)
      // Must run before the extras block below calls setLanguageVisible, or the lateinit property
      // would still be unset.
      pairViewModel = viewModel
      observeEvents(viewModel)
      this.viewModel = viewModel
    }

    val imageHelper: CameraImageHelper = direct.instance()
    if (intent != null && intent.extras != null) {
      intent.extras!!.apply {
        val uri = getParcelable<Uri>("image_key")
        val fixRatioType = getBoolean(EXTRA_FIX_RATIO_TYPE, false)
        val latLong = imageHelper.getLatLong(this@EditImageActivity, uri)
        pairViewModel.setLanguageVisible(getBoolean("select_lang_visible", false))
        setupCropper(
          image = uri,
          guide = CropImageView.Guidelines.ON,
          isProgressBar = true,
          latLong = latLong,
          fixRatioTypes = fixRatioType
        )
      }
    }

    setToolbarNavigationIcon(binding.toolbar, iconRes = R.drawable.ic_close_24dp_gray)
    // Both save paths write to this URI, so it must exist before any done event.
    imageUri = imageHelper.createOutputUri()
  }

  /**
   * Registered as a property initializer so registration happens before the activity starts. A
   * null result, meaning nothing was chosen, leaves the language unchanged.
   */
  private val languageLauncher =
    registerForActivityResult(
      SelectLanguageActivity.LanguageResultContract()
    ) { pair ->
      pair?.let {
        pairViewModel.applyLanguage(it.first, it.second)
      }
    }

  /* Custom Toolbar */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Respond to the action bar's Up/Home button
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun setupCropper(
    image: Uri?,
    guide: CropImageView.Guidelines,
    isProgressBar: Boolean,
    latLong: DoubleArray?,
    fixRatioTypes: Boolean
  ) {
    binding.cropImageView.apply {
      setImageUriAsync(image)
      setGuidelines(guide)
      setShowProgressBar(isProgressBar)
      // Start with the whole image selected
      setOnSetImageUriCompleteListener { view, uri, error ->
        cropRect = view.wholeImageRect
      }

      // Runs after saveCroppedImageAsync finishes. Only when result.b() is true does it hand
      // result.a() back with the location and close; otherwise the screen stays open.
      setOnCropImageCompleteListener { view, result ->
        if (result.b()) {
          val resultUri: Uri = result.a()
          val i = Intent(baseContext, MainActivity::class.java).apply {
            data = resultUri
            putExtras(Bundle().apply {
              // The location may be null here, and the key is then stored with a null value.
              putDoubleArray("lat_long_key", latLong)
            })
          }
          setResult(Activity.RESULT_OK, i)
          finish()
        }
      }

      // With the flag set, the 16 and 7 constants are passed to q.
      if (fixRatioTypes) {
        this.q(ASPECT_RATIO_X, ASPECT_RATIO_Y)
      }
    }
  }

  /**
   * Swaps the axes for quarter turns. For example, a 1000×3000 rect rotated 90 becomes width 3000
   * and height 1000, which goes to savePortrait.
   */
  private fun exportCroppedImage(rect: Rect) {
    // Dimensions as shown, taking a quarter-turn rotation into account
    val width = if (isRotated()) {
      rect.height()
    } else {
      rect.width()
    }
    val height = if (isRotated()) {
      rect.width()
    } else {
      rect.height()
    }
    // If the result is wider than tall, its width is capped. Otherwise its height is capped,
    // including for squares.
    if (width > height) {
      savePortrait(rect, width, height)
    } else {
      saveLandscape(rect, width, height)
    }
  }

  private fun savePortrait(rect: Rect, width: Int, height: Int) {
    if (width > MAX_IMAGE_SIZE) {
      // Keeps the aspect ratio. For example, 3000×1000 gives 1000/3000×1080 = 360, so the output
      // is 1080×360.
      val resizeH =
        (height.toFloat() / width.toFloat() * MAX_IMAGE_SIZE).toInt()
      binding.cropImageView.saveCroppedImageAsync(
        imageUri,
        Bitmap.CompressFormat.JPEG,
        JPEG_QUALITY,
        MAX_IMAGE_SIZE,
        resizeH,
        CropImageView.RequestSizeOptions.RESIZE_EXACT
      )
    } else {
      // Within the limit, the image is saved at its cropped size with quality 70.
      binding.cropImageView.saveCroppedImageAsync(
        imageUri,
        Bitmap.CompressFormat.JPEG,
        JPEG_QUALITY
      )
    }
  }

  private fun saveLandscape(rect: Rect, width: Int, height: Int) {
    if (height > MAX_IMAGE_SIZE) {
      // For example, 1000×3000 gives 1080×(1000/3000) = 360, so the output is 360×1080.
      val resizeW =
        (MAX_IMAGE_SIZE.toFloat() * (width.toFloat() / height.toFloat())).toInt()
      binding.cropImageView.saveCroppedImageAsync(
        imageUri,
        Bitmap.CompressFormat.JPEG,
        JPEG_QUALITY,
        resizeW,
        MAX_IMAGE_SIZE,
        CropImageView.RequestSizeOptions.RESIZE_EXACT
      )
    } else {
      binding.cropImageView.saveCroppedImageAsync(
        imageUri,
        Bitmap.CompressFormat.JPEG,
        JPEG_QUALITY
      )
    }
  }

  private fun editDone() {
    // Without a crop rect nothing is saved, and the screen stays open.
    binding.cropImageView.cropRect?.let {
      exportCroppedImage(it)
    }
  }

  private fun flipImage() {
    binding.cropImageView.f()
  }

  /**
   * Only 90 and 270 swap width and height; 0 and 180 leave them as they are.
   */
  private fun isRotated(): Boolean {
    return binding.cropImageView.rotatedDegrees == 90 ||
      binding.cropImageView.rotatedDegrees == 270
  }

  private fun navigateToSelectLanguage(pair: Pair<Int, Language?>) {
    languageLauncher.launch(
      SelectLanguageActivity.createIntent(
        this,
        SelectLanguageActivity.SelectLanguageConfig(
          isSource = pair.first,
          language = pair.second
        )
      )
    )
  }

  private fun rotateImage() {
    binding.cropImageView.n(90)
  }

  /**
   * Every stream is observed with this activity as lifecycle owner, and each is wrapped in
   * ResultObserver.
   */
  private fun observeEvents(viewModel: ImageEditViewModel) {
    val events = viewModel.editEvents()
    viewModel.languageSelection().observe(this, ResultObserver(::navigateToSelectLanguage))
    events.done().observe(this, ResultObserver { editDone() })
    events.flip().observe(this, ResultObserver { flipImage() })
    events.rotate().observe(this, ResultObserver { rotateImage() })
  }

  companion object {
    val EXTRA_FIX_RATIO_TYPE = "fix_ratio_type"
    private const val ASPECT_RATIO_X = 16
    private const val ASPECT_RATIO_Y = 7
    private const val JPEG_QUALITY = 70
    /**
     * Pixel limit on the longer output side, used by both save paths.
     */
    private const val MAX_IMAGE_SIZE = 1080
  }
}
