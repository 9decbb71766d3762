/*
 * Stands in for the app's backend (which cannot be had here): voice events, where users read given
 * sentences ("origins") aloud for points. A user joins an event (speaker info, which only the app's
 * meta screens send, is kept but not asked for: nothing current opens them), is assigned the next
 * sentence they have not recorded yet and uploads its recording; the recording
 * (16-bit mono PCM WAV, as the app records it to the event's record meta) is checked for signal,
 * peak level and length, and a passing one earns ORIGIN_POINTS and is kept with its sentence (the
 * listening mission's cards check these). The events, their sentences and the country regions are
 * SEED DATA.
 */
package com.torberex.stub.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VoiceEvents {
    private record Event(long id, int langId, String title, List<String> origins) {
    }

    record Region(int id, int langId, String code, String name) {
    }

    /** A passing recording of a sentence, by the user userId. */
    record Recording(int id, long userId, int langId, String sentence, byte[] wav) {
    }

    /** Record meta and basis of every event (settings of this stand-in). */
    private static final int CHANNELS = 1;
    private static final int SAMPLING_RATE = 16000;
    private static final int BIT_DEPTH = 16;
    private static final int SILENCE_TIME_MS = 300;
    private static final double MIN_PEAK = 0.1;
    private static final double MAX_PEAK = 0.99;
    private static final int LIMIT_MS = 10000;
    /** Shortest stretch from the first to the last sample at MIN_PEAK or above. */
    private static final int MIN_SPEECH_MS = 500;
    private static final int ORIGIN_POINTS = 5;
    private static final Duration EVENT_LENGTH = Duration.ofDays(30);

    private static final List<Event> EVENTS = List.of(
            new Event(1, 17, "Read English sentences", List.of(
                    "The weather is lovely today.", "Could you tell me the way to the museum?",
                    "I usually walk to work in the morning.", "Please turn off the lights when you leave.",
                    "My brother plays the guitar very well.")),
            new Event(2, 52, "Lee frases en español", List.of(
                    "Hoy hace muy buen tiempo.", "¿Me puede decir cómo llegar al museo?",
                    "Normalmente voy andando al trabajo.", "Por favor, apaga la luz al salir.",
                    "Mi hermano toca muy bien la guitarra.")));

    static final List<Region> REGIONS = List.of(
            new Region(1, 17, "US-CA", "California"), new Region(2, 17, "US-NY", "New York"),
            new Region(3, 17, "GB-ENG", "England"), new Region(4, 52, "ES-MD", "Madrid"),
            new Region(5, 52, "MX-CMX", "Mexico City"), new Region(6, 33, "KR-11", "Seoul"));

    private static final class Participant {
        final Set<Integer> recorded = new HashSet<>();
        int points;
        int total;
        int passed;
        int failed;
    }

    private record Meta(int langId, String gender, int age, int regionId) {
    }

    private final Accounts accounts;
    private final Instant start = Instant.now().minus(Duration.ofDays(1));
    private final Map<Long, Meta> metas = new HashMap<>();
    /** Participants by "userId:eventId"; present once the user joined. */
    private final Map<String, Participant> participants = new HashMap<>();
    final List<Recording> recordings = new ArrayList<>();

    VoiceEvents(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        String base = "1.3/voice-events";
        s.route("GET", base, c -> events(c));
        s.route("POST", base + "/user-meta", c -> {
            Accounts.User u = accounts.me(c);
            int langId = Seed.language(c.requireInt("lang_id")).id();
            int age = c.requireInt("age");
            if (age < 1 || age > 120) throw ApiError.badRequest("'age' is out of range");
            int region = c.intParam("country_region_id", -1);
            if (region > 0) region(region);
            metas.put(u.id, new Meta(langId, c.require("gender"), age, region));
            return null;
        });
        s.route("GET", base + "/{event_id}/user-stats", c -> userStats(participant(c, false)));
        s.route("POST", base + "/{event_id}/user-stats", c -> {
            Accounts.User u = accounts.me(c);
            Event e = event(c.pathLong("event_id"));
            if (Instant.now().isAfter(start.plus(EVENT_LENGTH))) throw new ApiError(400, 9001, "The event is over");
            participants.putIfAbsent(u.id + ":" + e.id(), new Participant());
            return userStats(participant(c, true));
        });
        s.route("GET", base + "/{event_id}/origins", c -> {
            c.require("device_id");
            Event e = event(c.pathLong("event_id"));
            Participant p = participant(c, true);
            return origin(e, p, null);
        });
        s.route("POST", base + "/{event_id}/origins/{origin_id}/records", c -> record(c));
        // the region list comes through the v3 interface, whose paths have no version segment
        s.route("GET", "voice-events/country-regions", c -> {
            int langId = c.requireInt("lang_id");
            List<Object> list = new ArrayList<>();
            for (Region r : REGIONS) if (r.langId() == langId) list.add(regionJson(r));
            return list;
        });
    }

    static Map<String, Object> regionJson(Region r) {
        return Json.obj("id", r.id(), "lang_id", r.langId(), "code", r.code(), "country_region", r.name());
    }

    static Region region(int id) {
        for (Region r : REGIONS) if (r.id() == id) return r;
        throw ApiError.badRequest("Unknown region " + id);
    }

    private static Event event(long id) {
        for (Event e : EVENTS) if (e.id() == id) return e;
        throw ApiError.notFound();
    }

    /** PagingResponse of VoiceEventResponse, newest first, before the event before_id. */
    private Object events(Call c) {
        Accounts.User u = accounts.signedIn(c);
        long before = c.param("before_id") == null ? Long.MAX_VALUE : Long.parseLong(c.param("before_id"));
        List<Object> list = new ArrayList<>();
        boolean over = Instant.now().isAfter(start.plus(EVENT_LENGTH));
        for (int i = EVENTS.size() - 1; i >= 0; i--) {
            Event e = EVENTS.get(i);
            if (e.id() >= before) continue;
            boolean joined = u != null && participants.containsKey(u.id + ":" + e.id());
            list.add(Json.obj("event_id", e.id(), "lang_id", e.langId(), "is_joined", Json.yn(joined),
                    "thumbnail_url", null, "start_at", Json.date(start), "end_at", Json.date(start.plus(EVENT_LENGTH)),
                    "status", over ? "E" : "Y", "notice", null, "title", e.title()));
        }
        // the cursor of the next page: the last listed event (the app reads it from every page)
        Object last = list.isEmpty() ? null : String.valueOf(((Map<?, ?>) list.get(list.size() - 1)).get("event_id"));
        return Json.obj("list", list, "before_id", last, "all_cnt", list.size());
    }

    private Participant participant(Call c, boolean mustJoin) {
        Accounts.User u = accounts.me(c);
        Event e = event(c.pathLong("event_id"));
        Participant p = participants.get(u.id + ":" + e.id());
        if (p == null && mustJoin) throw ApiError.forbidden("Join the event first");
        return p == null ? new Participant() : p;
    }

    private static Map<String, Object> stats(Participant p) {
        return Json.obj("points", p.points, "count", Json.obj("total", p.total, "passed", p.passed, "failed", p.failed),
                "rerecord_info", Json.obj("total_rerecord", null, "rerecorded", null));
    }

    /** VoiceEventUserStatsResponse: the user's stats and the event's record requirements. */
    private static Object userStats(Participant p) {
        return Json.obj("user_stats", stats(p), "requirements", Json.obj(
                "record_meta", Json.obj("channel", CHANNELS, "sampling_rate", SAMPLING_RATE, "bit_depth", BIT_DEPTH),
                "record_basis", Json.obj("silence_time_ms", SILENCE_TIME_MS, "min_peak", MIN_PEAK,
                        "max_peak", MAX_PEAK, "limit_ms", LIMIT_MS),
                "min_assign", 1, "max_assign", EVENTS.get(0).origins().size()));
    }

    /** VoiceEventOriginResponse: the next sentence not yet recorded (origin_id -1 when none is left). */
    private static Object origin(Event e, Participant p, String errorType) {
        Map<String, Object> origin = Json.obj("origin_id", -1, "content", "", "rerecord_status", "N", "points", -1);
        for (int i = 0; i < e.origins().size(); i++) {
            if (p.recorded.contains(i + 1)) continue;
            origin = Json.obj("origin_id", i + 1, "content", e.origins().get(i), "rerecord_status", "N",
                    "points", ORIGIN_POINTS);
            break;
        }
        return Json.obj("result", errorType == null ? "Y" : "N", "error_type", errorType, "origin", origin,
                "event", Json.obj("event_id", e.id(), "lang_id", e.langId(), "status", "Y"), "user_stats", stats(p));
    }

    private Object record(Call c) {
        Event e = event(c.pathLong("event_id"));
        Participant p = participant(c, true);
        int originId = (int) c.pathLong("origin_id");
        if (originId < 1 || originId > e.origins().size()) throw ApiError.notFound();
        if (p.recorded.contains(originId)) throw new ApiError(409, 9002, "This sentence is already recorded");
        c.require("device");
        Call.Upload file = c.file();
        if (file == null) throw ApiError.badRequest("A recording is required");
        return origin(e, p, keep(accounts.me(c), e, p, originId, file.bytes()));
    }

    /** Checks and counts a recording of the origin; a passing one is kept and paid. Returns the error type, or null. */
    private String keep(Accounts.User u, Event e, Participant p, int originId, byte[] wav) {
        String error = check(wav);
        p.total++;
        if (error != null) {
            p.failed++;
            return error;
        }
        p.passed++;
        p.recorded.add(originId);
        p.points += ORIGIN_POINTS;
        recordings.add(new Recording(recordings.size() + 1, u.id, e.langId(), e.origins().get(originId - 1), wav));
        accounts.credit(u, ORIGIN_POINTS, "event", e.title());
        return null;
    }

    /** Test-side: the user gives speaker info in the event's language, joins and records its next sentence; returns it. */
    String recordAs(Accounts.User u, long eventId, byte[] wav) {
        Event e = event(eventId);
        metas.putIfAbsent(u.id, new Meta(e.langId(), "", 0, -1));
        Participant p = participants.computeIfAbsent(u.id + ":" + e.id(), k -> new Participant());
        int originId = 1;
        while (p.recorded.contains(originId)) originId++;
        if (originId > e.origins().size()) throw new IllegalStateException("Every sentence is recorded");
        String error = keep(u, e, p, originId, wav);
        if (error != null) throw new IllegalArgumentException("The recording fails its check: " + error);
        return e.origins().get(originId - 1);
    }

    /** Checks a 16-bit mono WAV at the event's sampling rate; returns the app's error type, or null. */
    static String check(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || !new String(wav, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
            throw ApiError.badRequest("The recording is not a WAV file");
        }
        if (b.getShort(22) != CHANNELS || b.getInt(24) != SAMPLING_RATE || b.getShort(34) != BIT_DEPTH) {
            throw ApiError.badRequest("The recording must be " + BIT_DEPTH + "-bit, " + CHANNELS + " channel, "
                    + SAMPLING_RATE + " Hz");
        }
        int samples = (wav.length - 44) / 2;
        double peak = 0;
        int first = -1, last = -1;
        for (int i = 0; i < samples; i++) {
            double v = Math.abs(b.getShort(44 + i * 2) / (double) Short.MAX_VALUE);
            peak = Math.max(peak, v);
            if (v >= MIN_PEAK) {
                if (first < 0) first = i;
                last = i;
            }
        }
        if (peak == 0) return "NO-SIGNAL";
        if (peak < MIN_PEAK) return "PEAK-MIN";
        if (peak > MAX_PEAK) return "PEAK-MAX";
        if ((last - first) * 1000L / SAMPLING_RATE < MIN_SPEECH_MS) return "TOO-SHORT";
        return null;
    }
}
