/*
 * Keeps one composable lambda that shows SystemLanguageTip with its default arguments.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSystemLanguageTipKt {
    val lambda1: @Composable () -> Unit = {
        SystemLanguageTip()
    }
}
