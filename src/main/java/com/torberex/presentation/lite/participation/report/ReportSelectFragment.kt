/*
 * Shows the report reason screen and connects it to its view model in an MVI loop. Clicks become
 * intents; each new state refills the list and turns the submit button on or off; effects either
 * announce the report on the app event bus or leave the screen. The setup intent carries the
 * navigation argument and is sent from onCreate, before any view exists.
 */
package com.torberex.presentation.lite.participation.report

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.FragmentReportSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class ReportSelectFragment :
    Hilt_ReportSelectFragment<FragmentReportSelectBinding, ReportSelectIntent, ReportSelectState, ReportSelectEffect>(
        FragmentReportSelectBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    private val args: ReportSelectFragmentArgs by navArgs()

    override val viewModel: ReportSelectViewModel by viewModels()

    private val adapter: ReportSelectAdapter by lazy {
        // Sends the reason's own index from the IndexedValue and ignores the adapter position.
        ReportSelectAdapter { item, _ -> setIntent(ReportSelectIntent.ReportClicked(item.index)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setInitialIntent(ReportSelectIntent.Setup(args.item))
    }

    override fun initView() {
        with(binding) {
            toolbar.title = LangSet["cwd_report"]
            // The toolbar back button pops the screen directly, without sending an intent, unlike
            // the PopBack effect path.
            toolbar.setNavigationOnClickListener { navPopBack() }
            tvTitle.text = LangSet["report_desc"]
            rvItem.adapter = adapter
            btnSubmit.text = LangSet["submit_2"]
            btnSubmit.setOnClickListener { setIntent(ReportSelectIntent.SubmitClicked) }
        }
    }

    override fun processState(state: ReportSelectState) {
        binding {
            adapter.submitList(state.items)
            btnSubmit.isEnabled = state.enableSubmitButton
        }
    }

    override fun processEffect(effect: ReportSelectEffect) {
        when (effect) {
            is ReportSelectEffect.ReportCompleteEffect -> eventBus.publishEvent(Event.Lite.Reported(effect.id))
            ReportSelectEffect.PopBack -> navPopBack()
        }
    }

}
