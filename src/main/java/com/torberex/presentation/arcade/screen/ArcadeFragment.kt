/*
 * Hosts the arcade screen by turning ArcadeViewModel state into the visibility of a network-error
 * view and a container. That container holds either the intro or the dashboard child fragment.
 * Reloads reach the view model as ArcadeIntent.OnRefresh, sent from the retry button and from
 * auth, user-info and arcade registration events on the injected EventBus. Language-selection
 * results sent to this fragment are passed on to its child fragments.
 */
package com.torberex.presentation.arcade.screen

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.FragmentArcadeBinding
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardFragment
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroFragment
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ArcadeFragment : Hilt_ArcadeFragment<FragmentArcadeBinding, ArcadeIntent, ArcadeState, ArcadeEffect>(
    FragmentArcadeBinding::inflate
) {

    companion object {
        fun newInstance() = ArcadeFragment()
    }

    override val viewModel: ArcadeViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so it is set once per fragment instance rather than each time
        // the view is recreated.
        registerFragmentResultListener()

        // Runs in the fragment's lifecycleScope, so the subscription outlives view recreation and
        // is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Auth,
                    is Event.Arcade.UserBasicInfoRegistered,
                    is Event.UserInfo.Verified,
                    is Event.UserInfo.UsingLanguageChanged,
                    is Event.UserInfo.Refresh -> {
                        // Each listed event asks for a full reload, and all other events are
                        // ignored.
                        setIntent(ArcadeIntent.OnRefresh)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(ArcadeIntent.OnRefresh)
        }
    }

    // Forwards language selection results to the child fragments
    private fun registerFragmentResultListener() {
        // Re-posts the same key and bundle on childFragmentManager, so a child listening for this
        // key receives it.
        setFragmentResultListener("ARCADE_LANGUAGE_SELECTION_KEY") { key, data ->
            childFragmentManager.setFragmentResult(key, data)
        }
    }

    override fun processState(state: ArcadeState) {
        // Loading matches neither check, so it hides both the error view and the container.
        binding.viewNetworkError.visibility = if (state is ArcadeState.Error) View.VISIBLE else View.GONE

        binding.fragmentContainerView.visibility = if (state is ArcadeState.Intro || state is ArcadeState.Dashboard) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // renderFragment throws for any other state, so this guard must match its two branches.
        if (state is ArcadeState.Intro || state is ArcadeState.Dashboard) {
            renderFragment(state)
        }
    }

    private fun renderFragment(state: ArcadeState) {
        val (fragment, tag) = when (state) {
            ArcadeState.Intro -> {
                ArcadeIntroFragment.newInstance() to "ArcadeIntro"
            }
            ArcadeState.Dashboard -> {
                ArcadeDashboardFragment.newInstance() to "ArcadeDashboard"
            }
            else -> throw IllegalArgumentException("")
        }

        // A fragment already under this tag is left in place, so repeated Dashboard states after a
        // refresh keep the existing child. Going from Intro to Dashboard finds no ArcadeDashboard
        // tag and replaces the intro.
        childFragmentManager.findFragmentByTag(tag) ?: run {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, fragment, tag)
                .commit()
        }
    }

    /**
     * ArcadeEffect has no members, so there is nothing to handle.
     */
    override fun processEffect(effect: ArcadeEffect) = Unit
}
