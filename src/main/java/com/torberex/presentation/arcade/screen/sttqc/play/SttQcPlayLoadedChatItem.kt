/*
 * Decides which chat variant one lazy-list row should show, based on whether the sound player has
 * been clicked and whether the question is visible. It then renders that choice with PlayChatItem,
 * and a report click sets isReportSheetOpen to true.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torberex.presentation.arcade.model.chat.ChatItem

@Composable
private fun LazyItemScope.SttQcPlayLoadedChatItem(
    index: Int,
    items: List<ChatItem>,
    isSoundPlayerClicked: Boolean,
    isQuestionItemVisible: Boolean,
    selectedPurposeIndex: Int,
    isRtl: Boolean,
    onClickPurpose: (Int) -> Unit,
    isReportSheetOpen: MutableState<Boolean>,
    onClickFeedbackDone: (Int) -> Unit,
    onClickEdit: () -> Unit,
    onClickCancelFeedback: () -> Unit
) {
    val item = items[index]
    // Until the sound player is clicked, every row renders as None, whatever its item is.
    val chatItem = if (isSoundPlayerClicked.not()) {
        ChatItem.None
    } else {
        when {
            isQuestionItemVisible.not() -> {
                // While the question is hidden, an opponent row shows Typing with that opponent's
                // profileUrl, and any other row shows None.
                if (item is ChatItem.Opponent) {
                    ChatItem.Typing(item.profileUrl)
                } else {
                    ChatItem.None
                }
            }

            else -> item
        }
    }

    PlayChatItem(
        chatItem = chatItem,
        selectedPurposeIndex = selectedPurposeIndex,
        isRtl = isRtl,
        onClickPurpose = onClickPurpose,
        onClickReport = remember(isReportSheetOpen) {
            { isReportSheetOpen.value = true }
        },
        onClickFeedbackDone = onClickFeedbackDone,
        onClickEdit = onClickEdit,
        onClickCancelFeedback = onClickCancelFeedback
    )
}
