/*
 * Stands in for the app's backend (which cannot be had here). SEED DATA: the reference data that the
 * app needs from its server and that no request creates: the language list (ids and codes as the
 * app's own com.torberex.domain.LanguageConst names them; English and Spanish are display languages), a few
 * countries, and the English lang set (display strings by key, read from lang-set-en.tsv beside this
 * class), which the machine translator turns into another display language's.
 */
package com.torberex.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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

    /**
     * English display strings by key: every key that the app reads from its lang set, from the data file
     * lang-set-en.tsv beside this class (one "key<TAB>text" a line; lines starting with "#" are comments).
     */
    static final Map<String, String> LANG_SET_EN = readLangSet("lang-set-en.tsv");

    private Seed() {
    }

    private static Map<String, String> readLangSet(String resource) {
        Map<String, String> set = new LinkedHashMap<>();
        try (InputStream in = Seed.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing seed data " + resource);
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                int tab = line.indexOf('\t');
                if (tab < 0) throw new IllegalStateException("No tab in " + resource + ": " + line);
                set.put(line.substring(0, tab), line.substring(tab + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return set;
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
