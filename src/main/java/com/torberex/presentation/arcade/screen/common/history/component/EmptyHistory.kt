/*
 * Shows the placeholder for an empty history list. It is a centered column with a Lottie animation
 * loaded from a URL, a bold title read from LangSet, and a secondary description supplied by the
 * caller. The title key is fixed, so only the animation and the description differ between
 * callers. The preview fills LangSet with sample strings before rendering inside TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun EmptyHistory(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    description: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // requiredSizeIn caps each side at 200dp regardless of the parent's constraints, and
        // aspectRatio(1f) keeps the box square, so in a 360dp-wide column the animation is 200 by
        // 200.
        FltLottieAnimation(
            modifier = Modifier
                .requiredSizeIn(maxWidth = 200.dp, maxHeight = 200.dp)
                .aspectRatio(1f),
            lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl)
        )

        // The title uses a fixed LangSet key, so it reads the same on every history screen that
        // uses this component; the 24dp top padding separates it from the animation.
        Text(
            text = LangSet.get("ac_sttqc_no_partici_history"),
            modifier = Modifier.padding(top = 24.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
            textAlign = TextAlign.Center
        )

        Text(
            text = description,
            modifier = Modifier.padding(top = 10.dp, bottom = 24.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreview
@Composable
fun EmptyHistoryPreview() {
    // LangSet is filled before composition because EmptyHistory looks up its title from it while
    // composing.
    LangSet.set(
        mapOf(
            "ac_sttqc_no_partici_history" to "미션 내역이 안보이나요?",
            "ac_sttqc_partici_msg" to "튜토리얼과 테스트 문제는<br/>미션 내역에 표시되지 않아요",
            "ac_speaking_no_history_msg" to "스피킹 미션에 참여하고, 문장을 만들어보세요!"
        )
    )

    TorberexTheme {
        EmptyHistory(
            lottieUrl = "",
            description = ""
        )
    }
}
