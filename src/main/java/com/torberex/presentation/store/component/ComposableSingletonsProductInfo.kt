/*
 * Holds one composable lambda rendering ProductInfo with the literal strings "thumbnail" and
 * "name", passed positionally.
 */
package com.torberex.presentation.store.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val productInfoLambda1: @Composable () -> Unit = { ProductInfo("thumbnail", "name") }
