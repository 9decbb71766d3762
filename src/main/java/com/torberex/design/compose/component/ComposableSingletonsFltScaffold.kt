/*
 * Holds one composable lambda whose body is empty, so it emits no UI when invoked.
 */
package com.torberex.design.compose.component

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

internal object ComposableSingletonsFltScaffold {
    @Suppress("ktlint:standard:function-naming")
    @SuppressLint("ComposableNaming")
    val `lambda-1`: @Composable () -> Unit = {}
}
