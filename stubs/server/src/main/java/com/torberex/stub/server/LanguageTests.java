/*
 * Stands in for the app's backend (which cannot be had here): the language test that verifies one
 * of the user's using languages. Applying starts a test (or returns the one in progress); each
 * question is answered once by picking a choice; when all are answered the test passes with
 * PASS_MARK correct answers, and the using language becomes verified. After a failed test the user
 * waits RETRY_WAIT before applying again. The question bank (English sentences and three
 * translations, one right) is SEED DATA, for the languages listed in it only.
 */
package com.torberex.stub.server;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LanguageTests {
    private record Question(String text, List<String> choices, int correct) {
    }

    private static final int SOURCE_LANG_ID = 17;
    private static final int PASS_MARK = 2;
    private static final Duration RETRY_WAIT = Duration.ofHours(24);
    private static final Map<Integer, List<Question>> BANK = Map.of(
            52, List.of(
                    new Question("Where is the station?",
                            List.of("¿Dónde está la estación?", "¿Cuándo sale el tren?", "¿Dónde está el hotel?"), 0),
                    new Question("I would like a glass of water.",
                            List.of("Quiero un vaso de leche.", "Quisiera un vaso de agua.", "Tengo sed de vino."), 1),
                    new Question("We arrived yesterday.",
                            List.of("Llegamos mañana.", "Salimos ayer.", "Llegamos ayer."), 2)),
            33, List.of(
                    new Question("Where is the station?",
                            List.of("역이 어디에 있어요?", "기차는 언제 떠나요?", "호텔이 어디에 있어요?"), 0),
                    new Question("I would like a glass of water.",
                            List.of("우유 한 잔 주세요.", "물 한 잔 주세요.", "커피 한 잔 주세요."), 1),
                    new Question("We arrived yesterday.",
                            List.of("우리는 내일 도착해요.", "우리는 어제 떠났어요.", "우리는 어제 도착했어요."), 2)));

    private static final class Test {
        long id;
        long userId;
        int langId;
        /** The choice index picked for each question, -1 while unanswered. */
        int[] picked;
        Instant finished;

        String status() {
            for (int p : picked) if (p < 0) return "P";
            int correct = 0;
            List<Question> qs = BANK.get(langId);
            for (int i = 0; i < picked.length; i++) if (picked[i] == qs.get(i).correct()) correct++;
            return Json.yn(correct >= PASS_MARK);
        }
    }

    private final Accounts accounts;
    private final Map<Long, Test> tests = new LinkedHashMap<>();
    private long nextTestId = 1;

    LanguageTests(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("POST", "1.3/lang/test/apply", c -> {
            Accounts.User u = accounts.me(c);
            int langId = Seed.language(c.requireInt("lang_id")).id();
            if (!BANK.containsKey(langId)) throw ApiError.badRequest("No test for this language");
            Accounts.UsingLanguage using = u.languages.stream().filter(l -> l.langId == langId).findFirst()
                    .orElseThrow(() -> ApiError.badRequest("Add the language first"));
            if (using.verified) return Json.obj("ct_test_id", null, "status", "Y", "remain_time", null);
            Test last = null;
            for (Test t : tests.values()) if (t.userId == u.id && t.langId == langId) last = t;
            if (last != null && "P".equals(last.status())) return Json.obj("ct_test_id", last.id, "status", "P");
            if (last != null && "N".equals(last.status())) {
                Duration left = Duration.between(Instant.now(), last.finished.plus(RETRY_WAIT));
                if (!left.isNegative()) {
                    return Json.obj("ct_test_id", last.id, "status", "N", "remain_time", String.format("%02d:%02d:%02d",
                            left.toHours(), left.toMinutesPart(), left.toSecondsPart()));
                }
            }
            Test t = new Test();
            t.id = nextTestId++;
            t.userId = u.id;
            t.langId = langId;
            t.picked = new int[BANK.get(langId).size()];
            java.util.Arrays.fill(t.picked, -1);
            tests.put(t.id, t);
            return Json.obj("ct_test_id", t.id, "status", "P", "remain_time", null);
        });
        s.route("GET", "1.3/lang/test/{test_id}", c -> test(mine(c)));
        s.route("POST", "1.3/lang/test/{test_id}/{meta_id}/answer", c -> {
            Test t = mine(c);
            int index = (int) c.pathLong("meta_id") - 1;
            if (index < 0 || index >= t.picked.length) throw ApiError.notFound();
            if (t.picked[index] >= 0) throw new ApiError(409, 8001, "This question is already answered");
            long choiceId = Long.parseLong(c.require("clt_id"));
            int choice = (int) (choiceId % 10) - 1;
            if (choiceId / 10 != index + 1 || choice < 0
                    || choice >= BANK.get(t.langId).get(index).choices().size()) {
                throw ApiError.badRequest("Not a choice of this question");
            }
            t.picked[index] = choice;
            String status = t.status();
            if (!"P".equals(status)) {
                t.finished = Instant.now();
                if ("Y".equals(status)) {
                    Accounts.User u = accounts.me(c);
                    for (Accounts.UsingLanguage l : u.languages) {
                        if (l.langId == t.langId) {
                            l.verified = true;
                            l.verifiedLevel = l.level;
                        }
                    }
                }
            }
            return Json.obj("clt_meta_id", index + 1, "clt_id", choiceId,
                    "status", questionStatus(t, index), "ct_test", test(t));
        });
    }

    private Test mine(Call c) {
        Accounts.User u = accounts.me(c);
        Test t = tests.get(c.pathLong("test_id"));
        if (t == null || t.userId != u.id) throw ApiError.notFound();
        return t;
    }

    private static String questionStatus(Test t, int index) {
        if (t.picked[index] < 0) return "P";
        return Json.yn(t.picked[index] == BANK.get(t.langId).get(index).correct());
    }

    /** LanguageTestResponse; question ids count from 1, choice ids are question id * 10 + choice number. */
    private static Map<String, Object> test(Test t) {
        List<Object> questions = new ArrayList<>();
        List<Question> qs = BANK.get(t.langId);
        for (int i = 0; i < qs.size(); i++) {
            List<Object> choices = new ArrayList<>();
            for (int j = 0; j < qs.get(i).choices().size(); j++) {
                choices.add(Json.obj("clt_id", (i + 1) * 10L + j + 1, "content", qs.get(i).choices().get(j)));
            }
            questions.add(Json.obj("clt_meta_id", i + 1, "question", qs.get(i).text(), "status", questionStatus(t, i),
                    "clt_list", choices));
        }
        return Json.obj("ct_test_id", t.id, "src_lang_id", SOURCE_LANG_ID, "dst_lang_id", t.langId,
                "status", t.status(), "clt_meta_list", questions);
    }
}
