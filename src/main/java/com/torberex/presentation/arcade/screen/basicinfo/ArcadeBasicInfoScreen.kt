/*
 * Shows an onboarding screen that lists which basic details will be collected and then moves on to
 * a birth date step. ArcadeBasicInfoScreen wraps the stateless body ArcadeBasicInfoLoaded in a
 * scaffold with a back icon and a bottom next button. The needsRegionInfo flag drives both parts:
 * it decides whether a third category chip appears, and it is handed unchanged to the birth date
 * navigation callback. All visible text is looked up by key in LangSet, so that table has to be
 * filled before composing, as the preview does.
 */
package com.torberex.presentation.arcade.screen.basicinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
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
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.basicinfo.component.BasicInfoCategory
import com.torberex.presentation.common.langset.LangSet

/**
 * Holds no state of its own, so the caller owns all navigation, and the flag it receives is the
 * one both rendered and forwarded.
 */
@Composable
fun ArcadeBasicInfoScreen(
    needsRegionInfo: Boolean,
    onNavPopback: () -> Unit,
    onNavigateToUserBirthDate: (Boolean) -> Unit,
) {
    FltScaffold(
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                // With a null contentDescription, screen readers announce no label for the back
                // button.
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                    contentDescription = null,
                )
            }
        },
        title = LangSet["ac_basic_info_title"],
        bottomBar = {
            FltFilledButton(
                onClick = { onNavigateToUserBirthDate(needsRegionInfo) },
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(text = LangSet["common_next_btn"])
            }
        }
    ) { paddingValues ->
        ArcadeBasicInfoLoaded(
            modifier = Modifier.padding(paddingValues),
            needsRegionInfo = needsRegionInfo,
        )
    }
}

@Composable
internal fun ArcadeBasicInfoLoaded(
    modifier: Modifier = Modifier,
    needsRegionInfo: Boolean = false,
) {
    // The caller's modifier, carrying the scaffold padding, is applied before background, so the
    // background fills only the area inside the scaffold bars. The horizontal padding comes before
    // verticalScroll, so it stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The earlier fillMaxWidth fixes the width before size applies, so the net result is a
        // full-width, 100dp-high gap.
        Spacer(modifier = Modifier.fillMaxWidth().size(100.dp))

        Image(
            contentDescription = "basic info image",
            painter = painterResource(R.drawable.img_writing),
            modifier = Modifier.size(120.dp),
        )

        Text(
            text = LangSet["ac_onboarding_info_collect"],
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24,
            modifier = Modifier.padding(top = 8.dp),
        )

        // maxItemsInEachRow of Int.MAX_VALUE sets no per-row count limit, so chips wrap only when
        // the width runs out. Each row is centred with 8dp gaps between chips and between rows.
        FlowRow(
            modifier = Modifier.padding(top = 21.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            BasicInfoCategory(
                category = LangSet["ac_basic_info_birth_year"],
            )
            BasicInfoCategory(
                category = LangSet["ac_basic_info_gender"],
            )
            // The row shows two chips, or three when region info is needed.
            if (needsRegionInfo) {
                BasicInfoCategory(
                    category = LangSet["ac_basic_info_language"],
                )
            }
        }

        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        Text(
            text = LangSet["ac_onboarding_privacy"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14,
            modifier = Modifier.padding(bottom = 24.dp),
        )
    }
}

@Composable
@ThemePreview
private fun ArcadeBasicInfoLoadedPreview() {
    // Fills LangSet with sample values for the keys this body reads, because every string here is
    // fetched by key. The title and next-button keys are not set, since only the scaffold uses
    // them.
    LangSet.set(
        mapOf(
            "ac_basic_info_birth_year" to "태어난 연도",
            "ac_basic_info_gender" to "성별",
            "ac_basic_info_language" to "언어",
            "ac_onboarding_info_collect" to "아케이드에 참여하기 위해서는<br/>몇 가지 정보가 필요해요!",
            "ac_onboarding_privacy" to "아케이드는 노바링크 개인정보 보호 및 약관에 의거하여 개인정보를 수집/보호하고 있어요.",
        )
    )
    TorberexTheme {
        // Passing true makes the preview show all three category chips.
        ArcadeBasicInfoLoaded(
            needsRegionInfo = true,
        )
    }
}
