/*
 * Hosts the arcade basic-info Compose screen in a Hilt-injected fragment. It passes the
 * needs_region_info argument down and handles back navigation and forward navigation to the
 * birth-date screen.
 */
package com.torberex.presentation.arcade.screen.basicinfo

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArcadeBasicInfoFragment : Hilt_ArcadeBasicInfoFragment() {

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args by navArgs<ArcadeBasicInfoFragmentArgs>()

    @Composable
    override fun RootContent() {
        ArcadeBasicInfoScreen(
            needsRegionInfo = args.needsRegionInfo,
            onNavPopback = { navPopBack() },
            onNavigateToUserBirthDate = { userCountry ->
                val direction = ArcadeBasicInfoFragmentDirections
                    .actionArcadeBasicInfoFragmentToUserBirthDateFragment(
                        needsRegionInfo = args.needsRegionInfo
                    )
                navigate(direction)
            }
        )
    }
}
