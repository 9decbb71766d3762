/*
 * Supplies the localized string for the plz_sel_lang key.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.langset.LangSet

object SelectLanguageMessage : () -> String {
    override fun invoke(): String = LangSet["plz_sel_lang"]
}
