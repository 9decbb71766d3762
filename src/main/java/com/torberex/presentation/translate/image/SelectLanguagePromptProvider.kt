/*
 * Supplies toast text looked up from LangSet by key; handleRequestCheck shows it for
 * HasNotSelectLanguage.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.common.langset.LangSet

internal object SelectLanguagePromptProvider: () -> String {
    override fun invoke(): String {
        return LangSet["plz_sel_lang"]
    }
}
