/*
 * Shows a full-screen timeout notice: an icon, two centred message lines, a back arrow in the top
 * bar and a full-width confirm button at the bottom. Both the arrow and the button call
 * navPopback, so either one leaves the screen the same way. All visible text is looked up from
 * lang-set keys through langSet. The preview fills those keys before it renders the screen inside
 * the theme.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torberex.design.compose.annotation.PhonePreview
import com.torberex.design.compose.component.AppIcon
import com.torberex.design.compose.component.AppIconType
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.langset.langSet

@Composable
fun SpeakingTimeoutScreen(
    viewModel: SpeakingTimeoutViewModel = hiltViewModel(),
    navPopback: () -> Unit
) {
    Scaffold(
        topBar = {
            TorberexTopAppBar(
                elevation = 0.dp,
                navIcon =  {
                    IconButton(onClick = { navPopback() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = TorberexTheme.colors.text.base
                        )
                    }
                }
            )
        },
        bottomBar = {
            FltFilledButton(
                onClick = navPopback,
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(text = "confirm".langSet())
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) {
        // The Scaffold's inner padding is applied first so the content clears the top bar and the
        // bottom button, and the extra 16dp then insets it from the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // This box is the only weighted child, so it takes all the height left after the
            // spacers and texts, whatever the weight value. The icon therefore sits at the box's
            // bottom, and the message block lands in the lower part of the screen rather than
            // being centred by the arrangement.
            Box(
                modifier = Modifier.weight(0.33f),
                contentAlignment = Alignment.BottomCenter
            ) {
                AppIcon(type = AppIconType.TorberexStill(imgH = 6.dp))
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "ac_sttqc_timeout_msg_01".langSet(),
                style = TorberexTheme.typography.body02L,
                color = TorberexTheme.colors.text.base,
                textAlign = TextAlign.Center
            )
            Text(
                text = "ac_speaking_timeout_msg_02".langSet(),
                style = TorberexTheme.typography.body02L,
                color = TorberexTheme.colors.text.base,
                textAlign = TextAlign.Center
            )
            // Fixed gap under the two message lines, holding them 56dp above the bottom of the
            // content area.
            Spacer(modifier = Modifier.height(56.dp))
        }
    }
}

@PhonePreview
@Composable
fun SpeakingTimeoutScreenPreview() {
    // Gives the preview text for each of the three keys the screen resolves: the confirm label and
    // the two message lines.
    LangSet.set(
        mapOf(
            "ac_sttqc_timeout_msg_01" to "제출 가능한 시간이 초과되었어요.",
            "ac_speaking_timeout_msg_02" to "새로운 문제에 다시 참여해주세요",
            "confirm" to "확인"
        )
    )
    TorberexTheme {
        // The trailing lambda binds to navPopback, so both buttons do nothing in the preview, and
        // viewModel keeps its default.
        SpeakingTimeoutScreen {}
    }
}
