/*
 * Zero-argument function that always yields the Idle navigation target.
 */
package com.torberex.presentation.setting.notification

private object ProcessIntentIdle : () -> ArcadeNavigationTarget {
    override fun invoke() = ArcadeNavigationTarget.Idle
}
