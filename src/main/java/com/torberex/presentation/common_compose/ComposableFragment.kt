/*
 * Base fragment whose view is a Compose view that shows the subclass's RootContent inside the app
 * theme, so subclasses supply only that composable.
 */
package com.torberex.presentation.common_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.torberex.design.compose.theme.TorberexTheme

abstract class ComposableFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Disposal of the composition follows the lifecycle of the view tree, which in a fragment
        // is its view lifecycle, rather than the moment the view detaches from the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            TorberexTheme {
                RootContent()
            }
        }
        return composeView
    }

    @Composable
    abstract fun RootContent()
}
