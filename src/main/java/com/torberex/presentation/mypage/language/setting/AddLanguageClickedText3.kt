/*
 * Looks up the LangSet text for the limit_avail_lang key on each call.
 */
package com.torberex.presentation.mypage.language.setting

import com.torberex.presentation.common.langset.LangSet

internal class AddLanguageClickedText3 : () -> String {
    override fun invoke() = LangSet["limit_avail_lang"]
}
