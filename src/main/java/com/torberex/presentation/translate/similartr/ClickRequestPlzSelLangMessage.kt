/*
 * Function object that reads the localized string under the plz_sel_lang key from LangSet on each
 * call.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.presentation.common.langset.LangSet

internal object ClickRequestPlzSelLangMessage : () -> String {
    override fun invoke(): String {
        return LangSet.get("plz_sel_lang")
    }
}
