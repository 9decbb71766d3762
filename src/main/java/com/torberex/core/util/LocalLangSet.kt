/*
 * Returns fixed user-facing error messages, choosing the text by exact comparison of a language
 * code with LanguageConst codes. Any code that matches no branch gets English text. Callers may
 * pass a code or let it default to the default Locale run through getSystemLocaleLanguage.
 */
package com.torberex.core.util

import com.torberex.core.ext.getSystemLocaleLanguage

import java.util.Locale

object LocalLangSet {
    /**
     * Always English and never varies with the language code.
     */
    val networkError: String
        get() = "Network error. Please check your network settings"

    /**
     * Traditional Chinese, English and Portuguese have no branch here, so "zh-TW" gets the English
     * text. Matching is exact string equality, so a code such as "ko-KR" also falls to English.
     */
    fun getServerConnectFail(
        langCode: String = Locale.getDefault().getSystemLocaleLanguage()
    ): String = when (langCode) {
        LanguageConst.Korean.code -> "접속이 원활하지 않습니다. 네트워크 연결 상태를 확인해 주세요."
        LanguageConst.Spanish.code -> "La velocidad de la conexión es insuficiente para iniciar la aplicación. Por favor verificar la conexión de la red."
        LanguageConst.Japanese.code -> "接続状態がよくないです。ネットワーク接続状態を確認してください。"
        LanguageConst.Indonesian.code -> "Koneksi jaringan terganggu. Silahkan periksa koneksi jaringan Anda."
        LanguageConst.Belarusian.code -> "Скорость сетевой связи недостаточна, чтобы начать приложение. Пожалуйста, проверьте свою сетевую связь."
        LanguageConst.SimplifiedChinese.code -> "连接失败，请检查您的网络连接。"
        else -> "Network connection speed is insufficient to postLoad the app. Please check your network connection."
    }

    /**
     * Unlike getServerConnectFail, Belarusian has no branch here and gets the English text.
     */
    fun getTryAgain(langCode: String = Locale.getDefault().getSystemLocaleLanguage()): String =
        when (langCode) {
            LanguageConst.Korean.code -> "문제가 발생했습니다. 다시 시도해 주세요."
            LanguageConst.Spanish.code -> "Algo salió mal"
            LanguageConst.Japanese.code -> "問題が発生しました。再度お試しください。"
            LanguageConst.Indonesian.code -> "Maaf, Terjadi masalah. Mohon coba lagi."
            LanguageConst.SimplifiedChinese.code -> "发生错误，请重试"
            else -> "Something went wrong. Please try lagain later."
        }

}
