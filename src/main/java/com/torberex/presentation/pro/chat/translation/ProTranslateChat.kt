/*
 * Runs a chat screen in the MVI pattern: user input, scrolling and event-bus emissions become
 * intents, each new state's chat list goes to the adapter, and effects lead to navigation, a deep
 * link or the same o.J1(0) call the adapter callback makes. initView binds every listener and asks
 * for a summary. onCreate subscribes to the event bus for the fragment's lifetime.
 */
package com.torberex.presentation.pro.chat.translation

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.R
import com.torberex.presentation.common.CommonInfo
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.formatWith
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentProTranslateChatBinding
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.launch
import paging.LoadMoreScrollListener

@AndroidEntryPoint(MVIFragment::class)
class ProTranslateChat : Hilt_ProTranslateChat<FragmentProTranslateChatBinding, ProTranslateChatIntent, MarketingState, ProTranslateChatEffect>(FragmentProTranslateChatBinding::inflate) {

    /**
     * Read from the navigation arguments on first access; only arcadeSeq is used, for the summary
     * request.
     */
    private val args by navArgs<ArcadeHistoryFilterState>()

    override val title: String = LangSet.getString("1to1")

    override val viewModel: ProTranslateChatViewModel by viewModels()

    /**
     * Built lazily, so it first exists when initView assigns it to o; its callback makes the same
     * o.J1(0) call as the Close effect.
     */
    private val adapter by lazy {
        ProTranslateChatAdapter {
            binding { o.J1(0) }
        }
    }

    @Inject
    lateinit var eventBus: EventBus

    override fun initView() {
        binding {
            q.text = LangSet.getString("1to1_progress_noti").formatWith(CommonInfo.noticeValue())
            g.apply {
                hint = LangSet.getString("input_message")
                // b is enabled only while g holds non-blank text, so a value such as "  " leaves
                // it disabled.
                doAfterTextChanged { text ->
                    b.isEnabled = !text.isNullOrBlank()
                }
            }
            b.apply {
                text = LangSet.getString("ok")
                setOnClickListener {
                    // The text must be read before g is cleared on the next line; in the other
                    // order an empty message would be sent.
                    sendIntent(ProTranslateChatIntent.SendMessage(g.text.toString()))
                    g.setText("")
                }
            }
            j.setOnClickListener {
                sendIntent(ProTranslateChatIntent.Back)
            }
            o.apply {
                adapter = this@ProTranslateChat.adapter
                addItemDecoration(SpacingItemDecoration(bottomDp = R.dimen.chat_item_spacing))
                // Each trigger from the listener sends one LoadMore intent.
                addOnScrollListener(LoadMoreScrollListener {
                    sendIntent(ProTranslateChatIntent.LoadMore)
                })
            }
            c.setOnClickListener {
                sendIntent(ProTranslateChatIntent.Close)
            }
            v.text = LangSet.getString("pro_req_summary")

            // Sent each time initView runs.
            dispatch(ProTranslateChatIntent.RequestSummary(args.arcadeSeq))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is tied to lifecycleScope, so it stops when the fragment is destroyed. Each
        // emission starts a child coroutine, so the collector does not wait for sendIntent.
        lifecycleScope.launch {
            eventBus.collect {
                launch { sendIntent(ProTranslateChatIntent.LoadMore) }
            }
        }
    }

    override fun processEffect(effect: ProTranslateChatEffect) {
        when (effect) {
            is ProTranslateChatEffect.NavigateTo -> {
                navigate(ProTranslateChatNavigation.entry(effect.args))
            }

            ProTranslateChatEffect.Close -> binding { o.J1(0) }
            is ProTranslateChatEffect.OpenDeepLink -> {
                navigateDeepLink(DeepLink.ProChat(effect.args))
            }
        }
    }

    /**
     * Every state emission passes the full chatList to the adapter.
     */
    override fun processState(state: MarketingState) {
        binding {
            adapter.submitList(state.chatList)
        }
    }
}
