/*
 * Shows a fixed guide screen for a voice event and offers a button that sends the user to the
 * arcade tab. `initView` fills each label from a `LangSet` key. The system back button, the
 * toolbar arrow and the action button all close the screen through `navPopBack`. The button also
 * publishes a tab-change request on the injected event bus, so the tab is switched by whoever
 * listens there.
 */
package com.torberex.presentation.event.screen.transferguide

import com.torberex.core.base.BaseFragment
import android.os.Bundle
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.databinding.FragmentEventTransferGuideBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class EventTransferGuideFragment :
    Hilt_EventTransferGuideFragment<FragmentEventTransferGuideBinding>(FragmentEventTransferGuideBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the back handler at creation, so the system back button pops this fragment
        // just like the toolbar arrow does.
        bindBackPressCallback { navPopBack() }
    }

    override fun initView(): Unit = with(binding) {
        toolbar.apply {
            title = LangSet.get("notice")
            setNavigationOnClickListener { navPopBack() }
        }

        tvTitle.text = LangSet.get("ac_feedcard_voice_event_title")
        tvSubtitle.text = LangSet.get("ac_feedcard_voice_event_msg1")
        tvDay.text = LangSet.get("ac_feedcard_fcfs_partici_02")
        tvContentTitle.text = LangSet.get("ac_feedcard_voice_event")
        // The participant-count template is filled with a fixed figure through `replaceLangSet`.
        tvCurrentParticipate.text =
            LangSet.get("ac_feedcard_partici_numbers_w").replaceLangSet("2,837")
        tvEncourage.text = LangSet.get("ac_feedcard_message_03")
        tvGuide.text = LangSet.get("ac_feedcard_voice_event_msg2")

        btnNavigate.apply {
            text = LangSet.get("ac_feedcard_voice_event_msg3")
            setOnClickListener {
                // The tab change is published before popping, so the request is sent while this
                // screen is still being closed.
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                navPopBack()
            }
        }
    }
}
