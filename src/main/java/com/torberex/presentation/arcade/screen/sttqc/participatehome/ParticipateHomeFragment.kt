package com.torberex.presentation.arcade.screen.sttqc.participatehome

import com.torberex.presentation.common_compose.ComposableMviFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposableMviFragment::class)
class ParticipateHomeFragment : Hilt_ParticipateHomeFragment<
        ParticipateHomeIntent,
        ParticipateHomeState,
        ParticipateHomeEffect>() {

    override val viewModel: ParticipateHomeViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    override fun processEffect(effect: ParticipateHomeEffect) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in the fragment's scope from onCreate, so one collector lives until onDestroy,
        // also while the view is gone on the back stack, and none is added when the view is
        // recreated; events of other types fall through to the empty branch.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Arcade.SttQcTutorialCompleted,
                    is Event.Arcade.SttQcBanned -> {
                        // Finishing the tutorial or being banned can change what this screen
                        // shows, so the data is reloaded through the view model.
                        viewModel.dispatch(ParticipateHomeIntent.OnRefresh)
                    }

                    else -> {}
                }
            }
        }
    }

    @Composable
    override fun RootContent() {
        // The base fragment calls this to supply the Compose content.
        ParticipateHomeScreen()
    }
}
