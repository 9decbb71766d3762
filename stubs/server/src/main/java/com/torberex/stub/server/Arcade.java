/*
 * Stands in for the app's backend (which cannot be had here): the Arcade's user side. A user
 * registers an arcade profile (birth year and gender, then a learning language); the dashboard
 * shows that profile, the languages and the user's play statistics. The Arcade's card pool (the
 * sentences, images and videos to work on) is content that no request of the app creates, so no
 * card, feed card or history entry exists here: the card call answers null, the lists are empty.
 */
package com.torberex.stub.server;

import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Arcade {
    static final class Profile {
        long userId;
        int birthYear = -1;
        String gender = "";
        int learningLangId = -1;
        Integer regionId;
    }

    private final Accounts accounts;
    private final Map<Long, Profile> profiles = new HashMap<>();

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
                    "lang_list", languages(u), "user_stats", stats());
        });
        s.route("GET", "1.3/arcade/feed-cards", c -> {
            accounts.me(c);
            return List.of();
        });
        s.route("GET", "1.3/arcade/possible-langs", c -> Json.obj("lang_list", languages(accounts.me(c))));
        s.route("GET", "1.3/arcade/user-stats", c -> {
            accounts.me(c);
            return Json.obj("user_stats", stats());
        });
        s.route("GET", "1.3/arcade/card", c -> {
            accounts.me(c);
            return StubServer.JSON_NULL;
        });
        s.route("GET", "1.3/arcade/cards/history", c -> {
            accounts.me(c);
            return Json.obj("list", List.of(), "before_id", null, "all_cnt", 0);
        });
        s.route("GET", "1.3/arcade/history", c -> {
            accounts.me(c);
            return Json.obj("list", List.of(), "before_id", null, "all_cnt", 0);
        });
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

    /** The arcade part of MeResponse: {"id", "needs_info_count"} (ArcadeUserIdResponse). */
    Map<String, Object> meArcadeUser(Accounts.User u) {
        Profile p = profiles.get(u.id);
        if (p == null) return Json.obj("id", null, "needs_info_count", 3);
        int missing = (p.birthYear < 0 ? 1 : 0) + (p.gender.isEmpty() ? 1 : 0) + (p.learningLangId < 0 ? 1 : 0);
        return Json.obj("id", p.userId, "needs_info_count", missing);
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

    /** ArcadeUserStatsResponse: no card was played, as the card pool is empty. */
    private static Map<String, Object> stats() {
        return Json.obj("total_cnt", 0, "passed_cnt", 0, "failed_cnt", 0, "can_earn_points", 0,
                "earned_points", 0, "accuracy", 0);
    }
}
