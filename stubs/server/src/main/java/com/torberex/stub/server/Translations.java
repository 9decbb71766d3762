/*
 * Stands in for the app's backend (which cannot be had here): translation. Machine translation
 * (through MachineTranslator, i.e. Apertium) with similar human translations taken from the
 * answered crowd requests, translation bookmarks, crowd ("lite") translation requests paid with
 * points or a monthly free request (text, an image uploaded or named by the rud_id of the photo that the OCR
 * read, or an uploaded audio file with its transcription, which participants may correct; a text of several paragraphs becomes a long request, one block a
 * paragraph, each block answered as a request of its own), their answers, reports, selection, re-request and comments, the
 * requester's and participant's archives and the participation feed of requests assigned to a
 * user who knows both languages of the pair. The text of photos is read by OCR (through Ocr, i.e.
 * Tesseract).
 */
package com.torberex.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Translations {
    static final String STATUS_PROGRESS = "P";
    static final String STATUS_RESEND = "R";
    static final String STATUS_COMPLETE = "C";

    static final class Answer {
        long id;
        Accounts.User user;
        String content;
        String memo = "";
        boolean selected;
        boolean fromMt;
        /** Proofreading: the edited text of each sentence of the request, by index. */
        List<String> sentences = List.of();
        Instant created = Instant.now();
        final Set<Long> recommenders = new HashSet<>();
    }

    static final class Comment {
        long id;
        Accounts.User user;
        String content;
        Instant created = Instant.now();
    }

    static final class Request {
        long id;
        /** "T" translation, "P" proofreading (src == dst: the language proofread). */
        String kind = "T";
        Accounts.User user;
        String contentType = "T";
        String content;
        int src;
        int dst;
        int fieldId = -1;
        int points;
        boolean free;
        boolean secret;
        String memo = "";
        String status = STATUS_PROGRESS;
        int resendRemain = 1;
        Instant created = Instant.now();
        final List<Answer> answers = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        List<String> sentences = List.of();
        /** An image ("I") or audio ("A") request's uploaded file. */
        Call.Upload file;
        /** An audio request's transcription and its id (rat_id); null for other requests. */
        String transcription;
        long transcriptionId;
        /** Users who liked the request's machine translation. */
        final Set<Long> mtLikes = new HashSet<>();
        /** The long request that this request is a block of; 0 for none. */
        long longId;
        /** Reports: "reporter:target" (target 0 the request, else an answer's id) to the reason id. */
        final Map<String, Integer> reports = new LinkedHashMap<>();

        boolean open() {
            return STATUS_PROGRESS.equals(status) || STATUS_RESEND.equals(status);
        }

        Answer answerOf(long userId) {
            for (Answer a : answers) if (a.user.id == userId) return a;
            return null;
        }
    }

    private record Bookmark(String key, long userId, int src, int dst, String content, String translation,
                            long created) {
    }

    final MachineTranslator engine;
    private final Ocr ocr = new Ocr();
    private final Accounts accounts;
    /** The pro requests, which the archive lists beside the crowd requests. */
    ProRequests proRequests;
    private final Map<Long, Request> requests = new LinkedHashMap<>();
    private final Map<Long, Answer> answers = new LinkedHashMap<>();
    private final List<Bookmark> bookmarks = new ArrayList<>();
    private long nextRequestId = 1;
    /** Long requests: their blocks in order, by long request id. */
    private final Map<Long, List<Request>> longRequests = new LinkedHashMap<>();
    private long nextLongId = 1;
    /** Answer ids never equal a request id: a detail screen tells a report of the request from one of an answer by the id. */
    private long nextAnswerId = 100_001;
    private long nextCommentId = 1;
    private long nextTranscriptionId = 1;
    private long nextOcrImageId = 1;
    /** The photos read by OCR, by the rud_id handed out with their text; an image request may name one. */
    private final Map<Long, Call.Upload> ocrImages = new LinkedHashMap<>();

    Translations(Accounts accounts, MachineTranslator engine) {
        this.accounts = accounts;
        this.engine = engine;
    }

    void register(StubServer s) {
        // machine translation and what people translated before
        s.route("POST", "1.3/tr/recommends/text", this::recommend);
        s.route("GET", "1.3/tr/recommends/text/realtime", c -> {
            Answer best = similar(c.requireInt("src_lang_id"), c.requireInt("dst_lang_id"), c.require("content"))
                    .stream().findFirst().orElse(null);
            return Json.obj("tr_content", best == null ? "" : best.content);
        });
        s.route("POST", "1.3/tr/recommends/text/mts", c -> {
            Seed.Language from = Seed.language(c.requireInt("src_lang_id"));
            Seed.Language to = Seed.language(c.requireInt("dst_lang_id"));
            String content = c.require("content");
            List<Object> mts = new ArrayList<>();
            if (engine.supports(from, to)) {
                mts.add(Json.obj("mt_type", MachineTranslator.ENGINE, "mt_content", engine.translate(from, to, content),
                        "mt_content_romanized", null, "mt_color_light", "#1565C0", "mt_color_dark", "#90CAF9"));
            }
            return Json.obj("content", content, "content_romanized", null,
                    "src_lang", Json.obj("lang_id", from.id(), "language", from.name(), "lang_code", from.code()),
                    "dst_lang", Json.obj("lang_id", to.id(), "language", to.name(), "lang_code", to.code()),
                    "mt_list", mts);
        });

        // OCRResultResponse: the text of a photo in its source language (empty when none is found,
        // which the app shows as a photo that could not be translated).
        s.route("POST", "1.3/tr/recommends/ocr/image", c -> {
            if (c.file() == null) throw ApiError.badRequest("An image is required");
            String text = ocr.read(Seed.language(c.requireInt("src_lang_id")), c.file().bytes());
            long rudId = nextOcrImageId++;
            ocrImages.put(rudId, c.file());
            return Json.obj("ocr_text", text, "rud_id", rudId);
        });

        // bookmarks
        s.route("POST", "1.3/ai/tr/favorite", c -> {
            Accounts.User u = accounts.me(c);
            int src = c.requireInt("src_lang_id"), dst = c.requireInt("dst_lang_id");
            String content = c.require("content"), tr = c.require("tr_content");
            String key = c.param("key") != null ? c.param("key") : key(src, dst, content, tr);
            bookmarks.removeIf(b -> b.userId() == u.id && b.key().equals(key));
            bookmarks.add(new Bookmark(key, u.id, src, dst, content, tr, System.currentTimeMillis()));
            return Json.obj("key", key);
        });
        s.route("GET", "1.3/ai/tr/favorite", c -> {
            Accounts.User u = accounts.me(c);
            int count = c.intParam("count", 50);
            List<Object> list = new ArrayList<>();
            for (int i = bookmarks.size() - 1; i >= 0 && list.size() < count; i--) {
                Bookmark b = bookmarks.get(i);
                if (b.userId() != u.id) continue;
                list.add(Json.obj("hash_key", b.key(), "src_lang_id", b.src(), "dst_lang_id", b.dst(),
                        "content", b.content(), "tr_content", b.translation(), "create_date", b.created()));
            }
            return list;
        });
        s.route("DELETE", "1.3/ai/tr/favorite/{key}", c -> {
            Accounts.User u = accounts.me(c);
            String key = c.pathParams.get("key");
            if (!bookmarks.removeIf(b -> b.userId() == u.id && b.key().equals(key))) throw ApiError.notFound();
            return null;
        });

        // crowd requests: translation ("tr") and proofreading ("pf")
        s.route("POST", "1.3/tr/points/recommend", c -> pointSpec(c.require("content")));
        s.route("POST", "1.3/pf/points/recommend", c -> pointSpec(c.require("content")));
        s.route("GET", "1.3/tr/crowd/translators/check", c -> {
            int src = c.requireInt("src_lang_id"), dst = c.requireInt("dst_lang_id");
            Accounts.User me = accounts.signedIn(c);
            boolean exists = false;
            for (Accounts.User u : accounts.allUsers()) {
                if ((me == null || u.id != me.id) && knows(u, src) && knows(u, dst)) exists = true;
            }
            return List.of(Json.obj("src_lang_id", src, "dst_lang_id", dst, "exists", Json.yn(exists)));
        });
        s.route("POST", "1.3/tr/requests", c -> postRequest(c, "T"));
        s.route("POST", "1.3/pf/requests", c -> postRequest(c, "P"));
        s.route("GET", "1.3/tr/requests/{id}", c -> detail(c, request(c.pathLong("id"), "T"), accounts.signedIn(c)));
        s.route("GET", "1.3/tr/requests/{id}/mts", c -> machineTranslations(request(c.pathLong("id"), "T"),
                accounts.signedIn(c)));
        s.route("POST", "1.3/tr/requests/{id}/mts/{mt_id}/like", c -> {
            Accounts.User u = accounts.me(c);
            Request r = request(c.pathLong("id"), "T");
            if (c.pathLong("mt_id") != MT_ID || !hasMt(r)) throw ApiError.notFound();
            r.mtLikes.add(u.id);
            return null;
        });
        s.route("GET", "1.3/tr/requests/{id}/content", c -> {
            Request r = request(c.pathLong("id"), "T");
            if (r.file == null) throw ApiError.notFound();
            return new StubServer.Binary(r.file.bytes(),
                    r.file.contentType() == null ? "application/octet-stream" : r.file.contentType());
        });
        s.route("POST", "1.3/tr/requests/{id}/audio_transcription", c -> {
            Accounts.User u = accounts.me(c);
            Request r = request(c.pathLong("id"), "T");
            if (r.transcription == null) throw ApiError.badRequest("This request has no audio");
            if (r.user.id == u.id) throw ApiError.forbidden("You cannot correct your own request");
            if (!r.open()) throw new ApiError(400, 5002, "This request is closed");
            r.transcription = c.require("transcription");
            r.transcriptionId = nextTranscriptionId++;
            return transcription(r);
        });
        s.route("GET", "1.3/longtr/requests/{id}", c -> longRequest(c.pathLong("id")));
        s.route("GET", "1.3/m/pf/requests/{id}", c -> proofreadDetail(request(c.pathLong("id"), "P")));
        s.route("POST", "1.3/tr/requests/{id}", c -> submitAnswer(c, request(c.pathLong("id"), "T")));
        s.route("POST", "1.3/pf/requests/{id}", c -> submitAnswer(c, request(c.pathLong("id"), "P")));
        s.route("PUT", "1.3/tr/requests/{req_id}/{res_id}", c -> editAnswer(c, "T"));
        s.route("PUT", "1.3/pf/requests/{req_id}/{res_id}", c -> editAnswer(c, "P"));
        s.route("POST", "1.3/tr/requests/{id}/select",
                c -> select(c, request(c.pathLong("id"), "T"), Long.parseLong(c.require("res_id"))));
        s.route("POST", "1.3/pf/requests/{req_id}/select/{res_id}",
                c -> select(c, request(c.pathLong("req_id"), "P"), c.pathLong("res_id")));
        s.route("POST", "1.3/tr/requests/{id}/resend", c -> resend(c, request(c.pathLong("id"), "T")));
        s.route("POST", "1.3/pf/requests/{id}/resend", c -> resend(c, request(c.pathLong("id"), "P")));
        s.route("POST", "1.3/tr/responses/{id}/recommend", c -> {
            answer(c.pathLong("id")).recommenders.add(accounts.me(c).id);
            return null;
        });
        s.route("DELETE", "1.3/tr/responses/{id}/recommend", c -> {
            answer(c.pathLong("id")).recommenders.remove(accounts.me(c).id);
            return null;
        });
        for (String[] k : new String[][] {{"tr", "T"}, {"pf", "P"}}) {
            String base = "1.3/" + k[0] + "/requests/{id}/comments";
            s.route("GET", base, c -> comments(request(c.pathLong("id"), k[1])));
            s.route("POST", base, c -> {
                Comment m = new Comment();
                m.user = accounts.me(c);
                m.id = nextCommentId++;
                m.content = c.require("comment_content");
                request(c.pathLong("id"), k[1]).comments.add(m);
                return null;
            });
            s.route("DELETE", base + "/{commentId}", c -> {
                Accounts.User u = accounts.me(c);
                long id = c.pathLong("commentId");
                if (!request(c.pathLong("id"), k[1]).comments.removeIf(m -> m.id == id && m.user.id == u.id)) {
                    throw ApiError.notFound();
                }
                return null;
            });
        }

        // reports of a request (reason from the report_tq_ texts) or of one answer (report_tr_), and their history
        for (String[] k : new String[][] {{"tr", "T"}, {"pf", "P"}}) {
            String base = "1.3/" + k[0] + "/requests/{id}";
            s.route("POST", base + "/report", c -> report(c, request(c.pathLong("id"), k[1]), 0));
            s.route("POST", base + "/{res_id}/report", c -> report(c, request(c.pathLong("id"), k[1]), c.pathLong("res_id")));
            s.route("GET", base + "/report", c -> reportHistory(request(c.pathLong("id"), k[1]), 0));
            s.route("GET", base + "/{res_id}/report", c -> reportHistory(request(c.pathLong("id"), k[1]), c.pathLong("res_id")));
        }

        // the user's crowd statistics: selected answers and recommendations received, per language
        s.route("GET", "1.3/users/{user_id}/statistics/crowd", c -> crowdStats(accounts.user(c.pathLong("user_id"))));
        s.route("GET", "1.3/users/{user_id}/statistics/badge",
                c -> Json.obj("user_badge_list", badges(accounts.user(c.pathLong("user_id")))));
        s.route("GET", "1.3/users/{user_id}/statistics/pro", c -> {
            accounts.user(c.pathLong("user_id"));
            return Json.obj("translation", List.of(), "proofreading", List.of());
        });

        // archives and the participation feed
        s.route("GET", "1.3/m/archives/requests", c -> page(c, requestFeed(c), true));
        s.route("GET", "1.3/m/archives/requests/info",
                c -> Json.obj("cnt", filter(c, requestFeed(c), true).size() + proFeed(c, true).size()));
        s.route("GET", "1.3/m/archives/participation", c -> page(c, participationFeed(c), false));
        s.route("GET", "1.3/m/archives/participation/info",
                c -> Json.obj("cnt", filter(c, participationFeed(c), false).size() + proFeed(c, false).size()));
        s.route("GET", "1.3/m/participation/assign", c -> page(c, assigned(accounts.me(c)), false));
        s.route("POST", "1.3/m/participation/assign", c -> page(c, assigned(accounts.me(c)), false));
    }

    // ---- machine translation and similar translations ----------------------------------------

    /** The one engine's machine translation of a request goes by this id. */
    private static final long MT_ID = 1;

    private boolean hasMt(Request r) {
        return !r.content.isEmpty() && engine.supports(Seed.language(r.src), Seed.language(r.dst));
    }

    /**
     * MachineTranslateResultListResponse (data/model/remote/lite/): the engine's translation of the
     * request, sent with it; a signed-in user may like it once, a participant of an open request may use it.
     */
    private Object machineTranslations(Request r, Accounts.User viewer) {
        List<Object> list = new ArrayList<>();
        if (hasMt(r)) {
            list.add(Json.obj("id", MT_ID, "req_id", r.id, "mt_type", MachineTranslator.ENGINE,
                    "mt_content", engine.translate(Seed.language(r.src), Seed.language(r.dst), r.content),
                    "like_count", r.mtLikes.size(), "did_user_like", viewer != null && r.mtLikes.contains(viewer.id),
                    "is_translated", true,
                    "mt_color_light", "#1565C0", "mt_color_dark", "#90CAF9"));
        }
        boolean requester = viewer != null && viewer.id == r.user.id;
        return Json.obj("mt_list", list, "can_click_like", viewer != null && !list.isEmpty() && !r.mtLikes.contains(viewer.id),
                "can_click_using_mt", viewer != null && !requester && r.open() && !list.isEmpty());
    }

    private Object recommend(Call c) {
        Seed.Language from = Seed.language(c.requireInt("src_lang_id"));
        Seed.Language to = Seed.language(c.requireInt("dst_lang_id"));
        String content = c.require("content");
        int size = Math.max(1, c.intParam("size", 5));
        String mt = engine.translate(from, to, content);
        List<Object> list = new ArrayList<>();
        list.add(translation(0, from.id(), to.id(), content, mt));
        for (Answer a : similar(from.id(), to.id(), content)) {
            if (list.size() >= size) break;
            Request r = requestOf(a);
            list.add(translation(r.id, r.src, r.dst, r.content, a.content));
        }
        return list;
    }

    /** TextTranslationResponse (data/model/remote/translate/TextTranslationResponse.kt). */
    private Map<String, Object> translation(long requestId, int src, int dst, String content, String tr) {
        return Json.obj("req_id", requestId, "content", content, "tr_content", tr,
                "content_romanized", null, "tr_content_romanized", null, "key", key(src, dst, content, tr));
    }

    /** Answers to non-secret requests of the same pair that share words with the text, best first. */
    private List<Answer> similar(int src, int dst, String text) {
        Set<String> words = words(text);
        List<Answer> found = new ArrayList<>();
        Map<Answer, Double> score = new LinkedHashMap<>();
        for (Request r : requests.values()) {
            if (!"T".equals(r.kind) || r.src != src || r.dst != dst || r.secret || r.answers.isEmpty()) continue;
            Set<String> other = words(r.content);
            Set<String> common = new HashSet<>(words);
            common.retainAll(other);
            if (common.isEmpty()) continue;
            Set<String> union = new HashSet<>(words);
            union.addAll(other);
            double s = (double) common.size() / union.size();
            for (Answer a : r.answers) {
                found.add(a);
                score.put(a, s + (a.selected ? 0.001 : 0));
            }
        }
        found.sort(Comparator.comparing((Answer a) -> score.get(a)).reversed());
        return found;
    }

    private static Set<String> words(String text) {
        Set<String> set = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) set.add(w);
        return set;
    }

    private static String key(int src, int dst, String content, String tr) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1")
                    .digest((src + "|" + dst + "|" + content + "|" + tr).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- requests and answers ------------------------------------------------------------------

    /** Recommended reward: 10 points, and 5 more for each started 50 characters past the first 50. */
    static int recommendedPoints(String content) {
        int length = content.codePointCount(0, content.length());
        return 10 + Math.max(0, (length - 1) / 50) * 5;
    }

    /** RecommendPointSpecResponse (data/model/remote/request/RecommendPointSpecResponse.kt). */
    private static Object pointSpec(String content) {
        int recommend = recommendedPoints(content);
        return Json.obj("recommend_point", recommend,
                "point_list", List.of(recommend, recommend * 2, recommend * 3), "free_point", recommend);
    }

    /** TextTranslateRequestPayload (kind T) or ProofreadRequestPayload (kind P). */
    private Object postRequest(Call c, String kind) {
        Accounts.User u = accounts.me(c);
        Request r = new Request();
        r.kind = kind;
        r.user = u;
        r.contentType = c.param("content_type") == null ? "T" : c.param("content_type");
        if ("T".equals(r.contentType)) {
            r.content = c.require("content");
        } else if ("T".equals(kind) && ("I".equals(r.contentType) || "A".equals(r.contentType))) {
            r.file = "I".equals(r.contentType) && c.param("rud_id") != null
                    ? ocrImages.get(Long.parseLong(c.param("rud_id"))) : c.file();
            if (r.file == null || r.file.bytes().length == 0) throw ApiError.badRequest("A file is required");
            r.content = "";
            if ("A".equals(r.contentType)) {
                r.transcription = c.param("transcription") == null ? "" : c.param("transcription");
                r.transcriptionId = nextTranscriptionId++;
            }
        } else {
            throw ApiError.badRequest("Unknown content_type " + r.contentType);
        }
        if ("T".equals(kind)) {
            r.src = Seed.language(c.requireInt("src_lang_id")).id();
            r.dst = Seed.language(c.requireInt("dst_lang_id")).id();
            if (r.src == r.dst) throw ApiError.badRequest("The two languages must differ");
        } else {
            r.src = r.dst = Seed.language(c.requireInt("lang_id")).id();
            r.sentences = splitSentences(r.content);
        }
        r.fieldId = c.intParam("field_id", -1);
        r.free = "Y".equalsIgnoreCase(c.param("free_req"));
        r.secret = "Y".equalsIgnoreCase(c.param("secret"));
        r.memo = c.param("memo") == null ? "" : c.param("memo");
        if (r.free) {
            if (u.freeRequestsUsed >= Accounts.MONTHLY_FREE_REQUESTS) {
                throw new ApiError(400, 2002, "No free request is left this month");
            }
            u.freeRequestsUsed++;
            r.points = recommendedPoints(r.content);
        } else {
            r.points = c.requireInt("points");
            if (r.points <= 0) throw ApiError.badRequest("'points' must be positive");
            accounts.spend(u, r.points, "T".equals(kind) ? "Translation request" : "Proofreading request");
        }
        List<String> paragraphs = "T".equals(kind) && "T".equals(r.contentType)
                ? List.of(r.content.trim().split("\\n\\s*\\n")) : List.of(r.content);
        if (paragraphs.size() < 2) {
            r.id = nextRequestId++;
            requests.put(r.id, r);
            return null;
        }
        List<Request> blocks = new ArrayList<>();
        for (String paragraph : paragraphs) {
            Request b = new Request();
            b.kind = r.kind;
            b.user = r.user;
            b.content = paragraph.trim();
            b.src = r.src;
            b.dst = r.dst;
            b.fieldId = r.fieldId;
            b.free = r.free;
            b.secret = r.secret;
            b.memo = r.memo;
            b.points = Math.max(1, r.points / paragraphs.size());
            b.longId = nextLongId;
            b.id = nextRequestId++;
            requests.put(b.id, b);
            blocks.add(b);
        }
        longRequests.put(nextLongId++, blocks);
        return null;
    }

    /** LongTranslateRequestDetailResponse: the long request's languages and its blocks (request ids) in order. */
    private Object longRequest(long id) {
        List<Request> blocks = longRequests.get(id);
        if (blocks == null) throw ApiError.notFound();
        List<Object> list = new ArrayList<>();
        for (Request b : blocks) list.add(Json.obj("block_id", b.id));
        return Json.obj("long_req_id", id, "src_lang", Seed.languageRef(blocks.get(0).src),
                "dst_lang", Seed.languageRef(blocks.get(0).dst), "blocks", list);
    }

    private static List<String> splitSentences(String text) {
        List<String> list = new ArrayList<>();
        for (String part : text.trim().split("(?<=[.!?。！？])\\s+")) if (!part.isBlank()) list.add(part);
        return list;
    }

    /** A translation (tr_content, memo, validate_similarity, mt_type) or proofreading (sentence_list, memo). */
    private Object submitAnswer(Call c, Request r) {
        Accounts.User u = accounts.me(c);
        if (r.user.id == u.id) throw ApiError.forbidden("You cannot answer your own request");
        if (!r.open()) throw new ApiError(400, 5002, "This request is closed");
        if (r.answerOf(u.id) != null) throw new ApiError(409, 5004, "You already answered this request");
        Answer a = new Answer();
        a.user = u;
        a.memo = c.param("memo") == null ? "" : c.param("memo");
        if ("T".equals(r.kind)) {
            a.content = c.require("tr_content");
            checkSimilarity(c, r, a.content);
            a.fromMt = c.param("mt_type") != null && !c.param("mt_type").isEmpty();
        } else {
            a.sentences = editedSentences(c, r, new ArrayList<>(r.sentences));
            a.content = String.join(" ", a.sentences);
        }
        a.id = nextAnswerId++;
        r.answers.add(a);
        answers.put(a.id, a);
        return null;
    }

    private Object editAnswer(Call c, String kind) {
        Accounts.User u = accounts.me(c);
        Request r = request(c.pathLong("req_id"), kind);
        Answer a = answer(c.pathLong("res_id"));
        if (a.user.id != u.id || r.answerOf(u.id) != a) throw ApiError.forbidden("Only your own answer");
        if (!r.open()) throw new ApiError(400, 5002, "This request is closed");
        if ("T".equals(kind)) {
            String content = c.require("tr_content");
            checkSimilarity(c, r, content);
            a.content = content;
        } else if (!c.jsonArray("sentence_list").isEmpty()) {
            a.sentences = editedSentences(c, r, new ArrayList<>(a.sentences));
            a.content = String.join(" ", a.sentences);
        }
        if (c.param("memo") != null) a.memo = c.param("memo");
        return null;
    }

    /** Applies sentence_list [{idx, content}] to the given sentences. */
    private static List<String> editedSentences(Call c, Request r, List<String> sentences) {
        for (com.google.gson.JsonElement e : c.jsonArray("sentence_list")) {
            int idx = e.getAsJsonObject().get("idx").getAsInt();
            if (idx < 0 || idx >= sentences.size()) throw ApiError.badRequest("No sentence " + idx);
            sentences.set(idx, e.getAsJsonObject().get("content").getAsString());
        }
        return sentences;
    }

    /** The requester picks an answer; the request's points go to its author. */
    private Object select(Call c, Request r, long resId) {
        Accounts.User u = accounts.me(c);
        if (r.user.id != u.id) throw ApiError.forbidden("Only the requester selects");
        if (!r.open()) throw new ApiError(400, 5002, "This request is closed");
        Answer a = answer(resId);
        if (!r.answers.contains(a)) throw ApiError.notFound();
        a.selected = true;
        r.status = STATUS_COMPLETE;
        accounts.credit(a.user, r.points, "reward", "Answer selected (request " + r.id + ")");
        return null;
    }

    /** Sends an open request again once, adding add_points to its reward. */
    private Object resend(Call c, Request r) {
        Accounts.User u = accounts.me(c);
        if (r.user.id != u.id) throw ApiError.forbidden("Only the requester re-requests");
        if (!r.open() || r.resendRemain <= 0) throw new ApiError(400, 5003, "This request cannot be sent again");
        int add = c.intParam("add_points", 0);
        accounts.spend(u, add, "Request " + r.id + " sent again");
        r.points += add;
        r.resendRemain--;
        r.status = STATUS_RESEND;
        return null;
    }

    /** PagingResponse of CommentResponse (data/model/remote/lite/CommentResponse.kt). */
    private Object comments(Request r) {
        List<Object> list = new ArrayList<>();
        for (Comment m : r.comments) {
            list.add(Json.obj("comment_id", m.id, "comment_date", Json.date(m.created),
                    "user", accounts.simpleUser(m.user), "content", m.content));
        }
        return Json.obj("list", list, "before_id", null, "all_cnt", list.size());
    }

    /** With validate_similarity=Y, a translation equal to the machine translation is refused (5501). */
    private void checkSimilarity(Call c, Request r, String content) {
        if (!"Y".equalsIgnoreCase(c.param("validate_similarity"))) return;
        Seed.Language from = Seed.language(r.src), to = Seed.language(r.dst);
        if (!engine.supports(from, to)) return;
        String mt = engine.translate(from, to, r.content);
        if (normalize(mt).equals(normalize(content))) {
            throw new ApiError(409, 5501, "Your translation is the same as the machine translation");
        }
    }

    private static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** One report a user and target; a repeated one is refused, as is a report of one's own request or answer. */
    private Object report(Call c, Request r, long answerId) {
        Accounts.User u = accounts.me(c);
        int reason = c.requireInt("reason_id");
        Accounts.User author = r.user;
        if (answerId != 0) {
            Answer a = answer(answerId);
            if (!r.answers.contains(a)) throw ApiError.notFound();
            author = a.user;
        }
        keepReport(r.reports, u.id + ":" + answerId, author, u, reason);
        return null;
    }

    /**
     * Keeps the reporter's report of the author's content under its key: one a reporter and target; a repeated one is
     * refused, as is a report of one's own content. Store's cut translations keep theirs by the same rule.
     */
    static <K> void keepReport(Map<K, Integer> reports, K key, Accounts.User author, Accounts.User reporter, int reason) {
        if (author.id == reporter.id) throw ApiError.forbidden("You cannot report your own content");
        if (reports.putIfAbsent(key, reason) != null) {
            throw new ApiError(409, 5003, "You have already reported this");
        }
    }

    /** How many users reported a target: the request (answerId 0) or one of its answers. */
    private static int reportCount(Request r, long answerId) {
        return (int) r.reports.keySet().stream().filter(key -> key.endsWith(":" + answerId)).count();
    }

    /** The reports of a target by reason: the reason id, how many reported it, and the reason's text. */
    private Object reportHistory(Request r, long answerId) {
        String prefix = answerId == 0 ? "report_tq_" : "report_tr_";
        Map<Integer, Integer> counts = new TreeMap<>();
        r.reports.forEach((key, reason) -> {
            if (key.endsWith(":" + answerId)) counts.merge(reason, 1, Integer::sum);
        });
        List<Object> list = new ArrayList<>();
        counts.forEach((reason, n) -> list.add(Json.obj("report_id", reason, "report_cnt", n,
                "report_msg", Seed.LANG_SET_EN.getOrDefault(prefix + reason, prefix + reason))));
        return list;
    }

    Request request(long id, String kind) {
        Request r = requests.get(id);
        if (r == null || !r.kind.equals(kind)) throw ApiError.notFound();
        return r;
    }

    private Answer answer(long id) {
        Answer a = answers.get(id);
        if (a == null) throw ApiError.notFound();
        return a;
    }

    private Request requestOf(Answer a) {
        for (Request r : requests.values()) if (r.answers.contains(a)) return r;
        throw ApiError.notFound();
    }

    /** The user's native language or one of their active using languages. */
    private static boolean knows(Accounts.User u, int langId) {
        if (u.nativeLangId == langId) return true;
        for (Accounts.UsingLanguage l : u.languages) if (l.langId == langId && "Y".equals(l.status)) return true;
        return false;
    }

    /** CrowdStatisticsResponse (data/model/remote/CrowdStatisticsResponse.kt). */
    /** Badge grades: the counts that reach bronze, silver and gold (policy of this stand-in). */
    private static final int[] BADGE_GRADES = {1, 10, 50};
    private static final String[] BADGE_LEVELS = {"bronze", "silver", "gold"};

    /**
     * BadgeStatisticsResponse list: the "req" badge counts the requests the user made, the "selected"
     * badge the user's answers that were selected; the level is the highest grade reached ("" below
     * bronze), the rate the percent of the way to the next grade (100 at gold).
     */
    List<Object> badges(Accounts.User u) {
        long made = 0, selected = 0;
        for (Request r : requests.values()) {
            if (r.user.id == u.id) made++;
            Answer a = r.answerOf(u.id);
            if (a != null && a.selected) selected++;
        }
        return List.of(badge(1, "req", "badge_req", made), badge(2, "selected", "badge_selected", selected));
    }

    private static Map<String, Object> badge(long id, String type, String name, long amount) {
        int grade = -1;
        while (grade + 1 < BADGE_GRADES.length && amount >= BADGE_GRADES[grade + 1]) grade++;
        float rate = grade == BADGE_GRADES.length - 1 ? 100f
                : 100f * amount / BADGE_GRADES[grade + 1];
        return Json.obj("badge_meta_id", id, "type", type, "level", grade < 0 ? "" : BADGE_LEVELS[grade],
                "name", name, "amount", amount, "rate", rate);
    }

    private Object crowdStats(Accounts.User u) {
        Map<String, long[]> tr = new LinkedHashMap<>();
        Map<Integer, long[]> pf = new LinkedHashMap<>();
        for (Request r : requests.values()) {
            Answer a = r.answerOf(u.id);
            if (a == null) continue;
            if ("T".equals(r.kind)) {
                long[] v = tr.computeIfAbsent(r.src + "-" + r.dst, k -> new long[2]);
                if (a.selected) v[0]++;
                v[1] += a.recommenders.size();
            } else {
                long[] v = pf.computeIfAbsent(r.src, k -> new long[1]);
                if (a.selected) v[0]++;
            }
        }
        List<Object> translation = new ArrayList<>();
        long id = 1;
        for (Map.Entry<String, long[]> e : tr.entrySet()) {
            String[] pair = e.getKey().split("-");
            translation.add(Json.obj("cts_id", id++,
                    "src_lang_org", Seed.language(Integer.parseInt(pair[0])).origin(),
                    "dst_lang_org", Seed.language(Integer.parseInt(pair[1])).origin(),
                    "selected_score", e.getValue()[0], "reco_score", e.getValue()[1]));
        }
        List<Object> proofreading = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : pf.entrySet()) {
            proofreading.add(Json.obj("cp_lang_id", e.getKey(), "lang_org", Seed.language(e.getKey()).origin(),
                    "selected_score", e.getValue()[0]));
        }
        return Json.obj("translation", translation, "proofreading", proofreading);
    }

    // ---- feeds -----------------------------------------------------------------------------

    private List<Request> requestFeed(Call c) {
        Accounts.User u = accounts.me(c);
        return select(r -> r.user.id == u.id);
    }

    private List<Request> participationFeed(Call c) {
        Accounts.User u = accounts.me(c);
        return select(r -> r.answerOf(u.id) != null);
    }

    /** Open requests of others, in a pair the user knows, that the user has not answered yet. */
    private List<Request> assigned(Accounts.User u) {
        return select(r -> mayAnswer(u, r));
    }

    private static boolean mayAnswer(Accounts.User u, Request r) {
        return r.user.id != u.id && r.open() && r.answerOf(u.id) == null && !u.blocked.contains(r.user.id)
                && knows(u, r.src) && knows(u, r.dst) && (u.nativeLangId == r.src || "T".equals(r.kind));
    }

    private List<Request> select(Predicate<Request> p) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests.values()) if (p.test(r)) list.add(r);
        list.sort(Comparator.comparingLong((Request r) -> r.id).reversed());
        return list;
    }

    /** Filters by the category code (service, kind, feed; "_" matches any), status and selection. */
    private List<Request> filter(Call c, List<Request> feed, boolean requestSide) {
        String category = c.param("category");
        String status = c.param("status");
        boolean selectedOnly = "Y".equalsIgnoreCase(c.param("selected"));
        Accounts.User u = accounts.me(c);
        List<Request> out = new ArrayList<>();
        for (Request r : feed) {
            if (!matches(category, typeCode(r, requestSide))) continue;
            if (status != null && !status.isEmpty()) {
                boolean match = switch (status) {
                    case "P" -> r.open();
                    case "C" -> STATUS_COMPLETE.equals(r.status);
                    case "E" -> "E".equals(r.status) || "D".equals(r.status);
                    default -> r.status.equals(status);
                };
                if (!match) continue;
            }
            if (selectedOnly && (r.answerOf(u.id) == null || !r.answerOf(u.id).selected)) continue;
            out.add(r);
        }
        return out;
    }

    /** Service (C: crowd), kind (T, P) and side (Q: request, R: participation), as the app's ArchiveQuery. */
    private static String typeCode(Request r, boolean requestSide) {
        return "C" + r.kind + (requestSide ? "Q" : "R");
    }

    private static boolean matches(String category, String type) {
        if (category == null || category.length() != 3) return true;
        for (int i = 0; i < 3; i++) {
            char want = category.charAt(i);
            if (want != '_' && want != type.charAt(i)) return false;
        }
        return true;
    }

    /** The pro requests of the archive that match the category code and status; none is ever "selected". */
    private List<ProRequests.ProRequest> proFeed(Call c, boolean requestSide) {
        String category = c.param("category");
        String status = c.param("status");
        List<ProRequests.ProRequest> out = new ArrayList<>();
        if ("Y".equalsIgnoreCase(c.param("selected"))) return out;
        for (ProRequests.ProRequest r : proRequests.archive(accounts.me(c), requestSide)) {
            if (!matches(category, "P" + r.kind + (requestSide ? "Q" : "R"))) continue;
            // a pro request stays waiting for estimates here ("P"): no client picks one in this server
            if (status != null && !status.isEmpty() && !"P".equals(status)) continue;
            out.add(r);
        }
        return out;
    }

    /**
     * PagingResponse of ArchiveFeedResponse items ({"type", "data"}): crowd and pro requests, newest first.
     * before_ids, as the app writes it, holds a cursor per feed type ("CTR0CPR0PTR0PPR0": type code, then
     * the last id shown, 0 for none); the crowd types share one cursor and the pro types another.
     */
    private Object page(Call c, List<Request> feed, boolean requestSide) {
        List<Request> all = filter(c, feed, requestSide);
        List<ProRequests.ProRequest> pros = proFeed(c, requestSide);
        int count = Math.max(1, c.intParam("cnt", 20));
        long crowdBefore = Long.MAX_VALUE;
        long proBefore = Long.MAX_VALUE;
        Matcher m = Pattern.compile("([A-Z])[A-Z]{2}(\\d+)").matcher(c.param("before_ids") == null ? "" : c.param("before_ids"));
        while (m.find()) {
            long id = Long.parseLong(m.group(2));
            if (id <= 0) continue;
            if ("P".equals(m.group(1))) proBefore = Math.min(proBefore, id);
            else crowdBefore = Math.min(crowdBefore, id);
        }
        long crowdFrom = crowdBefore;
        long proFrom = proBefore;
        List<Request> crowd = all.stream().filter(r -> r.id < crowdFrom).toList();
        List<ProRequests.ProRequest> pro = pros.stream().filter(r -> r.id < proFrom).toList();
        List<Object> items = new ArrayList<>();
        long crowdLast = crowdBefore;
        long proLast = proBefore;
        int i = 0;
        int j = 0;
        while (items.size() < count && (i < crowd.size() || j < pro.size())) {
            if (j >= pro.size() || (i < crowd.size() && !crowd.get(i).created.isBefore(pro.get(j).created))) {
                Request r = crowd.get(i++);
                Map<String, Object> data = "T".equals(r.kind) ? feedItem(c, r) : proofreadFeedItem(r);
                // PermissionsResponse: "translate" (read for a proofread too) when the user may answer it
                data.put("permissions", Json.obj("translate", Json.yn(mayAnswer(accounts.me(c), r))));
                items.add(Json.obj("type", typeCode(r, requestSide), "data", data));
                crowdLast = r.id;
            } else {
                ProRequests.ProRequest r = pro.get(j++);
                items.add(Json.obj("type", "P" + r.kind + (requestSide ? "Q" : "R"), "data", proRequests.feedItem(r)));
                proLast = r.id;
            }
        }
        boolean more = i < crowd.size() || j < pro.size();
        String side = requestSide ? "Q" : "R";
        String next = "CT" + side + crowdLast + "CP" + side + crowdLast + "PT" + side + proLast + "PP" + side + proLast;
        return Json.obj("list", items, "before_ids", more ? next : null,
                "all_cnt", all.size() + pros.size());
    }

    /** LiteTrRequestFeedResponse / LiteTrParticipateFeedResponse (data/model/remote/archive/). */
    private Map<String, Object> feedItem(Call c, Request r) {
        List<Object> res = new ArrayList<>();
        for (Answer a : r.answers) {
            res.add(Json.obj("res_id", a.id, "create_date", Json.date(a.created), "user", participant(a.user, r),
                    "content", a.content, "memo", a.memo, "selected", Json.yn(a.selected), "report_cnt", reportCount(r, a.id),
                    "blinded", "N", "blind_msg", "", "permissions", null));
        }
        boolean anySelected = r.answers.stream().anyMatch(a -> a.selected);
        return Json.obj(
                "req_id", r.id, "user", accounts.simpleUser(r.user), "create_date", Json.date(r.created),
                "field", Json.obj("field_id", r.fieldId < 0 ? null : r.fieldId,
                        "field_name", r.fieldId < 0 ? null : StartInfo.fieldName(r.fieldId)),
                "memo", r.memo, "status", r.status, "points", r.points, "content_type", r.contentType,
                "content", r.content, "res", res,
                "req_options", Json.obj("resend_remain_cnt", r.resendRemain, "secret", Json.yn(r.secret)),
                "selected", Json.yn(anySelected), "report_cnt", reportCount(r, 0), "blinded", "N", "free_req", Json.yn(r.free),
                "cancel_reason", null, "permissions", null,
                "src_lang", Seed.languageRef(r.src), "dst_lang", Seed.languageRef(r.dst),
                "content_url", contentUrl(c, r), "long_req_id", r.longId == 0 ? null : r.longId, "block_id", r.longId == 0 ? -1 : r.id,
                "audio_transcription", transcription(r));
    }

    /** LitePfRequestFeedResponse / LitePfParticipateFeedResponse (data/model/remote/archive/). */
    private Map<String, Object> proofreadFeedItem(Request r) {
        Map<String, Object> item = proofreadDetail(r);
        item.put("field", Json.obj("field_id", r.fieldId < 0 ? null : r.fieldId,
                "field_name", r.fieldId < 0 ? null : StartInfo.fieldName(r.fieldId)));
        return item;
    }

    /** ProofreadDetailResponse (data/model/remote/lite/ProofreadDetailResponse.kt). */
    private Map<String, Object> proofreadDetail(Request r) {
        List<Object> res = new ArrayList<>();
        for (Answer a : r.answers) {
            res.add(Json.obj("res_id", a.id, "create_date", Json.date(a.created), "user", participant(a.user, r),
                    "content", a.content, "memo", a.memo, "selected", Json.yn(a.selected), "report_cnt", reportCount(r, a.id),
                    "blinded", "N", "blind_msg", "", "permissions", null, "sentence_list", sentences(a.sentences)));
        }
        return Json.obj(
                "req_id", r.id, "content_type", r.contentType, "content", r.content,
                "sentence_list", sentences(r.sentences), "lang", Seed.languageRef(r.src), "points", r.points,
                "status", r.status, "create_date", Json.date(r.created), "res_cnt", r.answers.size(),
                "report_cnt", reportCount(r, 0), "blinded", "N", "memo", r.memo, "free_req", Json.yn(r.free),
                "field", Json.obj("field_id", r.fieldId < 0 ? null : r.fieldId,
                        "field_name", r.fieldId < 0 ? null : StartInfo.fieldName(r.fieldId)),
                "cancel_reason", "",
                "req_options", Json.obj("resend_remain_cnt", r.resendRemain, "secret", Json.yn(r.secret)),
                "user", accounts.simpleUser(r.user), "permissions", null, "res", res,
                "selected", Json.yn(r.answers.stream().anyMatch(a -> a.selected)));
    }

    /** SentenceResponse (data/model/remote/archive/SentenceResponse.kt). */
    private static List<Object> sentences(List<String> sentences) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < sentences.size(); i++) {
            list.add(Json.obj("idx", i, "content", sentences.get(i), "editable", "Y"));
        }
        return list;
    }

    /** TranslateRequestDetailResponse (data/model/remote/lite/TranslateRequestDetailResponse.kt). */
    private Map<String, Object> detail(Call c, Request r, Accounts.User viewer) {
        List<Object> res = new ArrayList<>();
        for (Answer a : r.answers) {
            res.add(Json.obj("res_id", a.id, "tr_content", a.content, "create_tr_date", Json.date(a.created),
                    "selected", Json.yn(a.selected), "report_cnt", reportCount(r, a.id), "blinded", false, "memo", a.memo,
                    "user", participant(a.user, r), "recommend_cnt", a.recommenders.size(),
                    "recommend_history", Json.yn(viewer != null && a.recommenders.contains(viewer.id)),
                    "is_mtpe", a.fromMt, "permissions", Json.obj("report", Json.yn(viewer != null && viewer.id != a.user.id),
                            "recommend", Json.yn(viewer != null && viewer.id != a.user.id)),
                    "blind_msg", null, "is_similar_with_mt", false));
        }
        return Json.obj(
                "req_id", r.id, "content", r.content, "content_url", r.file == null ? "" : contentUrl(c, r),
                "content_type", r.contentType, "audio_transcription", transcription(r), "src_lang", Seed.languageRef(r.src), "dst_lang", Seed.languageRef(r.dst),
                "points", r.points, "status", r.status, "create_date", Json.date(r.created), "report_cnt", reportCount(r, 0),
                "blinded", false,
                "req_tr_options", Json.obj("resend_remain_cnt", r.resendRemain, "secret", Json.yn(r.secret)),
                "memo", r.memo, "field_id", r.fieldId, "field_name", StartInfo.fieldName(r.fieldId),
                "free_req", Json.yn(r.free), "user", accounts.simpleUser(r.user), "cancel_reason", null,
                "permissions", null, "res", res);
    }

    /** Where the uploaded file of an image or audio request is fetched (GET 1.3/tr/requests/{id}/content). */
    private static String contentUrl(Call c, Request r) {
        return r.file == null ? null : c.apiUrl("1.3/tr/requests/" + r.id + "/content");
    }

    /** AudioTranscriptionResponse (data/model/remote/archive/AudioTranscriptionResponse.kt), or null. */
    private static Map<String, Object> transcription(Request r) {
        return r.transcription == null ? null : Json.obj("rat_id", r.transcriptionId, "transcription", r.transcription);
    }

    /** LiteParticipantResponse (data/model/remote/archive/LiteParticipantResponse.kt): the user's languages of the request's pair. */
    private Map<String, Object> participant(Accounts.User u, Request r) {
        return Json.obj("user_id", u.id, "username", u.username, "photo_url", u.photoUrl, "photo_cn_url", "",
                "system_lang_id", u.systemLangId, "native_lang_id", u.nativeLangId,
                "src_language", accounts.usingLanguageOf(u, r.src), "dst_language", accounts.usingLanguageOf(u, r.dst),
                "native_language", accounts.usingLanguageOf(u, u.nativeLangId));
    }
}
