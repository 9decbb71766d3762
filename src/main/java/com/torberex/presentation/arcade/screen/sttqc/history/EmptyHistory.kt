/*
 * Shows the empty state for participation history: a looping animation fetched from a URL,
 * centered above a bold heading and a secondary message. Both texts are looked up in LangSet at
 * composition time, so the keys must already be loaded. The preview seeds LangSet with sample
 * strings before rendering for that reason.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Composable
fun EmptyHistory(
    modifier: Modifier = Modifier,
    lottieUrl: String,
) {
    // The composition is fetched asynchronously and remembered across recompositions, so while it
    // loads, lottie is null and LottieAnimation draws nothing.
    val lottie by rememberLottieComposition(
        spec = LottieCompositionSpec.Url(lottieUrl)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // requiredSizeIn caps the animation at 200dp on each side even if the parent allows more,
        // and aspectRatio(1f) keeps it square within that cap.
        LottieAnimation(
            composition = lottie,
            modifier = Modifier
                .requiredSizeIn(maxWidth = 200.dp, maxHeight = 200.dp)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            text = LangSet["ac_sttqc_no_partici_history"],
            modifier = Modifier.padding(top = 24.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18
        )
        // The message template is passed to replaceLangSet together with a second localized string
        // as its argument.
        Text(
            text = replaceLangSet(
                raw = LangSet["ac_sttqc_partici_msg"],
                LangSet["ac_sttqc_character_litto"],
            ),
            modifier = Modifier.padding(top = 10.dp, bottom = 24.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyHistoryPreview() {
    // LangSet must be filled before EmptyHistory composes, since both Text calls read these keys.
    LangSet.set(
        mapOf(
            "ac_sttqc_no_partici_history" to "참여한 미션이 없어요",
            "ac_sttqc_partici_msg" to "%%1의 리스닝 능력을 위해<br/>꾸준히 미션을 참여해주세요!",
            "ac_sttqc_character_litto" to "리토",
        )
    )
    TorberexTheme {
        EmptyHistory(lottieUrl = "")
    }
}
