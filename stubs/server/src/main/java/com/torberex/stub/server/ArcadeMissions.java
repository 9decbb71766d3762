/*
 * Stands in for the app's backend (which cannot be had here): the arcade's two missions, the
 * listening check ("stt-qc") and speaking. Each user has, per mission, experience (exp) and a level
 * computed from it (LEVELS, SEED DATA: main levels of SUB_LEVELS sub-levels, EXP_PER_SUB_LEVEL exp
 * each), whether the intro was read and (listening) whether the tutorial was finished, which earns
 * TUTORIAL_POINTS arcade points and TUTORIAL_EXP exp once. The intro chats are SEED DATA. Speaking
 * cards are prompts (SEED DATA) read aloud in turn; a submitted recording (multipart "wav_file") is
 * kept when it is a WAV file with sound data, and earns its card's points and SPEAKING_EXP exp; any
 * other file is refused with a reason, and the card stays. No listening cards are served here (no
 * audio to check), and the histories are empty.
 */
package com.torberex.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ArcadeMissions {
    private static final class Progress {
        int exp;
        boolean introPassed;
        boolean tutorialPassed;
        int nextPrompt;
        final List<byte[]> recordings = new ArrayList<>();
    }

    private record Prompt(String category, String context, String keyword, List<String> subKeywords, int points) {
    }

    private static final String[] LEVELS = {"Beginner", "Listener", "Expert"};
    private static final int SUB_LEVELS = 3;
    private static final int EXP_PER_SUB_LEVEL = 20;
    private static final int TUTORIAL_POINTS = 5;
    private static final int TUTORIAL_EXP = 10;
    private static final int SPEAKING_EXP = 5;
    private static final int WAV_HEADER = 44;
    private static final List<Prompt> PROMPTS = List.of(
            new Prompt("Travel", "You ask at a hotel's front desk.", "check-in", List.of("room", "tonight"), 3),
            new Prompt("Food", "You order at a cafe.", "coffee", List.of("milk", "large"), 3),
            new Prompt("Shopping", "You ask a shop assistant for help.", "size", List.of("shirt", "bigger"), 3));
    private static final List<Map<String, Object>> STT_QC_INTRO = List.of(
            chat("bot", "TEXT", "Hi! In this mission you listen to a recording and check its transcript."),
            chat("user", "USER_SELECT", "How does it work?"),
            chat("bot", "TEXT", "Mark the words that differ from what you hear, then tell us why."),
            chat("bot", "TEXT", "Each check earns points and experience."));
    private static final List<Map<String, Object>> SPEAKING_INTRO = List.of(
            chat("bot", "TEXT", "Hi! In this mission you read sentences aloud in your language."),
            chat("user", "USER_SELECT", "What do I record?"),
            chat("bot", "TEXT", "One sentence a card, in a quiet place."),
            chat("bot", "TEXT", "Each recording earns points and experience."));

    private final Accounts accounts;
    private final Map<String, Progress> progress = new HashMap<>();

    ArcadeMissions(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("GET", "1.3/arcade/stt-qc/stats", c -> stats(progressOf(accounts.me(c), "stt-qc"), true));
        s.route("GET", "1.3/arcade/speaking/main", c -> {
            c.require("device_id");
            return stats(progressOf(accounts.me(c), "speaking"), false);
        });
        s.route("GET", "1.3/arcade/stt-qc/intro", c -> {
            progressOf(accounts.me(c), "stt-qc").introPassed = true;
            return Json.obj("intro_messages", STT_QC_INTRO);
        });
        s.route("GET", "1.3/arcade/speaking/intro", c -> {
            progressOf(accounts.me(c), "speaking").introPassed = true;
            return Json.obj("intro_messages", SPEAKING_INTRO);
        });
        s.route("GET", "1.3/arcade/speaking/card", c -> speakingCard(progressOf(accounts.me(c), "speaking"), null));
        s.route("POST", "1.3/arcade/speaking/cards/{card_id}", c -> {
            Accounts.User u = accounts.me(c);
            Progress p = progressOf(u, "speaking");
            if (p.nextPrompt >= PROMPTS.size() || c.pathLong("card_id") != p.nextPrompt + 1) throw ApiError.notFound();
            Call.Upload wav = c.files.get("wav_file");
            if (wav == null) throw ApiError.badRequest("'wav_file' is required");
            byte[] b = wav.bytes();
            boolean isWav = b.length > WAV_HEADER && new String(b, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("RIFF")
                    && new String(b, 8, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("WAVE");
            if (!isWav) {
                return speakingCard(p, Json.obj("reason_text", "The recording has no sound.",
                        "suggest_text", "Record again in a quiet place, close to the microphone."));
            }
            Prompt prompt = PROMPTS.get(p.nextPrompt++);
            p.recordings.add(b);
            p.exp += SPEAKING_EXP;
            accounts.credit(u, prompt.points(), "arcade", "Speaking mission");
            return speakingCard(p, null);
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
        s.route("GET", "1.3/arcade/stt-qc/histories", c -> {
            accounts.me(c);
            return emptyHistory();
        });
        s.route("GET", "1.3/arcade/speaking/histories", c -> {
            accounts.me(c);
            return emptyHistory();
        });
    }

    List<byte[]> recordingsOf(Accounts.User u) {
        return new ArrayList<>(progressOf(u, "speaking").recordings);
    }

    private Progress progressOf(Accounts.User u, String mission) {
        return progress.computeIfAbsent(mission + ":" + u.id, k -> new Progress());
    }

    /** SpeakingCardResponse: the next prompt and the recording format, a NO_CARD popup when none is left. */
    private static Map<String, Object> speakingCard(Progress p, Map<String, Object> invalid) {
        if (p.nextPrompt >= PROMPTS.size()) {
            return Json.obj("popup", Json.obj("type", "NO_CARD", "lottie_url", ""), "audio_config", null, "speaking_card", null,
                    "record_invalid_reason", null);
        }
        Prompt prompt = PROMPTS.get(p.nextPrompt);
        return Json.obj("popup", null, "audio_config", Json.obj("sampling_rate", 16000, "bit_depth", 16, "max_duration_ms", 10000),
                "speaking_card", Json.obj("id", p.nextPrompt + 1, "category_text", prompt.category(),
                        "expected_points", prompt.points(), "context", prompt.context(), "main_keyword", prompt.keyword(),
                        "sub_keywords", prompt.subKeywords(), "is_show_sample", Json.yn(p.nextPrompt == 0)),
                "record_invalid_reason", invalid);
    }

    private static Map<String, Object> chat(String role, String type, String text) {
        return Json.obj("role", role, "chat_type", type, "text_list", List.of(text), "profile_url", "");
    }

    /** ArcadeMissionStatsResponse: the level reached by the mission's exp, and the progress to the next sub-level. */
    private static Map<String, Object> stats(Progress p, boolean listening) {
        int maxSub = LEVELS.length * SUB_LEVELS;
        int sub = Math.min(maxSub, 1 + p.exp / EXP_PER_SUB_LEVEL);
        boolean max = sub == maxSub;
        int inLevel = p.exp % EXP_PER_SUB_LEVEL;
        return Json.obj("sleep_lottie_url", "", "awake_lottie_url", "", "lottie_url", "",
                "main_level_text", LEVELS[(sub - 1) / SUB_LEVELS], "sub_level", sub, "next_sub_level", max ? -1 : sub + 1,
                "required_exp", max ? 0 : EXP_PER_SUB_LEVEL - inLevel,
                "exp_progress", max ? 1f : (float) inLevel / EXP_PER_SUB_LEVEL, "top_percent_text", "",
                "is_max_level", Json.yn(max), "restricted_date", "", "is_restricted", "N",
                "is_intro_passed", Json.yn(p.introPassed), "is_tutorial_pass", Json.yn(!listening || p.tutorialPassed),
                "needs_additional_info", "N", "popup", null);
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

    /** SttQcHistoryResponse / SpeakingHistoryResponse with no entries. */
    private static Map<String, Object> emptyHistory() {
        return Json.obj("empty_lottie_url", "", "date_options", List.of(), "before_id", -1, "period_received_points", 0,
                "histories", List.of());
    }
}
