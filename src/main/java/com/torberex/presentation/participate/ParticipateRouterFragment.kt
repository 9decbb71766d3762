/*
 * Hosts the participate screen and places either the intro or the timeline child fragment in its
 * container, based on the state its view model emits. Set-up is requested once on creation and
 * again on every auth event from the event bus. Each resulting state either shows the loading
 * indicator or hides it and shows the matching child.
 */
package com.torberex.presentation.participate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.participate.databinding.FragmentParticipateBinding
import com.torberex.presentation.participate.intro.ParticipateIntroFragment
import com.torberex.presentation.participate.timeline.ParticipateHomeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ParticipateRouterFragment :
    Hilt_ParticipateRouterFragment<
            FragmentParticipateBinding,
            ParticipateRouterIntent,
            ParticipateRouterState,
            ParticipateRouterEffect>(FragmentParticipateBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: ParticipateRouterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialIntent(ParticipateRouterIntent.SetUp)
        // Re-run the set-up whenever the auth state changes
        lifecycleScope.launch {
            // The collection runs in the lifecycle scope, and every event that is not an auth
            // event is dropped.
            eventBus.collect {
                when (it) {
                    is Event.Auth -> setIntent(ParticipateRouterIntent.SetUp)
                    else -> Unit
                }
            }
        }
    }

    override fun processState(state: ParticipateRouterState) = binding {
        when (state) {
            // Only these two states have a child screen. Any other state, such as Loading, just
            // shows the progress bar and leaves the current child in place.
            ParticipateRouterState.Intro, ParticipateRouterState.TimeLine -> {
                pbLoading.visibility = View.GONE
                renderFragment(state)
            }
            else -> {
                pbLoading.visibility = View.VISIBLE
            }
        }
    }

    private fun renderFragment(state: ParticipateRouterState) {
        // The else branch is not reached from processState, which only passes Intro or TimeLine.
        val (fragment, tag) = when (state) {
            ParticipateRouterState.Intro -> ParticipateIntroFragment.newInstance() to "ParticipateIntro"
            ParticipateRouterState.TimeLine -> ParticipateHomeFragment.newInstance() to "ParticipateTimeLine"
            else -> throw IllegalArgumentException("")
        }
        // If a fragment with this tag is already present, nothing is done, so a repeated TimeLine
        // after an auth event keeps the existing child. A different tag replaces the child.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, fragment, tag)
                .commit()
        }
    }

    /**
     * Every effect is ignored.
     */
    override fun processEffect(effect: ParticipateRouterEffect) = Unit

    companion object {
        fun newInstance(): ParticipateRouterFragment {
            return ParticipateRouterFragment()
        }
    }
}
