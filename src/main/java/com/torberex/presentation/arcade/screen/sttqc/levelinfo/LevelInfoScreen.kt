/*
 * Draws a level-info screen: an app bar whose back button pops the hosting fragment, then a body
 * chosen from the view model's state, which is a level list, a network-error screen or a loader.
 * In the loaded body, tapping a level in the horizontal row dispatches OnChangeSelectedLevel with
 * that index, and the view model's next state supplies the new selection and details. A preview
 * seeds LangSet and renders only the loaded body with fixed data.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcLevelInfo
import com.torberex.presentation.arcade.screen.sttqc.model.SubLevelInfo
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
fun LevelInfoScreen(
    model: LevelInfoViewModel = hiltViewModel()
) {
    // findFragment searches the view tree for the hosting LevelInfoFragment and throws if none is
    // found, so this screen only runs inside that fragment; the preview calls LevelInfoLoaded
    // directly to avoid this.
    val fragment = LocalView.current.findFragment<LevelInfoFragment>()
    // Collection pauses while the lifecycle is below STARTED, so state changes are only drawn
    // while the screen is visible.
    val state = model.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.background(
            color = TorberexTheme.colors.background.defaultBase
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopCenterAppBar(
            title = LangSet["ac_sttqc_level_info_btn"],
            navigationIcon = {
                IconButton(
                    onClick = fragment::navPopBack,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        tint = TorberexTheme.colors.success_26CA90,
                        contentDescription = null
                    )
                }
            }
        )

        // Copying state.value into a local allows the smart cast per branch; a Success with an
        // empty levelInfo list has no else, so only the app bar is shown.
        when (val value = state.value) {
            is LevelInfoState.Success -> if (value.levelInfo.isNotEmpty()) LevelInfoLoaded(
                selectedLevel = value.selectedLevel,
                levelInfos = value.levelInfo,
                currentLevelInfo = value.currentLevelInfo,
                onChangeSelectedLevel = { index ->
                    model.dispatch(LevelInfoIntent.OnChangeSelectedLevel(index))
                }
            )

            // Refresh goes through the same intent pipeline; this screen only sends OnClickRefresh
            // and waits for the next state.
            LevelInfoState.Error -> NetworkErrorScreen(
                onClickRefresh = {
                    model.dispatch(LevelInfoIntent.OnClickRefresh)
                }
            )

            LevelInfoState.Loading -> LoadingScreen()
        }
    }
}

/**
 * Stateless body: the selection and details come in as parameters, and clicks are reported through
 * onChangeSelectedLevel.
 */
@Composable
fun LevelInfoLoaded(
    modifier: Modifier = Modifier,
    selectedLevel: Int,
    levelInfos: List<SttQcLevelInfo>,
    currentLevelInfo: SttQcLevelInfo,
    onChangeSelectedLevel: (Int) -> Unit = { _ -> }
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(all = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Selection is compared by list index, not by the level string, so selectedLevel
                // must be an index into levelInfos; with the preview's selectedLevel = 1, "Lv.2"
                // is highlighted.
                items(count = levelInfos.size) { index ->
                    LevelItem(
                        level = levelInfos[index].level,
                        selected = selectedLevel == index,
                        imageUrl = levelInfos[index].imageUrl,
                        onItemClick = {
                            onChangeSelectedLevel(index)
                        }
                    )
                }
            }
        }

        // The details come from currentLevelInfo, which is passed separately and need not be an
        // entry of levelInfos, as the preview's "Lv.4" shows.
        item {
            CurrentLevelInfo(level = currentLevelInfo.level)
        }

        item {
            NeuronInfoHeader()
        }

        // Spacing rule: 16dp before the first item and 24dp between items, with none after the
        // last; nine sub-levels give one 16dp and eight 24dp spacers, and an empty list adds
        // nothing.
        items(count = currentLevelInfo.subLevelInfos.size) { index ->
            if (index == 0) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
            }
            NeuronInfoItem(subLevelInfo = currentLevelInfo.subLevelInfos[index])
            if (index != currentLevelInfo.subLevelInfos.lastIndex) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(24.dp))
            }
        }

        // A nextLevelExp of -1 drops this whole item, both its 24dp spacer and the bottom section.
        if (currentLevelInfo.nextLevelExp != -1) {
            item {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(24.dp))
                LevelInfoBottom(
                    level = currentLevelInfo.nextLevel,
                    nextLevelExp = currentLevelInfo.nextLevelExp
                )
            }
        }
    }
}

@Preview
@Composable
fun LevelInfoLoadedPreview() {
    // LangSet lookups resolve only after set, so the preview fills in every key its composables
    // read.
    LangSet.set(
        mapOf(
            "ac_sttqc_level_info_btn" to "레벨 정보",
            "ac_sttqc_level_info" to "%%1 의 뉴런과 경험치 정보입니다.",
            "ac_sttqc_neuron" to "뉴런",
            "ac_sttqc_goal_exp" to "목표 경험치"
        )
    )

    // The same nine sub-levels are shared by every level in the preview.
    val mockSubLevels: List<SubLevelInfo> = listOf(
    SubLevelInfo(11, 11000),
    SubLevelInfo(12, 12000),
    SubLevelInfo(13, 13000),
    SubLevelInfo(14, 14000),
    SubLevelInfo(15, 15000),
    SubLevelInfo(16, 16000),
    SubLevelInfo(17, 17000),
    SubLevelInfo(18, 18000),
    SubLevelInfo(19, 19000)
    )
    TorberexTheme {
        // currentLevelInfo "Lv.4" shows that the detail section does not depend on selectedLevel;
        // the empty imageUrl values check the row with no images.
        LevelInfoLoaded(
            selectedLevel = 1,
            levelInfos = listOf(
                SttQcLevelInfo(level = "Lv.1", imageUrl = "", nextLevelExp = 1000, subLevelInfos = mockSubLevels),
                SttQcLevelInfo(level = "Lv.2", imageUrl = "", nextLevelExp = 2000, subLevelInfos = mockSubLevels),
                SttQcLevelInfo(level = "Lv.3", imageUrl = "", nextLevelExp = 3000, subLevelInfos = mockSubLevels)
            ),
            currentLevelInfo = SttQcLevelInfo(level = "Lv.4", imageUrl = "", nextLevelExp = 2000, subLevelInfos = mockSubLevels),
        )
    }
}
