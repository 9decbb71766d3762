/*
 * Shows the screen that appears once a speaking session ends, as a centered, scrollable column.
 * The column holds an image, a finish title, a waiting message and an ExpectedPoint block. Both
 * point counts pass straight through to that block. Text is looked up from LangSet by key. The
 * preview fills LangSet first and then renders the screen inside TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.arcade.screen.speaking.play.component.ExpectedPoint

/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the fill,
 * padding and scroll below. No arithmetic is done on expectedPoints or receivedPoints here.
 */
@Composable
internal fun SpeakingEnd(
    modifier: Modifier = Modifier,
    expectedPoints: Int,
    receivedPoints: Int
) {
    // verticalScroll keeps every child reachable when the column is taller than the screen, for
    // example on small devices or with long translations.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_empty_done),
            contentDescription = "End Image",
            modifier = Modifier.size(120.dp)
        )
        // size(24.dp) comes after fillMaxWidth, which has already fixed the width, so in effect
        // this adds only a 24 dp vertical gap.
        Spacer(
            Modifier
                .fillMaxWidth()
                .size(24.dp)
        )
        // LangSet is read by key during composition, so the text depends on whatever map LangSet
        // holds at that moment.
        Text(
            modifier = Modifier.padding(bottom = 10.dp),
            text = LangSet["ac_speaking_participate_finish"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24
        )
        Text(
            modifier = Modifier.padding(bottom = 24.dp),
            text = LangSet["ac_speaking_waiting_msg"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )

        ExpectedPoint(
            expectedPoints = expectedPoints,
            receivedPoints = receivedPoints
        )
    }
}

@Preview
@Composable
private fun SpeakingEndPreview() {
    // LangSet is filled before SpeakingEnd composes so that the keys it reads resolve. The map
    // holds both keys this screen uses along with further entries.
    LangSet.set(
        mapOf(
            "ac_sttqc_tohome_btn" to "홈으로 이동",
            "ac_speaking_waiting_msg" to "조금만 기다려주세요. 베타 기간이 끝나면 정식 스피킹 미션을 오픈할 예정이에요!",
            "ac_speaking_participate_finish" to "참여를 완료했어요!",
            "ac_speaking_points_earned" to "적립된 포인트",
            "ac_speaking_points_pending" to "적립 예정 포인트",
            "ac_imgcol_max_point" to "최대 %%1P"
        )
    )
    // The screen reads TorberexTheme colors and typography, so the preview must run inside
    // TorberexTheme.
    TorberexTheme {
        // Both counts are set to 500, so the preview shows equal expected and received points.
        SpeakingEnd(
            expectedPoints = 500,
            receivedPoints = 500
        )
    }
}
