/*
 * Supplies fixed user-facing strings and report option lists. Short messages are chosen by the
 * current user's language id or code from UserProfileModel, or by an id or code the caller passes,
 * with English text as the fallback. Report lists come from probing numbered keys in the language
 * set held by AppGlobalContainer. Every lookup method is static and shares the two id-keyed maps
 * below.
 */
package com.torberex.app.model;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.CharUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LangSet {

	private static final String TAG = LangSet.class.getSimpleName() ;
	/**
	 * Keyed by language id; getNoTransMsg falls back to the entry for 17, so that entry must stay
	 * present and non-empty. The map is public and mutable, so any change made elsewhere affects
	 * every later lookup.
	 */
	public static Map<Integer, String> noTransFixedText = new HashMap<Integer, String>()
	{{
		put(17, "There is no translation. Please add translation.");
		put(3, "عدم وجود ترجمة باللغة العربية. الرجاء إضافة الترجمة.");
		put(11, "无中文翻译。请添加中文翻译。");
        put(12, "目前無翻譯. 請加翻譯.");
		put(20, "Aucune traduction en français. Ajouter la traduction.");
		put(22, "Keine Übersetzung in deutscher Sprache. Bitte fügen Übersetzung.");
		put(27, "Tidak ada terjemahan dalam bahasa Indonesia.Harap tambahkan terjemahan.");
		put(29, "Non c'è traduzione in italiano. Puoi tradurre?");
		put(30, "日本語訳がありません。翻訳をご記入ください。");
		put(33, "한국어 번역이 없습니다. 번역을 달아주세요");
		put(45, "No translation in Portuguese. Please add translation.");
		put(48, "Перевода нет. пожалуйста, добавьте перевод.");
		put(52, "No hay traducción en español. Por favor, añadir traducción.");
		put(56, "เพิ่มคำแปลภาษาไทย. กรุณาเพิ่มคำแปล");
		put(61, "Chưa dịch sang tiếng Việt, vui lòng dịch.");
	}};
	/**
	 * Upper bound on the numbered keys each report list builder probes, so indexes 0 to 9 are
	 * tried.
	 */
	private static final int REPORT_COUNT = 10;
	/**
	 * Each text carries a "%%1" placeholder that this class returns unreplaced; lookups that miss
	 * use the entry for 17.
	 */
	private static Map<Integer, String> moreTransText = new HashMap<Integer, String>()
	{{
		put(11, "如果想要多%%1个的翻译, 请点击这里.");
		put(17, "Click here to find %%1 more translations");
		put(27, "Klik di sini untuk lihat terjemahan lebih dari %%1 lagi");
		put(30, "%%1件の翻訳を見るにはこちらをクリック");
		put(33, "%%1개의 번역을 더보려면 여기를 클릭하세요");
	}};

	/**
	 * Language ids other than the two tested get the English word.
	 */
	public static String getSec() {
		if (UserProfileModel.getMyLangId() == 33) return	"초";
		if (UserProfileModel.getMyLangId() == 11) return	"秒";
		else return "Sec";
	}

	public static String getNetworkError() {
		return "Network error. Please check your network settings";
	}

	public static String getLoading() {
		return UserProfileModel.getMyLangCode().equals("ko") ? "불러오는중..." : "Loading...";
	}

	public static String getProgressing() {
		return UserProfileModel.getMyLangCode().equals("ko") ? "처리중..." : "Progressing...";
	}

	public static ArrayList<ReportOption> getReportCMList() {
		ArrayList<ReportOption> reportOptionCMList = new ArrayList<ReportOption>();
		// Keys run "report_cm_0" to "report_cm_9"; entries CharUtil rejects are skipped, but each
		// kept option holds its own key index, so with only key 2 missing the list holds options
		// 0, 1, 3 and on.
		for (int i = 0; i < REPORT_COUNT; i++) {
			String text = AppGlobalContainer.getLangSet("report_cm_" + i);
			if (CharUtil.isValidString(text)) {
				reportOptionCMList.add(new ReportOption(i, text));
			}
		}
		return reportOptionCMList;
	}

	public static ArrayList<ReportOption> getReportTQList() {
		ArrayList<ReportOption> reportOptionTQList = new ArrayList<ReportOption>();
		// Same probing, with the "report_tq_" key prefix.
		for (int i = 0; i < REPORT_COUNT; i++) {
			String text = AppGlobalContainer.getLangSet("report_tq_" + i);
			if (CharUtil.isValidString(text)) {
				reportOptionTQList.add(new ReportOption(i, text));
			}
		}
		return reportOptionTQList;
	}

	public static ArrayList<ReportOption> getReportTRList() {
		ArrayList<ReportOption> reportOptionTRList = new ArrayList<ReportOption>();
		for (int i = 0; i < REPORT_COUNT; i++) {
			String text = AppGlobalContainer.getLangSet("report_tr_" + i);
			if (CharUtil.isValidString(text)) {
				reportOptionTRList.add(new ReportOption(i, text));
			}
		}
		return reportOptionTRList;
	}

	public static ArrayList<ReportOption> getReportLeaveList() {
		ArrayList<ReportOption> reportOptionTRList = new ArrayList<ReportOption>();
		// Same probing with the "del_account_" prefix; the index stored in each option is the
		// number from the key.
		for (int i = 0; i < REPORT_COUNT; i++) {
			String text = AppGlobalContainer.getLangSet("del_account_" + i);
			if (CharUtil.isValidString(text)) {
				reportOptionTRList.add(new ReportOption(i, text));
			}
		}
		return reportOptionTRList;
	}

	public static String getServerConnectFail(String code) {
		// Switching on a String throws NullPointerException for a null code; any code not listed,
		// such as "en", gets the English default.
		switch (code) {
			case "ko": return "접속이 원활하지 않습니다. 네트워크 연결 상태를 확인해 주세요.";
			case "zh-CN": return "连接失败，请检查您的网络连接。";
			case "id": return "Koneksi jaringan terganggu. Silahkan periksa koneksi jaringan Anda.";
			case "ja": return "接続状態がよくないです。ネットワーク接続状態を確認してください。";
			case "es": return "La velocidad de la conexión es insuficiente para iniciar la aplicación. Por favor verificar la conexión de la red.";
			case "be": return "Скорость сетевой связи недостаточна, чтобы начать приложение. Пожалуйста, проверьте свою сетевую связь.";
			default: return "Network connection speed is insufficient to start the app. Please check your network connection.";
		}
	}

	public static String getServerConnectRetry(String code) {
		switch (code) {
			case "ko": return "네트워크 상태가 좋지 않아 재접속합니다.";
			case "zh-CN": return "您的网络不稳定，正在自动重新连接。";
			case "id": return "Akan disambungkan kembali karena gangguan jaringan.";
			case "ja": return "ネットワークの状態が良くないので再接続します。";
			case "es": return "La aplicación se volverá a conectar debido a la mala conexión.";
			case "be": return "Приложение повторно соединится из-за плохой сетевой связи.";
			default: return "The app will reconnect due to bad network connection.";
		}
	}

	public static String getNoTransMsg(int langId) {
		String noTransMsg = noTransFixedText.get(langId);
		// A missing or empty entry, for example id 40, which the map lacks, yields the id 17 text.
		if (noTransMsg == null || noTransMsg.length() <= 0)
			noTransMsg = noTransFixedText.get(17);
		return noTransMsg;
	}

	public static String getMoreTransText(int langId) {
		String moreTransMsg = moreTransText.get(langId);
		// Also reached for ids present in noTransFixedText but absent here, such as 20, which then
		// get the id 17 text.
		if (moreTransMsg == null || moreTransMsg.length() <= 0) {
			moreTransMsg = moreTransText.get(17);
		}
		return moreTransMsg;
	}

	@Override
	public String toString() {
		return "";
	}
}
