/*
 * Shows similar translations for the navigation argument's data, lets the user open one, and
 * offers a way to request a new translation. initView sets up the toolbar, the request banner and
 * the list, then hands the argument data to the view model as a Setup intent. The view model
 * answers with states, which switch between loading and the banner and fill the list, and with
 * effects, which navigate or show alerts. User actions go back as intents: tapping the banner
 * sends RequestBtnClicked, and confirming the empty-translator alert sends RequestConfirm.
 */
package com.torberex.presentation.translate.similartr

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.R
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.restoreLayoutDirection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.text.SimilarTrAdapter
import com.torberex.presentation.translate.databinding.FragmentSimilarTrBinding
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.popUpToDestination
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
internal class SimilarTrFragment :
    Hilt_SimilarTrFragment<FragmentSimilarTrBinding, SimilarTrIntent, SimilarTrState, SimilarTrEffect>(
        FragmentSimilarTrBinding::inflate
    ) {
    override val viewModel: SimilarTrViewModel by viewModels()
    private val args: SimilarTrFragmentArgs by navArgs()
    /**
     * Built lazily on first use in initView; tapping an item opens the TranslateResult deep link
     * with that item's language ids, content and translation.
     */
    private val adapter by lazy {
        SimilarTrAdapter { item ->
            val translateResult = DeepLink.TranslateResult(
                item.fromLangId,
                item.toLangId,
                item.content,
                item.translation
            )

            deepLink(translateResult, moveInOutOption)
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            title = LangSet["cwd_similar_tr"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }
        binding.layoutRequest.apply {
            tvCrowdRequest.apply {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_3m_A"]
            }
            tvCrowdRequestSubtitle.apply {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_crowd_A"]
            }

            container.setOnClickListener {
                setIntent(SimilarTrIntent.RequestBtnClicked)
            }
        }

        binding.rvSimilarTranslation.addItemDecoration(DividerItemDecoratorWithPadding())
        binding.rvSimilarTranslation.adapter = adapter

        // Sent after the list and its adapter are attached, so a Loaded state from this Setup has
        // a list to fill.
        setInitialIntent(SimilarTrIntent.Setup(args.data))
    }

    override fun processState(state: SimilarTrState) {
        // Loading and the request banner exclude each other: while visibleLoading is true only the
        // progress bar shows, otherwise only the banner.
        binding.progressBar.visibility =
            if (state.visibleLoading) View.VISIBLE else View.GONE
        binding.layoutRequest.root.visibility =
            if (state.visibleLoading) View.GONE else View.VISIBLE

        // Only a Loaded state replaces the list; any other state leaves the last submitted list as
        // it is.
        if (state is SimilarTrState.Loaded) {
            adapter.submitList(state.similarTrList)
        }
    }

    override fun processEffect(effect: SimilarTrEffect) {
        when (effect) {
            SimilarTrEffect.NavigateAccountInfo -> {
                navigateVerify()
            }

            SimilarTrEffect.NavigateToLogin -> {
                deepLink(DeepLink.Auth, moveInOutOption)
            }

            // Informational alert with a single confirm button, which sends no intent.
            SimilarTrEffect.ShowDuplicateChineseLanguage -> {
                Builder().apply {
                    message = LangSet["Lite_chinese_error"]
                    positiveText = LangSet["confirm"]
                }.build().also {
                    showAlert(it)
                }
            }

            is SimilarTrEffect.ShowEmptyTranslatorAlert -> {
                Builder().apply {
                    // The message template is filled with the two origin language values carried
                    // by the effect.
                    message = LangSet["no_translator_app"].replaceLangSet(
                            effect.fromLanguageOrigin,
                            effect.toLanguageOrigin
                        )
                    positiveText = LangSet["request"]
                    // Only the positive button sends RequestConfirm; the negative button gets no
                    // listener here.
                    positiveClicked = DialogButtonClickListener {
                        setIntent(SimilarTrIntent.RequestConfirm)
                    }
                    negativeText = LangSet["cancel"]
                }.build().also {
                    showAlert(it)
                }
            }

            is SimilarTrEffect.NavigateToTrDestination -> {
                // Only these two destinations lead anywhere; any other TranslateDestination value
                // does nothing.
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        navigate(
                            SimilarTrFragmentDirections.actionSimilarTrToLiteRequestGuide(
                                effect.data
                            )
                        ) {
                            // The back stack is popped to a destination derived from the same
                            // data, so leaving the guide does not come back through the screens
                            // between.
                            popUpTo(popUpToDestination(effect.data))
                            // The guide moves in over this screen, which stays still; on back the
                            // guide moves out and this screen again stays still.
                            anim {
                                enter = R.anim.move_in_enter
                                exit = R.anim.none
                                popEnter = R.anim.none
                                popExit = R.anim.move_out_exit
                            }
                        }
                    }

                    TranslateDestination.REQUEST -> {
                        navigate(
                            SimilarTrFragmentDirections.actionSimilarTrToLiteRequest(
                                effect.data
                            )
                        ) {
                            // Same back-stack trimming as for the guide, based on the request
                            // data.
                            popUpTo(popUpToDestination(effect.data))
                            // Unlike the guide, both screens slide on enter and on back.
                            anim {
                                enter = R.anim.slide_in_enter
                                exit = R.anim.slide_in_exit
                                popEnter = R.anim.slide_out_enter
                                popExit = R.anim.slide_out_exit
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
