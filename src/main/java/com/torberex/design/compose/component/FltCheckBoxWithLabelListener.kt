/*
 * A checked-state callback that ignores every value it receives.
 */
package com.torberex.design.compose.component

internal object FltCheckBoxWithLabelListener: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
