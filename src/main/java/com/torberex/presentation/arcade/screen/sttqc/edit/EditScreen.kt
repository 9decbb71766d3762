/*
 * Renders the edit step of a word-correction screen: one small text field per target word, laid
 * out in a wrapping row, with an optional tutorial tooltip above it. Each field's text lives in
 * the holder's target state. The entry of origins at the same index is what that text is compared
 * with, capped against and restored to. Focus is owned by the caller: fields report focus through
 * onChangeFocus, and the caller passes focusedIndex back. That index drives highlighting and, in
 * tutorial mode, which field is editable.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditScreen(
    modifier: Modifier = Modifier,
    editsInputStateHolder: EditsInputStateHolder,
    origins: List<String>,
    isTutorial: Boolean,
    focusedIndex: Int,
    isAnswerClicked: Boolean,
    isOriginArabic: Boolean,
    onHideKeyboard: () -> Unit = {},
    onChangeFocus: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The Box aligns its content to the bottom, so the tooltip sits directly above the row of
        // fields.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The hint shows only during the tutorial and goes away once the answer has been
            // clicked.
            if (isTutorial && !isAnswerClicked) {
                TooltipPopup(
                    modifier = Modifier.padding(bottom = 12.dp),
                    arrowAlignment = TooltipAlignment.BOTTOM,
                    content = {
                        Text(
                            text = LangSet["ac_sttqc_editmode_msg_02"],
                            style = TorberexTheme.typos.regular.font16.copy(
                                color = TorberexTheme.colors.label.onTintPrimary
                            )
                        )
                    }
                )
            }
        }

        // For Arabic origins the row is laid out right to left, so the first target appears at the
        // right edge; otherwise it runs left to right.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isOriginArabic) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            FlowRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each target is paired with origins by the same index, so origins must have at
                // least as many entries as there are targets.
                repeat(editsInputStateHolder.targets.size) { index ->
                    val localState = editsInputStateHolder.targets[index]
                    val input = localState.value
                    // Edits are stored with all spaces removed. If the result is longer than twice
                    // the origin's length, the edit is dropped and the field keeps its previous
                    // text. For the origin "문제를" (3 characters) the limit is 6: typing "ab cd"
                    // stores "abcd", while a 7-character paste is ignored.
                    BasicTextField(
                        value = input,
                        onValueChange = {
                            val removedSpace = it.replace(" ", "")
                            if (removedSpace.length > origins[index].length * 2) return@BasicTextField
                            localState.value =
                                removedSpace.substring(
                                    0,
                                    minOf(removedSpace.length, origins[index].length * 2)
                                )
                        },
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .background(
                                color = if (index == focusedIndex) TorberexTheme.colors.system.orange
                                else TorberexTheme.colors.overlay.thinYellow,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                            .onFocusChanged {
                                // Gaining focus only notifies the caller, which decides
                                // focusedIndex. Losing focus with an empty field puts the origin
                                // word back, so a target is never left blank after the user leaves
                                // it.
                                if (it.isFocused) {
                                    onChangeFocus(index)
                                } else if (localState.value.isEmpty()) {
                                    localState.value = origins[index]
                                }
                            },
                        textStyle = TorberexTheme.typos.regular.font18.copy(
                            color = when {
                                // Colour priority is as follows. The focused index gets white text
                                // on its orange background. An edited field, whose value differs
                                // from its origin, gets orange text. An unchanged field gets the
                                // normal label colour.
                                index == focusedIndex -> TorberexTheme.colors.system.white
                                localState.value != origins[index] -> TorberexTheme.colors.system.orange
                                else -> TorberexTheme.colors.label.onBgPrimary
                            }
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                onHideKeyboard()
                            }
                        ),
                        readOnly = isTutorial && index != focusedIndex
                    )
                }
            }
        }
        // The bottom Spacer carries the same weight as the Box above the row.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@ThemePreview
@Composable
private fun EditScreenPreview() {
    // The tooltip string is registered before composing, although with isTutorial false the
    // tooltip is not shown in this preview.
    LangSet.set(
        mapOf(
            "ac_sttqc_editmode_msg_02" to "수정이 필요한 부분을 선택해주세요 ✏️"
        )
    )
    TorberexTheme {
        // The holder is built from empty origins while the screen's origins hold words, so each
        // target's text starts out different from its origin; the field at index 1 is drawn as
        // focused in a right-to-left row.
        EditScreen(
            editsInputStateHolder = rememberEditsInputStateHolder(
                origins = List(3) { "" }
            ),
            origins = listOf("순서대로", "여행한 뒤에", "문제를"),
            isTutorial = false,
            focusedIndex = 1,
            isAnswerClicked = false,
            isOriginArabic = true
        )
    }
}
