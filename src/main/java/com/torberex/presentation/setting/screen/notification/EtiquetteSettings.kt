/*
 * Draws a settings card for notification limits: a switch that turns a quiet-time schedule on or
 * off, the schedule's time row shown only while the switch is on, a divider, and a daily
 * notification limit row. EtiquetteSettings keeps no state of its own. It reads every value from
 * RestrictionUiState and passes each tap up through a callback, so the caller must supply a new
 * uiState for the switch or rows to change. Both value rows reuse EtiquetteSettingContent. The
 * previews fill LangSet before drawing because the labels are looked up by key.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

import kotlin.collections.mapOf

/**
 * The switch reports the new checked value to onTimeSettingCheckedChange. The two row callbacks
 * take no arguments, so the caller must decide what to open for each.
 */
@Composable
fun EtiquetteSettings(
    modifier: Modifier = Modifier,
    uiState: RestrictionUiState,
    onTimeSettingCheckedChange: (Boolean) -> Unit,
    onTimeClick: () -> Unit,
    onDailyLimitClick: () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FltSwitchWithLabel(
                isChecked = uiState.enableEtiquetteSetting,
                onCheckedChange = onTimeSettingCheckedChange,
                label = LangSet.get("schedule_not_disturb"),
                labelTextStyle = TorberexTheme.typos.regular.font14,
                labelTextColor = TorberexTheme.colors.label.onBgSecondary
            )
            // When enableEtiquetteSetting is false, the time row leaves composition, so
            // onTimeClick cannot fire while the schedule is off.
            if (uiState.enableEtiquetteSetting) {
                EtiquetteSettingContent(
                    text = uiState.formattedEtiquetteTime,
                    onClick = onTimeClick
                )
            }
            FltDivider(16.dp)
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                text = LangSet.get("push_day_limit"),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
            // Unlike the time row, the daily limit row is always shown, whatever the switch state.
            EtiquetteSettingContent(
                text = uiState.dailyLimitText,
                onClick = onDailyLimitClick
            )
        }
    }
}

@Composable
fun EtiquetteSettingContent(
    modifier: Modifier = Modifier,
    text: String, onClick: () -> Unit
) {
    // clickable comes before padding, so the tap area covers the full width, including the 16dp
    // side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width the icon does not use. This pins the 16dp arrow to
        // the end edge, and long text wraps instead of pushing the arrow out.
        Text(
            modifier = Modifier.weight(1f).padding(vertical = 16.dp),
            text = text,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Start,
            style = TorberexTheme.typos.regular.font16
        )
        // The arrow is decorative, so it has no content description. Color.Unspecified draws the
        // drawable in its own colors rather than a theme tint.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Preview(showBackground = true, widthDp = 412, heightDp = 140)
@Composable
fun EtiquetteSettingsPreview() {
    // Registers both label keys before the card composes, so LangSet.get has entries for
    // "schedule_not_disturb" and "push_day_limit".
    LangSet.set(
        mapOf(
            "schedule_not_disturb" to "알림 제한시간 설정",
            "push_day_limit" to "하루 최대 알림"
        )
    )
    TorberexTheme {
        EtiquetteSettings(
            uiState = RestrictionUiState(),
            onTimeSettingCheckedChange = {},
            onTimeClick = {},
            onDailyLimitClick = {}
        )
    }
}

@Preview(showBackground = true, widthDp = 412, heightDp = 160)
@Composable
fun EtiquetteSettingContentPreview() {
    TorberexTheme {
        // The text is passed in directly, so this preview needs no LangSet setup.
        EtiquetteSettingContent(text = "오전 10:00 ~ 오후 10:00", onClick = {})
    }
}
