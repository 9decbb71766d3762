/*
 * Shows a guide screen for lite requests: it fills its texts from LangSet, turns clicks into
 * intents for the view model and reacts to the state and effects the view model sends back.
 * initView sets the listeners and then sends Setup with the navigation argument. processState
 * keeps the checkbox in step with the state, and processEffect handles navigation and the
 * empty-translator alert. That alert's positive button sends RequestConfirm, so the alert's answer
 * goes back through the same intent flow.
 */
package com.torberex.presentation.translate.literequestguide

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setSpanSafely
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.databinding.FragmentLiteRequestGuideBinding
import com.torberex.presentation.translate.popUpToDestination
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import com.torberex.design.system.R as coreR

@AndroidEntryPoint(MVIFragment::class)
class LiteRequestGuideFragment :
    Hilt_LiteRequestGuideFragment<FragmentLiteRequestGuideBinding, LiteRequestGuideIntent, LiteRequestGuideState, LiteRequestGuideEffect>(
        FragmentLiteRequestGuideBinding::inflate
    ) {

    override val viewModel: LiteRequestGuideViewModel by viewModels()

    /**
     * Colours only the highlighted phrase in tvGuideThird.
     */
    private val systemBlueColor by color(coreR.color.system_blue)
    private val args: LiteRequestGuideFragmentArgs by navArgs()

    override fun initView() {
        initLangSet()

        binding.toolbar.setNavigationOnClickListener { navPopBack() }
        // The checkbox and its label send the same toggle intent, so the view model decides the
        // new value and processState writes it back to the checkbox.
        binding.cbNotshow.setOnClickListener { setIntent(LiteRequestGuideIntent.DoNotShowAnymoreChecked) }
        binding.tvNotShow.setOnClickListener { setIntent(LiteRequestGuideIntent.DoNotShowAnymoreChecked) }
        binding.btnClose.setOnClickListener { setIntent(LiteRequestGuideIntent.CloseBtnClicked) }
        binding.btnRequest.setOnClickListener { setIntent(LiteRequestGuideIntent.RequestBtnClicked) }

        // Sent last, after every listener is in place, and hands args.data to the view model.
        setInitialIntent(LiteRequestGuideIntent.Setup(args.data))
    }

    private fun initLangSet() {
        binding.tvGuideTitle.setText(LangSet["lite_over_ai"])
        binding.tvGuideTitle2.setText(LangSet["lite_ask_short"])
        binding.tvGuideTitle3.setText(LangSet["lite_crowd_sourced"])
        binding.tvGuideSubtitle.setText(LangSet["lite_wait_3m"])
        binding.tvGuideTitleSecond.setText(LangSet["lite_when"])
        binding.tvCase1.setText(LangSet["business_mail"])
        binding.tvCase2.setText(LangSet["lite_when_shop"])
        binding.tvCase3.setText(LangSet["lite_when_exam"])
        binding.tvCase4.setText(LangSet["lite_when_lyric"])
        binding.tvCase5.setText(LangSet["lite_when_meme"])
        binding.tvCase6.setText(LangSet["lite_when_short"])
        binding.tvNotShow.setText(LangSet["delete_tr"])
        binding.btnClose.setText(LangSet["close"])
        binding.btnRequest.setText(LangSet["request"])
        val monthlyFree = LangSet["lite_monthly_free"]
        val specifiedText = LangSet["lite_monthly_free_color"]
        // The substituted text starts where the placeholder was, so highlight that range
        val specifiedTextIndex = monthlyFree.indexOf("%%1")
        // For example, with the placeholder at index 10 and a specifiedText of 5 characters, the
        // blue span covers indices 10 to 15, which is the end-exclusive range of the substituted
        // phrase.
        binding.tvGuideThird.setText(
            monthlyFree.replaceLangSet(specifiedText).setSpanSafely(
                ForegroundColorSpan(systemBlueColor),
                specifiedTextIndex,
                (specifiedTextIndex + specifiedText.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        )
    }

    override fun processState(state: LiteRequestGuideState) {
        // The checkbox shows the inverse of isGuideVisibleChecked, so a checked box means the
        // guide stays hidden from now on.
        binding.cbNotshow.isChecked = !state.isGuideVisibleChecked
    }

    override fun processEffect(effect: LiteRequestGuideEffect) {
        when (effect) {
            is LiteRequestGuideEffect.NavigateToRequest -> {
                navigate(
                    LiteRequestGuideFragmentDirections.actionLiteRequestGuideToLiteRequest(effect.data)
                ) {
                    // The pop-up target is chosen from the same data passed to the request screen,
                    // so the back stack is cut to that destination before the new screen is
                    // pushed.
                    popUpTo(popUpToDestination(effect.data))
                }
            }

            LiteRequestGuideEffect.NavigateToBack -> navPopBack()
            // Login is opened by deep link with the move-in/move-out animation option, not by a
            // direct navigation action.
            LiteRequestGuideEffect.NavigateToLogin -> deepLink(DeepLink.Auth, moveInOutOption)
            LiteRequestGuideEffect.NavigateAccountInfo -> navigateVerify()
            is LiteRequestGuideEffect.ShowEmptyTranslatorAlert -> {
                showAlert(Builder().apply {
                    // The two placeholders in no_translator_app are filled in order: first the
                    // source language name, then the target language name.
                    message = LangSet["no_translator_app"].replaceLangSet(effect.fromLanguageOrigin, effect.toLanguageOrigin)
                    positiveText = LangSet["request"]
                    // Confirming does not navigate right away; it sends RequestConfirm so that the
                    // view model chooses the next effect.
                    positiveClicked = DialogButtonClickListener {
                        setIntent(LiteRequestGuideIntent.RequestConfirm)
                    }
                    negativeText = LangSet["cancel"]
                }.build())
            }
        }
    }
}
