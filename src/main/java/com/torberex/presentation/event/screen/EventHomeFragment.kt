/*
 * Renders the event home screen from its view model. Each state toggles the progress bar and the
 * network-error view. Each effect either pops back or moves on to the event list.
 */
package com.torberex.presentation.event.screen

import com.torberex.core.mvi.MVIFragment
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.event.R.id as EventIdRes
import com.torberex.presentation.event.databinding.FragmentEventHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
internal class EventHomeFragment :
    Hilt_EventHomeFragment<FragmentEventHomeBinding, EventHomeIntent, EventHomeState, EventHomeEffect>(
        FragmentEventHomeBinding::inflate
    ) {

    override val viewModel: EventHomeViewModel by viewModels()

    override fun processState(state: EventHomeState) = with(binding) {
        // Success matches neither check, so both views are hidden, and at most one of the two is
        // ever visible.
        pbLoading.isVisible = state is EventHomeState.Loading
        viewNetworkError.isVisible = state is EventHomeState.Error
    }

    override fun processEffect(effect: EventHomeEffect) {
        when (effect) {
            EventHomeEffect.NavigatePopBackEffect -> {
                navPopBack()
            }

            EventHomeEffect.NavigateEventListEffect -> {

                val action = EventHomeFragmentDirections.actionEventHomeToEventList()
                navigate(
                    direction = action,
                ) {
                    // Removing eventHome inclusively means that pressing back from the list skips
                    // this screen instead of returning to it.
                    popUpTo(EventIdRes.eventHome) {
                        inclusive = true
                    }
                    // The forward transition has no animation; only the pop transitions slide.
                    anim {
                        enter = R.anim.none
                        exit = R.anim.none
                        popEnter = R.anim.slide_out_enter
                        popExit = R.anim.slide_out_exit
                    }
                }
            }
        }
    }
}
