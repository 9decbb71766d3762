/*
 * Wraps Lottie's player so callers pass only a composition source and a repeat count. The
 * composition is loaded from that spec and remembered, then handed to the player, which loops
 * forever by default. A themed preview plays the Fleet asset.
 */
package com.torberex.design.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun FltLottieAnimation(
    modifier: Modifier = Modifier,
    lottieCompositionSpec: LottieCompositionSpec,
    iterations: Int = LottieConstants.IterateForever,
) {
    // The delegate reads the loaded composition, which stays null until loading finishes, so the
    // player gets null at first.
    val composition by rememberLottieComposition(lottieCompositionSpec)
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = iterations
    )
}

@ThemePreview
@Composable
private fun FltLottieAnimationPreview() {
    // The preview is wrapped in the theme so the component renders with the app's theme.
    TorberexTheme {
        FltLottieAnimation(
            lottieCompositionSpec = LottieCompositionSpec.Asset(
                assetName = LottieFile.Fleet.path
            )
        )
    }
}
