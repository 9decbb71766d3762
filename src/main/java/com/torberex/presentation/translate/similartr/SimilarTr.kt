/*
 * Shows the translations similar to the one identified by the navigation argument, and lets the
 * user open one or ask for a request. It follows an MVI loop. initView wires the request panel and
 * the list, then sends a Load intent. The view model answers with states, whose items fill the
 * list in processState, and with one-off effects, which processEffect turns into hiding the
 * keyboard, dialogs or navigation. Button taps and dialog choices go back to the view model as
 * intents, so this fragment holds no list data of its own.
 */
package com.torberex.presentation.translate.similartr

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.createAlertDialogSpec
import com.torberex.presentation.common.decorator.ListItemDecoration
import com.torberex.presentation.common.ext.format
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.databinding.FragmentSimilarTrBinding
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.text.SimilarTrAdapter
import deeplink.DeepLink
import di.Injectable
import dialog.showDialog
import route.routeOf
import com.torberex.design.resource.R as DesignResourceR
import com.torberex.design.system.R as DesignSystemR

@Injectable
class SimilarTr :
    MVIFragment<FragmentSimilarTrBinding, SimilarTrIntent, SimilarTrState, SimilarTrEffect>(FragmentSimilarTrBinding::inflate) {

    override val title = LangSet["cwd_similar_tr"]

    override val titleDrawableRes: Int = DesignResourceR.drawable.title_icon

    override val viewModel: SimilarTrViewModel by viewModels()

    private val args: SimilarTrArgs by navArgs()

    /**
     * Built on first use when initView attaches it to the list. A tapped item opens the
     * translation detail deep link, passing that item's id, source language, content and target
     * language.
     */
    private val adapter by lazy {
        SimilarTrAdapter { item ->
            navigate(
                DeepLink.TranslateDetail(
                    item.translationId,
                    item.sourceLang,
                    item.content,
                    item.targetLang
                ),
                navOptions()
            )
        }
    }

    override fun initView() {
        withBinding {
            layRequest.apply {
                askText.setText(LangSet["lite_ask_3m_A"])
                crowdText.setText(LangSet["lite_ask_crowd_A"])
                // The tap only reports the intent. Whatever follows, such as a navigation effect,
                // comes back from the view model through processEffect.
                requestButton.setOnClickListener {
                    sendIntent(SimilarTrIntent.RequestCrowd)
                }
            }

            recyclerView.apply {
                addItemDecoration(ListItemDecoration())
                adapter = this@SimilarTr.adapter
            }

            // Loading is keyed by the id from the navigation arguments, so the list depends on
            // which entry opened this screen.
            dispatch(SimilarTrIntent.Load(args.id))
        }
    }

    override fun processEffect(effect: SimilarTrEffect) {
        when (effect) {
            SimilarTrEffect.HideKeyboard -> {
                hideKeyboard()
            }
            SimilarTrEffect.OpenDeepLink -> {
                navigate(DeepLink.LiteHome, navOptions())
            }
            // A fixed error message with a confirm button only. No click listener is set, so
            // confirming just closes the dialog.
            SimilarTrEffect.ShowError -> {
                showDialog(createAlertDialogSpec(Builder().apply {
                    setMessage(LangSet["Lite_chinese_error"])
                    setPositiveButton(LangSet["confirm"])
                }))
            }
            is SimilarTrEffect.NoTranslator -> {
                showDialog(createAlertDialogSpec(Builder().apply {
                    setMessage(
                        LangSet["no_translator_app"].format(
                            effect.appName,
                            effect.translatorName
                        )
                    )
                    setPositiveButton(LangSet["request"])
                    setPositiveClick(DialogButtonClickListener {
                        sendIntent(SimilarTrIntent.RequestTranslator)
                    })
                    setNegativeButton(LangSet["cancel"])
                }))
            }
            is SimilarTrEffect.Navigate -> {
                // Only the guide and request destinations lead anywhere. Any other destination is
                // ignored without feedback.
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        // Before pushing the guide, the back stack is popped to the entry that
                        // routeOf gives for the same id. The guide then gets its own set of enter,
                        // exit and pop animations.
                        navigateWithOptions(CrowdNotificationInfo.showRequest(effect.id)) {
                            popUpTo(routeOf(effect.id))
                            anim {
                                enter = DesignSystemR.anim.guide_enter
                                exit = DesignSystemR.anim.guide_stay
                                popEnter = DesignSystemR.anim.guide_stay
                                popExit = DesignSystemR.anim.guide_pop_exit
                            }
                        }
                    }
                    TranslateDestination.REQUEST -> {
                        // Uses the same pop target as the guide, but with the request animation
                        // set.
                        navigateWithOptions(CrowdNotificationInfo.showRequestResult(effect.id)) {
                            popUpTo(routeOf(effect.id))
                            anim {
                                enter = DesignSystemR.anim.request_enter
                                exit = DesignSystemR.anim.request_exit
                                popEnter = DesignSystemR.anim.request_pop_enter
                                popExit = DesignSystemR.anim.request_pop_exit
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each state hands its whole item list to the adapter, so the list shown always mirrors the
     * latest state.
     */
    override fun processState(state: SimilarTrState) {
        withBinding {
            adapter.submitList(state.items)
        }
    }

}
