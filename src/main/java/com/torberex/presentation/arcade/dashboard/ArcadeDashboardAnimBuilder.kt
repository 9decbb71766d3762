/*
 * Sets the navigation transitions so that pushing slides the new screen in over a still one, and
 * popping slides it back out.
 */
package com.torberex.presentation.arcade.dashboard

import androidx.navigation.AnimBuilder
import com.torberex.design.system.R

internal object ArcadeDashboardAnimBuilder : Function1<AnimBuilder, Unit> {
    @Override
    public override fun invoke(animBuilder: AnimBuilder) {
        animBuilder.enter = R.anim.slide_in
        animBuilder.exit = R.anim.stay
        animBuilder.popEnter = R.anim.stay
        animBuilder.popExit = R.anim.slide_out
    }
}
