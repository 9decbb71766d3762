/*
 * Holds one fixed composable lambda that shows an FltLottieAnimation with 16dp padding on every
 * side.
 */
package com.torberex.design.compose.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec

internal object ComposableSingletonsFltLottieAnimation {
    /**
     * The animation source is given as a URL-based LottieCompositionSpec rather than a local
     * resource.
     */
    @Suppress("ktlint:standard:function-naming")
    @SuppressLint("ComposableNaming")
    val `lambda-1`: @Composable () -> Unit = {
        FltLottieAnimation(
            modifier = Modifier.padding(16.dp),
            lottieCompositionSpec = LottieCompositionSpec.Url(""),
        )
    }
}
