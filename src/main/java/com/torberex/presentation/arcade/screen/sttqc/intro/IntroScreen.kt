/*
 * Renders the intro chat of a listening mission from IntroViewModel state. IntroScreen collects
 * the state and shows a loading screen, the chat list or a network error, and sends taps back to
 * the model as intents. IntroLoaded lists a date header, then the chat items, and keeps the list
 * scrolled to the newest message. The start button navigates to the tutorial and trims the back
 * stack down to ParticipateHomeFragment. Previews fill LangSet with sample strings before drawing.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcChatItem
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.launch

/**
 * Entry composable. The hilt-provided model owns all screen state, and this function only maps
 * that state to UI and user actions to intents.
 */
@Composable
fun IntroScreen(
    model: IntroViewModel = hiltViewModel()
) {
    // findFragment throws if no IntroFragment owns this view, so the screen must be hosted by that
    // fragment. The fragment is used for back navigation, forward navigation and the RTL check.
    val fragment = LocalView.current.findFragment<IntroFragment>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val uiState by model.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TorberexTopCenterAppBar(
                title = LangSet.get("ac_sttqc_mission_ttl"),
                navigationIcon = {
                    IconButton(
                        onClick = { fragment.navPopBack() }
                    ) {
                        Icon(
                            tint = TorberexTheme.colors.label.onBgStrong,
                            imageVector = ImageVector.vectorResource(R.drawable.ic_b_24_arrow_left),
                            contentDescription = null
                        )
                    }
                }
            )
        },
        bottomBar = {
            val state = uiState
            if (state is IntroState.Success && state.isParticipateButtonVisible) {
                // Drawn only for Success with isParticipateButtonVisible set. uiState is a
                // delegated property, so it is copied into a local first to allow the smart cast
                // to Success.
                FltFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ButtonSize.L,
                    onClick = {
                        fragment.navigate(
                            directions = IntroFragmentDirections.actionIntroFragmentToTutorialFragment(),
                            builder = {
                                popUpTo(R.id.ParticipateHomeFragment) {
                                    // Everything above ParticipateHomeFragment is popped but that
                                    // fragment stays, so going back from the tutorial skips this
                                    // intro screen.
                                    inclusive = false
                                }
                            }
                        )
                    }
                ) {
                    Text(text = LangSet.get("start"))
                }
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) { paddingValues ->
        when (val state = uiState) {
            is IntroState.Loading -> {
                LoadingScreen()
            }

            is IntroState.Success -> {
                // The chats and the date both come from the Success state. Any action tap becomes
                // OnClickActionChatItem, and the model decides which chats come next.
                IntroLoaded(
                    modifier = Modifier.padding(paddingValues),
                    messages = state.currentChats,
                    onActionClick = {
                        model.dispatch(IntroIntent.OnClickActionChatItem)
                    },
                    isRtl = fragment.isLayoutRtl(),
                    date = state.date
                )
            }

            is IntroState.Error -> {
                // The navigation callback retries the load by dispatching OnRefresh rather than
                // leaving the screen.
                NetworkErrorScreen(
                    onClickNavigation = { model.dispatch(IntroIntent.OnRefresh) }
                )
            }

            else -> {}
        }
    }
}

/**
 * Shows the header and the chat items in one lazy list. onActionClick is shared by every item, so
 * a tap does not say which item it came from.
 */
@Composable
fun IntroLoaded(
    modifier: Modifier = Modifier,
    messages: List<SttQcChatItem>,
    isRtl: Boolean,
    onActionClick: () -> Unit = { },
    date: String
) {
    val messageListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the message count, so the effect runs again each time a chat is added, but not when
    // items are only replaced.
    LaunchedEffect(messages.size) {
        // The scroll runs in the composition-bound scope, so a new key cancels only the effect and
        // not a scroll that is already running.
        coroutineScope.launch {
            // The header takes index 0, so messages.size is the index of the last message. With 3
            // messages the indices run 0 to 3 and the list scrolls to 3. With none it scrolls to
            // 0, the header.
            messageListState.scrollToItem(messages.size)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = messageListState,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 24.dp
        )
    ) {
        // This single header item shifts every message index up by one.
        item {
            IntroChatHeader(date = date)
        }

        // The index is ignored, and each item gets a lambda that calls the same onActionClick.
        itemsIndexed(
            items = messages
        ) { _, item ->
            IntroChatItem(item, isRtl, { onActionClick() })
        }
    }
}

/**
 * A centred header with the date, then the intro message, with fixed gaps between them.
 */
@Composable
fun IntroChatHeader(
    modifier: Modifier = Modifier,
    date: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = date,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(16.dp)
        )
        // replaceLangSet fills the intro template with the character name. The preview's template
        // holds a %%1 placeholder for that name.
        Text(
            text = LangSet.get("ac_sttqc_intro_msg")
                .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center,
        )
        // The 32dp gap separates the header from the first chat item.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(32.dp)
        )
    }
}

@Preview
@Composable
fun IntroChatHeaderPreview() {
    // LangSet is set globally, and this must happen before IntroChatHeader reads its keys.
    LangSet.set(
        mapOf(
            "ac_sttqc_intro_msg" to "%%1와 리스닝 미션을 시작하기에 앞서 반갑게 인사해요!",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_mission_ttl" to "리스닝 미션",
            "start" to "시작"
        )
    )
    TorberexTheme {
        IntroChatHeader(
            date = "2024.02.01"
        )
    }
}

@Preview
@Composable
fun ChatScreenPreview() {
    // The mock list uses the System, Opponent, UserAction and User chat kinds, with Opponent and
    // User messages split into several description lines.
    val mockChats = listOf(
        // System message
        SttQcChatItem.System(
            description = "리토가 정확하게 들었나요?"
        ),

        // Character speaking for the first time - long message split into 2 parts
        SttQcChatItem.Opponent(
            description = listOf(
                "안녕하세요. 반가워요",
                "저는 작은 oooo 리토라고해요"
            ),
            imageUrl = ""
        ),

        // User Action - greeting
        SttQcChatItem.UserAction(
            actionDescription = "인사하기 😀"
        ),

        // User's response to character - short message
        SttQcChatItem.User(
            description = listOf(
                "반가워 리토! 😀"
            )
        ),

        // Character explains the training - long message split into 2 parts
        SttQcChatItem.Opponent(
            description = listOf(
                "어떤 말도 정확히 알아듣는 리토가 되고 싶어요.",
                "받아쓰기를 잘하면 듣기 능력이 좋아진대요! 저의 받아쓰기를 도와주실래요?"
            ),
            imageUrl = ""
        ),

        // User Action - offer to help
        SttQcChatItem.UserAction(
            actionDescription = "도와주기 🎧"
        ),

        // User's response to character - medium message
        SttQcChatItem.User(
            description = listOf(
                "좋아! 어떻게 도우면 될까? 🎧"
            )
        )
    )

    TorberexTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // The items are drawn in a plain Column with no header or scrolling, and onActionClick
            // is left at its default.
            mockChats.forEach { chat ->
                IntroChatItem(chat, isRtl = false)
            }
        }
    }
}
