/*
 * Runs the image-translation camera screen: a from/to language selector shown over the camera UI
 * from BaseCameraFragment. Taps on the selector become intents for the view model. The view
 * model's state redraws the language labels, and its effects either open the language picker deep
 * link or publish a language-change event on the injected EventBus. The fragment also listens on
 * that bus and turns LanguageChanged events back into an intent. A picked image goes to the crop
 * screen, while a Uri returned as a fragment result goes straight to the translation screen.
 */
package com.torberex.presentation.translate.image.camera

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.presentation.common.di.ApplicationID
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.util.encodeToBase64
import com.torberex.presentation.image.camera.ImageSource
import com.torberex.presentation.image.camera.BaseCameraFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseCameraFragment::class)
class ImageTranslationCameraFragment : Hilt_ImageTranslationCameraFragment() {

    @Inject
    @ApplicationID
    override lateinit var applicationId: String

    @Inject
    lateinit var eventBus: EventBus

    private val vm: ImageTranslationCameraViewModel by viewModels()

    /**
     * The three flows are collected in parallel child coroutines only while the view is at least
     * STARTED. Collection restarts each time the view returns to STARTED, so rendering and toasts
     * never reach a stopped view.
     */
    override fun initCollect() {
        super.initCollect()
        viewLifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { vm.state.collect(::renderState) }
                launch { vm.effect.collect(::processEffect) }
                launch { vm.toastEffect.collect(this@ImageTranslationCameraFragment::showToast) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup is dispatched on every fragment creation, including re-creation, before any
        // listener is registered.
        vm.dispatch(ImageTranslationCameraIntent.Setup)

        // A result posted under the key "data" skips cropping. If the bundle holds no Uri there,
        // the lambda returns without navigating.
        setFragmentResultListener("data") { _, bundle ->
            val uri = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("data", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("data") as? Uri
            } ?: return@setFragmentResultListener
            navigate(ImageTranslationCameraFragmentDirections.actionImageTranslationCameraToImageTranslation(uri))
        }

        // This uses the fragment's lifecycleScope, not the view's scope. Events keep arriving
        // while the view is destroyed and stop only when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Translate.LanguageChanged -> {
                        // Every event type other than LanguageChanged falls to the empty branch
                        // and is ignored.
                        vm.dispatch(ImageTranslationCameraIntent.LanguageChanged)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            toolbar.setTitle("")
            layoutLanguageSelector.apply {
                root.visibility = View.VISIBLE
                tvFromLanguage.setOnClickListener {
                    vm.dispatch(ImageTranslationCameraIntent.FromLanguageClicked)
                }
                ivSwap.setOnClickListener {
                    vm.dispatch(ImageTranslationCameraIntent.SwapLanguage)
                }
                tvToLanguage.setOnClickListener {
                    vm.dispatch(ImageTranslationCameraIntent.ToLanguageClicked)
                }
            }
        }
    }

    private fun renderState(state: ImageTranslationCameraState) {
        binding.layoutLanguageSelector.apply {
            tvFromLanguage.text = state.languagePair.from.displayName(LanguageDisplayType.IMAGE)
            tvToLanguage.text = state.languagePair.to.displayName(LanguageDisplayType.IMAGE)
        }
    }

    private fun processEffect(effect: ImageTranslationCameraEffect) {
        when (effect) {
            is ImageTranslationCameraEffect.NavigateLanguagePicker -> {
                // The picker receives the current pair's ids and the effect's clickFrom value, so
                // it can open with the latest from and to selection.
                deepLink(
                    deepLink = DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.IMAGE,
                        clickFrom = effect.clickFrom,
                        latestFromLangId = effect.pair.from.id,
                        latestToLangId = effect.pair.to.id,
                    ),
                    moveInOutOption
                )
            }

            ImageTranslationCameraEffect.PublishLanguageChangeEvent -> {
                // Other listeners of this bus learn of the change through this event, including
                // the collector registered in onCreate if the bus delivers to it.
                eventBus.publishEvent(Event.Translate.LanguageChanged)
            }
        }
    }

    /**
     * The crop destination takes the URI as a Base64 encoding of its string form rather than as a
     * Uri. It must therefore decode that string before reading the image.
     */
    override fun onImageSelected(imageUri: Uri, imageSource: ImageSource) {
        navigate(
            ImageTranslationCameraFragmentDirections
                .actionImageTranslationToImageTranslationCrop(imageUri.toString().encodeToBase64())
        )
    }

}
