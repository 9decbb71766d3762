/*
 * Shows the intro chat for an arcade mission and leads into the mission's play flow. IntroScreen
 * collects the view model's state and renders one of three views: Success gives a chat list, Error
 * gives a retry screen, and Loading gives a spinner. Taps are sent back as intents, and the view
 * model's navigation effects are routed to the caller's callbacks according to the arcade type.
 * IntroLoaded puts a header row ahead of the chat messages and keeps the list scrolled to the
 * newest entry. IntroChatHeader shows the date and a localized greeting chosen per arcade type.
 */
package com.torberex.presentation.arcade.screen.common.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R.drawable as DrawableRes
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.common.intro.component.IntroChatItem
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

@Composable
internal fun IntroScreen(
    viewModel: IntroViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToSttQcTutorial: (feedCardId: Long) -> Unit = {},
    onNavigateToSpeakingPlay: (feedCardId: Long) -> Unit = {}
) {
    // The state is collected with lifecycle awareness, so updates stop being observed while the
    // lifecycle is below its active state; every branch below reads this single snapshot.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Effects are one-shot events from the view model, not part of state, so navigation fires once
    // per emission instead of again on every recomposition.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) {
        when(it) {
            is IntroEffect.OnNavigateToPlay -> {
                // The feed card id from the effect is passed through unchanged; only the arcade
                // type decides which destination callback runs.
                when(it.arcadeType) {
                    ArcadeType.STTQC -> onNavigateToSttQcTutorial(it.feedCardId)
                    ArcadeType.SPEAKING -> onNavigateToSpeakingPlay(it.feedCardId)
                }
            }
        }
    }

    // The title is an empty string until a Success state exists, so Loading and Error show a bar
    // with no title text.
    val title = when(val state = uiState) {
        is IntroState.Success -> {
            when(state.arcadeType) {
                ArcadeType.STTQC -> LangSet["ac_sttqc_mission_ttl"]
                ArcadeType.SPEAKING -> LangSet["ac_speaking_main_ttl"]
            }
        }
        else -> ""
    }

    FltScaffold(
        navigationIcon = {
            IconButton(
                onClick = onNavPopback,
                content = { TorberexIcon(resId = DrawableRes.ic_close) }
            )
        },
        title = title,
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        bottomBar = {
            with(uiState as? IntroState.Success) {
                // The safe cast gives null for any non-Success state, and the comparison with true
                // turns that null into false, so the start button appears only for a Success state
                // that allows it.
                if(this?.isParticipateButtonVisible == true) {
                    FltFilledButton(
                        onClick = { viewModel.dispatch(IntroIntent.OnClickStart) },
                        size = ButtonSize.L,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(text = LangSet["start"])
                    }
                }
            }
        },
        content = {
            when(val state = uiState) {
                is IntroState.Success -> {
                    // The scaffold's inner padding is applied here so the list is not drawn under
                    // the top bar or the start button.
                    IntroLoaded(
                        modifier = Modifier.padding(it),
                        messages = state.currentChats,
                        isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                        date = state.date,
                        arcadeType = state.arcadeType,
                        onActionClick = { viewModel.dispatch(IntroIntent.OnClickActionChatItem) }
                    )
                }
                is IntroState.Error -> {
                    // Retrying dispatches OnRefresh, leaving the view model to move the state back
                    // through Loading.
                    NetworkErrorScreen(
                        onClick = { viewModel.dispatch(IntroIntent.OnRefresh) }
                    )
                }
                is IntroState.Loading -> LoadingScreen()
                else -> {}
            }
        }
    )
}

@Composable
private fun IntroLoaded(
    modifier: Modifier = Modifier,
    messages: List<ChatItem>,
    isRtl: Boolean,
    date: String,
    arcadeType: ArcadeType,
    onActionClick: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on arcadeType, this logs once when the composable enters composition and again only if
    // the type changes; STTQC intros are never logged here.
    LaunchedEffect(arcadeType) {
        if(arcadeType == ArcadeType.SPEAKING) {
            EventLogger.log("enter_arcade_speaking_intro")
        }
    }

    // 메시지 수가 바뀌면 마지막 항목으로 스크롤
    LaunchedEffect(messages.size) {
        coroutineScope.launch {
            // The header takes index 0, so the messages sit at indices 1 to n, and index
            // messages.size is the last message. For example, with 3 messages the items are 0 to 3
            // and the list scrolls to 3. With no messages it scrolls to the header.
            listState.scrollToItem(messages.size)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 24.dp
        )
    ) {
        // The header is a list item rather than a fixed view, so it scrolls away with the chat and
        // shifts every message index by one.
        item {
            IntroChatHeader(arcadeType = arcadeType, date = date)
        }

        // The index is ignored, and every chat item's action calls the same onActionClick, so the
        // view model cannot tell which message was tapped.
        itemsIndexed(messages) { _, item ->
            IntroChatItem(
                chatItem = item,
                isRtl = isRtl,
                userAction = { onActionClick() }
            )
        }
    }
}

@Composable
internal fun IntroChatHeader(
    modifier: Modifier = Modifier,
    arcadeType: ArcadeType,
    date: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = date,
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(16.dp))

        // The intro message and the character name are separate keys joined by replaceLangSet. In
        // the preview data, each message holds a %%1 marker next to a matching character name.
        val message = when (arcadeType) {
            ArcadeType.STTQC -> {
                LangSet.get("ac_sttqc_intro_msg")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))
            }

            ArcadeType.SPEAKING -> {
                LangSet.get("ac_speaking_intro_msg")
                    .replaceLangSet(LangSet.get("ac_speaking_character_spitto"))
            }
        }

        Text(
            text = message,
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )

        Spacer(
            Modifier
                .fillMaxWidth()
                .size(32.dp)
        )
    }
}

@ThemePreview
@Composable
private fun IntroChatHeaderPreview() {
    // The preview fills LangSet with its own strings so the header can render without loaded
    // language data. This replaces whatever LangSet already held for the preview process.
    LangSet.set(
        mapOf(
            "ac_sttqc_intro_msg" to "%%1와 리스닝 미션을 시작하기에 앞서 반갑게 인사해요!",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_mission_ttl" to "리스닝 미션",
            "ac_speaking_intro_msg" to
                    "%%1와 스피킹 미션을 시작하기에 앞서<br/>반갑게 인사해요!",
            "ac_speaking_character_spitto" to "스피토",
            "start" to "시작",
        )
    )

    TorberexTheme {
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp)
        ) {
            // Only the STTQC header is previewed; the SPEAKING entries in the map go unused by
            // this preview.
            IntroChatHeader(
                arcadeType = ArcadeType.STTQC,
                date = "12. 16."
            )
        }
    }
}
