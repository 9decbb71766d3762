/*
 * Supplies the localized toast text looked up under the no-language key.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.langset.LangSet

internal object NoLanguageToastMessage : () -> String {

    override fun invoke(): String {
        return LangSet.get("flt_req_voice_noLang_toast")
    }
}
