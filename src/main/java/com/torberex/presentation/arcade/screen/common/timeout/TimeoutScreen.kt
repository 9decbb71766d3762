/*
 * Shows a full-screen timeout notice: an error image with a title and subtitle, plus two exits,
 * the top-bar close icon and a full-width confirm button. Both exits call the same navPopback
 * callback. All visible text is looked up from LangSet by key during composition, so the keys must
 * already be loaded before this screen is drawn.
 */
package com.torberex.presentation.arcade.screen.common.timeout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltEmptyState
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.resource.R as DesignR
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun TimeoutScreen(
    navPopback: () -> Unit
) {
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = navPopback) {
                TorberexIcon(
                    resId = DesignR.drawable.ic_close,
                    contentDescription = "close",
                    size = 22.dp
                )
            }
        },
        elevation = 0.dp,
        showDivider = false,
        bottomBar = {
            FltFilledButton(
                size = ButtonSize.L,
                onClick = navPopback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(text = LangSet["confirm"])
            }
        }
    ) {
        // fillMaxSize makes the empty state take the whole content area left between the top bar
        // and the bottom button.
        FltEmptyState(
            image = painterResource(id = R.drawable.ic_error_face),
            title = LangSet["ac_sttqc_timeout_msg_01"],
            subTitle = LangSet["ac_speaking_timeout_msg_02"],
            modifier = Modifier.fillMaxSize()
        )
    }
}

@ThemePreview
@Composable
fun TimeoutScreenPreview() {
    // Seeds exactly the three keys TimeoutScreen reads; it must run before TimeoutScreen composes,
    // or its lookups would not find these entries.
    LangSet.set(
        mapOf(
            "ac_sttqc_timeout_msg_01" to "제출 가능한 시간이 초과되었어요.",
            "ac_speaking_timeout_msg_02" to "새로운 문제에 다시 참여해주세요",
            "confirm" to "확인"
        )
    )
    // The theme wrapper is needed because TimeoutScreen reads TorberexTheme.colors for its
    // background.
    TorberexTheme {
        TimeoutScreen(navPopback = {})
    }
}
