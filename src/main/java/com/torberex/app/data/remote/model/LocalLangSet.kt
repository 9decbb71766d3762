/*
 * Supplies fixed localized messages chosen by the system language, and builds report option lists
 * from numbered StringCache keys. The message getters hold their text inline. They pick it by
 * comparing a language code or id, and fall back to English for anything unmatched. The four
 * report-list builders share one scheme and differ only in the key prefix they probe.
 */
package com.torberex.app.data.remote.model

import com.torberex.app.util.StringUtils
import com.torberex.core.cache.StringCache
import java.util.ArrayList
import locale.Locale

object LocalLangSet {

    /**
     * Bounds the probed indices: keys are tried with suffixes 0 through 9 only.
     */
    private const val REPORT_COUNT = 10

    fun getProgressing(): String {
        // The system code is lowercased with the default locale before comparing. The Chinese code
        // is lowercased as well, while the Korean code is compared as it stands.
        val langCode = UserCache.getSystemLanguageCode().lowercase(java.util.Locale.getDefault())
        return when {
            langCode == Locale.KO.code -> "처리중..."
            langCode == Locale.ZH.code.lowercase(java.util.Locale.getDefault()) -> "处理中…"
            else -> "Progressing..."
        }
    }

    @JvmStatic
    val networkError: String
        get() {
            return "Network error. Please check your network settings"
        }

    @JvmStatic
    val sec: String
        get() {

            // Chosen by numeric language id rather than by code. Two ids get their own unit and
            // every other id gets "Sec".
            return when(UserCache.getSystemLanguageId()) {
                11 -> "秒"
                33 -> "초"
                else -> "Sec"
            }
        }

    /**
     * Compares the given code as passed, case-sensitively, against each Locale code. Any code
     * without an exact match gets the English text.
     */
    fun getServerConnectFail(langCode: String): String {
        return when {
            langCode == Locale.KO.code -> {
                "접속이 원활하지 않습니다. 네트워크 연결 상태를 확인해 주세요."
            }

            langCode == Locale.ES.code -> {
                "La velocidad de la conexión es insuficiente para iniciar la aplicación. Por favor verificar la conexión de la red."
            }

            langCode == Locale.JA.code -> {
                "接続状態がよくないです。ネットワーク接続状態を確認してください。"
            }

            langCode == Locale.ID.code -> {
                "Koneksi jaringan terganggu. Silahkan periksa koneksi jaringan Anda."
            }

            langCode == Locale.RU.code -> {
                "Скорость сетевой связи недостаточна, чтобы начать приложение. Пожалуйста, проверьте свою сетевую связь."
            }

            langCode == Locale.ZH.code -> {
                "连接失败，请检查您的网络连接。"
            }
            else -> {
                "Network connection speed is insufficient to postLoad the app. Please check your network connection."
            }
        }
    }

    /**
     * Probes report_tq_0 through report_tq_9 in order and keeps each non-empty string with its
     * index as the option id, so gaps stay visible. For example, if only keys 0, 1 and 4 have
     * text, the list holds ids 0, 1 and 4.
     */
    fun getReportTQList(): ArrayList<ReportOption> {
        val reportList = arrayListOf<ReportOption>()
        repeat(REPORT_COUNT) {
            val option = StringCache.getString("report_tq_$it")
            if (!StringUtils.isEmpty(option)) {
                reportList.add(ReportOption(it, option))
            }
        }
        return reportList
    }

    /**
     * Same scheme as getReportTQList, using the report_tr_ prefix.
     */
    fun getReportTRList(): ArrayList<ReportOption> {
        val reportList = arrayListOf<ReportOption>()
        repeat(REPORT_COUNT) {
            val option = StringCache.getString("report_tr_$it")
            if (!StringUtils.isEmpty(option)) {
                reportList.add(ReportOption(it, option))
            }
        }
        return reportList
    }

    /**
     * Same scheme, using the report_cm_ prefix.
     */
    fun getReportCMList(): ArrayList<ReportOption> {
        val reportList = arrayListOf<ReportOption>()
        repeat(REPORT_COUNT) {
            val option = StringCache.getString("report_cm_$it")
            if (!StringUtils.isEmpty(option)) {
                reportList.add(ReportOption(it, option))
            }
        }
        return reportList
    }

    /**
     * Same scheme, using the del_account_ prefix, so account-deletion reasons with an index above
     * 9 are never read.
     */
    fun getReportLeaveList(): ArrayList<ReportOption> {
        val reportList = arrayListOf<ReportOption>()
        repeat(REPORT_COUNT) {
            val option = StringCache.getString("del_account_$it")
            if (!StringUtils.isEmpty(option)) {
                reportList.add(ReportOption(it, option))
            }
        }
        return reportList
    }

}
