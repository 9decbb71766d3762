/*
 * Fragment whose root content is UserRegionSelectScreen, with the screen's two navigation
 * callbacks mapped to navPopBack calls. Hilt injects it through the Hilt_ parent, which extends
 * the ComposableFragment named in the annotation.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.R
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class UserRegionSelectFragment : Hilt_UserRegionSelectFragment() {

    @Composable
    override fun RootContent() {
        // Back calls navPopBack with no arguments, while the dashboard callback passes R.id.home
        // and false.
        UserRegionSelectScreen(
            onNavPopback = { navPopBack() },
            onNavigateToArcadeDashboard = { navPopBack(R.id.home, false) }
        )
    }

}
