/*
 * Shows a screen that compares an input text with the results of other machine translators, driven
 * by an MVI loop. User actions become intents sent to OtherMtViewModel, which replies with states
 * drawn in processState and one-off effects handled in processEffect. onCreate hooks the TTS
 * completion callback and sends the Setup intent. initView binds labels and click listeners once.
 * The adapter draws one row per translator and turns its TTS and romanize taps into intents tagged
 * with that row's mtType.
 */
package com.torberex.presentation.translate.othermt

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.getGravityFromLayoutDirection
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.restoreLayoutDirection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.translate.databinding.FragmentOtherMtBinding
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.popUpToDestination
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_OtherMtFragment as the superclass extending MVIFragment, and it performs
 * field injection for this fragment.
 */
@AndroidEntryPoint(MVIFragment::class)
class OtherMtFragment :
    Hilt_OtherMtFragment<FragmentOtherMtBinding, OtherMtIntent, OtherMtState, OtherMtEffect>(
        FragmentOtherMtBinding::inflate
    ) {

    /**
     * Hilt injects this before onCreate runs, so onCreate can register the done listener on it
     * right away.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    override val viewModel: OtherMtViewModel by viewModels()

    private val args: OtherMtFragmentArgs by navArgs()

    /**
     * Lazy creation delays isLayoutRtl() until first use in initView, when the fragment is
     * attached. The RTL flag then stays fixed for the adapter's lifetime.
     */
    private val adapter by lazy {
        OtherMtAdapter(
            isRtl = isLayoutRtl(),
            onTtsClickListener = { setIntent(OtherMtIntent.OnTrTtsClicked(it.mtType)) },
            onRomanizeClickListener = { setIntent(OtherMtIntent.OnTrRomanizeClicked(it.mtType)) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this callback the view model would not learn when playback has finished on its
        // own, because it only sees OnTtsPlayDone through this path.
        ttsPlayer.setOnDoneListener {
            setIntent(OtherMtIntent.OnTtsPlayDone)
        }
        // The navigation argument data seeds the view model, and everything the screen renders
        // later derives from it.
        setInitialIntent(OtherMtIntent.Setup(args.data))
    }

    override fun initView(): Unit = with(binding) {
        toolbar.apply {
            title = LangSet["ai_compare"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }

        layoutRequest.apply {
            tvCrowdRequest.apply {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_3m_A"]
            }
            tvCrowdRequestSubtitle.apply {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_crowd_A"]
            }
            container.setOnClickListener {
                setIntent(OtherMtIntent.RequestBtnClicked)
            }
        }

        tvInputTitle.text = LangSet["original"]
        tvInput.apply {
            layoutDirection = restoreLayoutDirection()
            gravity = getGravityFromLayoutDirection()
        }
        ivInputTts.setOnClickListener {
            setIntent(OtherMtIntent.InputTtsClicked)
        }
        ivInputCopy.setOnClickListener {
            setIntent(OtherMtIntent.InputCopyClicked)
        }
        tvInputRomanize.apply {
            layoutDirection = restoreLayoutDirection()
            gravity = getGravityFromLayoutDirection()
            setOnClickListener {
                setIntent(OtherMtIntent.InputRomanizeClicked)
            }
        }

        // The divider decoration is added once here. Adding it again on a later initView call
        // would stack dividers.
        rvOtherMtResult.apply {
            addItemDecoration(
                DividerItemDecoratorWithPadding()
            )
            setAdapter(this@OtherMtFragment.adapter)
        }
    }

    /**
     * Loading and content are mutually exclusive. With visibleLoading true, the progress bar shows
     * and both layoutContent and the request banner hide. With false, the reverse holds.
     */
    override fun processState(state: OtherMtState) = with(binding) {
        progressBar.isVisible = state.visibleLoading

        // Text, romanization, icon and list update only in the Loaded state. Any other state
        // leaves the previously bound values on screen.
        if (state is OtherMtState.Loaded) {
            tvInput.text = state.data.content
            tvInputRomanize.apply {
                text = state.inputRomanize
                maxLines = state.inputRomanizeMaxLine
            }
            ivInputTts.setImageResource(state.inputTtsIcon)
            // submitList lets the adapter diff the new list against the old one, so only changed
            // rows redraw.
            adapter.submitList(state.otherMtList)
        }

        layoutContent.isVisible = !state.visibleLoading
        layoutRequest.root.isVisible = !state.visibleLoading
    }

    override fun processEffect(effect: OtherMtEffect) {
        when (effect) {
            is OtherMtEffect.NavigateToTrDestination -> {
                // Only the lite request guide and request destinations lead anywhere. Any other
                // destination returns without navigating.
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        val action =
                            OtherMtFragmentDirections.actionOtherMtToLiteRequestGuide(effect.data)
                        navigate(action) {
                            // The back stack is popped to a destination chosen from effect.data
                            // before the new screen is pushed, so back does not return here.
                            popUpTo(popUpToDestination(effect.data))
                        }
                    }

                    TranslateDestination.REQUEST -> {
                        val action =
                            OtherMtFragmentDirections.actionOtherMtToLiteRequest(effect.data)
                        navigate(action) {
                            popUpTo(popUpToDestination(effect.data))
                        }
                    }

                    else -> return
                }
            }

            is OtherMtEffect.PlayTts -> ttsPlayer.speak(effect.input, effect.langCode)

            is OtherMtEffect.StopTts -> ttsPlayer.stop()

            is OtherMtEffect.CopyInput -> requireContext().copyToClipboard(effect.input)

            is OtherMtEffect.ShowEmptyTranslatorAlert ->
                showAlert(
                    build {
                        // The localized template is filled with the source and target language
                        // names carried by the effect.
                        message = LangSet["no_translator_app"].replaceLangSet(
                            effect.fromLanguageOrigin,
                            effect.toLanguageOrigin
                        )
                        positiveText = LangSet["request"]
                        // Only the positive button sends an intent. RequestConfirm lets the view
                        // model continue the request flow, and the cancel button sends nothing
                        // back.
                        positiveClicked = DialogButtonClickListener {
                            setIntent(OtherMtIntent.RequestConfirm)
                        }
                        negativeText = LangSet["cancel"]
                    }
                )

            // Routes to account verification, while NavigateToLogin uses the Auth deep link
            // instead.
            OtherMtEffect.NavigateAccountInfo -> {
                navigateVerify()
            }

            OtherMtEffect.NavigateToLogin -> {
                // moveInOutOption supplies the transition options for entering the auth flow.
                deepLink(
                    DeepLink.Auth,
                    navOption = moveInOutOption
                )
            }

            // This informational alert has only a confirm button and no listener, so the view
            // model is not told when it closes.
            OtherMtEffect.ShowDuplicateChineseLanguage ->
                showAlert(
                    build {
                        message = LangSet["Lite_chinese_error"]
                        positiveText = LangSet["confirm"]
                    }
                )
        }
    }

}
