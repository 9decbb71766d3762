/*
 * Shows the details of one voice event and lets the user join it. initView fills the localized
 * labels, wires the join button and sends an Init intent carrying the navigation argument's event
 * id and the injected device id. The view model answers with states, which renderState draws, and
 * with one-off effects, which handleEffect turns into dialogs or navigation. A bus collector
 * started in onCreate turns refresh and join-cancelled events into a Loaded intent.
 */
package com.torberex.presentation.event.detail

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.build
import com.torberex.domain.model.event.VoiceEvent
import com.torberex.presentation.common.di.DeviceId
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.formatDate
import com.torberex.presentation.common.ext.formatNumber
import com.torberex.presentation.common.ext.html
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.databinding.FragmentEventDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.showDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventDetail :
    MVIFragment<FragmentEventDetailBinding, EventIntent, EventState, EventEffect>(
        FragmentEventDetailBinding::inflate
    ) {

    override val title: String = ""

    override val viewModel: EventDetailViewModel by viewModels()

    private val args: EventDetailArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Hilt injects this under the DeviceId qualifier before the view exists, so initView can read
     * it.
     */
    @DeviceId
    @Inject
    lateinit var deviceId: String

    override fun initView() {
        binding {
            initLangSet()

            btnJoin.setOnClickListener { intent(EventIntent.Join) }

            // Init is sent only after the labels and click listener are set, so an early state
            // lands on a prepared view.
            sendIntent(EventIntent.Init(args.eventId, deviceId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collector runs in the fragment's lifecycleScope, so it outlives view recreation and
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus {
                // Only these two bus events trigger a reload; any other event is ignored.
                if (it == EventBusEvent.VoiceArcade.Refresh ||
                    it == EventBusEvent.VoiceArcade.JoinCancelled
                ) {
                    intent(EventIntent.Loaded)
                }
            }
        }
    }

    /**
     * NoAvailable and Message each open a single-button confirm dialog; NavigatePlay passes both
     * the event id and the object id to the next screen.
     */
    override fun handleEffect(effect: EventEffect) {
        when (effect) {
            EventEffect.NoAvailable -> {
                showDialog(
                    build {
                        message = LangSet["arcade_none_avail"]
                        positiveText = LangSet["confirm"]
                    }
                )
            }
            is EventEffect.NavigatePlay -> navigate(
                EventDetailDirections.action(effect.eventId, effect.objectId)
            )
            is EventEffect.Message -> {
                showDialog(
                    build {
                        message = effect.message
                        positiveText = LangSet["confirm"]
                    }
                )
            }
        }
    }

    override fun renderState(state: EventState) {
        binding {
            // JoinedState draws the event info and possibly the user stats, while Loaded draws the
            // event info and the notice; in JoinedState, tvNotice keeps its earlier text.
            when (state) {
                is EventState.JoinedState -> renderAfterJoin(state)
                is EventState.Loaded -> {
                    renderEventInfo(state.voiceArcade)
                    tvNotice.text = state.voiceArcade.notice?.html()
                }
            }

            // These flags are applied after either branch, so visibility always follows the latest
            // state whatever its kind.
            cvParticipation.isVisible = state.viewParticipationInfo
            cvObtainedPoint.isVisible = state.viewObtainedInfo
            btnJoin.isVisible = state.viewJoinButton

            pbLoading.isVisible = state.viewIndicator
        }
    }

    private fun initLangSet() = binding {
        tvParticipationNumber.text = LangSet["arcade_participation_number"]
        tvPass.text = LangSet["status_pass"]
        tvFail.text = LangSet["status_fail"]
        tvPending.text = LangSet["status_pending"]
        tvPoints.text = LangSet["points"]
        tvPointsUnres.text = LangSet["points_unres"]
        tvEarnedPoints.text = LangSet["e_earned_points"]
        tvNotices.text = LangSet["notices"]
        btnJoin.text = LangSet["participate"]
    }

    private fun renderAfterJoin(it: EventState.JoinedState) = binding {
        renderEventInfo(it.event)

        // With a participation count of zero the stats are not written, and their views keep any
        // earlier text.
        if (it.event.participationCnt > 0) {
            renderUserStats(it)
        }
    }

    private fun renderEventInfo(voice: VoiceEvent) = binding {

        ivArcade.loadThumbnail(EventType.VOICE_ARCADE, voice.topic.iconPath)
        tvArcadeType.text = voice.topic.name
        // The payout date is written in the year-month-day pattern given here.
        tvPayoutDate.text = voice.payoutDate.formatDate("yyyy-MM-dd")
        tvArcadeName.text = voice.title
        tvDescription.text = voice.description?.html()
        tvPayPerDialog.text = voice.payPerDialog.formatNumber()
        tvTier.text = voice.tier

        // With 12 phonemes this reads "12 (" plus the localized suffix and ")".
        tvPhonemeNumber.text =
            "${voice.numOfPhonemes} (${LangSet["num_of_phoneme_suffix"]})"
        tvPhonemeDesc.text = voice.arrPhoneme.joinToString(",")

        tvAccuracyCriteria.text = "${LangSet["arcade_criteria"]}: ${voice.accuracy}%"

        // The accuracy warning shows only when accuracy is negative and there is no notice.
        // Otherwise the view is hidden.
        if (voice.accuracy < 0 && voice.notice.isNullOrEmpty()) {
            tvAccuracyNotice.text = LangSet["e_percentage_warning"]
            tvAccuracyNotice.isVisible = true
        } else {
            tvAccuracyNotice.isVisible = false
        }
    }

    private fun renderUserStats(it: EventState.JoinedState) = binding {
        tvParticipationCountNumber.text = it.event.participationCnt.formatNumber()
        tvRequiredTextAccuracyInfoAccuracy.text = "${it.event.accuracy}%"
        // A null realAccuracy shows as "0%"; otherwise the value is formatted with the "0.0"
        // pattern before the percent sign.
        tvRealAccuracyNumber.text = "${it.event.realAccuracy?.formatNumber("0.0") ?: 0}%"
    }
}
