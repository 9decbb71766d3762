/*
 * Builds navigation options whose only setting is the slide animations defined by
 * ArcadeDashboardAnimBuilder.
 */
package com.torberex.presentation.arcade.dashboard

import androidx.navigation.NavOptionsBuilder

internal object ArcadeDashboardDeepLinkOptions : Function1<NavOptionsBuilder, Unit> {
    @Override
    public override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.anim(ArcadeDashboardAnimBuilder)
    }
}
