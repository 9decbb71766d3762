/*
 * Shows the expired-card screen in a Hilt-injected fragment whose Compose root draws
 * ExpiredCardScreen and whose view model belongs to this fragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common_compose.ComposableMviFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableMviFragment::class)
internal class ExpiredCardFragment : Hilt_ExpiredCardFragment<ExpiredCardIntent, ExpiredCardState, ExpiredCardEffect>() {

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    override val viewModel: ExpiredCardViewModel by viewModels()

    @Composable
    override fun RootContent() {
        ExpiredCardScreen()
    }

    override fun processEffect(effect: ExpiredCardEffect) {

    }
}
