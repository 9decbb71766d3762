/*
 * Stands in for the app's backend (which cannot be had here): pro translation and pro proofreading
 * requests as the assigned pro sees them: the request's detail, the pro's estimate (accept with a
 * price, a memo and a suggested date) or rejection with a reason, and the request's chat messages
 * (list, send, mark read; the proofread chat's over its socket, ProofreadChat). A client orders a pro request outside the app, so no app call creates
 * one: a test places it through StubServer.placeProRequest, as the ordering site would. A pro's
 * profile names the language pairs of the requests placed with the pro. The reject reasons are SEED DATA.
 */
package com.torberex.stub.server;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProRequests {
    /** An assignee's receive status, as the app's AssigneeResponseMapper reads it. */
    static final String RECV_REQUESTED = "P";
    static final String RECV_ESTIMATED = "Y";
    static final String RECV_REJECTED = "N";
    /** Pro translators and proofreaders have this long to answer a placed request. */
    static final Duration ANSWER_PERIOD = Duration.ofDays(3);

    private record Reason(long id, String key, String description) {
    }

    private static final List<Reason> REJECT_REASONS = List.of(
            new Reason(1, "schedule", "I cannot meet the due date"),
            new Reason(2, "field", "The field is outside my expertise"),
            new Reason(3, "volume", "The volume is too large for me"),
            new Reason(4, "etc", "Other"));

    static final class Assignee {
        Accounts.User user;
        String recvStatus = RECV_REQUESTED;
        int ackPrice;
        String memo = "";
        Instant suggestedDate;
        Reason rejectReason;
        String rejectMemo;
    }

    static final class Message {
        String id;
        Accounts.User user;
        String text;
        Instant sent = Instant.now();
        boolean acked;
    }

    static final class ProRequest {
        long id;
        /** "T" pro translation, "P" pro proofreading (src == dst: the language proofread). */
        String kind;
        Accounts.User client;
        String content;
        int src;
        int dst;
        Instant created = Instant.now();
        Instant due;
        final List<Assignee> assignees = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();

        Assignee assignee(long userId) {
            for (Assignee a : assignees) if (a.user.id == userId) return a;
            return null;
        }

        boolean estimated() {
            return assignees.stream().anyMatch(a -> RECV_ESTIMATED.equals(a.recvStatus));
        }
    }

    private final Accounts accounts;
    private final Map<Long, ProRequest> requests = new LinkedHashMap<>();
    private long nextRequestId = 1;
    private long nextMessageId = 1;

    ProRequests(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("GET", "1.3/tr/pro/{id}", c -> translationDetail(visible(c, "T")));
        s.route("POST", "1.2/tr/pro/{id}/answer", c -> answer(c, "T"));
        s.route("GET", "1.2/tr/pro/reject_reasons", c -> reasons());
        s.route("GET", "1.2/tr/pro/{id}/chat_messages", c -> messages(c, visible(c, "T")));
        s.route("POST", "1.2/tr/pro/{id}/messages", c -> {
            ProRequest r = visible(c, "T");
            Accounts.User u = accounts.me(c);
            if (Long.parseLong(c.require("user_id")) != u.id) throw ApiError.forbidden("Only as yourself");
            Message m = new Message();
            m.id = String.valueOf(nextMessageId++);
            m.user = u;
            m.text = c.require("message");
            r.messages.add(m);
            return null;
        });
        s.route("PUT", "1.2/tr/pro/{id}/messages", c -> {
            ProRequest r = visible(c, "T");
            long me = accounts.me(c).id;
            for (Message m : r.messages) if (m.user.id != me) m.acked = true;
            return null;
        });
        s.route("GET", "1.3/pf/pro/{id}", c -> proofreadDetail(visible(c, "P")));
        s.route("POST", "1.3/pf/pro/{id}/answer", c -> answer(c, "P"));
        s.route("GET", "1.3/pf/pro/reject-reasons", c -> reasons());
    }

    /** Test-side: a client's order for the given pros, as the ordering site would place it. */
    long place(Accounts.User client, String kind, int src, int dst, String content, List<Accounts.User> pros) {
        ProRequest r = new ProRequest();
        r.id = nextRequestId++;
        r.kind = kind;
        r.client = client;
        r.src = Seed.language(src).id();
        r.dst = "P".equals(kind) ? r.src : Seed.language(dst).id();
        r.content = content;
        r.due = r.created.plus(ANSWER_PERIOD);
        for (Accounts.User u : pros) {
            Assignee a = new Assignee();
            a.user = u;
            r.assignees.add(a);
            u.proKinds.add(kind);
        }
        requests.put(r.id, r);
        return r.id;
    }

    /**
     * ProLanguagePairResponse (data/repository/user/model/ProLanguagePairResponse.kt) of a pro: the language pairs of the
     * pro translations and the languages of the pro proofreads placed with the pro, each once, in the order first
     * placed, with ids counting from 1 in that order. This server holds no unit prices and no video requests.
     */
    Map<String, Object> languagePairs(Accounts.User u) {
        List<Object> translations = new ArrayList<>();
        List<Object> proofreads = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ProRequest r : requests.values()) {
            if (r.assignee(u.id) == null || !seen.add(r.kind + r.src + ">" + r.dst)) continue;
            if ("T".equals(r.kind)) {
                translations.add(Json.obj("dt_lang_id", translations.size() + 1, "src_lang_id", r.src, "dst_lang_id", r.dst));
            } else {
                proofreads.add(Json.obj("pro_proofreader_lang_id", proofreads.size() + 1, "lang_id", r.src));
            }
        }
        return Json.obj("pro_tr", translations, "pro_pf", proofreads, "pro_video", List.of());
    }

    /**
     * The archive's pro requests, newest first: the client's own (request side) or those assigned to the pro that the
     * pro has not rejected (the pro's side reads no rejection, and a rejection refreshes its list).
     */
    List<ProRequest> archive(Accounts.User u, boolean requestSide) {
        List<ProRequest> list = new ArrayList<>();
        for (ProRequest r : requests.values()) {
            Assignee a = r.assignee(u.id);
            if (requestSide ? r.client.id == u.id : a != null && !RECV_REJECTED.equals(a.recvStatus)) list.add(r);
        }
        list.sort(Comparator.comparingLong((ProRequest r) -> r.id).reversed());
        return list;
    }

    /** ProTr/ProPf Request/Participate FeedResponse (data/model/remote/archive/): the detail with its progress. */
    Map<String, Object> feedItem(ProRequest r) {
        Map<String, Object> item = "T".equals(r.kind) ? translationDetail(r) : proofreadDetail(r);
        item.put("assignee_list", assignees(r));
        item.put("progress", 0);
        item.put("file_list", List.of());
        item.put("service_type", "");
        return item;
    }

    /** The request of the path, which only its client and its assignees see. */
    private ProRequest visible(Call c, String kind) {
        return visible(accounts.me(c), c.pathLong("id"), kind);
    }

    /** The request, which only its client and its assignees see. */
    ProRequest visible(Accounts.User u, long id, String kind) {
        ProRequest r = requests.get(id);
        if (r == null || !r.kind.equals(kind)) throw ApiError.notFound();
        if (r.client.id != u.id && r.assignee(u.id) == null) throw ApiError.forbidden("Not your request");
        return r;
    }

    /** An assignee's estimate (accept=Y: ack_price, memo, suggested_date) or rejection (accept=N). */
    private Object answer(Call c, String kind) {
        ProRequest r = visible(c, kind);
        Assignee a = r.assignee(accounts.me(c).id);
        if (a == null) throw ApiError.forbidden("Only an assigned pro answers");
        if (!RECV_REQUESTED.equals(a.recvStatus) && !RECV_ESTIMATED.equals(a.recvStatus)) {
            throw new ApiError(400, 6001, "This request is no longer open to you");
        }
        if (Instant.now().isAfter(r.due)) throw new ApiError(400, 6002, "The time to answer has passed");
        if ("Y".equalsIgnoreCase(c.require("accept"))) {
            int price = c.requireInt("ack_price");
            if (price <= 0) throw ApiError.badRequest("'ack_price' must be positive");
            a.ackPrice = price;
            if (c.param("memo") != null) a.memo = c.param("memo");
            String date = c.param("suggested_date");
            if (date != null) a.suggestedDate = Instant.ofEpochMilli(Long.parseLong(date));
            a.recvStatus = RECV_ESTIMATED;
        } else {
            String key = c.require("reject_reason_key");
            a.rejectReason = REJECT_REASONS.stream().filter(x -> x.key().equals(key)).findFirst()
                    .orElseThrow(() -> ApiError.badRequest("Unknown reject reason " + key));
            a.rejectMemo = c.param("reject_reason_memo");
            a.recvStatus = RECV_REJECTED;
        }
        return null;
    }

    /** RejectReasonResponse list (data/model/remote/archive/RejectReasonResponse.kt). */
    private static List<Object> reasons() {
        List<Object> list = new ArrayList<>();
        for (Reason r : REJECT_REASONS) {
            list.add(Json.obj("dt_rej_id", r.id(), "reject_reason_key", r.key(), "reject_description", r.description()));
        }
        return list;
    }

    /** PagingResponse of ProChatMessageResponse, newest first, before the message before_id. */
    private Object messages(Call c, ProRequest r) {
        int count = Math.max(1, c.intParam("count", 20));
        String before = c.param("before_id");
        long beforeId = before == null || before.isEmpty() ? Long.MAX_VALUE : Long.parseLong(before);
        List<Object> list = new ArrayList<>();
        Message last = null;
        boolean more = false;
        for (int i = r.messages.size() - 1; i >= 0; i--) {
            Message m = r.messages.get(i);
            if (Long.parseLong(m.id) >= beforeId) continue;
            if (list.size() == count) {
                more = true;
                break;
            }
            list.add(Json.obj("_id", m.id, "user_id", m.user.id, "user", accounts.simpleUser(m.user),
                    "message", m.text, "send_timestamp", Json.date(m.sent), "acked", m.acked, "admin", false));
            last = m;
        }
        return Json.obj("list", list, "before_id", more ? last.id : null, "all_cnt", r.messages.size());
    }

    /** The user's message in the request's chat; its send time in millis is its id in the proofread chat, one a message. */
    Message say(ProRequest r, Accounts.User user, String text) {
        Message m = new Message();
        m.id = String.valueOf(nextMessageId++);
        m.user = user;
        m.text = text;
        long last = r.messages.isEmpty() ? r.created.toEpochMilli() : r.messages.get(r.messages.size() - 1).sent.toEpochMilli();
        m.sent = Instant.ofEpochMilli(Math.max(System.currentTimeMillis(), last + 1));
        r.messages.add(m);
        return m;
    }

    /** The other side's messages read by the user; returns the ids of those that were unread. */
    List<Long> readProofreadChat(ProRequest r, Accounts.User user) {
        List<Long> read = new ArrayList<>();
        for (Message m : r.messages) {
            if (m.user.id != user.id && !m.acked) {
                m.acked = true;
                read.add(m.sent.toEpochMilli());
            }
        }
        return read;
    }

    /** TypedItemResponse of ProProofreadChatResponse (data/model/remote/archive/ProProofreadChatResponse.kt). */
    Map<String, Object> proofreadChatItem(ProRequest r, Message m) {
        return chatItem("MSG", r, m.user, "", m.text, m.sent.toEpochMilli(), m.acked);
    }

    private Map<String, Object> chatItem(String type, ProRequest r, Accounts.User user, String title, String message,
                                         long sent, boolean acked) {
        return Json.obj("type", type, "data", Json.obj("user_id", user.id, "user", accounts.simpleUser(user),
                "req_id", r.id, "title", title, "message", message, "create_timestamp", sent,
                "acked", Json.yn(acked), "admin", "N"));
    }

    /**
     * PagingResponse of the chat's items sent before beforeMillis, newest first: its messages and, with
     * activities, the request's placement (an ACT item); before_id is the next page's cursor.
     */
    Map<String, Object> proofreadChatPage(ProRequest r, int count, long beforeMillis, boolean activities) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (activities) items.add(chatItem("ACT", r, r.client, "Pro proofreading requested", "", r.created.toEpochMilli(), true));
        for (Message m : r.messages) items.add(proofreadChatItem(r, m));
        List<Object> list = new ArrayList<>();
        long last = 0;
        for (int i = items.size() - 1; i >= 0 && list.size() <= count; i--) {
            long sent = (long) ((Map<?, ?>) items.get(i).get("data")).get("create_timestamp");
            if (sent >= beforeMillis) continue;
            if (list.size() < count) last = sent;
            list.add(items.get(i));
        }
        boolean more = list.size() > count;
        return Json.obj("list", more ? list.subList(0, count) : list, "before_id", more ? String.valueOf(last) : null,
                "all_cnt", items.size());
    }

    /** PhaseResponse: estimates are asked for; the chat opens once an assignee estimated. */
    private static Map<String, Object> phase(ProRequest r) {
        return Json.obj("estimate_req", "Y", "chat_open", Json.yn(r.estimated()), "approval_refused", "N",
                "reference_file", "N");
    }

    /** AssigneeResponse (data/model/remote/archive/AssigneeResponse.kt). */
    private Map<String, Object> assignee(Assignee a) {
        return Json.obj("user", accounts.simpleUser(a.user), "recv_status", a.recvStatus,
                "ack_price", (double) a.ackPrice, "charged_ack_price", (double) a.ackPrice,
                "reject_reason", a.rejectReason == null ? null : Json.obj("dt_rej_id", a.rejectReason.id(),
                        "reject_reason_key", a.rejectReason.key(), "reject_description", a.rejectReason.description(),
                        "reject_reason_memo", a.rejectMemo),
                "memo", a.memo, "suggested_date", a.suggestedDate == null ? "" : Json.date(a.suggestedDate));
    }

    private List<Object> assignees(ProRequest r) {
        List<Object> list = new ArrayList<>();
        for (Assignee a : r.assignees) list.add(assignee(a));
        return list;
    }

    private static String title(ProRequest r) {
        String text = r.content.strip();
        return text.length() <= 30 ? text : text.substring(0, 30) + "…";
    }

    /**
     * No price is agreed before the client picks an estimate, so nothing is paid yet; the payment is
     * due when the time to answer ends (payment_due_date).
     */
    private static Map<String, Object> payment() {
        return Json.obj("dt_payment_id", -1, "usd_price", 0.0, "charged_usd_price", 0.0, "currency", null,
                "status", "");
    }

    /** ProTranslationDetailResponse (data/model/remote/pro/ProTranslationDetailResponse.kt). */
    private Map<String, Object> translationDetail(ProRequest r) {
        return Json.obj(
                "dt_req_id", r.id, "title", title(r), "content_type", "T", "detail_status", "estimate",
                "status", "P", "content", r.content, "content_length", r.content.codePointCount(0, r.content.length()),
                "src_lang", Seed.languageRef(r.src), "dst_lang", Seed.languageRef(r.dst),
                "user", accounts.simpleUser(r.client), "memo", "", "due_date", Json.date(r.due),
                "create_date", Json.date(r.created), "field", Json.obj("field_id", null, "field_name", null),
                "payment_info", payment(), "dt_file_list", List.of(), "assignees", assignees(r),
                "chat_open", r.estimated(), "phase", phase(r), "res", null, "cancel_code", null,
                "payment_due_date", Json.date(r.due), "translator", null, "service_type", null);
    }

    /** ProProofreadDetailResponse (data/model/remote/pro/ProProofreadDetailResponse.kt). */
    private Map<String, Object> proofreadDetail(ProRequest r) {
        return Json.obj(
                "req_id", r.id, "user", accounts.simpleUser(r.client), "create_date", Json.date(r.created),
                "field", Json.obj("field_id", null, "field_name", null), "memo", "", "status", "P",
                "detail_status", "estimate", "content_type", "T", "due_date", Json.date(r.due),
                "assignee_list", assignees(r), "phase", phase(r), "payment_info", payment(), "progress", 0,
                "file_list", List.of(), "content", r.content,
                "content_length", r.content.codePointCount(0, r.content.length()), "title", title(r),
                "payment_due_date", Json.date(r.due), "lang", Seed.languageRef(r.src), "proofreader", null, "lang_id", r.src,
                "sentence_list", sentences(r.content), "cancel_code", null);
    }

    /** SentenceResponse list of the text, a sentence each with the space after it (the app joins them as they are). */
    private static List<Object> sentences(String text) {
        List<Object> list = new ArrayList<>();
        for (String s : text.split("(?<=[.!?。！？]\\s{1,20})(?=\\S)")) {
            list.add(Json.obj("idx", list.size(), "content", s, "editable", "Y"));
        }
        return list;
    }
}
