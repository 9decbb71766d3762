/*
 * Shows a picked image with its machine translation and turns the user's actions on that screen
 * into intents for ImageTranslationViewModel. Taps, long clicks and language-change events from
 * the shared EventBus become ImageTranslationIntent values passed to setIntent. processState
 * writes each ImageTranslationState into the views, and processEffect carries out one-shot
 * ImageTranslationEffect values: navigation, clipboard copies, alerts and event publishing.
 * Language changes travel both ways: the PublishLanguageChangeEvent effect publishes
 * Event.Translate.LanguageChanged, and the collector started in onCreate turns any such event back
 * into a LanguageChanged intent.
 */
package com.torberex.presentation.translate.image

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DividerItemDecorator
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.restoreLayoutDirection
import com.torberex.presentation.common.ext.getGravityFromLayoutDirection
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.translate.text.SimilarTrAdapter
import com.torberex.presentation.translate.databinding.FragmentTranslateImageBinding
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(LiteBlockBaseFragment::class)
internal class ImageTranslationFragment :
    Hilt_ImageTranslationFragment<FragmentTranslateImageBinding, ImageTranslationIntent, ImageTranslationState, ImageTranslationEffect>(
        FragmentTranslateImageBinding::inflate
    ) {

    /**
     * Hilt injects fragments in onAttach, so this field is set before onCreate starts collecting
     * from it.
     */
    @Inject
    lateinit var eventBus: EventBus
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * and configuration changes.
     */
    override val viewModel: ImageTranslationViewModel by viewModels()

    /**
     * The navigation argument imageUri feeds both the Setup intent and the preview image, so both
     * show the same picture.
     */
    private val args by navArgs<ImageTranslationFragmentArgs>()

    /**
     * Lazy creation gives one adapter instance, shared by the RecyclerView set up in initView and
     * the submitList calls in processState. Tapping an item opens a TranslateResult deep link
     * built from that item's language ids, content and translation.
     */
    private val similarTrAdapter by lazy {
        SimilarTrAdapter {
            deepLink(
                DeepLink.TranslateResult(
                    fromLangId = it.fromLangId,
                    toLangId = it.toLangId,
                    content = it.content,
                    translation = it.translation
                ),
                moveInOutOption
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate is not rerun when only the view is rebuilt, for example on return from the back
        // stack, so the Setup intent is not repeated then.
        setInitialIntent(ImageTranslationIntent.Setup(args.imageUri))

        // lifecycleScope follows the fragment, not its view, so collection continues while the
        // fragment sits on the back stack and stops only when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect { event ->
                if (event is Event.Translate.LanguageChanged) {
                    setIntent(ImageTranslationIntent.LanguageChanged)
                }
            }
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.setNavigationOnClickListener { navPopBack() }

            layoutLanguageSelector.apply {
                tvFromLanguage.setOnClickListener {
                    setIntent(ImageTranslationIntent.FromLanguageClicked)
                }
                ivSwap.setOnClickListener {
                    setIntent(ImageTranslationIntent.SwapLanguage)
                }
                tvToLanguage.setOnClickListener {
                    setIntent(ImageTranslationIntent.ToLanguageClicked)
                }
            }

            layoutImageTranslation.apply {
                // The preview is loaded straight from the argument URI, independent of any state
                // the view model emits.
                ivContent.setImageURI(args.imageUri)
                tvTitle.text = LangSet["artificial_intel"]
                layoutScroll.layoutDirection = restoreLayoutDirection()
                tvTranslation.apply {
                    // ScrollingMovementMethod lets a long translation scroll inside the TextView's
                    // own bounds.
                    movementMethod = ScrollingMovementMethod()
                    setOnLongClickListener {
                        setIntent(ImageTranslationIntent.LongClickTranslation)
                        // Returning true marks the long click as handled, so no further long-click
                        // handling runs on this view.
                        return@setOnLongClickListener true
                    }
                }
            }

            layOtherMt.apply {
                tvOtherAi.text = LangSet["lite_other_ai_A"]
                tvOtherAi.layoutDirection = restoreLayoutDirection()
                root.setOnClickListener {
                    setIntent(ImageTranslationIntent.OtherMtClicked)
                }
            }

            laySimilarTr.apply {
                tvSimilarTrHeader.text = LangSet["cwd_similar_tr"]
                tvSimilarTrFooter.text = LangSet["more"]
                tvSimilarTrFooter.setOnClickListener {
                    setIntent(ImageTranslationIntent.MoreSimilarTrClicked)
                }
                rvSimilarTr.apply {
                    adapter = similarTrAdapter
                    // Each addItemDecoration call adds another divider, so the decorator is
                    // attached only here, during view setup.
                    addItemDecoration(DividerItemDecorator())
                }
            }

            layRequest.apply {
                container.layoutDirection = restoreLayoutDirection()
                tvCrowdRequest.text = LangSet["lite_ask_3m_A"]
                tvCrowdRequestSubtitle.text = LangSet["lite_ask_crowd_A"]
                root.setOnClickListener {
                    setIntent(ImageTranslationIntent.RequestClicked)
                }
            }

            tvTranslationFail.text = LangSet["req_better_result"]
            tvWarning.apply {
                layoutDirection = restoreLayoutDirection()
                // Gravity is taken from the restored layout direction, so the warning text aligns
                // with that direction.
                gravity = getGravityFromLayoutDirection()
            }
        }
    }

    /**
     * Every call rewrites all of these views from the given state, so what is shown depends only
     * on the latest state, not on earlier calls.
     */
    override fun processState(state: ImageTranslationState) {
        with(binding) {
            layoutLanguageSelector.apply {
                tvFromLanguage.text = state.languagePair.from.displayName(LanguageDisplayType.IMAGE)
                tvToLanguage.text = state.languagePair.to.displayName(LanguageDisplayType.IMAGE)
            }

            // The progress bar is tied solely to isLoadingTranslation, independent of whether a
            // translation text is present.
            pbLoading.isVisible = state.isLoadingTranslation

            layoutImageTranslation.tvTranslation.text = state.translation

            layOtherMt.root.isVisible = state.visibleOtherMtResults
            laySimilarTr.root.isVisible = state.visibleSimilarTranslate
            layRequest.root.isVisible = state.visibleRequest

            // The list is submitted even while laySimilarTr is hidden, so the adapter already
            // holds the items when the section becomes visible.
            similarTrAdapter.submitList(state.similarTranslateList)
            tvWarning.apply {
                text = state.warning.message
                isVisible = state.visibleWarning
            }
            // Setting isGone to the negation of visibleTranslateFail removes the failure layout
            // from the layout entirely when the flag is false.
            layoutTranslationFail.isGone = !state.visibleTranslateFail
        }
    }

    /**
     * Each branch performs a single action for one effect type.
     */
    override fun processEffect(effect: ImageTranslationEffect) {
        when (effect) {
            is ImageTranslationEffect.NavigateLanguagePicker -> {
                // The picker receives which selector was tapped and the current pair's ids, so it
                // can open with the latest from and to languages.
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.IMAGE,
                        clickFrom = effect.clickFrom,
                        latestFromLangId = effect.pair.from.id,
                        latestToLangId = effect.pair.to.id
                    ),
                    moveInOutOption
                )
            }

            is ImageTranslationEffect.CopyTranslationEffect -> {
                requireContext().copyToClipboard(effect.value)
            }

            is ImageTranslationEffect.PublishLanguageChangeEvent -> {
                // The event is published on the shared bus rather than sent straight to the view
                // model; the collector from onCreate then turns it into an intent.
                eventBus.publishEvent(Event.Translate.LanguageChanged)
            }

            is ImageTranslationEffect.NavigateToLogin -> {
                deepLink(
                    DeepLink.Auth,
                    moveInOutOption
                )
            }

            is ImageTranslationEffect.NavigateAccountInfo -> {
                navigateVerify()
            }

            is ImageTranslationEffect.ShowDuplicateChineseLanguage -> {
                // This alert only informs the user: it has a single confirm button with no
                // listener.
                showAlert(
                    Builder().apply {
                        message = LangSet["Lite_chinese_error"]
                        positiveText = LangSet["confirm"]
                    }.build()
                )
            }
            is ImageTranslationEffect.ShowEmptyTranslatorAlert -> {
                showAlert(
                    Builder().apply {
                        // The two origin language names from the effect are inserted into the
                        // localized message.
                        message = LangSet["no_translator_app"].replaceLangSet(
                            effect.fromLanguageOrigin,
                            effect.toLanguageOrigin
                        )
                        positiveText = LangSet["request"]
                        // Only the Request button reports back, by sending RequestConfirm; no
                        // listener is set for Cancel.
                        positiveClicked = DialogButtonClickListener {
                            setIntent(ImageTranslationIntent.RequestConfirm)
                        }
                        negativeText = LangSet["cancel"]
                    }.build()
                )
            }
            is ImageTranslationEffect.NavigateToTrDestination -> {
                // The value named imageUri holds the whole request argument, including content,
                // file path, language ids, rudId and coordinates, and is passed unchanged to
                // whichever destination is chosen.
                val imageUri = LiteRequestArgument.Image(
                    content = effect.content,
                    fromLangId = effect.fromLangId,
                    filePath = effect.filePath,
                    toLangId = effect.toLangId,
                    rudId = effect.rudId,
                    lat = effect.lat,
                    lng = effect.lng
                )

                // Four destinations map to navigation actions; any other TranslateDestination
                // value falls into else and does nothing.
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        navigate(
                            ImageTranslationFragmentDirections.actionImageTranslationToLiteRequestGuide(
                                imageUri
                            )
                        )
                    }
                    TranslateDestination.REQUEST -> {
                        navigate(
                            ImageTranslationFragmentDirections.actionImageTranslationToLiteRequest(
                                imageUri
                            )
                        )
                    }
                    TranslateDestination.SIMILAR_TR -> {
                        navigate(
                            ImageTranslationFragmentDirections.actionImageTranslationToSimilarTr(
                                imageUri
                            )
                        )
                    }
                    TranslateDestination.OTHER_MT -> {
                        navigate(
                            ImageTranslationFragmentDirections.actionImageTranslationToOtherMt(
                                imageUri
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
