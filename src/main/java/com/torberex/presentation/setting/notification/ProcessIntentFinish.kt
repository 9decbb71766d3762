/*
 * Zero-argument function that always yields the Finish navigation target.
 */
package com.torberex.presentation.setting.notification

private object ProcessIntentFinish : () -> ArcadeNavigationTarget {
    override fun invoke() = ArcadeNavigationTarget.Finish
}
