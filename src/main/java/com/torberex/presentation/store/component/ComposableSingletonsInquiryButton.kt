/*
 * Holds one top-level composable lambda that calls InquiryButton with no arguments.
 */
package com.torberex.presentation.store.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val inquiryButtonLambda1: @Composable () -> Unit = { InquiryButton() }
