package com.torberex.presentation.arcade.screen.sttqc.edit

/**
 * 편집 완료 클릭 → [SttQcEditViewModel] 의 OnClickEditDone 디스패치.
 */
internal class EditDoneClick(
    private val viewModel: SttQcEditViewModel,
    private val currentEdits: EditsInputStateHolder,
) {
    /**
     * Each call dispatches the same currentEdits holder passed in at construction.
     */
    val action: () -> Unit = {
        viewModel.dispatch(SttQcEditIntent.OnClickEditDone(currentEdits))
    }
}
