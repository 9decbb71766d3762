/*
 * Shows a modal bottom sheet with a localized title, a shaded box and a full-width confirm button.
 * The box holds a subtitle, a message and an underlined link line. All visible text comes from
 * LangSet lookups by key. The caller owns every outcome through three callbacks: dismissing the
 * sheet, tapping the link and confirming. The composable keeps no state beyond the sheet and
 * scroll states it remembers, so whether the sheet appears at all is decided by the caller.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Every callback defaults to a no-op, so a caller may omit any of them; isRtl is handed to
 * FltBottomSheet unchanged.
 */
@Composable
fun VoiceInfoTermsBottomSheet(
    modifier: Modifier = Modifier,
    isRtl: Boolean,
    onClickConfirmed: () -> Unit = {},
    onCloseBottomSheet: () -> Unit = {},
    onClickTermsLink: () -> Unit = {},
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion instead of
    // pausing at a partial height, and dismissal is reported through onCloseBottomSheet.
    FltBottomSheet(
        modifier = modifier,
        isRtl = isRtl,
        onDismissRequest = onCloseBottomSheet,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // Padding comes before verticalScroll, so the 24/16 dp margins stay fixed outside the
        // scrolling area while long translations or short screens scroll inside it.
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 24.dp, start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = LangSet.get("ac_privacy_bottom_ttl"),
                textAlign = TextAlign.Center,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font24,
            )
            // Background is applied before padding, so the rounded shaded box also covers the
            // 12/10 dp inner padding around the three texts.
            Column(
                modifier = Modifier
                    .background(
                        color = TorberexTheme.colors.overlay.thin,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(top = 12.dp, bottom = 12.dp, start = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 6.dp),
                    text = LangSet.get("ac_privacy_bottom_stt"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font14,
                )
                Text(
                    modifier = Modifier.padding(bottom = 6.dp),
                    text = LangSet.get("ac_privacy_bottom_msg"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font14,
                )
                // The AnnotatedString is only used to underline the link text; it carries no click
                // annotation.
                val text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = TorberexTheme.colors.label.onBgPrimary,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(LangSet.get("ac_privacy_bottom_link"))
                    }
                }
                // The click handler sits on the whole Text's modifier, so a tap anywhere on this
                // line calls onClickTermsLink.
                Text(
                    modifier = Modifier.noRippleClickable(onClick = onClickTermsLink),
                    text = text,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font12,
                )
            }
            // Confirming only calls onClickConfirmed and does not hide the sheet, so the caller
            // must close it if that is wanted.
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                size = ButtonSize.M,
                onClick = onClickConfirmed,
            ) {
                Text(text = LangSet.get("confirm"))
            }
        }
    }
}
