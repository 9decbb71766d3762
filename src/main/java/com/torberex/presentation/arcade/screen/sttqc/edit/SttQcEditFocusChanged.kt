package com.torberex.presentation.arcade.screen.sttqc.edit

/**
 * Handles a tap on a line index, as [SttQcEditIndexClickHandler] does: -1 is ignored; in the
 * tutorial only a line that needs an edit takes focus (and marks the answer clicked), any other
 * line shows the wrong-line snackbar.
 */
internal fun SttQcEditFocusChanged(
    index: Int,
    state: SttQcEditState,
    setFocusedIndex: (Int) -> Unit,
    setIsAnswerClicked: (Boolean) -> Unit,
    showSnackbar: () -> Unit,
) {
    if (index == -1) return
    if (state.isTutorial) {
        if (!state.answerIndexs.contains(index)) {
            showSnackbar()
        } else {
            setFocusedIndex(index)
            setIsAnswerClicked(true)
        }
    } else {
        setFocusedIndex(index)
    }
}
