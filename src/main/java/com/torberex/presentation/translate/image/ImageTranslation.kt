/*
 * Shows the translation of an image whose URI arrives as a navigation argument. On creation it
 * hands that URI to the view model, and it collects an app-wide event bus for as long as the
 * fragment's lifecycle lasts. Taps in the custom action bar and the content sections become events
 * sent to the view model. The view model's answers come back two ways: each state is redrawn in
 * full (languages, loading, text, section visibility, similar translations, warnings), and one-off
 * effects open screens, show toasts or show dialogs.
 */
package com.torberex.presentation.translate.image

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dialog.showDialog
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.alertDialogSpec
import com.torberex.presentation.common.decorator.ListItemDecoration
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.format
import com.torberex.presentation.common.ext.inflaterOf
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.ext.setActionBarView
import com.torberex.presentation.common.ext.showToast
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.text.SimilarTrAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActionbarCustomBinding
import databinding.FragmentImageTranslationBinding
import deeplink.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.launch
import languagedisplay.languageDisplayText

@AndroidEntryPoint(MVIFragment::class)
class ImageTranslation :
    Hilt_ImageTranslation<
            FragmentImageTranslationBinding,
            ImageTranslationEvent,
            ImageTranslationState,
            ImageTranslationEffect>(FragmentImageTranslationBinding::inflate) {

    /**
     * Field-injected by Hilt, which fills it before onCreate reads it. It is used both to collect
     * bus events and to send the copy toast.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * The title is empty because the action bar shows the custom language view set in initView.
     */
    override val title: String = ""

    override val viewModel: ImageTranslationViewModel by viewModels()
    /**
     * Its imageUri feeds two places: the thumbnail and the Load event.
     */
    private val args by navArgs<ImageTranslationArgs>()

    /**
     * Built lazily on first access, so its three click listeners are attached once. Whichever of
     * initView or processState reaches it first creates it, and requireContext means that access
     * must happen while the fragment is attached.
     */
    private val customActionbarBinding by lazy {
        ActionbarCustomBinding.inflate(requireContext().inflaterOf()).also {
            it.tvSrcLanguage.setOnClickListener {
                sendEvent(ImageTranslationEvent.FromLanguageClick)
            }
            it.btnSwap.setOnClickListener {
                sendEvent(ImageTranslationEvent.SwapLanguage)
            }
            it.tvDestLanguage.setOnClickListener {
                sendEvent(ImageTranslationEvent.ToLanguageClick)
            }
        }
    }

    /**
     * One lazily created adapter serves the whole fragment: it is bound to the RecyclerView here
     * and receives every list from processState. Its listener holds this fragment.
     */
    private val similarTrAdapter: SimilarTrAdapter by lazy {
        SimilarTrAdapter(SimilarTrAdapterListener(this))
    }

    /**
     * Sets only the fixed LangSet texts and wires clicks to events. Everything that depends on
     * data is left to processState.
     */
    override fun initView() = withBinding {
        setActionBarView(customActionbarBinding.root)

        layTranslation.run {
            // The thumbnail is read straight from the argument, not from the view model's state.
            ivThumbnail.setImageURI(args.imageUri)
            tvArtificialIntel.text = LangSet["artificial_intel"]
            // A scrolling movement method lets a long translation scroll inside its TextView.
            tvTranslation.movementMethod = ScrollingMovementMethod()
            tvTranslation.setOnLongClickListener {
                sendEvent(ImageTranslationEvent.TranslationLongClick)
                // Returning true consumes the long press, so no further long-click handling runs.
                true
            }
        }

        layOtherMt.run {
            tvWantMore.text = LangSet["lite_other_ai_A"]
            btnGpt.setOnClickListener {
                sendEvent(ImageTranslationEvent.OtherMtClick)
            }
        }

        laySimilarTr.run {
            tvSimilarTranslation.text = LangSet["cwd_similar_tr"]
            tvMore.text = LangSet["more"]
            tvMore.setOnClickListener {
                sendEvent(ImageTranslationEvent.SimilarTrMoreClick)
            }
            rvSimilarTranslation.run {
                adapter = similarTrAdapter
                addItemDecoration(ListItemDecoration())
            }
        }

        layRequest.run {
            tvDidntHelp.text = LangSet["lite_ask_3m_A"]
            tvExpert.text = LangSet["lite_ask_crowd_A"]
            btnExpert.setOnClickListener {
                sendEvent(ImageTranslationEvent.RequestClick)
            }
        }

        tvShareHeader.text = LangSet["req_better_result"]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs for every new fragment instance, so a recreated fragment dispatches Load
        // again to the view model that viewModels() retains.
        dispatchEvent(ImageTranslationEvent.Load(args.imageUri))

        // Listens to app-wide events for as long as the fragment's lifecycle is alive.
        lifecycleScope.launch {
            // The collector is given this fragment so it can act on it when bus events arrive.
            eventBus.collect(ImageTranslationCollector(this@ImageTranslation))
        }
    }

    /**
     * Handles effects, which are one-time actions, as opposed to state, which is redrawn in full.
     */
    override fun processEffect(effect: ImageTranslationEffect) {
        when (effect) {
            is ImageTranslationEffect.OpenLanguageSetting -> {
                // The deep link carries the current text and both language ids along with the
                // IMAGE display type.
                navigate(
                    dest = DeepLink.LanguageSetting(
                        type = LanguageDisplayType.IMAGE,
                        inputText = effect.text,
                        fromId = effect.languages.from.id,
                        toId = effect.languages.to.id
                    ),
                    navOpts = navOptions()
                )
            }

            is ImageTranslationEffect.ShowError -> {
                requireContext().showToast(effect.message)
            }

            is ImageTranslationEffect.OpenLiteRequest -> {
                // A single argument object is built here and passed to whichever destination the
                // effect names.
                val liteRequestArgument = LiteRequestArgument.Image(
                    imagePath = effect.imagePath,
                    fromLanguage = effect.fromLanguage,
                    toLanguage = effect.toLanguage,
                    fromCode = effect.fromCode,
                    toCode = effect.toCode,
                    fromId = effect.fromName,
                    toId = effect.toName
                )

                // Any destination other than the four listed reaches the empty else branch, and
                // nothing happens.
                when (effect.destination) {
                    TranslateDestination.OTHER_MT -> {
                        this.navigateTo(
                            ImageTranslationDirections.otherMt(liteRequestArgument)
                        )
                    }

                    TranslateDestination.SIMILAR_TR -> {
                        this.navigateTo(
                            ImageTranslationDirections.similarTr(liteRequestArgument)
                        )
                    }

                    TranslateDestination.REQUEST -> {
                        this.navigateTo(
                            ImageTranslationDirections.request(liteRequestArgument)
                        )
                    }

                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        this.navigateTo(
                            ImageTranslationDirections.liteRequestGuide(liteRequestArgument)
                        )
                    }

                    else -> {}
                }
            }

            ImageTranslationEffect.OpenHome -> {
                navigate(DeepLink.Home, navOptions())
            }

            ImageTranslationEffect.CloseScreen -> {
                popBackStack()
            }

            ImageTranslationEffect.ShowCopyToast -> {
                // The copy toast is sent over the event bus rather than shown with showToast like
                // ShowError.
                eventBus.send(EventBusEvent.Toast.CopyToast)
            }

            ImageTranslationEffect.ShowChineseError -> {
                // This dialog has only a confirm button, and no click listener is set for it.
                showDialog(alertDialogSpec {
                    title = LangSet["Lite_chinese_error"]
                    positiveButton = LangSet["confirm"]
                })
            }

            is ImageTranslationEffect.ShowNoTranslatorApp -> {
                showDialog(alertDialogSpec {
                    // The title template is filled with the app name and the store link carried by
                    // the effect.
                    title = LangSet["no_translator_app"].format(effect.appName, effect.storeLink)
                    positiveButton = LangSet["request"]
                    // Only the positive button sends RequestConfirm. The cancel button has no
                    // listener.
                    positiveClick = DialogButtonClickListener {
                        sendEvent(ImageTranslationEvent.RequestConfirm)
                    }
                    negativeButton = LangSet["cancel"]
                })
            }
        }
    }

    /**
     * Every view it touches is set from the state on each call, so applying the same state twice
     * gives the same screen.
     */
    override fun processState(state: ImageTranslationState) = withBinding {
        customActionbarBinding.run {
            // Both labels use the IMAGE display type, the same type the language setting deep link
            // passes.
            tvSrcLanguage.text = state.languagePair.from.languageDisplayText(LanguageDisplayType.IMAGE)
            tvDestLanguage.text = state.languagePair.to.languageDisplayText(LanguageDisplayType.IMAGE)
        }

        pbLoading.isVisible = state.isLoading
        layTranslation.tvTranslation.text = state.translatedText

        layOtherMt.root.isVisible = state.showOtherMt
        laySimilarTr.root.isVisible = state.showSimilarTr
        layRequest.root.isVisible = state.showRequest

        // The state's list is passed on every render, even when only other fields changed.
        similarTrAdapter.submitList(state.similarTrList)

        // The warning text is set even when the warning is hidden. Its visibility is decided
        // separately, by showWarning.
        tvWarning.text = state.error.message
        tvWarning.isVisible = state.showWarning
        // The translation-failure layout has its own flag, independent of the warning and loading
        // flags.
        layoutTranslationFail.isVisible = state.showTranslationFail
    }
}
