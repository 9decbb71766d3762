/*
 * Hosts the level-info screen as a Hilt-injected Compose MVI fragment: it supplies its view model
 * and renders LevelInfoScreen as the root content.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

import com.torberex.presentation.common_compose.ComposableMviFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableMviFragment::class)
internal class LevelInfoFragment :
    Hilt_LevelInfoFragment<LevelInfoIntent, LevelInfoState, LevelInfoEffect>() {

    override val viewModel: LevelInfoViewModel by viewModels()

    @Composable
    override fun RootContent() {
        LevelInfoScreen()
    }

    /**
     * Every LevelInfoEffect is ignored, so no effect leads to navigation or any other
     * fragment-side action.
     */
    override fun processEffect(effect: LevelInfoEffect) = Unit
}
