/*
 * Stands in for the app's backend (which cannot be had here): the Arcade. A user registers an
 * arcade profile (birth year and gender, then a learning language; a new profile starts with the
 * first of the user's languages other than the native one, else the first language offered); the
 * dashboard shows that profile, the languages (those played: of the user's answered cards) and the
 * user's play statistics. Cards: a translation card ("TR") asks to translate a sentence of the
 * learning language into the native one, as text, drawn in a picture (content "I", a PNG made
 * here) or said in a video clip (content "V": a placeholder video id, since the app's player plays
 * only its video service's ids); a dictation card ("DIC") asks to write down the text that a
 * picture or a clip holds; a chat card
 * ("CHAT") asks for a chat's next line; each submission
 * becomes a check card ("QC", its qc_type the card's) for other users of the same pair, and the
 * first check decides it: passed ("Y" or "E", with the checker's edit; a chat's by its first reason) earns its author TR_POINTS,
 * failed ("N") nothing; a check earns its checker QC_POINTS. A passed text translation is then
 * proofread once (a QC card, qc_type PF) by another user whose native language it is in ("N" with
 * the corrected text). A user answers at most DAILY_CARDS
 * cards a day (then popup LIMIT_EXCEEDED). The author may object to a failed one (the reason, and
 * the author's own text for "other", are kept); no reviewer decides objections here, so the
 * objection stays pending ("OP"). Skipped and reported cards are not offered to that user again. The statistics, the
 * play state after each call and the score board are computed from these submissions. The
 * sentences of the cards and the report reasons are SEED DATA; the history lists the
 * user's answered cards. The dashboard's feed cards (SEED DATA) lead to the
 * missions served here: translation cards, image collection, voice events and the listening and speaking missions
 * (ArcadeMissions).
 */
package com.torberex.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
import javax.imageio.ImageIO;

final class Arcade {
    static final class Profile {
        long userId;
        int birthYear = -1;
        String gender = "";
        int learningLangId = -1;
        Integer regionId;
    }

    /**
     * A piece of work in the learning language: its card type (TR translate, DIC write down what is shown, CHAT write
     * a chat's next line on the topic in text) and content type (T text, I image: the text drawn in a picture that the
     * server makes, served at images/{id}; V video clip; C chat).
     */
    private record Sentence(int id, int langId, String text, String cardType, String contentType) {
        Sentence(int id, int langId, String text) {
            this(id, langId, text, "TR", "T");
        }
    }

    /** A translation (or dictation) submitted on a TR (DIC) card; status P (waiting for its check), Y passed, N failed. */
    private static final class Submission {
        long id;
        Accounts.User user;
        Sentence sentence;
        int dstLangId;
        String text;
        /** The checker's edit of the text, when the check passed it edited ("E"), or the proofreader's ("N"). */
        String edited;
        /** Set once a passed text translation was proofread. */
        boolean proofread;
        String status = "P";
        Instant created = Instant.now();
    }

    /** A card handed to a user: a sentence to translate (TR) or write down (DIC), or a submission to check (QC). */
    private static final class Card {
        long id;
        long userId;
        String type;
        /** A check's qc_type: the checked card's type, or PF for a proofread. */
        String qcType;
        /** The learning language of the pair that the card was handed out for. */
        int pairLangId;
        Sentence sentence;
        Submission target;
        int dstLangId;
        boolean done;
        /** Set when the card was answered (not skipped or reported): the translation made, or the verdict given. */
        Instant doneAt;
        Submission made;
        String verdict;
        /** The author's own objection reason (etc_reason), when the objection gave one. */
        String objectionText;
    }

    private static final class Play {
        /** "TR:<sentence id>:<dst>" and "QC:<submission id>" keys of cards answered, skipped or reported. */
        final Set<String> seen = new HashSet<>();
        int checks;
        int earned;
    }

    private static final int TR_POINTS = 3;
    private static final int QC_POINTS = 1;
    /** Cards (work and checks) that a user answers a day (UTC); then popup LIMIT_EXCEEDED. */
    private static final int DAILY_CARDS = 3;
    private static final List<Sentence> SENTENCES = List.of(
            new Sentence(1, 17, "The library opens at nine."),
            new Sentence(2, 17, "Can I pay by card?"),
            new Sentence(3, 17, "It has been raining since morning."),
            new Sentence(4, 52, "La biblioteca abre a las nueve."),
            new Sentence(5, 52, "¿Puedo pagar con tarjeta?"),
            new Sentence(6, 52, "Llueve desde esta mañana."),
            new Sentence(7, 33, "도서관은 아홉 시에 문을 열어요."),
            new Sentence(8, 33, "카드로 계산해도 돼요?"),
            new Sentence(9, 33, "아침부터 비가 오고 있어요."),
            new Sentence(10, 30, "出口はこちらです。", "TR", "I"),
            new Sentence(11, 30, "入口", "DIC", "I"),
            new Sentence(12, 30, "駅まで歩いて五分です。", "TR", "I"),
            new Sentence(13, 30, "非常口", "DIC", "I"),
            new Sentence(14, 45, "Planos para o fim de semana", "CHAT", "C"),
            new Sentence(15, 45, "Uma mesa no restaurante", "CHAT", "C"),
            new Sentence(16, 27, "Selamat pagi, apa kabar?", "TR", "V"),
            new Sentence(17, 27, "Terima kasih banyak.", "DIC", "V"));
    /** A video card's clip (timestamp, "start_end" in ms) of its placeholder video; no video is served. */
    private static final String VIDEO_CLIP = "1000_4000";
    /** A chat card's lines so far (its topic is the sentence's text); the player writes the next one. */
    private static final Map<Integer, List<String>> CHAT_LINES = Map.of(
            14, List.of("O que você vai fazer no sábado?", "Vou ao cinema com amigos."),
            15, List.of("Boa noite, uma mesa para dois?", "Sim, perto da janela, por favor."));
    private static final List<String> CHAT_TALKERS = List.of("Ana", "Leo");
    /** A chat check's reasons (chat_qc_reason): the first passes the line, the others fail it. */
    private static final List<String> CHAT_QC_REASONS = List.of("arcade_chat_qc_natural", "arcade_chat_qc_off_topic",
            "arcade_chat_qc_unnatural");
    private static final int CHAT_LENGTH_MIN = 2, CHAT_LENGTH_MAX = 100;
    /** Where an image card's picture holds its text (box corners, in pixels of the IMAGE_W x IMAGE_H picture). */
    private static final int IMAGE_W = 160, IMAGE_H = 90, BOX_X = 30, BOX_Y = 30, BOX_W = 100, BOX_H = 30;
    private static final List<String> OBJECTION_REASONS = List.of("arcade_objection_correct_meaning",
            "arcade_objection_natural_expression", "arcade_objection_etc");
    /**
     * The feed cards that the dashboard offers (card_type of ArcadeDashboardFeedResponse): the missions served here,
     * a link to a page served here (its link_url), the app's arcade guide, chat cards (play) and photos without text.
     */
    private static final List<String[]> FEED_CARDS = List.of(new String[]{"tr", "Translate sentences"},
            new String[]{"image_col", "Collect photos"}, new String[]{"voice", "Record your voice"},
            new String[]{"stt_qc", "Check recordings"}, new String[]{"speaking_mission", "Say a sentence with the keywords"},
            new String[]{"link", "What is new in the arcade"}, new String[]{"guide", "How the arcade works"},
            new String[]{"chat", "Chat in your languages"}, new String[]{"image_col_no_text", "Collect photos without text"});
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
            card.objectionText = c.param("etc_reason");
            return null;
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}/skip", c -> {
            Card card = openCard(c);
            close(card);
            return play(c, card.dstLangId, card.pairLangId);
        });
        s.route("PUT", "1.3/arcade/cards/{arcade_card_id}/report", c -> {
            Card card = openCard(c);
            long reason = Long.parseLong(c.require("reason_id"));
            if (reason < 1 || reason > REPORT_REASONS.size()) throw ApiError.badRequest("Unknown reason " + reason);
            close(card);
            return play(c, card.dstLangId, card.pairLangId);
        });
        s.route("GET", "arcade/score-board", c -> scoreBoard(accounts.me(c)));
        s.route("GET", "1.3/arcade/feed-cards", c -> {
            accounts.me(c);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < FEED_CARDS.size(); i++) {
                String[] card = FEED_CARDS.get(i);
                String link = card[0].equals("link")
                        ? c.apiUrl("1.3/arcade/feed-cards/" + (i + 1) + "/page") : null;
                list.add(Json.obj("id", i + 1, "card_type", card[0], "link_url", link, "title", card[1],
                        "title_color", "#FFFFFF", "background_color", "#3D5AFE", "main_image_url", "", "icon_image_url", "",
                        "random_text_list", List.of(), "point_text", "", "day_text", "", "participating_text", ""));
            }
            return list;
        });
        s.route("GET", "1.3/arcade/feed-cards/{id}/page", c -> {
            long id = c.pathLong("id");
            if (id < 1 || id > FEED_CARDS.size() || !FEED_CARDS.get((int) id - 1)[0].equals("link")) throw ApiError.notFound();
            return new StubServer.Binary(("<html><body><h1>" + FEED_CARDS.get((int) id - 1)[1] + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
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
        s.route("GET", "1.3/arcade/images/{id}", c -> {
            long id = c.pathLong("id");
            if (SENTENCES.stream().noneMatch(x -> x.id() == id && x.contentType().equals("I"))) throw ApiError.notFound();
            return new StubServer.Binary(picture(id), "image/png");
        });
        s.route("GET", "1.3/arcade/history", c -> {
            Accounts.User u = accounts.me(c);
            Card card = cards.get(Long.parseLong(c.require("arcade_card_id")));
            if (card == null || card.userId != u.id || card.doneAt == null) throw ApiError.notFound();
            return Json.obj("list", List.of(historyItem(c, card)), "before_id", null, "all_cnt", 1);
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

    /** The own reasons (etc_reason) of the user's objections, oldest card first. */
    List<String> objectionTextsOf(Accounts.User u) {
        List<String> texts = new ArrayList<>();
        cards.values().stream().filter(x -> x.userId == u.id && x.objectionText != null)
                .sorted((a, b) -> Long.compare(a.id, b.id)).forEach(x -> texts.add(x.objectionText));
        return texts;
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
            p.learningLangId = firstLearning(u);
            profiles.put(u.id, p);
        }
        return p;
    }

    /** A new profile's learning language: the first of the user's languages other than the native one, else the first that the arcade offers. */
    private static int firstLearning(Accounts.User u) {
        for (Accounts.UsingLanguage l : u.languages) if (l.langId != u.nativeLangId) return l.langId;
        for (Seed.Language l : Seed.LANGUAGES) if (l.id() != u.nativeLangId) return l.id();
        return -1;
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

    /** ArcadeLanguageListResponse: every language but the user's native one; played: the languages of the user's answered cards. */
    private Map<String, Object> languages(Accounts.User u) {
        List<Object> all = new ArrayList<>();
        for (Seed.Language l : Seed.LANGUAGES) if (l.id() != u.nativeLangId) all.add(Seed.languageRef(l.id()));
        Set<Integer> played = new HashSet<>();
        for (Card card : cards.values()) if (card.userId == u.id && card.doneAt != null) played.add(learningOf(card));
        List<Object> participated = new ArrayList<>();
        for (Seed.Language l : Seed.LANGUAGES) if (played.contains(l.id())) participated.add(Seed.languageRef(l.id()));
        return Json.obj("all", all, "participated", participated, "available", all, "supported", all);
    }

    /** The language that a card's sentence is in (the learning language of its pair). */
    private static int learningOf(Card card) {
        return sentenceOf(card).langId();
    }

    /** A chat card's chat_info (ArcadeChatMetaResponse); null for other cards. */
    private static Map<String, Object> chatInfo(Card card) {
        if (!sentenceOf(card).cardType().equals("CHAT")) return null;
        List<Object> pass = new ArrayList<>(), fail = new ArrayList<>();
        for (int i = 0; i < CHAT_QC_REASONS.size(); i++) {
            (i == 0 ? pass : fail).add(Json.obj("id", i + 1, "lang_set_key", CHAT_QC_REASONS.get(i)));
        }
        return Json.obj("chat_length", Json.obj("min", CHAT_LENGTH_MIN, "max", CHAT_LENGTH_MAX),
                "chat_qc_reason", Json.obj("appropriate", pass, "inappropriate", fail), "talkers", CHAT_TALKERS);
    }

    /** The work that a card is on: its own sentence, or the checked submission's. */
    private static Sentence sentenceOf(Card card) {
        return card.type.equals("QC") ? card.target.sentence : card.sentence;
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
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        long answeredToday = cards.values().stream().filter(x -> x.userId == u.id && x.doneAt != null
                && x.doneAt.atZone(ZoneOffset.UTC).toLocalDate().equals(today)).count();
        if (answeredToday >= DAILY_CARDS) {
            return Json.obj("arcade_card", null, "arcade_user", user(u, p), "user_stats", stats(u),
                    "popup", Json.obj("type", "LIMIT_EXCEEDED"));
        }
        Card card = null;
        for (Submission x : submissions) {
            if ("P".equals(x.status) && x.user.id != u.id && x.sentence.langId() == learning && x.dstLangId == nativeId
                    && !play.seen.contains("QC:" + x.id)) {
                card = new Card();
                card.type = "QC";
                card.qcType = x.sentence.cardType();
                card.target = x;
                break;
            }
        }
        for (Submission x : card == null ? submissions : List.<Submission>of()) {
            // A passed text translation is proofread once, by another user whose native language it is in.
            if ("Y".equals(x.status) && !x.proofread && x.user.id != u.id && x.dstLangId == nativeId
                    && x.sentence.contentType().equals("T") && !play.seen.contains("QC:" + x.id)) {
                card = new Card();
                card.type = "QC";
                card.qcType = "PF";
                card.target = x;
                break;
            }
        }
        if (card == null) {
            for (Sentence sentence : SENTENCES) {
                if (sentence.langId() == learning && !play.seen.contains("TR:" + sentence.id() + ":" + nativeId)) {
                    card = new Card();
                    card.type = sentence.cardType();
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
            card.pairLangId = learning;
            cards.put(card.id, card);
            cardJson = card(c, card);
        }
        return Json.obj("arcade_card", cardJson, "arcade_user", user(u, p), "user_stats", stats(u), "popup", null);
    }

    /** ArcadeCardContentResponse: the sentence (an image's: its picture and box), and the work checked (QC) or made. */
    private static Map<String, Object> content(Call c, Card card) {
        Sentence sentence = sentenceOf(card);
        Map<String, Object> content = Json.obj("type", sentence.contentType(), "text", sentence.text(),
                "src_lang_id", sentence.langId(), "dst_lang_id", card.dstLangId);
        if (sentence.contentType().equals("C")) {
            // A check's chat ends with the line to judge; an answered chat with the line written.
            List<String> lines = new ArrayList<>(CHAT_LINES.get(sentence.id()));
            Submission line = card.type.equals("QC") ? card.target : card.made;
            if (line != null) lines.add(line.text);
            content.put("topic", sentence.text());
            content.put("chat_list", lines);
        }
        if (sentence.contentType().equals("V")) {
            content.put("video_info", Json.obj("source_id", "arcade-video-" + sentence.id()));
            content.put("timestamp", VIDEO_CLIP);
        }
        if (sentence.contentType().equals("I")) {
            content.put("image_url", c.apiUrl("1.3/arcade/images/" + sentence.id()));
            content.put("coordinates_list", List.of(List.of(Json.obj("x", BOX_X, "y", BOX_Y),
                    Json.obj("x", BOX_X + BOX_W, "y", BOX_Y), Json.obj("x", BOX_X + BOX_W, "y", BOX_Y + BOX_H),
                    Json.obj("x", BOX_X, "y", BOX_Y + BOX_H))));
        }
        if (card.type.equals("QC")) {
            // The translation to judge is the set's source, as the check card reads it.
            Map<String, Object> judged = Json.obj("id", card.target.id, "content", card.target.text);
            content.put("submission", Json.obj("source", judged, "target", judged, "final", card.target.edited == null
                    ? null : Json.obj("id", card.target.id, "content", card.target.edited)));
        } else if (card.made != null) {
            // The player's own work has no submission to judge as its source: the sentence is the content's text.
            content.put("submission", Json.obj("source", null,
                    "target", Json.obj("id", card.made.id, "content", card.made.text), "final", card.made.edited == null
                            ? null : Json.obj("id", card.made.id, "content", card.made.edited)));
        }
        return content;
    }

    /** ArcadeCardResponse (data/model/remote/arcade/ArcadeCardResponse.kt). */
    private static Map<String, Object> card(Call c, Card card) {
        return Json.obj("id", card.id, "arcade_user_id", card.userId, "card_type", card.type,
                "qc_type", card.type.equals("QC") ? card.qcType : "",
                "points", Json.obj("tr", TR_POINTS, "dic", TR_POINTS, "chat", TR_POINTS, "qc_passed", QC_POINTS,
                        "qc_edited_passed", QC_POINTS, "qc_edited_failed", QC_POINTS),
                "point_rate", 1, "content", content(c, card), "permission", Json.obj("report", "Y"), "chat_info", chatInfo(card));
    }

    /** An image card's picture: a light ground, tinted by the sentence, with a dark box where its text stands. */
    private static byte[] picture(long id) throws IOException {
        BufferedImage img = new BufferedImage(IMAGE_W, IMAGE_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE0E8F0 + (int) (id % 8) * 0x0800));
        g.fillRect(0, 0, IMAGE_W, IMAGE_H);
        g.setColor(new Color(0x303030));
        g.fillRect(BOX_X, BOX_Y, BOX_W, BOX_H);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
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
        play.seen.add(card.type.equals("QC") ? "QC:" + card.target.id : "TR:" + card.sentence.id() + ":" + card.dstLangId);
    }

    /**
     * CardSubmissionPayload: a translation, what is written down or a chat's next line (submission) on a TR, DIC or
     * CHAT card, a verdict (qc_result Y, E or N) on a QC card, with the edited text (submission) of an E; a chat
     * check's verdict is its reason (qc_reason_id).
     */
    private Object submit(Call c) {
        Card card = openCard(c);
        Accounts.User u = accounts.me(c);
        if (!card.type.equals("QC")) {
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
            String verdict;
            if (card.target.sentence.cardType().equals("CHAT")) {
                // A chat check sends its reason (qc_reason_id): the first passes the line.
                int reason = c.requireInt("qc_reason_id");
                if (reason < 1 || reason > CHAT_QC_REASONS.size()) throw ApiError.badRequest("Unknown qc_reason_id " + reason);
                verdict = reason == 1 ? "Y" : "N";
            } else {
                verdict = c.require("qc_result");
            }
            if (!List.of("Y", "E", "N").contains(verdict)) throw ApiError.badRequest("Unknown qc_result " + verdict);
            String edited = c.param("submission");
            if (card.qcType.equals("PF")) {
                // A proofread keeps the translation's verdict; "N" (needs proofreading) gives its corrected text.
                if (card.target.proofread) throw new ApiError(409, 9102, "This translation is already proofread");
                card.target.proofread = true;
                if ("N".equals(verdict) && edited != null && !edited.isBlank()) card.target.edited = edited.strip();
            } else {
                if (!"P".equals(card.target.status)) throw new ApiError(409, 9102, "This translation is already checked");
                card.target.status = "N".equals(verdict) ? "N" : "Y";
                if ("E".equals(verdict) && edited != null && !edited.isBlank()) card.target.edited = edited.strip();
                if ("Y".equals(card.target.status)) {
                    playOf(card.target.user).earned += TR_POINTS;
                    accounts.credit(card.target.user, TR_POINTS, "arcade", "Arcade translation passed");
                }
            }
            Play play = playOf(u);
            play.checks++;
            play.earned += QC_POINTS;
            accounts.credit(u, QC_POINTS, "arcade", "Arcade check");
            card.verdict = verdict;
        }
        card.doneAt = Instant.now();
        close(card);
        return play(c, card.dstLangId, card.pairLangId);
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
            if (lang >= 0 && learningOf(card) != lang) continue;
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(card.type)) continue;
            if (contentType != null && !contentType.isEmpty() && !contentType.equalsIgnoreCase(sentenceOf(card).contentType())) continue;
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(progress(card))) continue;
            if (from != null && card.doneAt.toEpochMilli() < Long.parseLong(from)) continue;
            if (to != null && card.doneAt.toEpochMilli() > Long.parseLong(to)) continue;
            // all_cnt counts every card the filters keep; the page holds those before before_id.
            total++;
            if (card.id < beforeId) mine.add(card);
        }
        mine.sort((a, b) -> Long.compare(b.id, a.id));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Math.min(count, mine.size()); i++) list.add(historyItem(c, mine.get(i)));
        // The app reads a null before_id as "from the start" and stops at an empty page, so each
        // page names its last card; the page after the last one is empty.
        return Json.obj("list", list, "before_id", list.isEmpty() ? null : String.valueOf(mine.get(list.size() - 1).id),
                "all_cnt", total);
    }

    /** A translation's progress is its submission's status; a check is done ("Y") once given. */
    private static String progress(Card card) {
        return card.type.equals("QC") ? "Y" : card.made.status;
    }

    /** ArcadeHistoryResponse (data/model/remote/arcade/ArcadeHistoryResponse.kt). */
    private static Map<String, Object> historyItem(Call c, Card card) {
        return Json.obj("id", card.id, "card_type", card.type, "progress_status", progress(card),
                "qc_type", card.type.equals("QC") ? card.qcType : null, "qc_result", card.verdict,
                "points", card.type.equals("QC") ? QC_POINTS : ("Y".equals(card.made.status) ? TR_POINTS : 0),
                "qc_additional_points", 0, "content", content(c, card), "objection", null, "fail_reason", null);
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
