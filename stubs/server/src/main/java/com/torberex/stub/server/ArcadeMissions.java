/*
 * Stands in for the app's backend (which cannot be had here): the arcade's two missions, the
 * listening check ("stt-qc") and speaking. Each user has, per mission, experience (exp) and a level
 * computed from it (LEVELS, SEED DATA: main levels of SUB_LEVELS sub-levels, EXP_PER_SUB_LEVEL exp
 * each), whether the intro was read and (listening) whether the tutorial was finished, which earns
 * TUTORIAL_POINTS arcade points and TUTORIAL_EXP exp once. The intro chats are SEED DATA (the system's
 * lines beside a placeholder character image that this server serves). Speaking
 * cards are prompts (SEED DATA) read aloud in turn; a submitted recording (multipart "wav_file") is
 * kept when it is a WAV file that passes the voice events' check for sound (VoiceEvents.check: signal,
 * peak level, length), and earns its card's points and SPEAKING_EXP exp; any other file is refused with
 * a reason, and the card stays. Listening cards are the voice events'
 * passing recordings (VoiceEvents) of other users in the listener's native language, each with the
 * sentence read as its transcript: the listener marks it accurate and picks its purpose (LABELS,
 * SEED DATA; BASE_POINTS), corrects its words (also BASE_POINTS; the rest of MAX_POINTS would follow a
 * review) or reports it (REPORTS, SEED DATA; REPORT_POINTS); each check earns LISTEN_EXP exp. No
 * reviewer decides checks here, so they stay WAITING in the history; a spoken card is PASSED once its
 * recording is kept. A card (of either mission) answered more than CARD_TIME_LIMIT after it was
 * handed out has expired (popup EXPIRED) and is handed out again. The tutorial's cards are the first
 * recording in the listener's language, once as read (PASS) and once with two words swapped (EDIT).
 * A listener checks at most DAILY_CHECKS recordings a day (then popup LIMIT_EXCEEDED). Every recording
 * was kept for its sound (VoiceEvents), which makes it a golden-set card for the "No voice" report: a
 * listener who reports one so fails the golden set and is restricted for RESTRICTED_HOURS (popup
 * RESTRICTED; the stats' restriction). A device takes part in the speaking mission as the first account
 * that opened it there (device_id); another account on it is told so (popup DUPLICATED_DEVICE).
 * A speaker who has DAILY_GOAL recordings kept in a day (days end at midnight in Seoul, BONUS_ZONE, the reset
 * time that the app tells) has reached the daily goal: no more cards that day, but popup DAILY_GOAL_COMPLETED
 * with the day's points (expected_points); claiming it (bonus/daily-submit) credits a random gift of 1 to
 * BONUS_MAX_POINTS points and BONUS_EXP exp once (DAILY_BONUS_RESULT); after that the day answers
 * DAILY_BONUS_RECEIVED with the same figures, and a goal of an earlier day claimed only after its day
 * ended is DAILY_BONUS_EXPIRED.
 * The stats tell once of a level reached past the one last told (popup MAIN_LEVEL_UP when the main
 * level changed, else SUB_LEVEL_UP, with the level-up animation that this server serves).
 */
package com.torberex.stub.server;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class ArcadeMissions {
    private static final class Progress {
        int exp;
        /** The sub-level that the stats last told the user of. */
        int shownSub = 1;
        boolean introPassed;
        boolean tutorialPassed;
        int nextPrompt;
        final List<byte[]> recordings = new ArrayList<>();
        /** When the shown card (prompt or listening card) was handed out; null when none is out. */
        Instant handedAt;
        /** Listening: the card handed out, the recordings checked, and the history (both missions), oldest first. */
        Check current;
        final Set<Integer> checked = new HashSet<>();
        final List<Entry> history = new ArrayList<>();
        /** Listening: the end of the restriction after a failed golden-set card; null when none. */
        Instant restrictedUntil;
        /** Speaking: the day whose daily bonus was claimed last, and the bonus's points; null when none. */
        LocalDate bonusDay;
        int bonusPoints;
    }

    private record Check(String id, VoiceEvents.Recording recording) {
    }

    /** A history entry: SttQcHistoryItemResponse or SpeakingHistoryItemResponse fields in item. */
    private record Entry(int id, String status, Instant at, Map<String, Object> item) {
    }

    /** An intro chat line: IntroChatItemResponse's role, chat_type and text. */
    private record Line(String role, String type, String text) {
    }

    private record Prompt(String category, String context, String keyword, List<String> subKeywords, int points) {
    }

    private static final String[] LEVELS = {"Beginner", "Listener", "Expert"};
    private static final int SUB_LEVELS = 3;
    private static final int EXP_PER_SUB_LEVEL = 15;
    private static final int TUTORIAL_POINTS = 5;
    private static final int TUTORIAL_EXP = 10;
    private static final int SPEAKING_EXP = 5;
    private static final int WAV_HEADER = 44;
    private static final Duration CARD_TIME_LIMIT = Duration.ofMinutes(10);
    private static final int BASE_POINTS = 1;
    private static final int MAX_POINTS = 3;
    private static final int REPORT_POINTS = 1;
    private static final int LISTEN_EXP = 5;
    private static final int HISTORY_PAGE = 10;
    private static final int DAILY_CHECKS = 3;
    private static final int RESTRICTED_HOURS = 24;
    private static final int DAILY_GOAL = 3;
    private static final int BONUS_MAX_POINTS = 10;
    private static final int BONUS_EXP = 5;
    private static final ZoneId BONUS_ZONE = ZoneId.of("Asia/Seoul");
    private static final List<String> LABELS = List.of("Statement", "Question", "Request");
    private static final List<String[]> REPORTS = List.of(new String[]{"No voice", "The recording is silent or cut off."},
            new String[]{"Wrong language", "The speaker does not speak the sentence's language."},
            new String[]{"Noise", "Noise covers the voice."});
    private static final List<Prompt> PROMPTS = List.of(
            new Prompt("Travel", "You ask at a hotel's front desk.", "check-in", List.of("room", "tonight"), 3),
            new Prompt("Food", "You order at a cafe.", "coffee", List.of("milk", "large"), 3),
            new Prompt("Shopping", "You ask a shop assistant for help.", "size", List.of("shirt", "bigger"), 3));
    /** The intro chats: a line, the choice that the user taps (then says as the user's line), two more lines. */
    private static final List<Line> STT_QC_INTRO = List.of(
            new Line("SYSTEM", "TEXT", "Hi! In this mission you listen to a recording and check its transcript."),
            new Line("SYSTEM", "USER_SELECT", "Ask how it works"),
            new Line("USER", "TEXT", "How does it work?"),
            new Line("SYSTEM", "TEXT", "Mark the words that differ from what you hear, then tell us why."),
            new Line("SYSTEM", "TEXT", "Each check earns points and experience."));
    private static final List<Line> SPEAKING_INTRO = List.of(
            new Line("SYSTEM", "TEXT", "Hi! In this mission you read sentences aloud in your language."),
            new Line("SYSTEM", "USER_SELECT", "Ask what to record"),
            new Line("USER", "TEXT", "What do I record?"),
            new Line("SYSTEM", "TEXT", "One sentence a card, in a quiet place."),
            new Line("SYSTEM", "TEXT", "Each recording earns points and experience."));

    private final Accounts accounts;
    private final VoiceEvents voiceEvents;
    private final Map<String, Progress> progress = new HashMap<>();
    /** The account that each device (device_id) opened the speaking mission with first. */
    private final Map<String, Long> speakingDevices = new HashMap<>();
    private Duration passed = Duration.ZERO;
    private int nextCheckId = 1;
    private final Random random = new Random();

    ArcadeMissions(Accounts accounts, VoiceEvents voiceEvents) {
        this.accounts = accounts;
        this.voiceEvents = voiceEvents;
    }

    /** The missions' clock: now, plus the time that passTime let pass. */
    private Instant now() {
        return Instant.now().plus(passed);
    }

    void passTime(Duration d) {
        passed = passed.plus(d);
    }

    private boolean restricted(Progress p) {
        return p.restrictedUntil != null && now().isBefore(p.restrictedUntil);
    }

    private boolean expired(Progress p) {
        return p.handedAt != null && now().isAfter(p.handedAt.plus(CARD_TIME_LIMIT));
    }

    void register(StubServer s) {
        s.route("GET", "1.3/arcade/stt-qc/stats", c -> stats(c, progressOf(accounts.me(c), "stt-qc"), true));
        s.route("GET", "1.3/arcade/speaking/main", c -> {
            Accounts.User u = accounts.me(c);
            long first = speakingDevices.computeIfAbsent(c.require("device_id"), d -> u.id);
            Map<String, Object> stats = stats(c, progressOf(u, "speaking"), false);
            if (first != u.id) stats.put("popup", Json.obj("type", "DUPLICATED_DEVICE", "image_url", "", "background_color", "#FFFFC5C1"));
            return stats;
        });
        // A Lottie composition with nothing drawn: the level-up popup's animation.
        s.route("GET", "1.3/arcade/level-up.json", c -> Json.obj("v", "5.7.4", "fr", 30, "ip", 0, "op", 30, "w", 100, "h", 100, "layers", List.of()));
        s.route("GET", "1.3/arcade/stt-qc/intro", c -> {
            progressOf(accounts.me(c), "stt-qc").introPassed = true;
            return Json.obj("intro_messages", intro(c, STT_QC_INTRO));
        });
        s.route("GET", "1.3/arcade/speaking/intro", c -> {
            progressOf(accounts.me(c), "speaking").introPassed = true;
            return Json.obj("intro_messages", intro(c, SPEAKING_INTRO));
        });
        // The missions' character beside the intro's lines: a placeholder (a violet disc), not art.
        s.route("GET", "1.3/arcade/character.png", c -> new StubServer.Binary(character(), "image/png"));
        s.route("GET", "1.3/arcade/speaking/card", c -> {
            Progress p = progressOf(accounts.me(c), "speaking");
            if (expired(p)) p.handedAt = null;
            return speakingCard(p, null);
        });
        s.route("POST", "1.3/arcade/speaking/cards/{card_id}", c -> {
            Accounts.User u = accounts.me(c);
            Progress p = progressOf(u, "speaking");
            if (p.nextPrompt >= PROMPTS.size() || c.pathLong("card_id") != p.nextPrompt + 1) throw ApiError.notFound();
            if (expired(p)) {
                p.handedAt = null;
                return Json.obj("popup", Json.obj("type", "EXPIRED", "lottie_url", ""), "audio_config", null,
                        "speaking_card", null, "record_invalid_reason", null);
            }
            Call.Upload wav = c.files.get("wav_file");
            if (wav == null) throw ApiError.badRequest("'wav_file' is required");
            byte[] b = wav.bytes();
            boolean isWav = b.length > WAV_HEADER && new String(b, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("RIFF")
                    && new String(b, 8, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("WAVE");
            // Checked for sound as the voice events' recordings are (its format is the card's audio config).
            String error = isWav ? VoiceEvents.check(b) : "NO-SIGNAL";
            if (error != null) return speakingCard(p, invalidReason(error));
            Prompt prompt = PROMPTS.get(p.nextPrompt++);
            p.recordings.add(b);
            p.exp += SPEAKING_EXP;
            p.handedAt = null;
            accounts.credit(u, prompt.points(), "arcade", "Speaking mission");
            p.history.add(new Entry(p.history.size() + 1, "PASSED", now(), Json.obj("status", "PASSED",
                    "points", prompt.points(), "exp", SPEAKING_EXP, "context", prompt.context(), "main_keyword", prompt.keyword(),
                    "sub_keywords", prompt.subKeywords(), "stt_text", "", "feedback_text", "", "is_show_feedback_help", "N")));
            return speakingCard(p, null);
        });
        s.route("POST", "1.3/arcade/speaking/bonus/daily-submit", c -> {
            Accounts.User u = accounts.me(c);
            Progress p = progressOf(u, "speaking");
            Map<String, Object> popup = dailyPopup(p);
            if (popup == null) {
                LocalDate last = p.history.isEmpty() ? null : dayOf(p.history.get(p.history.size() - 1).at());
                if (last == null || keptOn(p, last) < DAILY_GOAL || last.equals(p.bonusDay)) throw ApiError.badRequest("The daily goal is not reached");
                return Json.obj("popup", Json.obj("type", "DAILY_BONUS_EXPIRED", "lottie_url", ""));
            }
            if (popup.get("type").equals("DAILY_GOAL_COMPLETED")) {
                p.bonusDay = dayOf(now());
                p.bonusPoints = 1 + random.nextInt(BONUS_MAX_POINTS);
                p.exp += BONUS_EXP;
                accounts.credit(u, p.bonusPoints, "arcade", "Speaking mission daily bonus");
                popup = dailyPopup(p);
                popup.put("type", "DAILY_BONUS_RESULT");
            }
            return Json.obj("popup", popup);
        });
        s.route("POST", "1.3/arcade/stt-qc/tutorial", c -> {
            Accounts.User u = accounts.me(c);
            Progress p = progressOf(u, "stt-qc");
            if (!p.tutorialPassed) {
                p.tutorialPassed = true;
                p.exp += TUTORIAL_EXP;
                accounts.credit(u, TUTORIAL_POINTS, "arcade", "Listening mission tutorial");
            }
            return Json.obj("tutorial_pass_point", TUTORIAL_POINTS, "tutorial_pass_exp", TUTORIAL_EXP, "lottie_url", "");
        });
        s.route("GET", "1.3/arcade/stt-qc/level-info", c -> {
            accounts.me(c);
            return levelInfos();
        });
        s.route("GET", "1.3/arcade/speaking/level-info", c -> {
            accounts.me(c);
            return levelInfos();
        });
        s.route("GET", "1.3/arcade/stt-qc/histories", c -> history(c, progressOf(accounts.me(c), "stt-qc")));
        s.route("GET", "1.3/arcade/speaking/histories", c -> history(c, progressOf(accounts.me(c), "speaking")));
        s.route("GET", "1.3/arcade/stt-qc/tutorial", c -> tutorial(c, accounts.me(c)));
        s.route("GET", "1.3/arcade/stt-qc/card", c -> {
            c.require("feed_card_id");
            Accounts.User u = accounts.me(c);
            return listeningCard(c, u, progressOf(u, "stt-qc"));
        });
        s.route("PUT", "1.3/arcade/stt-qc/cards/{stt_qc_card_id}", c -> check(c));
        s.route("GET", "1.3/arcade/stt-qc/voices/{id}", c -> {
            long id = c.pathLong("id");
            if (id < 1 || id > voiceEvents.recordings.size()) throw ApiError.notFound();
            return new StubServer.Binary(voiceEvents.recordings.get((int) id - 1).wav(), "audio/wav");
        });
    }

    /** SttQcPlayResponse: the card handed out (again after it expired), the next recording to check, or NO_CARD. */
    private Map<String, Object> listeningCard(Call c, Accounts.User u, Progress p) {
        if (restricted(p)) {
            return Json.obj("stt_qc_card", null, "popup", Json.obj("type", "RESTRICTED", "lottie_url", "", "restricted_hour", RESTRICTED_HOURS));
        }
        if (p.current == null || expired(p)) {
            p.current = null;
            LocalDate today = now().atZone(ZoneOffset.UTC).toLocalDate();
            if (p.history.stream().filter(e -> e.at().atZone(ZoneOffset.UTC).toLocalDate().equals(today)).count() >= DAILY_CHECKS) {
                return Json.obj("stt_qc_card", null, "popup", Json.obj("type", "LIMIT_EXCEEDED", "lottie_url", ""));
            }
            for (VoiceEvents.Recording r : voiceEvents.recordings) {
                if (r.userId() != u.id && r.langId() == u.nativeLangId && !p.checked.contains(r.id())) {
                    p.current = new Check(String.valueOf(nextCheckId++), r);
                    p.handedAt = now();
                    break;
                }
            }
        }
        if (p.current == null) return Json.obj("stt_qc_card", null, "popup", Json.obj("type", "NO_CARD", "lottie_url", ""));
        return Json.obj("stt_qc_card", cardJson(c, p.current.id(), p.current.recording(), null, null), "popup", null);
    }

    /** SttQcCardResponse of a recording with its transcript's words; a tutorial card also has its answer. */
    private Map<String, Object> cardJson(Call c, String id, VoiceEvents.Recording r, List<String> words, String answerType) {
        List<String> read = Arrays.asList(r.sentence().split(" "));
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < LABELS.size(); i++) {
            labels.add(Json.obj("id", i + 1, "label_text", LABELS.get(i), "is_correct", answerType != null && i == 0));
        }
        List<Object> reports = new ArrayList<>();
        for (int i = 0; i < REPORTS.size(); i++) {
            reports.add(Json.obj("id", i + 1, "main_text", REPORTS.get(i)[0], "sub_text", REPORTS.get(i)[1], "is_correct", false));
        }
        // The speaker's photo address (the app draws a card's speaker from a URL only).
        return Json.obj("stt_qc_card_id", id,
                "profile_image_url", c.apiUrl("1.3/users/" + r.userId() + "/photo"),
                "voice_url", c.apiUrl("1.3/arcade/stt-qc/voices/" + r.id()),
                "text_list", words == null ? read : words, "has_spacing", "Y", "correct_submission_type", answerType == null ? "" : answerType,
                "label_list", labels, "base_points", BASE_POINTS, "max_points", MAX_POINTS, "report_points", REPORT_POINTS,
                "correct_text_list", answerType == null ? List.of() : read, "report_reason_list", reports, "is_rtl", "N");
    }

    /** SttQcTutorialResponse: the first recording in the listener's language as read, then with two words swapped. */
    private Map<String, Object> tutorial(Call c, Accounts.User u) {
        for (VoiceEvents.Recording r : voiceEvents.recordings) {
            if (r.langId() != u.nativeLangId) continue;
            List<String> swapped = new ArrayList<>(Arrays.asList(r.sentence().split(" ")));
            // Two neighbouring words that each fit the other's field (the edit screen takes at most twice a word's length).
            for (int i = 0; i + 1 < swapped.size(); i++) {
                int a = swapped.get(i).length(), b = swapped.get(i + 1).length();
                if (a <= 2 * b && b <= 2 * a) {
                    java.util.Collections.swap(swapped, i, i + 1);
                    break;
                }
            }
            return Json.obj("tutorial_card_list", List.of(cardJson(c, "T1", r, null, "PASS"), cardJson(c, "T2", r, swapped, "EDIT")));
        }
        throw ApiError.notFound();
    }

    /** A check of the listening card handed out: edited words, a label (purpose) or a report reason. */
    private Object check(Call c) {
        Accounts.User u = accounts.me(c);
        Progress p = progressOf(u, "stt-qc");
        if (p.current == null || !p.current.id().equals(c.pathParams.get("stt_qc_card_id"))) throw ApiError.notFound();
        if (expired(p)) {
            p.current = null;
            return Json.obj("stt_qc_card", null, "popup", Json.obj("type", "EXPIRED", "lottie_url", ""));
        }
        VoiceEvents.Recording r = p.current.recording();
        List<String> edits = new ArrayList<>();
        for (com.google.gson.JsonElement e : c.jsonArray("edit_text_list")) edits.add(e.getAsString());
        int label = c.intParam("label_id", -1);
        int report = c.intParam("report_reason_id", -1);
        String feedback;
        String edited = "";
        int points = BASE_POINTS;
        if (report != -1) {
            if (report < 1 || report > REPORTS.size()) throw ApiError.badRequest("Unknown report reason " + report);
            if (report == 1) {
                // The recording has sound: the golden set is failed.
                p.checked.add(r.id());
                p.current = null;
                p.handedAt = null;
                p.restrictedUntil = now().plus(Duration.ofHours(RESTRICTED_HOURS));
                return listeningCard(c, u, p);
            }
            feedback = REPORTS.get(report - 1)[0];
            points = REPORT_POINTS;
        } else if (!edits.isEmpty()) {
            if (edits.size() != r.sentence().split(" ").length) throw ApiError.badRequest("Edit each word of the transcript");
            edited = String.join(" ", edits);
            feedback = "Inaccurate";
        } else if (label >= 1 && label <= LABELS.size()) {
            feedback = LABELS.get(label - 1);
        } else {
            throw ApiError.badRequest("Mark the transcript: a label, edits or a report reason");
        }
        p.checked.add(r.id());
        p.current = null;
        p.handedAt = null;
        p.exp += LISTEN_EXP;
        accounts.credit(u, points, "arcade", "Listening mission");
        p.history.add(new Entry(p.history.size() + 1, "WAITING", now(), Json.obj("status", "WAITING", "text", r.sentence(),
                "my_feedback_text", feedback, "base_points", points, "additional_points", 0, "exp", LISTEN_EXP,
                "edit_text", edited, "feedback_text", "", "is_show_feedback_help", "N")));
        return listeningCard(c, u, p);
    }

    /**
     * SttQcHistoryResponse / SpeakingHistoryResponse: the entries of the status and day asked (empty: all),
     * newest first, HISTORY_PAGE a page before the entry before_id; the days the user took part; the points of the entries.
     */
    private static Map<String, Object> history(Call c, Progress p) {
        String status = c.param("status");
        String date = c.param("date");
        LocalDate day = date == null || date.isEmpty() ? null : Instant.parse(date).atZone(ZoneOffset.UTC).toLocalDate();
        int before = c.intParam("before_id", Integer.MAX_VALUE);
        TreeSet<LocalDate> days = new TreeSet<>();
        List<Object> page = new ArrayList<>();
        int points = 0;
        int last = -1;
        for (int i = p.history.size() - 1; i >= 0; i--) {
            Entry e = p.history.get(i);
            LocalDate on = e.at().atZone(ZoneOffset.UTC).toLocalDate();
            days.add(on);
            if (status != null && !status.isEmpty() && !status.equals(e.status())) continue;
            if (day != null && !day.equals(on)) continue;
            Object earned = e.item().containsKey("points") ? e.item().get("points") : e.item().get("base_points");
            points += (Integer) earned;
            if (e.id() < before && page.size() < HISTORY_PAGE) {
                page.add(e.item());
                last = e.id();
            }
        }
        List<String> dates = new ArrayList<>();
        for (LocalDate d : days.descendingSet()) dates.add(Json.date(d.atStartOfDay(ZoneOffset.UTC).toInstant()));
        return Json.obj("empty_lottie_url", "", "date_options", dates, "before_id", last, "period_received_points", points,
                "histories", page);
    }

    List<byte[]> recordingsOf(Accounts.User u) {
        return new ArrayList<>(progressOf(u, "speaking").recordings);
    }

    private Progress progressOf(Accounts.User u, String mission) {
        return progress.computeIfAbsent(mission + ":" + u.id, k -> new Progress());
    }

    /** The progress of every player of the mission (the entries that progressOf keys by mission and user). */
    private List<Progress> playersOf(String mission) {
        return progress.entrySet().stream().filter(e -> e.getKey().startsWith(mission + ":")).map(Map.Entry::getValue).toList();
    }

    private static LocalDate dayOf(Instant t) {
        return t.atZone(BONUS_ZONE).toLocalDate();
    }

    /** The speaking recordings kept on the day. */
    private static long keptOn(Progress p, LocalDate day) {
        return p.history.stream().filter(e -> dayOf(e.at()).equals(day)).count();
    }

    /** Today's popup once the daily goal is reached: the bonus received, or the goal with the day's points; else null. */
    private Map<String, Object> dailyPopup(Progress p) {
        LocalDate today = dayOf(now());
        if (keptOn(p, today) < DAILY_GOAL) return null;
        int points = p.history.stream().filter(e -> dayOf(e.at()).equals(today)).mapToInt(e -> (Integer) e.item().get("points")).sum();
        if (!today.equals(p.bonusDay)) return Json.obj("type", "DAILY_GOAL_COMPLETED", "lottie_url", "", "expected_points", points);
        return Json.obj("type", "DAILY_BONUS_RECEIVED", "lottie_url", "", "total_points", points + p.bonusPoints,
                "expected_points", points, "bonus_points", p.bonusPoints, "bonus_exp", BONUS_EXP);
    }

    /**
     * SpeakingCardResponse: the day's goal or bonus once the goal is reached; NO_CARD when no prompt is left; else the
     * next prompt (handed out now, unless it is out) and the recording format.
     */
    private Map<String, Object> speakingCard(Progress p, Map<String, Object> invalid) {
        Map<String, Object> popup = dailyPopup(p);
        if (popup == null && p.nextPrompt >= PROMPTS.size()) popup = Json.obj("type", "NO_CARD", "lottie_url", "");
        if (popup != null) {
            return Json.obj("popup", popup, "audio_config", null, "speaking_card", null, "record_invalid_reason", null);
        }
        Prompt prompt = PROMPTS.get(p.nextPrompt);
        if (p.handedAt == null) p.handedAt = now();
        return Json.obj("popup", null, "audio_config", Json.obj("sampling_rate", 16000, "bit_depth", 16, "max_duration_ms", 10000),
                "speaking_card", Json.obj("id", p.nextPrompt + 1, "category_text", prompt.category(),
                        "expected_points", prompt.points(), "context", prompt.context(), "main_keyword", prompt.keyword(),
                        "sub_keywords", prompt.subKeywords(), "is_show_sample", Json.yn(p.nextPrompt == 0)),
                "record_invalid_reason", invalid);
    }

    /** SpeakingRecordInvalidResponse: why a recording was refused (the voice events' error type), and what to do. */
    private static Map<String, Object> invalidReason(String error) {
        return switch (error) {
            case "PEAK-MAX" -> Json.obj("reason_text", "The recording is too loud.",
                    "suggest_text", "Record again a little farther from the microphone.");
            case "TOO-SHORT" -> Json.obj("reason_text", "The recording is too short.",
                    "suggest_text", "Record again and read the whole sentence.");
            default -> Json.obj("reason_text", "The recording has no sound.",
                    "suggest_text", "Record again in a quiet place, close to the microphone.");
        };
    }

    /** IntroResponse's messages: the lines, the system's with the character as its profile image. */
    private static List<Object> intro(Call c, List<Line> lines) {
        String character = c.apiUrl("1.3/arcade/character.png");
        List<Object> messages = new ArrayList<>();
        for (Line l : lines) {
            messages.add(Json.obj("role", l.role(), "chat_type", l.type(), "text_list", List.of(l.text()),
                    "profile_url", l.role().equals("SYSTEM") ? character : ""));
        }
        return messages;
    }

    private static byte[] character() throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(56, 56, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x8A6CF0));
        g.fillOval(0, 0, 56, 56);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * ArcadeMissionStatsResponse: the level reached by the mission's exp, the progress to the next sub-level (percent), and
     * the share of the mission's players whose exp is at least the user's (top percent).
     */
    private Map<String, Object> stats(Call c, Progress p, boolean listening) {
        List<Progress> players = playersOf(listening ? "stt-qc" : "speaking");
        String top = String.format(java.util.Locale.ROOT, "%.1f", 100.0 * players.stream().filter(o -> o.exp >= p.exp).count() / players.size());
        int maxSub = LEVELS.length * SUB_LEVELS;
        int sub = Math.min(maxSub, 1 + p.exp / EXP_PER_SUB_LEVEL);
        boolean max = sub == maxSub;
        int inLevel = p.exp % EXP_PER_SUB_LEVEL;
        return Json.obj("sleep_lottie_url", "", "awake_lottie_url", "", "lottie_url", "",
                "main_level_text", LEVELS[(sub - 1) / SUB_LEVELS], "sub_level", sub, "next_sub_level", max ? -1 : sub + 1,
                "required_exp", max ? 0 : EXP_PER_SUB_LEVEL - inLevel,
                "exp_progress", max ? 100f : 100f * inLevel / EXP_PER_SUB_LEVEL, "top_percent_text", top,
                "is_max_level", Json.yn(max), "restricted_date", restricted(p) ? Json.date(p.restrictedUntil) : "", "is_restricted", Json.yn(restricted(p)),
                "is_intro_passed", Json.yn(p.introPassed), "is_tutorial_pass", Json.yn(!listening || p.tutorialPassed),
                "needs_additional_info", "N", "popup", sub > p.shownSub ? Json.obj("type",
                        (sub - 1) / SUB_LEVELS > (p.shownSub - 1) / SUB_LEVELS ? "MAIN_LEVEL_UP" : "SUB_LEVEL_UP",
                        "lottie_url", c.apiUrl("1.3/arcade/level-up.json"),
                        "prev_sub_level", p.shownSub, "current_sub_level", p.shownSub = sub) : null);
    }

    /** LevelInfosResponse: each main level with its sub-levels and the exp each one starts at. */
    private static Map<String, Object> levelInfos() {
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            List<Object> subs = new ArrayList<>();
            for (int j = 1; j <= SUB_LEVELS; j++) {
                int sub = i * SUB_LEVELS + j;
                subs.add(Json.obj("sub_level", sub, "exp", (sub - 1) * EXP_PER_SUB_LEVEL));
            }
            levels.add(Json.obj("main_level_text", LEVELS[i], "next_main_level_text", i + 1 < LEVELS.length ? LEVELS[i + 1] : "",
                    "image_url", "", "next_level_exp", i + 1 < LEVELS.length ? (i + 1) * SUB_LEVELS * EXP_PER_SUB_LEVEL : null,
                    "sub_levels", subs));
        }
        return Json.obj("levels", levels);
    }
}
