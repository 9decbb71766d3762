/*
 * Stands in for the app's backend (which cannot be had here): the Arcade. A user registers an
 * arcade profile (birth year and gender, then a learning language); the dashboard shows that
 * profile, the languages and the user's play statistics. Cards: a translation card ("TR") asks to
 * translate a sentence of the learning language into the native one; each submitted translation
 * becomes a check card ("QC") for other users of the same pair, and the first check decides it:
 * passed ("Y" or "E") earns its author TR_POINTS, failed ("N") nothing; a check earns its checker
 * QC_POINTS. The author may object to a failed one; no reviewer decides objections here, so the
 * objection stays pending ("OP"). Skipped and reported cards are not offered to that user again. The statistics, the
 * play state after each call and the score board are computed from these submissions. The
 * sentences of the translation cards and the report reasons are SEED DATA; the history lists the
 * user's answered cards. The dashboard's feed cards (SEED DATA) lead to the
 * missions served here: translation cards, image collection, voice events and the listening and speaking missions
 * (ArcadeMissions).
 */
package com.torberex.stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Arcade {
    static final class Profile {
        long userId;
        int birthYear = -1;
        String gender = "";
        int learningLangId = -1;
        Integer regionId;
    }

    private record Sentence(int id, int langId, String text) {
    }

    /** A translation submitted on a TR card; status P (waiting for its check), Y passed, N failed. */
    private static final class Submission {
        long id;
        Accounts.User user;
        Sentence sentence;
        int dstLangId;
        String text;
        String status = "P";
        Instant created = Instant.now();
    }

    /** A card handed to a user: a sentence to translate (TR) or a submission to check (QC). */
    private static final class Card {
        long id;
        long userId;
        String type;
        Sentence sentence;
        Submission target;
        int dstLangId;
        boolean done;
        /** Set when the card was answered (not skipped or reported): the translation made, or the verdict given. */
        Instant doneAt;
        Submission made;
        String verdict;
    }

    private static final class Play {
        /** "TR:<sentence id>:<dst>" and "QC:<submission id>" keys of cards answered, skipped or reported. */
        final Set<String> seen = new HashSet<>();
        int checks;
        int earned;
    }

    private static final int TR_POINTS = 3;
    private static final int QC_POINTS = 1;
    private static final List<Sentence> SENTENCES = List.of(
            new Sentence(1, 17, "The library opens at nine."),
            new Sentence(2, 17, "Can I pay by card?"),
            new Sentence(3, 17, "It has been raining since morning."),
            new Sentence(4, 52, "La biblioteca abre a las nueve."),
            new Sentence(5, 52, "¿Puedo pagar con tarjeta?"),
            new Sentence(6, 52, "Llueve desde esta mañana."),
            new Sentence(7, 33, "도서관은 아홉 시에 문을 열어요."),
            new Sentence(8, 33, "카드로 계산해도 돼요?"),
            new Sentence(9, 33, "아침부터 비가 오고 있어요."));
    private static final List<String> OBJECTION_REASONS = List.of("arcade_objection_correct_meaning",
            "arcade_objection_natural_expression", "arcade_objection_etc");
    /** The feed cards that the dashboard offers (card_type of ArcadeDashboardFeedResponse): the missions served here. */
    private static final List<String[]> FEED_CARDS = List.of(new String[]{"tr", "Translate sentences"},
            new String[]{"image_col", "Collect photos"}, new String[]{"voice", "Record your voice"},
            new String[]{"stt_qc", "Check recordings"}, new String[]{"speaking_mission", "Read sentences aloud"});
    private static final List<String> REPORT_REASONS = List.of("arcade_report_inappropriate", "arcade_report_wrong_language",
            "arcade_report_unreadable");

    private final Accounts accounts;
    private final Map<Long, Profile> profiles = new HashMap<>();
    private final Map<Long, Card> cards = new HashMap<>();
    private final List<Submission> submissions = new ArrayList<>();
    private final Map<Long, Play> plays = new HashMap<>();
    private long nextCardId = 1;
    private long nextSubmissionId = 1;

    Arcade(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("PUT", "1.3/arcade/user-info", c -> {
            Profile p = profileOf(accounts.me(c), true);
            int year = c.requireInt("birth_year");
            if (year < 1900 || year > Year.now().getValue()) throw ApiError.badRequest("'birth_year' is out of range");
            p.birthYear = year;
            p.gender = c.require("gender");
            if (c.param("country_region_id") != null) p.regionId = c.requireInt("country_region_id");
            return null;
        });
        s.route("GET", "1.3/arcade/user", c -> {
            Accounts.User u = accounts.me(c);
            Profile p = profileOf(u, true);
            if (c.param("learning_lang_id") != null) {
                int id = Seed.language(c.requireInt("learning_lang_id")).id();
                if (id == u.nativeLangId) throw ApiError.badRequest("Pick a language other than your native one");
                p.learningLangId = id;
            }
            return Json.obj("arcade_user", user(u, p));
        });
        s.route("GET", "1.3/arcade/main", c -> {
            Accounts.User u = accounts.me(c);
            Profile p = profileOf(u, false);
            return Json.obj("arcade_user", p == null ? Json.obj() : user(u, p),
                    "lang_list", languages(u), "user_stats", stats(u));
        });
        s.route("POST", "arcade/user/register", c -> {
            Accounts.User u = accounts.me(c);
            Profile p = profileOf(u, true);
            int age = c.requireInt("age");
            if (age < 1 || age > 120) throw ApiError.badRequest("'age' is out of range");
            int learning = Seed.language(c.requireInt("learning_lang_id")).id();
            if (learning == u.nativeLangId) throw ApiError.badRequest("Pick a language other than your native one");
            p.birthYear = Year.now().getValue() - age;
            p.gender = c.require("gender");
            p.learningLangId = learning;
            return null;
        });
        s.route("GET", "1.3/arcade/country-regions", c -> {
            int langId = c.requireInt("lang_id");
            List<Object> list = new ArrayList<>();
            for (VoiceEvents.Region r : VoiceEvents.REGIONS) {
                if (r.langId() == langId) list.add(Json.obj("country_region_id", r.id(), "region_name", r.name()));
            }
            return list;
        });
        s.route("GET", "1.3/arcade/report-reasons", c -> {
            accounts.me(c);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < REPORT_REASONS.size(); i++) {
                list.add(Json.obj("id", i + 1, "lang_set_key", REPORT_REASONS.get(i), "order_num", i + 1));
            }
            return Json.obj("report_reason_list", list);
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}", this::submit);
        s.route("GET", "1.3/arcade/objection-reasons", c -> {
            accounts.me(c);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < OBJECTION_REASONS.size(); i++) {
                list.add(Json.obj("id", i + 1, "lang_set_key", OBJECTION_REASONS.get(i), "order_num", i + 1));
            }
            return Json.obj("objection_reason_list", list);
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}/objection", c -> {
            Accounts.User u = accounts.me(c);
            Card card = cards.get(c.pathLong("arcade_card_id"));
            if (card == null || card.userId != u.id || card.made == null) throw ApiError.notFound();
            if (!"N".equals(card.made.status)) throw new ApiError(409, 9103, "Only a failed translation can be objected to");
            long reason = Long.parseLong(c.require("reason_id"));
            if (reason < 1 || reason > OBJECTION_REASONS.size()) throw ApiError.badRequest("Unknown reason " + reason);
            card.made.status = "OP";
            return null;
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}/skip", c -> {
            Card card = openCard(c);
            close(card);
            return play(c, card.dstLangId, card.type.equals("TR") ? card.sentence.langId() : card.target.sentence.langId());
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}/report", c -> {
            Card card = openCard(c);
            long reason = Long.parseLong(c.require("reason_id"));
            if (reason < 1 || reason > REPORT_REASONS.size()) throw ApiError.badRequest("Unknown reason " + reason);
            close(card);
            return play(c, card.dstLangId, card.type.equals("TR") ? card.sentence.langId() : card.target.sentence.langId());
        });
        s.route("GET", "arcade/score-board", c -> scoreBoard(accounts.me(c)));
        s.route("GET", "1.3/arcade/feed-cards", c -> {
            accounts.me(c);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FEED_CARDS.size(); i++) {
                String[] card = FEED_CARDS.get(i);
                list.add(Json.obj("id", i + 1, "card_type", card[0], "link_url", null, "title", card[1],
                        "title_color", "#FFFFFF", "background_color", "#3D5AFE", "main_image_url", "", "icon_image_url", "",
                        "random_text_list", List.of(), "point_text", "", "day_text", "", "participating_text", ""));
            }
            return list;
        });
        s.route("GET", "1.3/arcade/possible-langs", c -> Json.obj("lang_list", languages(accounts.me(c))));
        s.route("GET", "1.3/arcade/user-stats", c -> Json.obj("user_stats", stats(accounts.me(c))));
        s.route("GET", "1.3/arcade/card", c -> {
            Accounts.User u = accounts.me(c);
            int nativeId = Seed.language(c.requireInt("native_lang_id")).id();
            int learning = Seed.language(c.requireInt("learning_lang_id")).id();
            if (nativeId != u.nativeLangId) throw ApiError.badRequest("'native_lang_id' is not your native language");
            return play(c, nativeId, learning);
        });
        s.route("GET", "1.3/arcade/cards/history", this::history);
        s.route("GET", "1.3/arcade/history", c -> {
            Accounts.User u = accounts.me(c);
            Card card = cards.get(Long.parseLong(c.require("arcade_card_id")));
            if (card == null || card.userId != u.id || card.doneAt == null) throw ApiError.notFound();
            return Json.obj("list", List.of(historyItem(card)), "before_id", null, "all_cnt", 1);
        });
    }

    void registerProfile(Accounts.User u, int birthYear, String gender, Integer regionId, int learningLangId) {
        Profile p = profileOf(u, true);
        p.birthYear = birthYear;
        p.gender = gender;
        if (regionId != null) p.regionId = VoiceEvents.region(regionId).id();
        p.learningLangId = Seed.language(learningLangId).id();
    }

    Map<String, Object> profileOf(Accounts.User u) {
        Profile p = profiles.get(u.id);
        return p == null ? null : Json.obj("birth_year", p.birthYear, "gender", p.gender, "country_region_id", p.regionId,
                "learning_lang_id", p.learningLangId);
    }

    List<String> translationsOf(Accounts.User u) {
        List<String> texts = new ArrayList<>();
        for (Submission x : submissions) if (x.user.id == u.id) texts.add(x.text);
        return texts;
    }

    private Profile profileOf(Accounts.User u, boolean create) {
        Profile p = profiles.get(u.id);
        if (p == null && create) {
            p = new Profile();
            p.userId = u.id;
            profiles.put(u.id, p);
        }
        return p;
    }

    /**
     * The arcade part of MeResponse: {"id", "needs_info_count"} (ArcadeUserIdResponse); the count is of the basic
     * info that the app asks and is missing: birth year, gender and, where the native language has regions, the region.
     */
    Map<String, Object> meArcadeUser(Accounts.User u) {
        Profile p = profiles.get(u.id);
        boolean hasRegions = VoiceEvents.REGIONS.stream().anyMatch(r -> r.langId() == u.nativeLangId);
        int missing = (p == null || p.birthYear < 0 ? 1 : 0) + (p == null || p.gender.isEmpty() ? 1 : 0)
                + (hasRegions && (p == null || p.regionId == null) ? 1 : 0);
        return Json.obj("id", p == null ? null : p.userId, "needs_info_count", missing);
    }

    /** ArcadeUserResponse (data/model/remote/arcade/ArcadeUserResponse.kt). */
    private static Map<String, Object> user(Accounts.User u, Profile p) {
        return Json.obj("id", p.userId, "user_id", u.id, "native_lang_id", u.nativeLangId,
                "learning_lang_id", p.learningLangId, "lang_level", -1, "gender", p.gender,
                "age", p.birthYear < 0 ? -1 : Year.now().getValue() - p.birthYear, "is_abuser", false);
    }

    /** ArcadeLanguageListResponse: every language but the user's native one; none played yet. */
    private static Map<String, Object> languages(Accounts.User u) {
        List<Object> all = new ArrayList<>();
        for (Seed.Language l : Seed.LANGUAGES) if (l.id() != u.nativeLangId) all.add(Seed.languageRef(l.id()));
        return Json.obj("all", all, "participated", List.of(), "available", all, "supported", all);
    }

    private Play playOf(Accounts.User u) {
        return plays.computeIfAbsent(u.id, k -> new Play());
    }

    /** ArcadeUserStatsResponse: the user's submissions and checks. */
    private Map<String, Object> stats(Accounts.User u) {
        int total = 0, passed = 0, failed = 0, waiting = 0;
        for (Submission x : submissions) {
            if (x.user.id != u.id) continue;
            total++;
            if ("Y".equals(x.status)) passed++;
            else if ("N".equals(x.status)) failed++;
            else waiting += TR_POINTS;
        }
        Play play = playOf(u);
        int accuracy = passed + failed == 0 ? 0 : passed * 100 / (passed + failed);
        return Json.obj("total_cnt", total + play.checks, "passed_cnt", passed, "failed_cnt", failed,
                "can_earn_points", waiting, "earned_points", play.earned, "accuracy", accuracy);
    }

    /** ArcadePlayResponse: the next card for the pair (a check first, else a sentence), the user, the stats. */
    private Object play(Call c, int nativeId, int learning) {
        Accounts.User u = accounts.me(c);
        Profile p = profileOf(u, false);
        if (p == null || p.learningLangId < 0) throw ApiError.badRequest("Register your arcade profile first");
        Play play = playOf(u);
        Card card = null;
        for (Submission x : submissions) {
            if ("P".equals(x.status) && x.user.id != u.id && x.sentence.langId() == learning && x.dstLangId == nativeId
                    && !play.seen.contains("QC:" + x.id)) {
                card = new Card();
                card.type = "QC";
                card.target = x;
                break;
            }
        }
        if (card == null) {
            for (Sentence sentence : SENTENCES) {
                if (sentence.langId() == learning && !play.seen.contains("TR:" + sentence.id() + ":" + nativeId)) {
                    card = new Card();
                    card.type = "TR";
                    card.sentence = sentence;
                    break;
                }
            }
        }
        Map<String, Object> cardJson = null;
        if (card != null) {
            card.id = nextCardId++;
            card.userId = u.id;
            card.dstLangId = nativeId;
            cards.put(card.id, card);
            cardJson = card(card);
        }
        return Json.obj("arcade_card", cardJson, "arcade_user", user(u, p), "user_stats", stats(u), "popup", null);
    }

    /** ArcadeCardContentResponse: the sentence, and the translation checked (QC) or made (answered TR). */
    private static Map<String, Object> content(Card card) {
        Sentence sentence = card.type.equals("TR") ? card.sentence : card.target.sentence;
        Map<String, Object> content = Json.obj("type", "T", "text", sentence.text(), "src_lang_id", sentence.langId(),
                "dst_lang_id", card.dstLangId);
        Submission shown = card.type.equals("QC") ? card.target : card.made;
        if (shown != null) {
            content.put("submission", Json.obj("source", Json.obj("id", sentence.id(), "content", sentence.text()),
                    "target", Json.obj("id", shown.id, "content", shown.text), "final", null));
        }
        return content;
    }

    /** ArcadeCardResponse (data/model/remote/arcade/ArcadeCardResponse.kt). */
    private static Map<String, Object> card(Card card) {
        return Json.obj("id", card.id, "arcade_user_id", card.userId, "card_type", card.type,
                "qc_type", card.type.equals("QC") ? "TR" : "",
                "points", Json.obj("tr", TR_POINTS, "dic", 0, "chat", 0, "qc_passed", QC_POINTS,
                        "qc_edited_passed", QC_POINTS, "qc_edited_failed", QC_POINTS),
                "point_rate", 1, "content", content(card), "permission", Json.obj("report", "Y"), "chat_info", null);
    }

    private Card openCard(Call c) {
        Accounts.User u = accounts.me(c);
        Card card = cards.get(c.pathLong("arcade_card_id"));
        if (card == null || card.userId != u.id) throw ApiError.notFound();
        if (card.done) throw new ApiError(409, 9101, "This card is already done");
        return card;
    }

    private void close(Card card) {
        card.done = true;
        Play play = plays.get(card.userId);
        play.seen.add(card.type.equals("TR") ? "TR:" + card.sentence.id() + ":" + card.dstLangId : "QC:" + card.target.id);
    }

    /** CardSubmissionPayload: a translation (submission) on a TR card, a verdict (qc_result Y, E or N) on a QC card. */
    private Object submit(Call c) {
        Card card = openCard(c);
        Accounts.User u = accounts.me(c);
        if (card.type.equals("TR")) {
            Submission x = new Submission();
            x.id = nextSubmissionId++;
            x.user = u;
            x.sentence = card.sentence;
            x.dstLangId = card.dstLangId;
            x.text = c.require("submission").strip();
            if (x.text.isEmpty()) throw ApiError.badRequest("'submission' is required");
            submissions.add(x);
            card.made = x;
        } else {
            String verdict = c.require("qc_result");
            if (!List.of("Y", "E", "N").contains(verdict)) throw ApiError.badRequest("Unknown qc_result " + verdict);
            if (!"P".equals(card.target.status)) throw new ApiError(409, 9102, "This translation is already checked");
            card.target.status = "N".equals(verdict) ? "N" : "Y";
            if ("Y".equals(card.target.status)) {
                playOf(card.target.user).earned += TR_POINTS;
                accounts.credit(card.target.user, TR_POINTS, "arcade", "Arcade translation passed");
            }
            Play play = playOf(u);
            play.checks++;
            play.earned += QC_POINTS;
            accounts.credit(u, QC_POINTS, "arcade", "Arcade check");
            card.verdict = verdict;
        }
        card.doneAt = Instant.now();
        close(card);
        int learning = card.type.equals("TR") ? card.sentence.langId() : card.target.sentence.langId();
        return play(c, card.dstLangId, learning);
    }

    /**
     * PagingResponse of ArcadeHistoryResponse: the user's answered cards, newest first, filtered by
     * learning language, card type, content type, progress status and date (epoch ms), before before_id.
     */
    private Object history(Call c) {
        Accounts.User u = accounts.me(c);
        int lang = c.intParam("learning_lang_id", -1);
        String type = c.param("card_type");
        String contentType = c.param("content_type");
        String status = c.param("progress_status");
        String from = c.param("from_date"), to = c.param("to_date"), before = c.param("before_id");
        long beforeId = before == null || before.isEmpty() ? Long.MAX_VALUE : Long.parseLong(before);
        int count = 20;
        List<Card> mine = new ArrayList<>();
        int total = 0;
        for (Card card : cards.values()) {
            if (card.userId != u.id || card.doneAt == null) continue;
            Sentence sentence = card.type.equals("TR") ? card.sentence : card.target.sentence;
            if (lang >= 0 && sentence.langId() != lang) continue;
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(card.type)) continue;
            if (contentType != null && !contentType.isEmpty() && !contentType.equalsIgnoreCase("T")) continue;
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(progress(card))) continue;
            if (from != null && card.doneAt.toEpochMilli() < Long.parseLong(from)) continue;
            if (to != null && card.doneAt.toEpochMilli() > Long.parseLong(to)) continue;
            // all_cnt counts every card the filters keep; the page holds those before before_id.
            total++;
            if (card.id < beforeId) mine.add(card);
        }
        mine.sort((a, b) -> Long.compare(b.id, a.id));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Math.min(count, mine.size()); i++) list.add(historyItem(mine.get(i)));
        // The app reads a null before_id as "from the start" and stops at an empty page, so each
        // page names its last card; the page after the last one is empty.
        return Json.obj("list", list, "before_id", list.isEmpty() ? null : String.valueOf(mine.get(list.size() - 1).id),
                "all_cnt", total);
    }

    /** A translation's progress is its submission's status; a check is done ("Y") once given. */
    private static String progress(Card card) {
        return card.type.equals("TR") ? card.made.status : "Y";
    }

    /** ArcadeHistoryResponse (data/model/remote/arcade/ArcadeHistoryResponse.kt). */
    private static Map<String, Object> historyItem(Card card) {
        return Json.obj("id", card.id, "card_type", card.type, "progress_status", progress(card),
                "qc_type", card.type.equals("QC") ? "TR" : null, "qc_result", card.verdict,
                "points", card.type.equals("TR") ? ("Y".equals(card.made.status) ? TR_POINTS : 0) : QC_POINTS,
                "qc_additional_points", 0, "content", content(card), "objection", null, "fail_reason", null);
    }

    /** ScoreboardResponseWrapper: today's (UTC) arcade points of every player, most first, and the user's own row. */
    private Object scoreBoard(Accounts.User me) {
        Map<Long, int[]> today = new LinkedHashMap<>();
        Instant midnight = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC);
        for (Accounts.User u : accounts.allUsers()) {
            for (Accounts.PointEntry e : u.pointHistory) {
                if ("arcade".equals(e.category) && !e.date.isBefore(midnight)) {
                    today.computeIfAbsent(u.id, k -> new int[1])[0] += (int) e.amount;
                }
            }
        }
        List<Map.Entry<Long, int[]>> ranked = new ArrayList<>(today.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue()[0], a.getValue()[0]));
        List<Object> rankers = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Accounts.User u = accounts.user(ranked.get(i).getKey());
            rankers.add(Json.obj("user_id", u.id, "username", u.username, "photo_url", u.photoUrl,
                    "points", ranked.get(i).getValue()[0], "ranking", i + 1));
        }
        int completed = 0, passed = 0;
        for (Submission x : submissions) {
            if (x.user.id != me.id || x.created.isBefore(midnight)) continue;
            completed++;
            if ("Y".equals(x.status)) passed++;
        }
        int mine = today.containsKey(me.id) ? today.get(me.id)[0] : 0;
        return Json.obj("score_board", Json.obj("rankers", rankers, "me", Json.obj("user_id", me.id,
                "username", me.username, "photo_url", me.photoUrl, "points", mine, "completed", completed, "passed", passed),
                "target_date", Json.date(midnight)));
    }
}
