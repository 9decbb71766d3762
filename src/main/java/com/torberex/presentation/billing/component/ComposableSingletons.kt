/*
 * Holds a reusable composable lambda showing PointGuidance with the standard space16 padding.
 */
package com.torberex.presentation.billing.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16

internal val lambda1: @Composable () -> Unit = { PointGuidance(modifier = Modifier.padding(space16)) }
