/*
 * Fragment that hosts the gender selection screen; Hilt's annotation makes ComposableFragment its
 * real base, and RootContent connects the screen's three navigation callbacks to fragment
 * navigation.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class UserGenderSelectFragment : Hilt_UserGenderSelectFragment() {

    @Composable
    override fun RootContent() {
        // Region selection navigates forward with the info the screen hands over, while the
        // dashboard case calls navPopBack with the home destination id and false instead of
        // navigating forward.
        UserGenderSelectScreen(
            onNavPopback = { navPopBack() },
            onNavigateToUserRegionSelector = { userBasicInfo ->
                navigate(
                    UserGenderSelectFragmentDirections.actionUserGenderSelectFragmentToUserRegionSelectFragment(userBasicInfo)
                )
            },
            onNavigateToArcadeDashboard = {
                navPopBack(com.torberex.presentation.common.R.id.home, false)
            }
        )
    }
}
