/*
 * An effect producer that returns whatever effect it was built with, unchanged.
 */
package com.torberex.presentation.setting.list

class ProcessCsEffect(private val effect: SettingListEffect) : () -> SettingListEffect {
    override fun invoke(): SettingListEffect {
        return effect
    }
}
