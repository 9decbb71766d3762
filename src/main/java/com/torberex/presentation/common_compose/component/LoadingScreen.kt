/*
 * Shows a full-screen loading state: a 60 dp Lottie animation from a named asset, centred in a box
 * that fills the space it is given. The preview renders it with default arguments.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    assetName: String = "torberex_loading.json",
) {
    // The child's own align(Center) modifier overrides this TopStart default, so the animation
    // stays centred.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // LottieCompositionSpec.Asset looks up assetName in the app's assets folder.
        FltLottieAnimation(
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.Center),
            lottieCompositionSpec = LottieCompositionSpec.Asset(assetName)
        )
    }
}

@ThemePreview
@Composable
fun LoadingScreenPreview() {
    LoadingScreen()
}
