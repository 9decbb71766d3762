/*
 * Shows the level information screen: a top bar with a close action, then content chosen by the
 * view model's state. LevelInfoScreen collects LevelInfoViewModel's state and draws a loading
 * view, a network error view whose retry dispatches a refresh intent, or LevelInfoLoaded on
 * success. LevelInfoLoaded stacks a horizontal strip of selectable levels, the current level's
 * heading, its sub-level rows and an optional next-level footer. Level taps go back to the view
 * model as OnChangeSelectedLevel intents, so the selection shown depends on the state it emits
 * next. The preview fills LangSet with the keys it needs before drawing mock data.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.level.LevelInfo
import com.torberex.presentation.arcade.model.level.SubLevelInfo
import com.torberex.presentation.arcade.screen.common.levelinfo.component.CurrentLevelInfo
import com.torberex.presentation.arcade.screen.common.levelinfo.component.LevelInfoBottom
import com.torberex.presentation.arcade.screen.common.levelinfo.component.LevelInfoHeader
import com.torberex.presentation.arcade.screen.common.levelinfo.component.LevelItem
import com.torberex.presentation.arcade.screen.common.levelinfo.component.NeuronInfoItem
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

/**
 * Redraws whenever the view model emits a new state. onNavPopback is used only by the close icon,
 * so the screen never navigates back on its own.
 */
@Composable
fun LevelInfoScreen(
    model: LevelInfoViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // emissions made while the screen is in the background are not drawn until it returns.
    val vmState by model.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.background(TorberexTheme.colors.background.defaultBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopCenterAppBar(
            titleString = LangSet["ac_sttqc_level_info_btn"],
            actions = {
                IconButton(
                    onClick = onNavPopback,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "close",
                            tint = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                )
            }
        )

        when (vmState) {
            LevelInfoState.Loading -> {
                LoadingScreen()
            }

            is LevelInfoState.Success -> {
                // vmState is a delegated property, so Kotlin cannot smart-cast it after the is
                // check and an explicit cast is needed. The with block brings selectedLevel,
                // levelInfo and currentLevelInfo into scope.
                with(vmState as LevelInfoState.Success) {
                    // An empty level list draws nothing below the app bar: no placeholder or
                    // message appears.
                    if (levelInfo.isNotEmpty()) LevelInfoLoaded(
                        selectedLevel = selectedLevel,
                        levelInfos = levelInfo,
                        currentLevelInfo = currentLevelInfo,
                        onChangeSelectedLevel = { idx ->
                            model.dispatch(LevelInfoIntent.OnChangeSelectedLevel(idx))
                        }
                    )
                }
            }

            // The retry callback only dispatches OnClickRefresh. What the view model does with
            // that intent decides whether Loading shows again.
            LevelInfoState.Error -> {
                NetworkErrorScreen {
                    model.dispatch(LevelInfoIntent.OnClickRefresh)
                }
            }
        }
    }
}

/**
 * selectedLevel is an index into levelInfos and only controls which strip entry is highlighted.
 * currentLevelInfo is passed separately, not looked up by that index, so the body shows whatever
 * the caller supplies. In the preview, index 1 highlights "Lv.2" while the body describes "Lv.4".
 */
@Composable
private fun LevelInfoLoaded(
    modifier: Modifier = Modifier,
    selectedLevel: Int,
    levelInfos: List<LevelInfo>,
    currentLevelInfo: LevelInfo,
    onChangeSelectedLevel: (Int) -> Unit = {}
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole LazyRow is one item of the column, so the levels scroll sideways while
        // everything else scrolls vertically.
        item {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // The remember call is keyed on the callback and the index, so each LevelItem
                // keeps the same click lambda across recompositions until either key changes.
                items(levelInfos.size) { idx ->
                    LevelItem(
                        text = levelInfos[idx].level,
                        isSelected = selectedLevel == idx,
                        imageUrl = levelInfos[idx].imageUrl,
                        onLevelClicked = remember(onChangeSelectedLevel, idx) {
                            { onChangeSelectedLevel(idx) }
                        }
                    )
                }
            }
        }

        item {
            CurrentLevelInfo(currentLevel = currentLevelInfo.level)
        }

        item {
            LevelInfoHeader()
        }

        // Spacing between sub-level rows is 16dp above the first row and 24dp between rows, with
        // nothing after the last row. With the preview's nine sub-levels, that gives one 16dp gap
        // and eight 24dp gaps.
        items(currentLevelInfo.subLevelInfos.size) { idx ->
            if (idx == 0) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
            }
            NeuronInfoItem(
                currentNeuronInfo = currentLevelInfo.subLevelInfos[idx]
            )
            // Returning from the item lambda skips the trailing spacer for the last row only.
            if (idx == currentLevelInfo.subLevelInfos.lastIndex) return@items
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(24.dp))
        }

        // A nextLevelExp of -1 drops the footer. The spacer sits inside the same item, so the 24dp
        // gap also disappears.
        if (currentLevelInfo.nextLevelExp != -1) {
            item {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(24.dp))
                LevelInfoBottom(
                    nextLevel = currentLevelInfo.nextLevel,
                    nextLevelExp = currentLevelInfo.nextLevelExp
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun LevelInfoLoadedPreview() {
    LangSet.set(
        mapOf(
            "ac_sttqc_level_info_btn" to "레벨 정보",
            "ac_sttqc_level_info" to "%%1 의 뉴런과 경험치 정보입니다.",
            "ac_sttqc_neuron" to "뉴런",
            "ac_sttqc_goal_exp" to "목표 경험치"
        )
    )
    // All levels share these nine rows, which is enough to make the column scroll.
    val mockSubLevels = listOf(
        SubLevelInfo(11, 11000),
        SubLevelInfo(12, 12000),
        SubLevelInfo(13, 13000),
        SubLevelInfo(14, 14000),
        SubLevelInfo(15, 15000),
        SubLevelInfo(16, 16000),
        SubLevelInfo(17, 17000),
        SubLevelInfo(18, 18000),
        SubLevelInfo(19, 19000),
    )
    TorberexTheme {
        // nextLevel is empty in every mock level, so the footer renders with a blank next-level
        // label.
        LevelInfoLoaded(
            selectedLevel = 1,
            levelInfos = listOf(
                LevelInfo(level = "Lv.1", nextLevel = "", nextLevelExp = 1000, subLevelInfos = mockSubLevels),
                LevelInfo(level = "Lv.2", nextLevel = "", nextLevelExp = 2000, subLevelInfos = mockSubLevels),
                LevelInfo(level = "Lv.3", nextLevel = "", nextLevelExp = 3000, subLevelInfos = mockSubLevels)
            ),
            currentLevelInfo = LevelInfo(level = "Lv.4", nextLevel = "", nextLevelExp = 2000, subLevelInfos = mockSubLevels),
        )
    }
}
