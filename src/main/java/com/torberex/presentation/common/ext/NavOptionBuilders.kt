/*
 * Returns unbuilt NavOptions builders that pair enter, exit, pop-enter and pop-exit animations
 * from the design system. Every variant also sets launch-single-top, so callers can add more
 * settings before build.
 */
package com.torberex.presentation.common.ext

import androidx.navigation.NavOptions
import com.torberex.design.system.R

object NavOptionBuilders {

    /**
     * Forward navigation plays the slide-in pair, and popping plays the slide-out pair.
     */
    fun getDefault() =
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_enter)
            .setExitAnim(R.anim.slide_in_exit)
            .setPopEnterAnim(R.anim.slide_out_enter)
            .setPopExitAnim(R.anim.slide_out_exit)
            .setLaunchSingleTop(true)

    fun getMoveInOut() =
        NavOptions.Builder()
            .setEnterAnim(R.anim.move_in_enter)
            .setExitAnim(R.anim.none)
            .setPopEnterAnim(R.anim.none)
            .setPopExitAnim(R.anim.move_out_exit)
            .setLaunchSingleTop(true)

    fun getFadeInOut() =
        NavOptions.Builder()
            .setEnterAnim(R.anim.fade_enter)
            .setExitAnim(R.anim.none)
            .setPopEnterAnim(R.anim.none)
            .setPopExitAnim(R.anim.fade_exit)
            .setLaunchSingleTop(true)

    /**
     * Sets no animations, only single-top.
     */
    fun getNone() =
        NavOptions.Builder()
            .setLaunchSingleTop(true)
}
