package com.torberex.translate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.presentation.translate.image.ImageTranslationViewModel
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraFragment
import com.torberex.presentation.translate.image.camera.ImageTranslationCameraFragmentDirections
import com.torberex.presentation.translate.image.crop.ImageTranslationCropFragment
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerFragment
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerIntent
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerViewModel
import com.torberex.presentation.translate.text.TextTranslateIntent
import com.torberex.presentation.translate.text.TextTranslateState
import com.torberex.presentation.translate.text.TextTranslateViewModel
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Every resumed fragment under [fm], child fragments included (home tabs are children of home). */
fun resumedFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.filter { it.isResumed }.flatMap { listOf(it) + resumedFragments(it.childFragmentManager) }

/** The resumed fragment of type [T] anywhere under the activity. */
inline fun <reified T : Fragment> AppHarness.screen(): T? =
    resumedFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

/** The view model that a Compose screen of [fragment] takes with hiltViewModel() (same store, same key). */
inline fun <reified VM : ViewModel> viewModelOf(fragment: Fragment): VM = ViewModelProvider(fragment)[VM::class.java]

/** Opens the text screen English → Spanish, types [text] and waits for the MT result. */
fun AppHarness.translateText(text: String): TextTranslateViewModel {
    val vm = viewModelOf<TextTranslateViewModel>(open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52)))
    awaitUntil("the text screen to load") { vm.state.value is TextTranslateState.Loaded }
    vm.dispatch(TextTranslateIntent.InputChanged(text))
    // The server runs its MT engine (Apertium) per request, which can be slow on a busy machine.
    awaitUntil("the machine translation", timeoutMs = 90_000) {
        (vm.state.value as? TextTranslateState.Loaded)?.trInfo?.translation?.removeSuffix("...")?.isNotBlank() == true
    }
    return vm
}

/**
 * The text screen's back button: the view model's own back work, then the pop that its NavPopback
 * effect asks for. The effect is collected in a Compose LaunchedEffect, which under Robolectric
 * runs only in the first test of a JVM (Compose's frame dispatcher keeps the first test's
 * Choreographer), so the pop to home is made here too.
 */
fun AppHarness.backFromText(vm: TextTranslateViewModel) {
    vm.dispatch(TextTranslateIntent.OnNavigateBack)
    runFrames()
    navController.popBackStack(com.torberex.presentation.common.R.id.home, false)
}

/** The translate home tab's view model once loaded, after what the screen's entry LaunchedEffect sends. */
fun AppHarness.translateHome(): TranslateHomeViewModel {
    awaitUntil("the home tab") { screen<TranslateHomeFragment>() != null }
    val vm = viewModelOf<TranslateHomeViewModel>(screen<TranslateHomeFragment>()!!)
    awaitUntil("the translate home") { vm.state.value is TranslateHomeState.Success }
    vm.dispatch(TranslateHomeIntent.OnRefreshLanguagePairAndRecentTrs)
    return vm
}

/**
 * Lets the main looper's clock run for a few frames, so that Compose's frame-driven work (a screen's
 * LaunchedEffect collectors, such as its effect collector that navigates back) runs.
 */
fun AppHarness.runFrames(frames: Int = 5) = repeat(frames) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
    Thread.sleep(100)
}

/**
 * Picks the translate pair [from] → [to] on the language picker, opened from the translate home's
 * target language, and waits until the picker has closed.
 */
fun AppHarness.pickTranslatePair(from: Int, to: Int) {
    awaitUntil("the home tab") { screen<TranslateHomeFragment>() != null }
    val home = viewModelOf<TranslateHomeViewModel>(screen<TranslateHomeFragment>()!!)
    awaitUntil("the translate home") { home.state.value is TranslateHomeState.Success }
    home.dispatch(TranslateHomeIntent.OnClickLanguage(ClickFrom.To))
    awaitUntil("the language picker") { currentScreen is TranslationLanguagePickerFragment && currentScreen!!.isResumed }
    val picker = viewModelOf<TranslationLanguagePickerViewModel>(currentScreen!!)
    awaitUntil("the languages") { picker.state.value.toLanguages.isNotEmpty() && picker.state.value.languagePair.to.id > 0 }
    val languages = picker.state.value.toLanguages
    picker.dispatch(TranslationLanguagePickerIntent.SelectBtnClicked(LanguagePair(languages.first { it.id == from }, languages.first { it.id == to })))
    awaitUntil("the picker to close") { screen<TranslateHomeFragment>() != null }
}

/** A photo of a short English text in the app's cache, as the system photo picker hands one back. */
private fun AppHarness.photo(): Uri {
    val bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(Color.WHITE)
        drawText("The red house", 24f, 108f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
    }
    val file = File(activity.cacheDir, "picked.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** English → Spanish: opens the camera screen of the image translation. */
private fun AppHarness.openCamera(): ImageTranslationCameraFragment {
    pickTranslatePair(17, 52)
    return open(DeepLink.ImageTranslate) as ImageTranslationCameraFragment
}

/** Waits for the image translation screen to read (the server's OCR) and translate its photo. */
private fun AppHarness.awaitPhotoRead(): ImageTranslationViewModel {
    awaitUntil("the image translation screen") {
        currentScreen?.javaClass?.simpleName == "ImageTranslationFragment" && currentScreen!!.isResumed
    }
    val vm = viewModelOf<ImageTranslationViewModel>(currentScreen!!)
    awaitUntil("the photo to be read", timeoutMs = 60_000) {
        vm.state.value.let { it.filePath.isNotEmpty() && !it.isLoadingTranslation && it.translation.isNotEmpty() }
    }
    return vm
}

/**
 * The camera screen's gallery button: picks a photo of an English text, crops it and waits for the image
 * translation screen to read and translate it. Needs native graphics (the crop view decodes and crops the photo).
 */
fun AppHarness.pickAndCropPhoto(): ImageTranslationViewModel {
    // The crop view asks the GPU (EGL) for its largest texture, which Robolectric lacks; this is
    // the size that the library itself takes when the GPU cannot say.
    ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
    val camera = openCamera()
    camera.binding.ivThumb.performClick()
    val shadow = shadowOf(activity)
    awaitUntil("the photo picker") { shadow.peekNextStartedActivityForResult() != null }
    val picker = shadow.nextStartedActivityForResult
    shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo()))

    awaitUntil("the crop screen") { currentScreen is ImageTranslationCropFragment && currentScreen!!.isResumed }
    val crop = currentScreen as ImageTranslationCropFragment
    awaitUntil("the photo in the crop view") { crop.binding.cropImageView.cropRect != null }
    crop.binding.btnDone.performClick()
    return awaitPhotoRead()
}

/**
 * Hands the photo of an English text to the image translation screen as the camera screen does with a cropped one,
 * and waits for it to be read and translated. The crop itself is `pickAndCropPhoto`'s: under Robolectric the crop
 * library's job completes once in a JVM (a second test's crop never returns), so other tests start after the crop.
 */
fun AppHarness.readCroppedPhoto(): ImageTranslationViewModel {
    openCamera().navigate(ImageTranslationCameraFragmentDirections.actionImageTranslationCameraToImageTranslation(photo()))
    return awaitPhotoRead()
}
