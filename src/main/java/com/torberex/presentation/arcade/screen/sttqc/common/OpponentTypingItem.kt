/*
 * Draws a chat-style "opponent is typing" row. A circular avatar loaded from a URL comes first,
 * then a small gap, then a speech bubble that plays a Lottie typing animation. A trailing weighted
 * spacer pushes both to the start of the row. A themed preview renders one sample with fixed
 * colours.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun OpponentTypingItem(
    modifier: Modifier = Modifier,
    profileUrl: String,
    profileBackgroundColor: Color,
    backgroundColor: Color
) {
    // The caller's modifier always gets 16dp of top padding added, separating this row from the
    // item above it.
    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The avatar overrides the row's Top alignment with Bottom so it lines up with the
        // bubble's square bottom-start corner. The circle background shows behind the image.
        AsyncImage(
            model = profileUrl,
            contentDescription = "profile",
            modifier = Modifier
                .align(Alignment.Bottom)
                .background(color = profileBackgroundColor, shape = CircleShape)
                .size(28.dp)
        )

        // This spacer leaves a 6dp gap between the avatar and the bubble.
        Spacer(modifier = Modifier.align(Alignment.CenterVertically).size(6.dp))

        // Typing bubble with a square bottom-start corner pointing at the profile image
        Row(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = 6.dp,
                        topEnd = 6.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 6.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bubble's height comes from this 24dp animation plus 9dp of padding above and
            // below, so it is 42dp tall beside the 28dp avatar.
            FltLottieAnimation(
                modifier = Modifier.size(24.dp),
                lottieCompositionSpec = LottieCompositionSpec.Asset(
                    "typing_orange.json"
                )
            )
        }

        // This spacer takes the row's leftover width, keeping the avatar and bubble packed at the
        // start.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@ThemePreview
@Composable
private fun OpponentTypingItemPreview() {
    TorberexTheme {
        // The preview pairs an orange avatar background with a white bubble.
        OpponentTypingItem(Modifier, "",Color(0xFFF34B2E),Color(0xFFFFFFFF))
    }
}
