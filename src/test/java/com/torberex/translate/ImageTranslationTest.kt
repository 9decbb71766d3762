package com.torberex.translate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.translate.RequestWarning
import com.torberex.presentation.translate.databinding.FragmentTranslateImageBinding
import com.torberex.presentation.translate.image.ImageTranslationState
import com.torberex.presentation.translate.image.ImageTranslationViewModel
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraFragment
import com.torberex.presentation.translate.image.crop.ImageTranslationCropFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * Translating the text of a photo picked from the gallery: the camera screen's gallery button, the
 * crop screen, then the image translation screen, which sends the photo to the server's OCR
 * (Tesseract) and shows the text's translation. The camera is an outside thing: the photo comes from
 * the picker. Native graphics draw the photo's text and let the crop view decode and crop it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTranslationTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** A photo of a short English text in the app's cache, as the system photo picker hands one back. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("The red house", 24f, 108f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
        }
        val file = File(app.activity.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aPickedPhotoIsCroppedAndItsTextTranslated() {
        // The crop view asks the GPU (EGL) for its largest texture, which Robolectric lacks; this is
        // the size that the library itself takes when the GPU cannot say.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
        app.start()
        app.pickTranslatePair(17, 52)
        val camera = app.open(DeepLink.ImageTranslate) as ImageTranslationCameraFragment
        camera.binding.ivThumb.performClick()
        val activity = shadowOf(app.activity)
        app.awaitUntil("the photo picker") { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo()))

        app.awaitUntil("the crop screen") { app.currentScreen is ImageTranslationCropFragment && app.currentScreen!!.isResumed }
        val crop = app.currentScreen as ImageTranslationCropFragment
        app.awaitUntil("the photo in the crop view") { crop.binding.cropImageView.cropRect != null }
        crop.binding.btnDone.performClick()
        app.awaitUntil("the image translation screen") {
            app.currentScreen?.javaClass?.simpleName == "ImageTranslationFragment" && app.currentScreen!!.isResumed
        }
        val vm = viewModelOf<ImageTranslationViewModel>(app.currentScreen!!)
        app.awaitUntil("the photo to be read", timeoutMs = 60_000) {
            vm.state.value.let { it.filePath.isNotEmpty() && !it.isLoadingTranslation && it.translation.isNotEmpty() }
        }
        val state: ImageTranslationState = vm.state.value
        assertEquals(17, state.languagePair.from.id)
        assertEquals(RequestWarning.NONE, state.warning)
        assertEquals("The red house", state.ocrText)
        assertFalse(state.visibleTranslateFail)
        val screen = FragmentTranslateImageBinding.bind(app.currentScreen!!.requireView())
        assertEquals("La casa roja", screen.layoutImageTranslation.tvTranslation.text.toString())
    }
}
