package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.presentation.translate.RequestWarning
import com.torberex.presentation.translate.databinding.FragmentTranslateImageBinding
import com.torberex.presentation.translate.image.ImageTranslationState
import com.torberex.presentation.translate.image.ImageTranslationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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

    @Test
    fun aPickedPhotoIsCroppedAndItsTextTranslated() {
        app.start()
        val vm = app.pickAndCropPhoto()
        val state: ImageTranslationState = vm.state.value
        assertEquals(17, state.languagePair.from.id)
        assertEquals(RequestWarning.NONE, state.warning)
        assertEquals("The red house", state.ocrText)
        assertFalse(state.visibleTranslateFail)
        val screen = FragmentTranslateImageBinding.bind(app.currentScreen!!.requireView())
        assertEquals("La casa roja", screen.layoutImageTranslation.tvTranslation.text.toString())
    }
}
