/*
 * Returns the LangSet string for the plz_sel_lang key on each call.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.langset.LangSet

object PleaseSelectLanguageMessage : () -> String {
    override fun invoke(): String = LangSet.get("plz_sel_lang")
}
