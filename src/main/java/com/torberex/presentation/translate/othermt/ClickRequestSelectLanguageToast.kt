/*
 * Supplies the toast text asking the user to pick a language, looked up in LangSet on each call.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.common.langset.LangSet

object ClickRequestSelectLanguageToast : () -> String {
    override fun invoke(): String =
        LangSet.get("plz_sel_lang")
}
