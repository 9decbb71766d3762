/*
 * Runs a camera screen for image translation whose custom action bar shows the current source and
 * target languages and forwards taps on it to the view model. Once initCollect runs, three view
 * model streams are collected: language pairs redraw the bar, effects either navigate through an
 * image-translate deep link or post a close-camera event, and messages become toasts. onCreate
 * dispatches Init and starts collecting the event bus.
 */
package com.torberex.presentation.translate.image.camera

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.layoutInflater
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateSuperior
import com.torberex.presentation.common.ext.setCustomActionbar
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.image.camera.ImageSource
import com.torberex.presentation.image.picker.camera.Camera
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActionbarCustomBinding
import deeplink.DeepLink
import extensions.fragmentScope
import extensions.showToast
import formatter.LanguageFormatter
import navargs.ImageTranslationArgs
import qualifier.ApplicationId
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Camera::class)
class ImageTranslationCamera: Hilt_ImageTranslationCamera() {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    @ApplicationId
    override lateinit var applicationId: String

    private val vm : ImageTranslationCameraViewModel by viewModels()

    override val title: String = ""
    /**
     * Lazy, so the bar is inflated once, on first use, and initView and renderState share the same
     * views; requireContext throws if this is first read before the fragment is attached.
     */
    private val customActionbarBinding by lazy {
        ActionbarCustomBinding.inflate(requireContext().layoutInflater).apply {
            // Tapping the source label dispatches LoadedNotificationSettingsState, the switch icon
            // SwitchSource, and the target label SwapLanguage.
            typeArrowTv.setOnClickListener {
                vm.dispatch(ArcadeHistoryFilterEffect.LoadedNotificationSettingsState)
            }
            switchIv.setOnClickListener {
                vm.dispatch(ArcadeHistoryFilterEffect.SwitchSource)
            }
            typeTargetTv.setOnClickListener {
                vm.dispatch(ArcadeHistoryFilterEffect.SwapLanguage)
            }
        }
    }

    override val titleDrawableRes: Int = com.torberex.design.resource.R.drawable.ic_image_translation_title

    override fun navigateToImage(imageUri: Uri, imageSource: ImageSource) {
        // Only the URI, as a string in ImageTranslationArgs, is passed on.
        navigateSuperior(
            ArcadeNavigationTarget
                .fromImageArgs(
                    ImageTranslationArgs.from(
                        imageUri.toString()
                    )
                )
        )
    }

    override fun initView() = binding {
        super.initView()
        customActionbarBinding.also {
            setCustomActionbar(it.root)
        }
    }

    private fun renderState(state: LanguagePair) {
        customActionbarBinding.also {
            // Both labels use the IMAGE display type, the same type the deep link in processEffect
            // carries.
            it.typeArrowTv.text = LanguageFormatter.format(state.from, LanguageDisplayType.IMAGE)
            it.typeTargetTv.text = LanguageFormatter.format(state.to, LanguageDisplayType.IMAGE)
        }
    }

    override fun initCollect() {
        super.initCollect()

        // Each stream gets its own coroutine because collect suspends until its flow ends, so one
        // coroutine would never reach the later collectors.
        fragmentScope().launch {
            vm.languagePair.collect {
                renderState(it)
            }
        }

        fragmentScope().launch {
            vm.effect.collect {
                processEffect(it)
            }
        }

        fragmentScope().launch {
            vm.toastMessage.collect {
                this@ImageTranslationCamera.showToast(it)
            }
        }
    }

    private fun processEffect(effect: ArcadeHistoryFilterArgs) {
        when (effect) {
            is ArcadeHistoryFilterArgs.Ready -> {
                // The deep link takes the language ids and the gallery flag from the Ready effect
                // itself, not from the last rendered pair.
                val deepLink = DeepLink.ImageTranslate(
                    type = LanguageDisplayType.IMAGE,
                    gallery = effect.gallery,
                    sourceLang = effect.languagePair.from.id,
                    targetLang = effect.languagePair.to.id,
                )
                navigate(deepLink, defaultNavOptions())
            }

            ArcadeHistoryFilterArgs.Finished -> {
                eventBus.post(EventBusEvent.CameraEvent.CloseCamera)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.dispatch(ArcadeHistoryFilterEffect.Init)

        // The Uri is read under the same "data" key; if it is absent, the listener returns without
        // navigating.
        setFragmentResultListener("data") { _, bundle ->
            val data = bundle.getParcelable<Uri>("data") ?: return@setFragmentResultListener
            navigateSuperior(ArcadeNavigationTarget.fromUri(data))
        }

        // Collection runs in lifecycleScope, so it stops when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect(EventBusCollector(this@ImageTranslationCamera))
        }
    }
}
