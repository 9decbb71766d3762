package com.torberex.translate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.translate.image.ImageTranslationState
import com.torberex.presentation.translate.RequestWarning
import com.torberex.presentation.translate.image.ImageTranslationViewModel
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraFragment
import com.torberex.presentation.translate.image.crop.ImageTranslationCropFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Translating the text of a photo picked from the gallery: the camera screen's gallery button, the
 * crop screen, then the image translation screen, which sends the photo to the server's OCR. The
 * camera, the crop view's GPU and the OCR engine are outside things: the test goes up to the app's
 * own code and the stand-in server, whose OCR finds no text.
 */
@RunWith(RobolectricTestRunner::class)
class ImageTranslationTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** A photo in the app's cache, as the system photo picker hands one back. */
    private fun photo(): Uri {
        val file = File(app.activity.cacheDir, "picked.png")
        val image = java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun aPickedPhotoIsCroppedAndSentForTranslation() {
        app.start()
        app.pickTranslatePair(17, 52)
        val camera = app.open(DeepLink.ImageTranslate) as ImageTranslationCameraFragment
        camera.binding.ivThumb.performClick()
        val activity = shadowOf(app.activity)
        app.awaitUntil("the photo picker") { activity.peekNextStartedActivityForResult() != null }
        val picker = activity.nextStartedActivityForResult
        val picked = photo()
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))

        app.awaitUntil("the crop screen") { app.currentScreen is ImageTranslationCropFragment && app.currentScreen!!.isResumed }
        // The crop view reads its image size from the GPU (EGL), which Robolectric lacks: the crop
        // itself is left out, and its completion is reported as the crop view reports it, with the
        // photo's path (a file: URI would be shown through Robolectric's ImageDecoder, which cannot
        // decode files).
        val crop = app.currentScreen as ImageTranslationCropFragment
        ImageTranslationCropFragment::class.java.getDeclaredMethod("onCropImageComplete", Uri::class.java)
            .apply { isAccessible = true }
            .invoke(crop, Uri.parse(picked.path))
        app.awaitUntil("the image translation screen") {
            app.currentScreen?.javaClass?.simpleName == "ImageTranslationFragment" && app.currentScreen!!.isResumed
        }
        val vm = viewModelOf<ImageTranslationViewModel>(app.currentScreen!!)
        app.awaitUntil("the photo to be read", timeoutMs = 60_000) {
            vm.state.value.let { it.filePath.isNotEmpty() && !it.isLoadingTranslation }
        }
        val state: ImageTranslationState = vm.state.value
        assertEquals(picked.path, state.filePath)
        assertEquals(17, state.languagePair.from.id)
        assertEquals(RequestWarning.NONE, state.warning)
        // The stand-in's OCR finds no text, which the screen shows as a failed translation.
        assertTrue(state.visibleTranslateFail)
    }
}
