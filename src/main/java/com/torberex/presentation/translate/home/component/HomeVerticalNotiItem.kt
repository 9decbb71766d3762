/*
 * Shows a tappable notification card with a title, an optional description and a full-width
 * outlined confirm label, and a preview that fills the language map before drawing the card. The
 * click is attached to the whole Column, so tapping anywhere on the card, not only the confirm
 * label, calls onUiAction.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import kotlin.collections.mapOf

@Composable
fun HomeVerticalNotiItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    confirmText: String,
    onUiAction: () -> Unit = {}
) {
    // The clip comes before clickable so the ripple stays inside the rounded corners. The padding
    // comes after the background, so the 16dp inset is filled with the background color.
    Column(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onUiAction)
            .background(
                color = TorberexTheme.colors.background.defaultBase,
                shape = RoundedCornerShape(12.dp)
            ).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )

        // A description that is empty, which is the default, or only whitespace skips this Text
        // and its 8dp top gap.
        if (!description.isBlank()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = description,
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font12
            )
        }

        // This is styled like a button but has no click handler of its own. The border is applied
        // before the 5dp vertical padding, so the outline wraps the padded text.
        Text(
            modifier = Modifier.padding(top = 16.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    TorberexTheme.colors.system.blue,
                    RoundedCornerShape(6.dp)
                ).padding(horizontal = 0.dp, vertical = 5.dp),
            text = confirmText,
            color = TorberexTheme.colors.system.blue,
            style = TorberexTheme.typos.bold.font14,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun HomeVerticalNotiItemPreview() {
    // These keys are set before the LangSet.get calls below, and the keys must match them.
    LangSet.set(
        mapOf(
            "req_email_val" to "이메일을 인증해주세요.",
            "req_email_val_desc" to "요청하기 등 포인트를 사용하기 위해서는 이메일 인증이 필요합니다.",
            "email_verification" to "이메일 인증"
        )
    )

    TorberexTheme {
        HomeVerticalNotiItem(
            title = LangSet.get("req_email_val"),
            description = LangSet.get("req_email_val_desc"),
            confirmText = LangSet.get("email_verification")
        )
    }
}
