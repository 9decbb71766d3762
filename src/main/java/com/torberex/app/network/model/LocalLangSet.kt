/*
 * Supplies user-facing strings that are picked in code, either by a language code or by the user's
 * system language id or code. It also builds report and leave option lists from LangSet entries.
 * Each list getter probes a fixed number of indexed keys and keeps only the non-empty ones, so
 * each access returns a new list.
 */
package com.torberex.app.network.model

import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.CharUtils
import java.util.ArrayList

object LocalLangSet {

    /**
     * Indexes 0 through 9 are probed for each option list.
     */
    private const val REPORT_COUNT = 10

    fun getServerConnectFail(langCode: String?): String {
        // Matching is exact and case-sensitive, so "zh-cn" falls to the English default. A null
        // code also gets the default.
        return when(langCode) {
            "zh-CN" -> {
                "连接失败，请检查您的网络连接。"
            }
            "ja" -> {
                "接続状態がよくないです。ネットワーク接続状態を確認してください。"
            }
            "id" -> {
                "Koneksi jaringan terganggu. Silahkan periksa koneksi jaringan Anda."
            }
            "es" -> {
                "La velocidad de la conexión es insuficiente para iniciar la aplicación. Por favor verificar la conexión de la red."
            }
            "be" -> {
                "Скорость сетевой связи недостаточна, чтобы начать приложение. Пожалуйста, проверьте свою сетевую связь."
            }
            "ko" -> {
                "접속이 원활하지 않습니다. 네트워크 연결 상태를 확인해 주세요."
            }
            else -> {
                "Network connection speed is insufficient to postLoad the app. Please check your network connection."
            }
        }
    }

    @JvmStatic
    val networkError: String
        get() = "Network error. Please check your network settings"

    @JvmStatic
    val sec: String get() = when (UserCache.getSystemLanguageId()) {
        33 -> "초"
        11 -> "秒"
        else -> "Sec"
    }

    val progressing: String get() {
        // Lower-cased first, so a system code of "zh-CN" matches "zh-cn".
        return when (UserCache.getSystemLanguageCode().toLowerCase()) {
            "ko" -> "처리중..."
            "zh-cn" -> "处理中…"
            else -> "Progressing..."
        }
    }

    /**
     * getReportTRList: 번역결과 신고 옵션 메뉴 목록 반환
     */
    val reportTRList: ArrayList<ReportOption>
        get() {
            // Option ids keep their key index even when there are gaps. For example, if only
            // report_tr_0, report_tr_1 and report_tr_3 have text, the list holds options 0, 1 and
            // 3.
            val reportTRList = ArrayList<ReportOption>()

            for (i in 0 until REPORT_COUNT) {
                val tempName = LangSet.get("report_tr_$i")
                if (!CharUtils.isEmpty(tempName)) {
                    reportTRList.add(ReportOption(i, tempName))
                }
            }

            return reportTRList
        }

    /**
     * getReportTQList: 요청글 신고 옵션 메뉴 목록 반환
     */
    val reportTQList: ArrayList<ReportOption>
        get() {
            val reportTQList = ArrayList<ReportOption>()

            for (i in 0 until REPORT_COUNT) {
                // Same scan as reportTRList, using the "report_tq_" keys.
                val tempName = LangSet.get("report_tq_$i")
                if (!CharUtils.isEmpty(tempName)) {
                    reportTQList.add(ReportOption(i, tempName))
                }
            }

            return reportTQList
        }

    /**
     * getReportCmList: 한 줄 평 신고 옵션 메뉴 목록 반환
     */
    val reportCMList: ArrayList<ReportOption>
        get() {
            val reportCmList = ArrayList<ReportOption>()

            for (i in 0 until REPORT_COUNT) {
                // Same scan, using the "report_cm_" keys.
                val tempName = LangSet.get("report_cm_$i")
                if (!CharUtils.isEmpty(tempName)) {
                    reportCmList.add(ReportOption(i, tempName))
                }
            }

            return reportCmList
        }

    val reportLeaveList: ArrayList<ReportOption> get() {
        val reportLeaveList = ArrayList<ReportOption>()

        for (i in 0 until REPORT_COUNT) {
            // Same scan, using the "del_account_" keys for account deletion reasons.
            val tempName = LangSet.get("del_account_$i")
            if (!CharUtils.isEmpty(tempName)) {
                reportLeaveList.add(ReportOption(i, tempName))
            }
        }

        return reportLeaveList
    }
}
