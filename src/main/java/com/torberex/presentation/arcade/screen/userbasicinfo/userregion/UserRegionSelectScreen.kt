/*
 * Renders the region-selection step of the basic-info flow from a view model that exposes a state
 * flow and takes intents through dispatch. UserRegionSelectScreen collects the state and maps
 * Loading, Error and Success to a spinner, a retry screen or the loaded list. It also forwards
 * one-shot effects to the navigation callbacks. UserRegionSelectLoaded draws the region list,
 * marks the row whose id equals the selected id, and sends each tap back as an OnChangeRegion
 * intent. The done button in the bottom bar is enabled only when the Success state reports isDone.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.component.UserBasicInfoDoneTooltip
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.component.UserRegions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
fun UserRegionSelectScreen(
    viewModel: UserRegionSelectViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToArcadeDashboard: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates that arrive in the background are drawn only when the screen becomes visible again.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // A bound method reference, so every child callback sends its intent through this same view
    // model's dispatch.
    val action = viewModel::dispatch

    // Effects are collected apart from state, so navigation runs once per emitted effect and not
    // again on recomposition; the when handles only NavigateToArcadeDashboard.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) {
        when (it) {
            is UserRegionSelectEffect.NavigateToArcadeDashboard -> onNavigateToArcadeDashboard()
        }
    }

    FltScaffold(
        title = LangSet["ac_basic_info_title"],
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        bottomBar = {
            if (uiState is UserRegionSelectState.Success) {
                // The safe cast with a false fallback repeats the check above; isDone alone
                // decides whether OnClickDone can be sent.
                val isDone = (uiState as? UserRegionSelectState.Success)?.isDone ?: false
                FltFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ButtonSize.L,
                    enabled = isDone,
                    onClick = { action(UserRegionSelectIntent.OnClickDone) }
                ) {
                    Text(
                        text = LangSet["ac_basic_info_btn_done"]
                    )
                }
            }
        },
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase
    ) { paddingValues ->
        when (uiState) {
            is UserRegionSelectState.Loading -> {
                LoadingScreen()
            }

            is UserRegionSelectState.Error -> {
                // Tapping retry sends OnClickRefresh, and the view model decides how the reload is
                // done.
                NetworkErrorScreen(
                    modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase),
                    onClick = { action(UserRegionSelectIntent.OnClickRefresh) }
                )
            }

            is UserRegionSelectState.Success -> {
                // uiState is a delegated property, so Kotlin cannot smart-cast it and an explicit
                // cast is needed here.
                val state = uiState as UserRegionSelectState.Success
                // Only this branch applies the scaffold's paddingValues; the loading and error
                // screens are not given them.
                UserRegionSelectLoaded(
                    modifier = Modifier.padding(paddingValues),
                    success = state,
                    uiAction = action
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun UserRegionSelectLoaded(
    modifier: Modifier = Modifier,
    success: UserRegionSelectState.Success,
    uiAction: (UserRegionSelectIntent) -> Unit = {}
) {
    Box(modifier = modifier) {
        // The tooltip is aligned to the bottom and given zIndex 1 so it draws above the
        // LazyColumn, which is declared after it and would otherwise cover it.
        if (success.isDone) {
            UserBasicInfoDoneTooltip(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
            )
        }

        LazyColumn(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // The localized message may contain HTML such as break tags; legacy-mode fromHtml
                // parses it, and toString drops any styling spans, leaving plain text.
                Text(
                    text = HtmlCompat.fromHtml(
                        LangSet["ac_basic_info_msg_language"],
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString(),
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Keying by regionId keeps each row's identity stable if the list changes, and
            // duplicate regionIds would make LazyColumn throw. A row is selected when its id
            // equals selectedRegionId: with selectedRegionId 3, only the row with id 3 is
            // highlighted, and if no id matches, no row is highlighted.
            items(
                items = success.regions,
                key = { it.regionId }
            ) { region ->
                UserRegions(
                    modifier = Modifier.padding(bottom = 10.dp),
                    label = region.regionName,
                    isSelected = region.regionId == success.selectedRegionId,
                    onChangeUserRegion = {
                        uiAction(UserRegionSelectIntent.OnChangeRegion(region.regionId))
                    }
                )
            }

            item {
                // Adds 33dp of trailing scroll space below the last region row, at the bottom edge
                // where the tooltip is overlaid when isDone is true.
                Spacer(modifier = Modifier.height(33.dp))
            }
        }
    }
}

@ThemePreview
@Composable
private fun UserRegionSelectLoadedPreview() {
    // Fills LangSet with sample text for the message key and six region-label keys, so LangSet
    // lookups in this preview return readable strings.
    LangSet.set(
        mapOf(
            "ac_basic_info_msg_language" to "다음 중 어느 지역의 방언을<br/>사용하시는지 골라주세요.",
            "ac_basic_info_lang_seoul" to "수도권",
            "ac_basic_info_lang_kangwon" to "강원",
            "ac_basic_info_lang_chungcheong" to "충청",
            "ac_basic_info_lang_gyeongsang" to "경상",
            "ac_basic_info_lang_jeolla" to "전라",
            "ac_basic_info_lang_jeju" to "제주"
        )
    )
}
