package com.torberex.presentation.translate

import com.torberex.presentation.common.langset.LangSet

/**
 * The warning shown above a translation's request button: none, no language chosen, or the same
 * language on both sides. message is the text that the screen shows (empty for NONE).
 */
enum class RequestWarning(private val langSetKey: String?) {
    NONE(null),
    NOT_SELECTED_LANGUAGE("plz_sel_lang"),
    SELECTED_SAME_LANGUAGE("req_same_lang");

    val message: String
        get() = langSetKey?.let { LangSet.get(it) }.orEmpty()
}
