/*
 * Draws an idle bottom bar with a guide icon pinned to the top-end corner and a centered column
 * holding an optional tooltip, a round record button and a caption. isTooltipVisible is the only
 * state: it shows the tooltip and moves the guide icon down. Both callbacks default to no-ops, so
 * the bar can render without handlers. The caption comes from LangSet, so its strings must be
 * loaded before composition.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.design.resource.R

@Composable
fun IdleSpeakingBottomBar(
    modifier: Modifier = Modifier,
    isTooltipVisible: Boolean = false,
    onClickRecording: () -> Unit = {},
    onClickGuide: () -> Unit = {}
) {
    // The Box and the Column are emitted one after the other into the caller's layout, so how they
    // stack depends on the caller's parent.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // With the tooltip visible, the top padding grows from 12dp to 72dp, so the icon drops
        // 60dp.
        Icon(
            modifier = Modifier
                .padding(
                    end = 43.dp,
                    top = if (isTooltipVisible) 72.dp else 12.dp
                )
                .size(32.dp)
                .noRippleClickable { onClickGuide() },
            painter = painterResource(id = R.drawable.ic_question_filled),
            tint = TorberexTheme.colors.label.onBgSecondary,
            contentDescription = "guide",
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // When the tooltip is shown, it sits above the record button with a bottom arrow, and the
        // 10dp spacer separates the two.
        if (isTooltipVisible) {
            TooltipPopup(
                arrowAlignment = TooltipAlignment.BOTTOM,
                content = IdleSpeakingBottombarLambda1
            )

            Spacer(modifier = Modifier.size(10.dp))
        }

        // The blue circle is drawn before size(60.dp), so the background fills the full 60dp
        // button.
        IconButton(
            modifier = Modifier
                .background(
                    color = TorberexTheme.colors.system.blue, shape = CircleShape
                )
                .size(60.dp),
            onClick = onClickRecording,
            content = IdleSpeakingBottombarLambda2
        )

        // If the key has no value in LangSet, what shows depends on LangSet.get.
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
            text = LangSet.get("ac_speaking_main_record_start"),
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font12
        )
    }
}

@ThemePreview
@Composable
private fun IdleSpeakingBottomBarPreview() {
    // The preview loads the strings first so that the caption resolves during composition.
    LangSet.set(
        mapOf(
            "ac_speaking_main_record_start" to "녹음 시작",
            "ac_speaking_tooltip_start_02" to "말하듯이 자연스럽게 녹음해주세요!"
        )
    )

    TorberexTheme {
        IdleSpeakingBottomBar(
            isTooltipVisible = true
        )
    }
}
