/*
 * Holds one top-level composable lambda that draws CategoryButton with a fixed label.
 */
package com.torberex.presentation.store.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val categoryButtonLambda1: @Composable () -> Unit = { CategoryButton("전체") }
