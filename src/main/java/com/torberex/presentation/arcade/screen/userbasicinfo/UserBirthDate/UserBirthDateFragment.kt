/*
 * Hosts the birth-date screen inside a fragment and turns the screen's two callbacks into
 * navigation. A pop-back request returns to the previous destination. The gender-selector callback
 * passes the UserBasicInfoArgument and region flag through the fragment's directions into the
 * action toward the gender-select fragment.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection goes through the Hilt_UserBirthDateFragment superclass, which extends the
 * ComposableFragment class named in the annotation.
 */
@AndroidEntryPoint(ComposableFragment::class)
class UserBirthDateFragment : Hilt_UserBirthDateFragment() {

    @Composable
    override fun RootContent() {
        UserBirthDateScreen(
            onNavPopback = { navPopBack() },
            onNavigateToUserGenderSelector = { userBasicInfo: UserBasicInfoArgument, needsRegionInfo: Boolean ->
                navigate(
                    UserBirthDateFragmentDirections.actionUserBirthDateFragmentToUserGenderSelectFragment(
                        userBasicInfo,
                        needsRegionInfo,
                    ),
                )
            },
        )
    }
}
