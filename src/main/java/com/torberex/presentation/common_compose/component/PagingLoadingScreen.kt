/*
 * Draws the loading indicator used at the foot of a paged list: a 60dp Lottie animation centred in
 * a full-width padded box. The animation file is read from app assets by name, and the default is
 * the bundled loading JSON.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

internal val pagingLoadingScreenSampleContent: @Composable () -> Unit = {
    PagingLoadingScreen()
}

@Composable
fun PagingLoadingScreen(
    modifier: Modifier = Modifier,
    assetName: String = "torberex_loading.json"
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(space16),
        contentAlignment = Alignment.TopStart
    ) {
        // The child's align(Center) overrides the Box's TopStart alignment, so the animation sits
        // centred inside the space16 padding.
        FltLottieAnimation(
            Modifier
                .size(60.dp)
                .align(Alignment.Center),
            LottieCompositionSpec.Asset(assetName)
        )
    }
}

@ThemePreview
@Composable
fun PagingLoadingScreenPreview() {
    TorberexTheme(false) {
        PagingLoadingScreen()
    }
}
