/*
 * Stands in for the app's backend (which cannot be had here): what the splash and home screens
 * call on start: service and version info, the language list and lang set, countries and related
 * fields (seed data, see Seed; another display language's lang set is the English one
 * machine-translated), the FAQs and notifications that the operator posts (read one by one or all
 * at once or looked up by id), the launch popups that the operator posts for a display language, notices
 * (none is posted, so their list is empty), the AI+ settings, its
 * machine translation (counted against the signed-in user's daily limit), the English translation
 * of an earlier AI+ result, and language
 * detection.
 */
package com.torberex.stub.server;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class StartInfo {
    /** Related fields ("ones fields") of requests. SEED DATA. */
    private static final String[] FIELDS = {"General", "IT", "Business", "Travel", "Medicine", "Law"};
    /** AI+ client timings and daily limit (settings of this stand-in). */
    private static final int AI_PLUS_DEBOUNCE_MS = 500;
    private static final int AI_PLUS_THROTTLE_MS = 1000;
    private static final int AI_PLUS_DAILY_LIMIT = 10;
    /** AI+ longest input and its document categories (settings of this stand-in). */
    private static final int AI_PLUS_MAX_LENGTH = 3000;
    private static final List<String> AI_PLUS_CATEGORIES = List.of("general", "business", "academic", "casual");

    /** Stands between the lang set's texts in one run of the machine translator (see translatedLangSet). */
    private static final String LANG_SET_SEPARATOR = "\n\n.\n\n";

    private final Accounts accounts;
    private final MachineTranslator engine;
    /** Lang list and lang set change only when the server restarts. */
    private final long dataTimestamp = System.currentTimeMillis();
    /** Shortened links by index; the short form is the index in base 36. */
    final List<String> shortUrls = new ArrayList<>();
    /** AI+ requests per user id on the day (UTC) named by aiPlusDay. */
    private final Map<Long, Integer> aiPlusUsed = new HashMap<>();
    private LocalDate aiPlusDay = LocalDate.now(ZoneOffset.UTC);
    /** AI+ results by request id ("request_id"), with the user who asked; ids are their index. */
    private final List<Object[]> aiPlusResults = new ArrayList<>();

    /** The app's update status ("L" latest, "R" recommended, "F" forced), its store page, maintenance. */
    private String updateStatus = "L";
    private String updateUrl = "";
    private boolean underMaintenance;

    /** Notifications (the v2 form that NotiV2Response reads) by user id; ids count across users. */
    private final Map<Long, List<Map<String, Object>>> notifications = new HashMap<>();
    private long notificationCount;

    /** Launch popups (PopupItemResponse shape) as the operator posted them, each with its display language id. */
    private final List<Map<String, Object>> popups = new ArrayList<>();

    /** FAQs (FaqResponse shape) as the operator posted them, and their categories by name and language. */
    private final List<Map<String, Object>> faqs = new ArrayList<>();
    private final Map<String, Map<String, Object>> faqCategories = new HashMap<>();

    /** Each display language's lang set: the English one in its machine translation, made on first ask. */
    private final Map<Integer, Map<String, String>> langSets = new HashMap<>();

    StartInfo(Accounts accounts, Translations translations) {
        this.accounts = accounts;
        this.engine = translations.engine;
    }

    void register(StubServer s) {
        // ServiceInfoResponse: the version the app reports (query "v") is the current one; its update
        // status and the maintenance flag are as the operator set them (StubServer.setServiceStatus).
        s.route("GET", "1.2/util/service/info", c -> Json.obj(
                "timestamp", Json.obj("lang_set", dataTimestamp, "lang_list", dataTimestamp),
                "app_version", Json.obj("current_version", c.param("v") == null ? "" : c.param("v"),
                        "status", updateStatus, "update_url", updateUrl, "is_under_maintenance", underMaintenance),
                "popup_hidden_duration", 7));
        s.route("GET", "1.2/util/list/lang", c -> {
            List<Object> list = new ArrayList<>();
            for (Seed.Language l : Seed.LANGUAGES) list.add(Seed.languageInfo(l, engine.supportsAny(l)));
            return list;
        });
        s.route("GET", "1.2/util/lang_set/{langCode}", c -> {
            Seed.Language l = Seed.languageByCode(c.pathParams.get("langCode"));
            if (l == null || !l.langSet()) throw ApiError.notFound();
            return langSets.computeIfAbsent(l.id(), id -> translatedLangSet(l));
        });
        s.route("GET", "1.2/util/list/country", c -> Seed.countries());
        s.route("GET", "1.3/util/list/ones_fields", c -> relatedFields());
        s.route("GET", "1.2/users/ones_fields", c -> relatedFields());
        s.route("GET", "1.2/util/detect/text", c -> detect(c.require("content")));

        // FaqResponse list: the FAQs that the operator posted (StubServer.postFaq) in the asked language.
        s.route("GET", "1.2/faqs", c -> {
            int langId = c.requireInt("lang_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : faqs) {
                if (((Map<?, ?>) f.get("category")).get("lang_id").equals(langId)) list.add(f);
            }
            return list;
        });
        s.route("GET", "1.2/util/short_torberex", c -> {
            String url = c.require("url");
            int id = shortUrls.indexOf(url);
            if (id < 0) {
                shortUrls.add(url);
                id = shortUrls.size() - 1;
            }
            String host = c.header("Host");
            return Json.obj("short_url", "http://" + host + "/s/" + Integer.toString(id, 36));
        });

        // PagingResponse of PopupItemResponse: the popups of the asked display language, newest first, all on one page.
        s.route("GET", "1.3/popup", c -> {
            int langId = c.requireInt("lang_id");
            List<Object> list = new ArrayList<>();
            for (int i = popups.size() - 1; i >= 0; i--) {
                Map<String, Object> p = new LinkedHashMap<>(popups.get(i));
                if (p.remove("lang_id").equals(langId)) list.add(p);
            }
            return Json.obj("list", list, "before_id", null, "all_cnt", list.size());
        });
        s.route("GET", "1.3/notice-info", c -> List.of());
        // The latest notifications (my page's unread badge): the user's, in the list's form, newest first.
        s.route("GET", "1.3/notifications", c -> {
            List<Map<String, Object>> mine = notificationsOf(accounts.me(c));
            List<Object> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) list.add(Json.obj("v2", mine.get(i)));
            return list;
        });
        // NotificationPagingResponse: the user's notifications (v2 form), newest first, all on page 0.
        s.route("GET", "1.3/m/notifications", c -> {
            List<Map<String, Object>> mine = notificationsOf(accounts.me(c));
            String page = c.param("page");
            List<Object> list = new ArrayList<>();
            if (page == null || page.equals("0")) for (int i = mine.size() - 1; i >= 0; i--) list.add(Json.obj("v2", mine.get(i)));
            return Json.obj("list", list, "after_page", null);
        });
        // NotificationResponse: one of the user's notifications (v2 form), as a push's tap looks it up by id.
        s.route("GET", "1.3/m/notifications/{noti_id}", c -> {
            long id = c.pathLong("noti_id");
            for (Map<String, Object> n : notificationsOf(accounts.me(c))) {
                if (n.get("noti_id").equals(id)) return Json.obj("v2", n);
            }
            throw ApiError.notFound();
        });
        s.route("POST", "1.3/notifications/all", c -> {
            for (Map<String, Object> n : notificationsOf(accounts.me(c))) n.put("is_read", "Y");
            return null;
        });
        s.route("POST", "1.3/notifications/{noti_id}", c -> {
            long id = c.pathLong("noti_id");
            for (Map<String, Object> n : notificationsOf(accounts.me(c))) {
                if (n.get("noti_id").equals(id)) {
                    n.put("is_read", "Y");
                    return null;
                }
            }
            throw ApiError.notFound();
        });

        s.route("GET", "1.3/ai-plus/setting", c -> Json.obj("debouncing_time", AI_PLUS_DEBOUNCE_MS,
                "throttling_time", AI_PLUS_THROTTLE_MS, "logged_in_user_daily_limit", AI_PLUS_DAILY_LIMIT));
        s.route("GET", "1.3/ai-plus/rate", c -> {
            Accounts.User u = accounts.signedIn(c);
            return Json.obj("can_request", u != null && aiPlusUsed(u) < AI_PLUS_DAILY_LIMIT);
        });
        s.route("GET", "1.3/ai-plus/mtpe/doc", c -> Json.obj("origin", Json.obj("max_length", AI_PLUS_MAX_LENGTH),
                "main_cat_ls_key", Json.obj("enum", AI_PLUS_CATEGORIES)));
        s.route("POST", "1.3/ai-plus/mtpe", this::aiPlus);
        // AiPlusResultResponse (data/remote/v3/AiPlusApi.getAiPlusResultTr): the result of an earlier
        // request of the user, written in dst_lang_id, machine-translated into English.
        s.route("POST", "ai-plus/tr", c -> {
            Accounts.User u = accounts.me(c);
            int id;
            try {
                id = Integer.parseInt(c.require("request_id"));
            } catch (NumberFormatException e) {
                throw ApiError.notFound();
            }
            if (id < 0 || id >= aiPlusResults.size() || aiPlusResults.get(id)[0] != u) throw ApiError.notFound();
            String english = engine.translate(Seed.language(c.requireInt("dst_lang_id")), Seed.language(17),
                    (String) aiPlusResults.get(id)[1]);
            return Json.obj("content", english, "origin_romanized", null, "content_romanized", null);
        });
    }

    void setServiceStatus(String status, String url, boolean maintenance) {
        updateStatus = status;
        updateUrl = url;
        underMaintenance = maintenance;
    }

    private List<Map<String, Object>> notificationsOf(Accounts.User u) {
        return notifications.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** An unread notification to the user, with its text and the app link it opens; returns its id. */
    long sendNotification(String email, String body, String androidLink) {
        long id = ++notificationCount;
        notificationsOf(accounts.userByEmail(email)).add(Json.obj("noti_id", id, "is_read", "N", "body", body,
                "android_link", androidLink, "create_date", Json.date(java.time.Instant.now()), "photo_url", "",
                "subtitle", "", "service_name", ""));
        return id;
    }

    /**
     * The English lang set machine-translated into [to], its texts in one run of the engine: each text
     * stands between lines holding a lone "." (a blank line either side), which ends its sentence and
     * paragraph, so that each comes out as it does when translated alone. Should the engine's output not
     * split back into as many texts, each is translated alone.
     */
    private Map<String, String> translatedLangSet(Seed.Language to) {
        Seed.Language english = Seed.language(17);
        List<String> texts = new ArrayList<>(Seed.LANG_SET_EN.values());
        String[] parts = engine.translate(english, to, String.join(LANG_SET_SEPARATOR, texts))
                .split(Pattern.quote(LANG_SET_SEPARATOR), -1);
        Map<String, String> set = new LinkedHashMap<>();
        int i = 0;
        for (Map.Entry<String, String> e : Seed.LANG_SET_EN.entrySet()) {
            set.put(e.getKey(), parts.length == texts.size() ? parts[i].strip() : engine.translate(english, to, e.getValue()));
            i++;
        }
        return set;
    }

    /** A launch popup for users of a display language, with its target (type code and link); returns its id. */
    long postPopup(int langId, String targetType, String targetUrl, String title, String description) {
        long id = popups.size() + 1;
        popups.add(Json.obj("popup_id", id, "lang_id", langId, "target_type", targetType, "target_id", 0,
                "target_url", targetUrl, "title", title, "description", description, "image_url", null));
        return id;
    }

    /** A FAQ in the category of this name and language (made when first named); returns its id. */
    long postFaq(int langId, String category, String question, String answer) {
        Map<String, Object> cat = faqCategories.computeIfAbsent(langId + ":" + category, k -> Json.obj(
                "category_id", faqCategories.size() + 1, "category_name", category, "lang_id", langId,
                "priority", (double) faqCategories.size() + 1));
        long id = faqs.size() + 1;
        faqs.add(Json.obj("faq_id", id, "question", question, "answer", answer, "parent_faq_id", null,
                "priority", (double) id, "category", cat));
        return id;
    }

    /** AiPlusRequestPayload in, AiPlusResultResponse out: the input machine-translated, one per user call. */
    private Object aiPlus(Call c) {
        // The app's AI+ limit codes: 24201 for a guest (who is asked to sign up), 24202 for a user
        // whose daily AI+ requests are used up.
        Accounts.User u = accounts.signedIn(c);
        if (u == null) throw new ApiError(403, 24201, "Sign in to use AI+");
        Seed.Language from = Seed.language(c.requireInt("src_lang_id"));
        Seed.Language to = Seed.language(c.requireInt("dst_lang_id"));
        String origin = c.require("origin");
        if (origin.codePointCount(0, origin.length()) > AI_PLUS_MAX_LENGTH) {
            throw ApiError.badRequest("'origin' is longer than " + AI_PLUS_MAX_LENGTH);
        }
        String category = c.param("main_cat_ls_key");
        if (category != null && !AI_PLUS_CATEGORIES.contains(category)) {
            throw ApiError.badRequest("Unknown category " + category);
        }
        if (aiPlusUsed(u) >= AI_PLUS_DAILY_LIMIT) throw new ApiError(429, 24202, "The daily AI+ limit is reached");
        String translation = engine.translate(from, to, origin);
        aiPlusUsed.merge(u.id, 1, Integer::sum);
        aiPlusResults.add(new Object[]{u, translation});
        return Json.obj("content", translation, "origin_romanized", null, "content_romanized", null,
                "request_id", String.valueOf(aiPlusResults.size() - 1));
    }

    private int aiPlusUsed(Accounts.User u) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (!today.equals(aiPlusDay)) {
            aiPlusUsed.clear();
            aiPlusDay = today;
        }
        return aiPlusUsed.getOrDefault(u.id, 0);
    }

    /** RelatedFieldResponse (data/model/remote/request/RelatedFieldResponse.kt). */
    static List<Object> relatedFields() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < FIELDS.length; i++) {
            list.add(Json.obj("field_id", i + 1, "field_name", FIELDS[i], "show_order", i + 1));
        }
        return list;
    }

    static String fieldName(int id) {
        return id >= 1 && id <= FIELDS.length ? FIELDS[id - 1] : "";
    }

    /**
     * LanguageDetectionResponse (data/model/remote/util/LanguageDetectionResponse.kt): the share of
     * letters in each language's script; Latin letters count for English, or for Spanish or
     * Portuguese when their marked letters show.
     */
    static List<Object> detect(String text) {
        int hangul = 0, kana = 0, han = 0, cyrillic = 0, latin = 0, spanish = 0, portuguese = 0, letters = 0;
        for (int cp : text.codePoints().toArray()) {
            if (!Character.isLetter(cp)) continue;
            letters++;
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            switch (script) {
                case HANGUL -> hangul++;
                case HIRAGANA, KATAKANA -> kana++;
                case HAN -> han++;
                case CYRILLIC -> cyrillic++;
                case LATIN -> {
                    latin++;
                    if ("ñ¿¡".indexOf(Character.toLowerCase(cp)) >= 0) spanish++;
                    if ("ãõç".indexOf(Character.toLowerCase(cp)) >= 0) portuguese++;
                }
                default -> {
                }
            }
        }
        List<Object> list = new ArrayList<>();
        if (letters == 0) return list;
        int latinCode = portuguese > spanish ? 45 : spanish > 0 ? 52 : 17;
        int[][] scores = {{33, hangul}, {30, kana + (kana > 0 ? han : 0)}, {11, kana > 0 ? 0 : han},
                {6, cyrillic}, {latinCode, latin}};
        for (int[] s : scores) {
            if (s[1] == 0) continue;
            Seed.Language l = Seed.language(s[0]);
            list.add(Json.obj("lang_code", l.code(), "lang_id", l.id(), "lang_org", l.origin(),
                    "language", l.name(), "rating", (double) s[1] / letters));
        }
        list.sort((a, b) -> Double.compare((double) ((Map<?, ?>) b).get("rating"), (double) ((Map<?, ?>) a).get("rating")));
        return list;
    }
}
