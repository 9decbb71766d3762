/*
 * Stands in for the app's backend (which cannot be had here). SEED DATA: the reference data that the
 * app needs from its server and that no request creates: the language list (ids and codes as the
 * app's own com.torberex.domain.LanguageConst names them; English and Spanish are display languages), a few
 * countries, and a small English lang set (display strings by key), which the machine translator turns
 * into another display language's. Kept small on purpose.
 */
package com.torberex.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Seed {
    record Language(int id, String code, String name, String origin, boolean langSet) {
        /** ISO 639-3 code, as the machine-translation engine names its language pairs. */
        String iso3() {
            return Locale.forLanguageTag(code).getISO3Language();
        }
    }

    record Country(int id, String name, String code, int callingCode) {
    }

    static final List<Language> LANGUAGES = List.of(
            new Language(17, "en", "English", "English", true),
            new Language(33, "ko", "Korean", "한국어", false),
            new Language(30, "ja", "Japanese", "日本語", false),
            new Language(11, "zh-CN", "Chinese (Simplified)", "简体中文", false),
            new Language(12, "zh-TW", "Chinese (Traditional)", "繁體中文", false),
            new Language(52, "es", "Spanish", "Español", true),
            new Language(27, "id", "Indonesian", "Bahasa Indonesia", false),
            new Language(6, "be", "Belarusian", "Беларуская", false),
            new Language(45, "pt", "Portuguese", "Português", false));

    static final List<Country> COUNTRIES = List.of(
            new Country(1, "United States", "US", 1),
            new Country(82, "Korea, Republic of", "KR", 82),
            new Country(81, "Japan", "JP", 81),
            new Country(86, "China", "CN", 86),
            new Country(34, "Spain", "ES", 34));

    /** English display strings by the keys that the splash, home and sign-in screens read. */
    static final Map<String, String> LANG_SET_EN = new LinkedHashMap<>();

    static {
        LANG_SET_EN.put("ok", "OK");
        LANG_SET_EN.put("cancel", "Cancel");
        LANG_SET_EN.put("all", "All");
        LANG_SET_EN.put("news", "News");
        LANG_SET_EN.put("flt_glob_closebanner_btn", "Hide for %%1 days");
        LANG_SET_EN.put("flt_network_error_setting_msg", "Please check your network settings.");
        LANG_SET_EN.put("flt_network_error_link_msg", "Could not connect to the server.");
        LANG_SET_EN.put("common_guide_back_toast", "Press back again to exit.");
        LANG_SET_EN.put("terms_service", "Terms of Service");
        LANG_SET_EN.put("terms_location", "Location Terms");
        LANG_SET_EN.put("privacy", "Privacy Policy");
        // the buttons of an image-collection upload's result (re-upload after a pass, the help desk after all failed)
        LANG_SET_EN.put("ac_imgcol_upload_add_btn", "Upload more photos");
        LANG_SET_EN.put("ac_imgcol_fail_help_center_btn", "Ask the help desk");
        // the voice screen's dialog when nothing was recognized in a recording
        LANG_SET_EN.put("voice_recog_fail", "Your voice could not be recognized.");
        LANG_SET_EN.put("rec_again", "Record again");
        // the image collection's camera button, and its dialog when the camera is not allowed
        LANG_SET_EN.put("ac_imgcol_camera_btn", "Camera");
        LANG_SET_EN.put("req_permission_ttl", "Permission required");
        LANG_SET_EN.put("camera_permission_txt", "Allow the camera in the settings to take photos.");
        LANG_SET_EN.put("settings", "Settings");
        // the reasons offered when a lite request (report_tq_) or an answer (report_tr_) is reported
        LANG_SET_EN.put("report_tq_0", "Offensive or inappropriate content");
        LANG_SET_EN.put("report_tq_1", "Advertising or spam");
        LANG_SET_EN.put("report_tq_2", "Personal information");
        LANG_SET_EN.put("report_tq_3", "Other");
        LANG_SET_EN.put("report_tr_0", "Offensive or inappropriate content");
        LANG_SET_EN.put("report_tr_1", "Unedited machine translation");
        LANG_SET_EN.put("report_tr_2", "Wrong or unrelated translation");
        LANG_SET_EN.put("report_tr_3", "Other");
        // the listening edit screen's done button, and its warning when a tutorial's edit is not the answer
        LANG_SET_EN.put("ac_sttqc_editmode_complete", "Done");
        LANG_SET_EN.put("ac_sttqc_editmode_wrong_tst", "That is not what was said. Listen again.");
        // the speaking player's warning when a recording is played with the media volume at 0
        LANG_SET_EN.put("ac_speaking_volume_guide_msg", "Turn up the media volume to hear your recording.");
        // the password-reset dialog: its title, guide, field, caution and its message once the reset mail is sent
        LANG_SET_EN.put("forgot", "Forgot password?");
        LANG_SET_EN.put("find_password_guide", "Enter the e-mail address of your account to get a temporary password.");
        LANG_SET_EN.put("email", "E-mail");
        LANG_SET_EN.put("reset_pw_caution", "Change the temporary password after you sign in");
        LANG_SET_EN.put("noti_temp_pw", "A temporary password has been sent to your e-mail.");
    }

    private Seed() {
    }

    static Language language(int id) {
        for (Language l : LANGUAGES) if (l.id() == id) return l;
        throw ApiError.badRequest("Unknown language id " + id);
    }

    static Language languageByCode(String code) {
        for (Language l : LANGUAGES) if (l.code().equalsIgnoreCase(code)) return l;
        return null;
    }

    static Country country(int id) {
        for (Country c : COUNTRIES) if (c.id() == id) return c;
        return COUNTRIES.get(0);
    }

    /** LanguageInfoResponse (data/model/remote/LanguageInfoResponse.kt). */
    static Map<String, Object> languageInfo(Language l, boolean hasEngine) {
        return Json.obj(
                "lang_id", l.id(), "language", l.name(), "lang_code", l.code(),
                "lang_org", l.origin(), "lang_local", l.name(),
                "native_lang", "Y", "support_lang_set", Json.yn(l.langSet()),
                "support_tr", Json.yn(hasEngine), "crowd_tr", "Y", "crowd_pf", "Y",
                "pro_tr", "N", "pro_pf", "N", "support_arcade", "N");
    }

    /** LanguageResponse (data/model/remote/LanguageResponse.kt). */
    static Map<String, Object> languageRef(int id) {
        Language l = language(id);
        return Json.obj("lang_id", l.id(), "language", l.name(), "lang_code", l.code(), "lang_org", l.origin());
    }

    /** CountryResponse (data/model/remote/util/CountryResponse.kt). */
    static Map<String, Object> countryInfo(Country c) {
        return Json.obj("country_id", c.id(), "country", c.name(), "country_code", c.code(),
                "country_calling_code", c.callingCode());
    }

    static List<Map<String, Object>> countries() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Country c : COUNTRIES) list.add(countryInfo(c));
        return list;
    }
}
