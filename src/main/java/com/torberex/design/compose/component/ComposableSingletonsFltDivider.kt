/*
 * Holds one fixed composable lambda that draws an FltDivider padded by the shared space16 value on
 * every side, stored once in an object.
 */
package com.torberex.design.compose.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.theme.space16

internal object ComposableSingletonsFltDivider {
    @Suppress("ktlint:standard:function-naming")
    @SuppressLint("ComposableNaming")
    val `lambda-1`: @Composable () -> Unit = {
        FltDivider(
            modifier = Modifier.padding(space16),
        )
    }
}
