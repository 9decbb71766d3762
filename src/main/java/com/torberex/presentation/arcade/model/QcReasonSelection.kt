package com.torberex.presentation.arcade.model

/**
 * qc error reason is or isn't selected
 */
sealed class QcReasonSelection {
    abstract val id: Int

    data class Selected(override val id: Int) : QcReasonSelection()
    data object UnSelected : QcReasonSelection() {
        /**
         * -1 stands for no reason chosen, so id reads without a type check.
         */
        override val id: Int = -1
    }
}
