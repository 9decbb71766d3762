/*
 * Shows a collapsible translation panel. A clickable header row flips a saved collapsed flag.
 * While the panel is expanded, the body shows trResult, and a copy action appears once
 * isTrResultLoadingDone is true. Expanding while trResult is empty calls onRequestTrClick, so the
 * caller supplies the text and the loading flag. The preview seeds the header string and renders
 * the panel with sample text.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.clickable
import com.torberex.design.compose.ThemePreview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space12
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R
import com.torberex.presentation.aiplus.screen.ui.CopySection
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun AiPlusResultTrSection(
    trResult: String,
    isTrResultLoadingDone: Boolean,
    onCopyClick: () -> Unit = {},
    onRequestTrClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps this flag across recomposition and saved-state restores. It starts as
    // true, so the body stays hidden until the first tap.
    var collapseTrResult by rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // Expanding with no translation yet requests one
                    if (collapseTrResult && trResult.isEmpty()) {
                        // Collapsing, or expanding while text is present, requests nothing.
                        // Expanding again while trResult is still empty requests again each time.
                        onRequestTrClick.invoke()
                    }
                    // The toggle runs after the check, so the check sees the state before the tap.
                    // For example, if the panel is collapsed and trResult is "", the request fires
                    // and then the flag becomes false. Swapping these lines would request on
                    // collapse instead.
                    collapseTrResult = !collapseTrResult
                }
                .fillMaxWidth()
                .padding(space16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_a_thumbnail),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = space12),
                text = LangSet["ai_main_result_eng_ttl"],
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Start,
                style = TorberexTheme.typos.bold.font16
            )

            // Plus while collapsed, close while expanded, matching the flag.
            Icon(
                painter = if (collapseTrResult) {
                    painterResource(id = R.drawable.ic_plus_label_on_bg_primary_20dp)
                } else {
                    painterResource(id = R.drawable.ic_close_label_on_bg_primary_20dp)
                },
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        if (!collapseTrResult) {
            // Drawn whenever the panel is expanded, even while trResult is empty or loading is
            // unfinished, so a blank or partial text can show.
            Text(
                modifier = Modifier
                    .padding(space16)
                    .fillMaxWidth(),
                text = trResult,
                style = TorberexTheme.typos.regular.font16,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // The copy action waits for the loading flag, not for trResult being non-empty.
            if (isTrResultLoadingDone) {
                CopySection(
                    onCopyClick = onCopyClick
                )
            }
        }
    }
}

@ThemePreview
@Composable
internal fun AiPlusResultTrSectionPreview() {
    // Seeds LangSet with the header key so the title resolves in the preview.
    LangSet.set(
        mapOf(
            "ai_main_result_eng_ttl" to "영어 번역문을 함께 보고 싶어요."
        )
    )
    TorberexTheme {
        // The preview starts collapsed, so the sample trResult stays hidden until the header is
        // tapped in interactive mode.
        AiPlusResultTrSection(
            trResult = "Thank you for opening the app! Please click here to get started with a new order through the order button below.",
            isTrResultLoadingDone = true
        )
    }
}
