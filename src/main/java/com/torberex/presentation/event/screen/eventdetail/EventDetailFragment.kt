/*
 * Shows a single voice event and, once the user has joined, their participation and points stats,
 * using the MVI base class: clicks, retry and event-bus messages become intents through setIntent,
 * and the view model answers with states for processState and one-off effects for processEffect.
 * processState first switches between loading, content and error views, then fills the event card
 * and, for joined events, the stats cards. After every effect the screen may announce a join on
 * the bus and reload, but only while the stats cards are still hidden.
 */
package com.torberex.presentation.event.screen.eventdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.databinding.FragmentEventDetailBinding
import com.torberex.presentation.event.model.VoiceEvent
import com.torberex.presentation.event.model.VoiceEventUserStats
import com.torberex.presentation.event.util.ext.applyColorFilter
import com.torberex.presentation.event.util.ext.applyEventStatusStyle
import com.torberex.presentation.event.util.ext.getEventDate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class EventDetailFragment :
    Hilt_EventDetailFragment<FragmentEventDetailBinding, EventDetailIntent, EventDetailState, EventDetailEffect>(
        FragmentEventDetailBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: EventDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection runs in the fragment's lifecycleScope rather than the view's, so it is
        // started once in onCreate and is not restarted each time the view is recreated.
        lifecycleScope.launch {
            eventBus.collect { event ->
                if (event == Event.VoiceEvent.EventPlayed || event == Event.VoiceEvent.EventDone) {
                    setIntent(EventDetailIntent.OnInvalidate)
                }
            }
        }
    }

    override fun initView() {
        initLangSet()
        initListener()
    }

    private fun initLangSet() {
        binding.tvLabelParticipationCount.text = LangSet.get("arcade_participation_number")
        binding.tvLabelPass.text = LangSet.get("status_pass")
        binding.tvLabelFail.text = LangSet.get("status_fail")
        binding.tvLabelQcWaiting.text = LangSet.get("status_pending")
        binding.tvLabelPoint.text = LangSet.get("points")
        // This is placeholder text; renderUserStats replaces it with the actual point count once
        // stats arrive.
        binding.tvObtainedPoint.text = LangSet.get("points_unres")
        binding.tvLabelObtainedPoint.text =
            LangSet.get("e_earned_points")
        binding.tvNoticeTitle.text = LangSet.get("notices")
        binding.btnJoin.text = LangSet.get("participate")
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            navPopBack()
        }
        binding.btnJoin.setOnClickListener {
            EventLogger.log("click_arcade_voice_rec_participate")
            setIntent(EventDetailIntent.OnClickVoiceEventParticipation)
        }
        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(EventDetailIntent.OnRefresh)
        }
    }

    /**
     * The visibility switch runs for every state, so the event info below is only written when the
     * content view is shown. Joined and not-joined events both render the event card, and the
     * joined path also fills in the stats.
     */
    override fun processState(state: EventDetailState) {
        renderInitializeState(state)
        if (state is EventDetailState.Success) {
            if (state.voiceEvent.isJoined) {
                renderAfterJoin(state)
            } else {
                renderEventInfo(state.voiceEvent)
            }
            binding.tvNoticeDescription.apply {
                text = state.voiceEvent.notice?.fromHtml()
                textDirection = getActivityTextDirection()
            }
            // The cards follow isJoined even when voiceEventUserStats is null. In that case they
            // keep the initLangSet labels or earlier values. Their visibility is also what
            // invalidateVoiceEvent checks.
            binding.cvParticipation.isVisible = state.voiceEvent.isJoined
            binding.cvObtainedPoint.isVisible = state.voiceEvent.isJoined
        }
    }

    private fun renderInitializeState(state: EventDetailState) {
        binding.pbLoading.isVisible = (state is EventDetailState.Loading)
        // The join button appears only on Success, and only when the event is both not expired and
        // in an enabled status. It stays hidden during Loading and Error.
        binding.btnJoin.isVisible =
            state is EventDetailState.Success && state.voiceEvent.isNotExpired && state.voiceEvent.isEnableStatus
        binding.nsvEventDetail.isVisible = state is EventDetailState.Success
        binding.viewNetworkError.isVisible = state is EventDetailState.Error
    }

    private fun renderAfterJoin(state: EventDetailState.Success) {
        binding {
            renderEventInfo(state.voiceEvent)
            state.voiceEventUserStats?.let {
                renderUserStats(voiceUserStats = it)
            }
        }
    }

    private fun renderEventInfo(event: VoiceEvent) {
        binding {
            eventInfo.run {
                ivEvent.load(event.thumbnailUrl)
                // The same combined flag drives both the image filter and the status style, so the
                // image and the status label always agree.
                ivEvent.applyColorFilter(event.isEnableStatus && event.isNotExpired)
                tvTitle.text = event.title
                tvDate.text = event.getEventDate()
                tvStatus.applyEventStatusStyle(event.isEnableStatus && event.isNotExpired)
            }
        }
    }

    private fun renderUserStats(voiceUserStats: VoiceEventUserStats) {
        val total = voiceUserStats.userStats.participateInfo.total
        val passed = voiceUserStats.userStats.participateInfo.passed
        val failed = voiceUserStats.userStats.participateInfo.failed
        binding.cvParticipation.isVisible = true
        binding.cvObtainedPoint.isVisible = true
        binding.tvParticipationCount.text = total.toString()
        binding.tvPassCount.text = passed.toString()
        binding.tvFailCount.text = failed.toString()
        // The pending-review count is derived rather than sent. For example, total 10, passed 6
        // and failed 3 gives 1 waiting.
        binding.tvQcWaitingCount.text = (total - (passed + failed)).toString()
        // The required minimum assignment count is inserted into the localized warning template.
        binding.tvParticipateWarning.text = LangSet.get("event_point_more_than")
            .replaceLangSet(voiceUserStats.requirement.minAssign.toString())
        binding.tvObtainedPoint.text = voiceUserStats.userStats.points.toString()
    }

    /**
     * Every branch ends with invalidateVoiceEvent, so the event is reloaded after any
     * participation attempt, whether it navigated or showed a dialog.
     */
    override fun processEffect(effect: EventDetailEffect) {
        when (effect) {
            is EventDetailEffect.NavigateToEventPlay -> {
                navigate(
                    EventDetailFragmentDirections.actionEventDetailToEventPlay(
                        effect.eventOrigin,
                        effect.requirement
                    )
                )
                // The reload is requested right after navigating to the play screen, while this
                // fragment is being left.
                invalidateVoiceEvent()
            }
            is EventDetailEffect.ShowCannotParticipateDialog -> {
                showAlert(
                    Builder().apply {
                        message = effect.message
                        positiveText = LangSet.get("confirm")
                    }.build()
                )
                invalidateVoiceEvent()
            }
            EventDetailEffect.ShowNoMoreCardDialog -> {
                showAlert(
                    Builder().apply {
                        message = LangSet.get("arcade_none_avail")
                        positiveText = LangSet.get("confirm")
                    }.build()
                )
                invalidateVoiceEvent()
            }
        }
    }

    // Only refresh while the user's participation stats are not shown yet
    private fun invalidateVoiceEvent() {
        // The cards only become visible after a Success with isJoined, so their visibility acts as
        // the joined check. Once they are shown, effects no longer publish Joined or reload.
        if (binding.cvParticipation.isVisible || binding.cvObtainedPoint.isVisible) return
        // Joined is published before the reload so other bus listeners learn of the join. This
        // fragment's own collector ignores it.
        eventBus.publishEvent(Event.VoiceEvent.Joined)
        setIntent(EventDetailIntent.OnInvalidate)
    }
}
