/*
 * Runs the translation home screen as an MVI fragment. Every user action becomes a
 * LanguageItemState intent sent to the view model. Each TranslateHomeState rebinds the language
 * pair labels and the recent-requests list, and each EtiquetteState effect is turned into a
 * navigation call. A Load intent is sent on creation, on pull-to-refresh, when a result comes back
 * to this destination and whenever the event bus emits.
 */
package com.torberex.presentation.translate.home

import analytics.AnalyticsManager
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.torberex.core.mvi.MVIFragment
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.decorator.ListItemDecoration
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.defaultOptions
import com.torberex.presentation.common.ext.navigateForResult
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWith
import com.torberex.presentation.common.ext.slideOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.translate.home.adapter.TranslateRecentAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.LanguageSelectBinding
import databinding.TranslateHomeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.displayName
import navigation.DeepLink
import res.R
import util.ProSmsState
import util.SwipeRemoveCallback

@AndroidEntryPoint(MVIFragment::class)
class TranslateHome : Hilt_TranslateHome<TranslateHomeBinding, LanguageItemState, TranslateHomeState, EtiquetteState>(TranslateHomeBinding::inflate) {

    /**
     * Resolved from LangSet once, when the fragment instance is constructed.
     */
    override val title: String = LangSet["cwd_ai_title"]

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: TranslateHomeViewModel by viewModels()

    /**
     * Built once on first use and reused by every processState call; both lambdas forward the
     * tapped item unchanged, leaving the decision to the view model.
     */
    private val adapter by lazy {
        TranslateRecentAdapter(
            { dispatch(LanguageItemState.ClickItem(it)) },
            { dispatch(LanguageItemState.LongClickItem(it)) }
        )
    }

    // Swipe towards the start edge only; dragging is disabled.
    private val removeItemTouchHelper by lazy {
        SwipeRemoveCallback(
            0,
            ItemTouchHelper.START,
            R.drawable.ic_delete,
            removeItemTouchHelperListener
        )
    }

    /**
     * Forced into existence by the removeItemTouchHelper initializer. Only the swiped position
     * reaches the view model, so the right item is removed only if that index matches the list
     * last submitted to the adapter.
     */
    private val removeItemTouchHelperListener by lazy {
        object : SwipeRemoveCallback.Listener {
            override fun onSwiped(position: Int) {
                dispatch(LanguageItemState.RemoveItem(position))
            }
        }
    }

    override fun initView() {
        bindView {

            // Any result delivered to the translate_home destination triggers a reload; the three
            // result arguments are ignored.
            navigateForResult(R.id.translate_home) { _, _, _ ->
                dispatch(LanguageItemState.Load)
            }

            layoutRefresh.setOnRefreshListener {
                dispatch(LanguageItemState.Load)
            }

            content.layoutLanguagePair.apply {
                // The whole row opens the translate screen, while a tap on the language name
                // itself only dispatches an intent.
                layoutSource.let { tapToType ->
                    tapToType.type.text = LangSet["tap_to_type"]
                    tapToType.root.setOnClickListener {
                        navigateWith(DeepLink.Translate(), slideOptions())
                    }
                    tapToType.text.setOnClickListener {
                        dispatch(LanguageItemState.SourceTypeClick)
                    }
                }

                // Mirrors the source row, dispatching TargetTypeClick instead of SourceTypeClick.
                layoutTarget.let { tapToType ->
                    tapToType.type.text = LangSet["tap_to_type"]
                    tapToType.root.setOnClickListener { navigateWith(DeepLink.Translate(), slideOptions()) }
                    tapToType.text.setOnClickListener {
                        dispatch(LanguageItemState.TargetTypeClick)
                    }
                }

                // The switch button sends only an intent; any change to the pair arrives later
                // through processState.
                btnSwitchLanguage.setOnClickListener {
                    dispatch(LanguageItemState.Shortcut)
                }
            }

            content.layoutReqEmailValidation.let { email ->
                email.title.text = LangSet["req_email_val"]
                email.desc.text = LangSet["req_email_val_desc"]
                email.button.setOnClickListener { dispatch(LanguageItemState.EmailRequest) }
            }

            content.layoutRecentRequest.apply {
                button.setOnClickListener { dispatch(LanguageItemState.RecentRequest) }
            }

            content.layoutMostRecent.let { recentRequest ->
                recentRequest.title.text = LangSet["recent_requested"]
                recentRequest.rvRecentRequests.let { rv ->
                    rv.adapter = adapter
                    rv.addItemDecoration(ListItemDecoration())
                    // Scrolling is disabled on the list itself, so it scrolls together with the
                    // surrounding content rather than on its own.
                    rv.isNestedScrollingEnabled = false
                    // The same lazily created swipe callback is attached each time initView runs.
                    ItemTouchHelper(removeItemTouchHelper).attachToRecyclerView(rv)
                }
            }

            content.layoutAdPlus.let {
                // Visibility is set only here from the pro status and is not updated again in
                // processState.
                it.isVisible = !ProSmsState.isPro()
                it.setOnClickListener {
                    navigateTo(DeepLink.AiPlus)
                    AnalyticsManager.logEvent("enter_aiplus_main_translate_banner")
                }
            }

            banner.setOnClickListener {
                navigateTo(DeepLink.Banner)
            }

            menuSettings.setOnClickListener {
                navigateTo(DeepLink.Settings)
            }

            // Ready is dispatched last, after every listener and the adapter have been wired.
            dispatch(LanguageItemState.Ready)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector runs in the fragment's lifecycleScope until it is cancelled on destroy,
        // and it reloads on every bus event whatever the payload.
        sendIntent(LanguageItemState.Load)
        lifecycleScope.launch {
            eventBus.collect {
                dispatch(LanguageItemState.Load)
            }
        }
    }

    override fun processState(state: TranslateHomeState) {
        bindView {
            // Both labels and the whole list are rebound on each new state, not only on changed
            // fields.
            content.layoutLanguagePair.bindLanguagePair(state.languagePair)
            adapter.submitList(state.recentItems)
        }
    }

    override fun handleEffect(effect: EtiquetteState) {
        when (effect) {
            // Most effects navigate with defaultOptions, but OpenRequest uses navigateTo with no
            // options.
            EtiquetteState.OpenSearch -> navigateWith(DeepLink.Search, defaultOptions())
            EtiquetteState.OpenHistory -> navigateWith(DeepLink.History, defaultOptions())
            is EtiquetteState.OpenDetail -> {
                navigateWith(DeepLink.Detail(taskId = effect.taskId), defaultOptions())
            }
            is EtiquetteState.OpenRequest -> {
                navigateTo(DeepLink.Request(reqId = effect.requestId, FeedType.Request))
            }
            is EtiquetteState.OpenLanguage -> navigateWith(DeepLink.Language(type = LanguageDisplayType.TEXT, searchInfo = effect.searchInfo, from = effect.languagePair.from.id, to = effect.languagePair.to.id), defaultOptions())
        }
    }

    /**
     * Writes the display names into the same text views whose clicks dispatch SourceTypeClick and
     * TargetTypeClick.
     */
    private fun LanguageSelectBinding.bindLanguagePair(pair: LanguagePair) {
        layoutSource.text.text = displayName(pair.from, LanguageDisplayType.TEXT)
        layoutTarget.text.text = displayName(pair.to, LanguageDisplayType.TEXT)
    }

    companion object {
        /**
         * Returns a new fragment that has no arguments set.
         */
        fun createInstance() = TranslateHome()
    }
}
