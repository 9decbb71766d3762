package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.langset.LangSet

/**
 * 언어 선택 요청 메시지를 반환하는 함수
 *
 * @return 언어 선택 요청 메시지
 */
internal object PlzSelectLangMessage : () -> String {
    /**
     * The string is fetched from LangSet on each call and is never cached here.
     */
    override fun invoke(): String = LangSet.get("plz_sel_lang")
}
