/*
 * Models the bottom panel as one of four states, each carrying the translation text, memo text and
 * submit label; Default, EditTranslate and EditMemo label submit with the "completed" LangSet
 * entry by default.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.common.langset.LangSet

sealed interface BottomLayoutState {
    val translation: String
    val memo: String
    val textSubmit: String

    data class Default(
        override val translation: String = "",
        override val memo: String = "",
        override val textSubmit: String = LangSet.get("completed")
    ) : BottomLayoutState

    data class EditTranslate(
        override val translation: String,
        override val memo: String,
        override val textSubmit: String = LangSet.get("completed")
    ) : BottomLayoutState

    data class EditMemo(
        override val translation: String,
        override val memo: String,
        override val textSubmit: String = LangSet.get("completed")
    ) : BottomLayoutState

    /**
     * Unlike the other states, SubmitReady defaults its submit label to an empty string, and its
     * texts must always be given.
     */
    data class SubmitReady(
        override val translation: String,
        override val memo: String,
        override val textSubmit: String = ""
    ): BottomLayoutState
}
