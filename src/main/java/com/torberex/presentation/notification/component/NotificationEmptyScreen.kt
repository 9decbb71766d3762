/*
 * Shows the empty state of the notification list: a centered image, a title and an info line,
 * drawn on a full-screen themed column that scrolls vertically. Both texts are looked up by key in
 * LangSet, so the strings must be set before the screen is drawn. The preview does this with
 * sample values, then renders the screen inside TorberexTheme.
 */
package com.torberex.presentation.notification.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Composable
fun NotificationEmptyScreen(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.ic_empty_list_100dp),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LangSet.get("noti_list_empty_ttl"),
            style = TorberexTheme.typos.regular.font16.copy(textDirection = TextDirection.Ltr),
            color = TorberexTheme.colors.label.onBgTertiary,
        )

        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = LangSet.get("noti_info")
                .replaceLangSet("200", "7"),
            style = TorberexTheme.typos.regular.font14.copy(textDirection = TextDirection.Ltr),
            color = TorberexTheme.colors.label.onBgTertiary,
        )

        Spacer(modifier = Modifier.weight(2f))
    }
}

@ThemePreview
@Composable
private fun NotificationEmptyScreenPreview() {
    val previewLangSet = mapOf<String, String>(
        "noti_list_empty_ttl" to "알림이 없습니다.",
        "noti_info" to "알림 목록은 최대 %%1개 까지 %%2일간 표시됩니다."
    )
    // Set before NotificationEmptyScreen runs, so both LangSet.get calls find their keys in the
    // preview.
    LangSet.set(previewLangSet)
    TorberexTheme { NotificationEmptyScreen() }
}
