/*
 * Shows a paged list of voice events. Depending on the adapter's refresh state it shows a loading
 * bar, the list, an empty-state layout or a network-error view. The view model's paging flow feeds
 * the adapter while the fragment is at least STARTED. Tapping an item sends an EventSelected
 * intent, and the view model answers with a NavigateToEventDetail effect that opens the detail
 * screen. Event-bus messages for joining, playing or finishing an event make the list reload.
 */
package com.torberex.presentation.event.screen.events

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.torberex.design.resource.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.TextUtil
import com.torberex.presentation.common.widget.paging.CommonLoadAdapter
import com.torberex.presentation.event.adapter.VoiceEventAdapter
import com.torberex.presentation.event.databinding.FragmentEventsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import com.torberex.design.system.R as DesignSR
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.event.R as EventR

@AndroidEntryPoint(MVIFragment::class)
class EventsFragment :
    Hilt_EventsFragment<FragmentEventsBinding, EventsIntent, EventsState, EventsEffect>(
        FragmentEventsBinding::inflate
    ) {
    override val viewModel: EventsViewModel by viewModels()

    /**
     * Random empty view
     * */
    private val systemBlueColor by color(DesignSR.color.system_blue)
    /**
     * Picks one of three empty-state images once for each fragment instance: Random.nextInt(3)
     * returns 0, 1 or 2, and 2 falls to the else branch. The choice holds while the fragment
     * instance lives, even if its view is recreated.
     */
    private val emptyImage = when (Random.nextInt(3)) {
        0 -> R.drawable.ic_empty_random1
        1 -> R.drawable.ic_empty_random2
        else -> R.drawable.ic_empty_random3
    }

    /**
     * Filled in by Hilt. Being lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Adapter
     * */
    private val voiceEventsAdapter by lazy {
        // Lazy, so the event-bus collector in onCreate and the RecyclerView set up in initView
        // share one adapter. A click becomes an intent for the view model instead of navigating
        // here directly.
        VoiceEventAdapter {
            setIntent(EventsIntent.EventSelected(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched on the fragment's lifecycleScope in onCreate, so it collects for the fragment's
        // whole life, even while the view is gone or the fragment is stopped. refresh() throws
        // away the loaded pages and loads again from the start.
        lifecycleScope.launch {
            eventBus.collect { event ->
                if (event == Event.VoiceEvent.Joined
                    || event == Event.VoiceEvent.EventPlayed
                    || event == Event.VoiceEvent.EventDone
                ) {
                    voiceEventsAdapter.refresh()
                }
            }
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title =
                    LangSet["ac_voice_event_title"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            layoutEmpty.apply {
                tvEmptyTitle.text =
                    LangSet["ac_nocard_msg_preparing_ttl"]
                tvEmptySubtitle.text =
                    LangSet["ac_nocard_msg_preparing_stt"]
                tvEmptyReasonTitle.text = LangSet["ac_nocard_msg_reason_msg_01"]
                tvEmptyReasonSubtitle.text = LangSet["ac_nocard_msg_reason_msg_02"]
                // Replaces the %%1 placeholder in the reason text with the push-setting label,
                // coloured by the system blue span.
                tvNotification.text = TextUtil.replaceAndBuildSpannedLangSet(
                    LangSet["ac_nocard_msg_reason_msg_03"],
                    "%%1",
                    LangSet["ac_sttqc_newmission_push"],
                    ForegroundColorSpan(systemBlueColor)
                )
                btnNotification.apply {
                    text =
                        LangSet["ac_sttqc_alarm_btn"]

                    setOnClickListener {
                        deepLink(DeepLink.NotificationSetting) {
                            // Not inclusive: entries above home are popped, but home stays on the
                            // back stack under the notification settings screen.
                            popUpTo(CommonR.id.home) { inclusive = false }
                        }
                    }
                }
                btnHome.apply {
                    text =
                        LangSet["ac_sttqc_tohome_btn"]

                    setOnClickListener {
                        navPopBack()
                    }
                }
                ivEmpty.load(emptyImage)
            }

            rvEvent.apply {
                // The footer shows the append load state under the list. Its retry button, like
                // the network-error view, re-runs the failed loads through the adapter.
                adapter =
                    voiceEventsAdapter.withLoadStateFooter(CommonLoadAdapter {
                        voiceEventsAdapter.retry()
                    })
                layoutManager =
                    LinearLayoutManager(requireContext())
            }
        }

        initListener()
        initObserver()
    }

    private fun initListener() {
        with(binding) {
            viewNetworkError.setOnRetryClickListener {
                voiceEventsAdapter.retry()
            }
        }
    }

    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a pending submitData when newer PagingData arrives,
                    // because submitData suspends until the next generation replaces it.
                    viewModel.voiceEvents.collectLatest {
                        voiceEventsAdapter.submitData(it)
                    }
                }
                launch {
                    // Reacts only when the combined refresh state changes, not when append or
                    // prepend states change. For example, NotLoading with itemCount 0 shows only
                    // the empty layout, while Error shows only the network-error view. Loading
                    // shows only the progress bar.
                    voiceEventsAdapter.loadStateFlow
                        .distinctUntilChangedBy { it.refresh }
                        .collect { state ->
                            binding.pbLoading.isVisible = state.source.refresh is LoadState.Loading
                            binding.rvEvent.isVisible =
                                state.source.refresh is LoadState.NotLoading && voiceEventsAdapter.itemCount > 0
                            binding.layoutEmpty.root.isVisible =
                                state.source.refresh is LoadState.NotLoading && voiceEventsAdapter.itemCount == 0
                            binding.viewNetworkError.isVisible = state.source.refresh is LoadState.Error
                        }
                }
            }
        }
    }

    override fun processState(state: EventsState) {
    }

    override fun processEffect(effect: EventsEffect) {
        when (effect) {
            is EventsEffect.NavigateToEventDetail -> {
                // The generated direction carries the selected event as the detail screen's
                // argument.
                val action = EventsFragmentDirections.actionEventListToEventDetail(
                    voiceEvent = effect.event
                )
                navigate(action) {
                    // Inclusive: eventHome and every entry above it, this list included, are
                    // popped before the detail screen is pushed.
                    popUpTo(id = EventR.id.eventHome) {
                        inclusive = true
                    }
                    // Slide-in animations play when moving forward, and slide-out animations play
                    // when going back.
                    anim {
                        enter = DesignSR.anim.slide_in_enter
                        exit = DesignSR.anim.slide_in_exit
                        popEnter = DesignSR.anim.slide_out_enter
                        popExit = DesignSR.anim.slide_out_exit
                    }
                }
            }
        }
    }
}
