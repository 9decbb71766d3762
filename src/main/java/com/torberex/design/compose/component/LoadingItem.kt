/*
 * Plays the shipped loading animation at a fixed size.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * The looping loading animation that LoadingDialog shows.
 */
@Composable
fun LoadingItem(
    modifier: Modifier = Modifier
) {
    // The 80 dp size is applied after the caller's modifier, and the asset is found by
    // LottieFile.Fleet's path.
    FltLottieAnimation(
        modifier = modifier.size(80.dp),
        lottieCompositionSpec = LottieCompositionSpec.Asset(LottieFile.Fleet.path)
    )
}
