/*
 * Stands in for the app's backend (which cannot be had here): accounts and sessions. Sign-up by
 * e-mail (or by a verified phone number), sign-in with e-mail, user name or phone number plus
 * password, sign-out, existence checks, the captcha and SMS code of phone verification, password
 * reset, the signed-in user ("me"), its private info, overview, using languages, points, profile
 * photo, and the profile's careers and qualification (fields, work type, certificates, stays
 * abroad, education, skill), each entry added, edited and deleted by the user; a pro's profile
 * also names the language pairs of the pro requests placed with the pro (ProRequests).
 *
 * Sessions: sign-in and sign-up set the cookie "torberex_token"; the app's OkHttp CookieJar sends it back,
 * and its chat socket sends it in the handshake.
 * Passwords at sign-in come as the app's AES form, keyed by a checksum that this server issued
 * (GET 1.2/auth/checksum): OpenSSL "Salted__" format, key and IV from MD5 (EVP_BytesToKey),
 * AES-256-CBC, over the password's UTF-8 bytes written as four hex digits each.
 * No mail or SMS gateway exists here: an SMS code is kept, printed to the server log and readable
 * through StubServer.lastSmsCode for tests.
 */
package com.torberex.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Keeps every account, session and verification step in in-memory maps and answers the account
 * routes that register binds on a StubServer. A session id from openSession maps to a user id and
 * travels as the torberex_token cookie; signedIn, me and self resolve it on each call, and self
 * also requires the path's {user_id} to be the caller. Sign-in needs a checksum fetched
 * beforehand, which signIn removes before anything else, so each checksum serves one attempt,
 * successful or not, and also keys the password decryption. Phone verification runs in order: the
 * captcha route stores digits under "callingCode:tel", sms/send consumes a matching captcha and
 * stores a code under a new sa_id, the SMS check turns a correct code into a one-time
 * validation_key, and signUp or reset_pw consumes that key to reach the phone number. Points
 * change through spend and credit, which keep the balance (points minus usedPoints) and append the
 * entries that the history route pages newest first.
 */
final class Accounts {
    static final String SESSION_COOKIE = "torberex_token";
    /** Free crowd requests each account may make per month (server policy of this stand-in). */
    static final int MONTHLY_FREE_REQUESTS = 3;

    static final class UsingLanguage {
        long ctlId;
        int langId;
        int level;
        String assignStatus = "Y";
        String status = "Y";
        /** Set when the user passed the language test (LanguageTests). */
        boolean verified;
        int verifiedLevel = -1;
    }

    static final class PointEntry {
        long id;
        long amount;
        long giftAmount;
        Instant date;
        String category;
        String description;
    }

    static final class User {
        long id;
        String username;
        String email = "";
        String tel = "";
        String countryCallingCode = "0";
        byte[] salt;
        byte[] passwordHash;
        int systemLangId = 17;
        int nativeLangId = 17;
        int countryId = 1;
        String userMode = "requester";
        boolean emailValid;
        boolean dormant;
        String selfDescription = "";
        final Map<String, String> snsIds = new HashMap<>();
        /** The social sign-in types (gg, fb, ...) that the account signed up with; none for e-mail or phone. */
        final Set<String> signUpTypes = new HashSet<>();
        /** The pro kinds ("T" translation, "P" proofreading) of placed pro requests that name this user. */
        final Set<String> proKinds = new HashSet<>();
        /** Users whose content this user blocked. */
        final Set<Long> blocked = new HashSet<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<UsingLanguage> languages = new ArrayList<>();
        final List<PointEntry> pointHistory = new ArrayList<>();
        int points;
        int usedPoints;
        int giftPoints;
        int usedGiftPoints;
        int freeRequestsUsed;
        String pushType;
        String pushToken;
        Call.Upload photo;
        /** Where the photo is fetched; empty without a photo. */
        String photoUrl = "";
        int photoVersion;
        final Map<String, List<Map<String, String>>> profileEntries = new LinkedHashMap<>();
        List<String> relatedFields = new ArrayList<>();
        String workType = "F";
        int workUnit;
        String skill = "";

        int balance() {
            return points - usedPoints;
        }
    }

    private record Sms(long saId, String countryCallingCode, String tel, String code, String authType) {
    }

    /** Gives "me" its arcade_user part; set by StubServer. */
    Arcade arcade;
    /** Gives a pro's profile its language pairs; set by StubServer. */
    ProRequests proRequests;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<String> checksums = new HashSet<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<Long, Sms> smsById = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** validation_key → "callingCode:tel" of the phone number it proves. */
    private final Map<String, String> validations = new HashMap<>();
    /** Coupon codes and the points each gives; the users who redeemed each. */
    private final Map<String, Integer> coupons = new HashMap<>();
    private final Map<String, java.util.Set<Long>> couponUsers = new HashMap<>();
    private long nextUserId = 1001;
    private long nextSaId = 1;
    private long nextCtlId = 1;
    private long nextPointId = 1;
    private long nextProfileEntryId = 1;
    /** Profile entry groups: form group, id field, the fields kept, and the DELETE path's name. */
    private static final String[][] PROFILE_GROUPS = {
            {"careers", "pt_career_id", "project_name,employer,from_ymd,to_ymd,detail", "career"},
            {"certificates", "pt_cert_id", "cert_name,issuer,grade", "certificate"},
            {"abroad", "pt_abroad_id", "live_country,from_ymd,to_ymd", "abroad"},
            {"education", "pt_edu_id", "school_name,major,minor", "education"}};

    void register(StubServer s) {
        s.route("GET", "1.2/auth/checksum", c -> {
            String checksum = token(16);
            checksums.add(checksum);
            return Json.obj("checksum", checksum);
        });
        s.route("POST", "1.2/auth/login", this::signIn);
        s.route("POST", "1.2/auth/login_sns", this::signInSns);
        s.route("POST", "1.2/auth/signup", this::signUp);
        s.route("POST", "1.2/auth/logout", c -> {
            String sid = c.cookies.get(SESSION_COOKIE);
            if (sid != null) sessions.remove(sid);
            c.setCookies.put(SESSION_COOKIE, "; Max-Age=0");
            return null;
        });
        s.route("GET", "1.2/auth/check", c -> Json.obj("exists", findByIdentity(c) != null));
        s.route("GET", "1.2/auth/find_pw", c -> {
            if (byEmail(c.require("email")) == null) throw new ApiError(404, 1001, "No account with this e-mail");
            return null;
        });
        s.route("GET", "1.2/auth/send_validate_email", c -> {
            me(c);
            return null;
        });
        s.route("POST", "1.2/auth/device", c -> {
            User u = signedIn(c);
            if (u != null) {
                u.pushType = c.param("device_type");
                u.pushToken = c.param("device_token");
            }
            return null;
        });
        s.route("PUT", "1.2/auth/profile", c -> {
            User u = me(c);
            setPassword(u, c.require("new_password"));
            return null;
        });
        s.route("POST", "1.2/auth/quit", this::leave);
        s.route("POST", "1.2/auth/reset_pw", this::resetPassword);
        s.route("POST", "1.2/auth/wake-up", c -> {
            User u = me(c);
            u.dormant = false;
            return Json.obj("is_in_promotion", "N", "points", 0);
        });
        s.route("GET", "1.2/auth/captcha", this::captcha);
        s.route("POST", "1.2/auth/sms/send", this::sendSms);
        s.route("GET", "1.2/auth/sms", this::checkSms);

        s.route("GET", "1.3/users/me", c -> meResponse(me(c)));
        s.route("GET", "1.3/users/{user_id}/security", c -> {
            User u = self(c);
            return Json.obj("username", u.username, "email", u.email, "contact_email", u.email,
                    "email_valid", Json.yn(u.emailValid), "phone", phone(u));
        });
        s.route("GET", "1.3/users/{user_id}/overview", c -> overview(user(c.pathLong("user_id"))));
        s.route("PUT", "1.3/users/{user_id}/overview", c -> {
            User u = self(c);
            String mode = c.param("user_mode");
            if (mode != null) u.userMode = mode;
            return overview(u);
        });
        s.route("PUT", "1.2/users/me/profile", this::updatePassword);
        s.route("GET", "1.3/users/{user_id}/languages", c -> userLanguages(self(c)));
        s.route("POST", "1.3/users/{user_id}/languages", c -> {
            User u = self(c);
            UsingLanguage l = new UsingLanguage();
            l.ctlId = nextCtlId++;
            l.langId = Seed.language(c.requireInt("lang_id")).id();
            l.level = c.requireInt("level");
            u.languages.removeIf(x -> x.langId == l.langId);
            u.languages.add(l);
            return usingLanguage(l);
        });
        s.route("PUT", "1.3/users/{user_id}/languages", c -> {
            User u = self(c);
            long ctl = Long.parseLong(c.require("ctl_id"));
            UsingLanguage l = u.languages.stream().filter(x -> x.ctlId == ctl).findFirst()
                    .orElseThrow(ApiError::notFound);
            l.level = c.intParam("level", l.level);
            if (c.param("status") != null) l.status = c.param("status");
            if (c.param("assign_status") != null) l.assignStatus = c.param("assign_status");
            return usingLanguage(l);
        });
        s.route("GET", "1.3/users/{user_id}/notification/setting", c -> notificationSettings(self(c)));
        s.route("PUT", "1.3/users/{user_id}/notification/setting", c -> {
            User u = self(c);
            for (String key : List.of("allow_push", "push_need_tr", "push_allow_time", "push_day_limit",
                    "push_new_tr", "allow_pro_sms", "allow_email", "allow_email_use_privacy")) {
                if (c.param(key) != null) u.settings.put(key, c.param(key));
            }
            return notificationSettings(u);
        });
        s.route("GET", "1.3/users/{user_id}/payments/info", c -> {
            User u = self(c);
            return Json.obj("available_points", u.balance(), "request_only_points", u.giftPoints - u.usedGiftPoints,
                    "expire_to_points", 0, "total_points", u.points);
        });
        s.route("GET", "1.3/users/{user_id}/profile/show", c -> profile(user(c.pathLong("user_id"))));
        s.route("PUT", "1.3/users/{user_id}/profile/show", c -> {
            User u = self(c);
            if (c.param("self_description") != null) u.selfDescription = c.param("self_description");
            updateProfileEntries(c, u);
            return profile(u);
        });
        s.route("PUT", "1.3/users/me/profile", c -> {
            User u = me(c);
            updateProfileEntries(c, u);
            return profile(u);
        });
        for (String[] g : PROFILE_GROUPS) {
            s.route("DELETE", "1.3/users/{user_id}/profile/" + g[3] + "/{id}", c -> {
                User u = self(c);
                String id = String.valueOf(c.pathLong("id"));
                List<Map<String, String>> list = u.profileEntries.getOrDefault(g[0], new ArrayList<>());
                if (!list.removeIf(e -> id.equals(e.get(g[1])))) throw ApiError.notFound();
                return null;
            });
        }
        s.route("POST", "1.2/users/me/profile/photo/set", c -> {
            User u = me(c);
            Call.Upload file = c.file();
            // The app sends the photo as a form part (multipart/form-data), not with an image type.
            if (file == null || file.bytes().length == 0) throw ApiError.badRequest("An image is required");
            u.photo = file;
            u.photoVersion++;
            u.photoUrl = c.apiUrl("1.3/users/" + u.id + "/photo?v=" + u.photoVersion);
            return null;
        });
        s.route("DELETE", "1.2/users/me/profile/photo", c -> {
            User u = me(c);
            if (u.photo == null) throw ApiError.notFound();
            u.photo = null;
            u.photoUrl = "";
            return null;
        });
        s.route("GET", "1.3/users/{user_id}/photo", c -> {
            User u = user(c.pathLong("user_id"));
            if (u.photo == null) throw ApiError.notFound();
            return new StubServer.Binary(u.photo.bytes(),
                    u.photo.contentType() == null ? "application/octet-stream" : u.photo.contentType());
        });
        s.route("POST", "1.3/content/report/block", c -> {
            User u = me(c);
            long target = Long.parseLong(c.require("target_user_id"));
            if (target == u.id) throw ApiError.badRequest("You cannot block yourself");
            u.blocked.add(user(target).id);
            return null;
        });
        s.route("POST", "1.3/users/coupon_by_code", c -> {
            User u = me(c);
            String code = c.require("coupon_code").trim();
            Integer points = coupons.get(code);
            if (points == null) throw new ApiError(404, 1010, "No such coupon");
            if (!couponUsers.computeIfAbsent(code, k -> new java.util.HashSet<>()).add(u.id)) {
                throw new ApiError(400, 1011, "This coupon has already been used");
            }
            credit(u, points, "coupon", "Coupon " + code);
            return null;
        });
        s.route("GET", "1.3/points/histories", c -> {
            User u = me(c);
            int perPage = Math.max(1, c.intParam("per_page", 20));
            int page = Math.max(1, c.intParam("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            List<PointEntry> newestFirst = new ArrayList<>(u.pointHistory);
            java.util.Collections.reverse(newestFirst);
            for (int i = (page - 1) * perPage; i < Math.min(newestFirst.size(), page * perPage); i++) {
                PointEntry e = newestFirst.get(i);
                list.add(Json.obj("point_id", e.id, "amount", e.amount, "gift_amount", e.giftAmount,
                        "reg_date", Json.date(e.date), "category", e.category, "description", e.description));
            }
            return list;
        });
    }

    /**
     * The careers and qualification fields of a profile update: an indexed entry with its id edits
     * that entry, one without an id is added; ones_fields, work_type, work_unit and skill replace.
     */
    private void updateProfileEntries(Call c, User u) {
        for (String[] g : PROFILE_GROUPS) {
            List<Map<String, String>> list = u.profileEntries.computeIfAbsent(g[0], k -> new ArrayList<>());
            for (Map<String, String> sent : c.indexed(g[0]).values()) {
                String id = sent.get(g[1]);
                Map<String, String> entry = null;
                if (id != null && !id.isEmpty()) {
                    for (Map<String, String> e : list) if (id.equals(e.get(g[1]))) entry = e;
                    if (entry == null) throw ApiError.notFound();
                } else {
                    entry = new LinkedHashMap<>();
                    entry.put(g[1], String.valueOf(nextProfileEntryId++));
                    for (String f : g[2].split(",")) entry.put(f, "");
                    list.add(entry);
                }
                for (String f : g[2].split(",")) if (sent.containsKey(f)) entry.put(f, sent.get(f));
            }
        }
        List<String> fields = c.list("ones_fields");
        if (fields != null) {
            fields.removeIf(String::isEmpty);
            for (String f : fields) if (StartInfo.fieldName(Integer.parseInt(f)).isEmpty()) {
                throw ApiError.badRequest("Unknown field " + f);
            }
            u.relatedFields = fields;
        }
        if (c.param("work_type") != null) u.workType = c.param("work_type");
        if (c.param("work_unit") != null) u.workUnit = c.intParam("work_unit", 0);
        if (c.param("skill") != null) u.skill = c.param("skill");
    }

    /** An entry list of a profile group, with its id as a number. */
    private static List<Object> profileEntries(User u, String[] g) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> e : u.profileEntries.getOrDefault(g[0], List.of())) {
            Map<String, Object> item = new LinkedHashMap<>(e);
            item.put(g[1], Long.parseLong(e.get(g[1])));
            list.add(item);
        }
        return list;
    }

    // ---- sign-in, sign-up, sign-out ------------------------------------------------------

    private Object signIn(Call c) {
        String checksum = c.require("checksum");
        if (!checksums.remove(checksum)) throw new ApiError(400, 1003, "checksum mismatch");
        User u = findByIdentity(c);
        if (u == null) throw new ApiError(400, 1001, "No account matches this ID");
        String password;
        try {
            password = decryptPassword(c.require("password"), checksum);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(400, 1003, "checksum mismatch");
        }
        if (!checkPassword(u, password)) throw new ApiError(400, 1002, "The password is incorrect");
        openSession(c, u);
        return null;
    }

    private Object signInSns(Call c) {
        String sns = c.require("sns");
        String id = c.param(sns + "_id");
        if (id == null) id = c.param(sns + "_openid");
        User found = null;
        for (User u : users.values()) {
            if (id != null && id.equals(u.snsIds.get(sns))) found = u;
        }
        // The body's code 404 tells the app to go on to SNS sign-up.
        if (found == null) throw new ApiError(404, 404, "This account is not registered");
        openSession(c, found);
        return null;
    }

    private Object signUp(Call c) {
        String email = c.param("email");
        String username = c.param("username");
        String password = c.param("password");
        if (email != null && byEmail(email) != null) throw new ApiError(409, 1005, "This e-mail is already in use");
        if (username != null && byUsername(username) != null) {
            throw new ApiError(409, 1006, "This ID is already in use");
        }
        User u = new User();
        u.id = nextUserId++;
        u.username = username != null ? username : "user" + u.id;
        if (email != null) {
            u.email = email;
        }
        String validationKey = c.param("validation_key");
        if (validationKey != null) {
            String phone = validations.remove(validationKey);
            if (phone == null) throw new ApiError(400, 1007, "The phone verification has expired");
            String[] parts = phone.split(":", 2);
            if (byPhone(parts[0], parts[1]) != null) throw new ApiError(409, 1008, "This phone number is already in use");
            u.countryCallingCode = parts[0];
            u.tel = parts[1];
            for (Seed.Country country : Seed.COUNTRIES) {
                if (String.valueOf(country.callingCode()).equals(u.countryCallingCode)) u.countryId = country.id();
            }
        }
        for (String sns : List.of("gg", "fb", "ka", "wb", "wx", "qq", "ap")) {
            String id = c.param(sns + "_id");
            if (id == null) id = c.param(sns + "_openid");
            if (id != null) {
                u.snsIds.put(sns, id);
                u.signUpTypes.add(sns);
            }
        }
        if (u.email.isEmpty() && u.tel.isEmpty() && u.snsIds.isEmpty()) {
            throw ApiError.badRequest("An e-mail, a verified phone number or an SNS account is required");
        }
        if (password == null || password.isEmpty()) throw ApiError.badRequest("'password' is required");
        setPassword(u, password);
        u.systemLangId = c.intParam("system_lang_id", c.intParam("lang_id", 17));
        u.nativeLangId = c.intParam("native_lang_id", u.systemLangId);
        Seed.language(u.nativeLangId);
        for (String key : List.of("allow_push", "allow_email", "allow_opt_privacy")) {
            if (c.param(key) != null) u.settings.put(key, c.param(key));
        }
        users.put(u.id, u);
        openSession(c, u);
        return null;
    }

    private Object leave(Call c) {
        User u = me(c);
        String password = c.param("password");
        if (u.signUpTypes.isEmpty() && !checkPassword(u, password)) {
            throw new ApiError(400, 1002, "The password is incorrect");
        }
        users.remove(u.id);
        sessions.values().removeIf(id -> id == u.id);
        c.setCookies.put(SESSION_COOKIE, "; Max-Age=0");
        return null;
    }

    private Object updatePassword(Call c) {
        User u = me(c);
        String newPassword = c.param("new_password");
        if (newPassword != null) {
            if (!checkPassword(u, c.param("password"))) throw new ApiError(400, 1002, "The password is incorrect");
            setPassword(u, newPassword);
        }
        if (c.param("country_id") != null) u.countryId = Seed.country(c.requireInt("country_id")).id();
        if (c.param("system_lang_id") != null) u.systemLangId = Seed.language(c.requireInt("system_lang_id")).id();
        return profile(u);
    }

    private Object resetPassword(Call c) {
        String phone = validations.remove(c.require("validation_key"));
        if (phone == null) throw new ApiError(400, 1007, "The phone verification has expired");
        String password = c.require("new_password");
        if (!password.equals(c.require("new_password_again"))) throw ApiError.badRequest("The passwords differ");
        String[] parts = phone.split(":", 2);
        User u = byPhone(parts[0], parts[1]);
        if (u == null) throw new ApiError(404, 1001, "No account with this phone number");
        setPassword(u, password);
        return null;
    }

    private void openSession(Call c, User u) {
        String sid = token(24);
        sessions.put(sid, u.id);
        c.setCookies.put(SESSION_COOKIE, sid);
    }

    // ---- phone verification: captcha, then SMS code --------------------------------------

    private Object captcha(Call c) throws IOException {
        String key = c.require("country_calling_code") + ":" + c.require("tel");
        String text = captchas.get(key);
        if (text == null || "Y".equalsIgnoreCase(c.param("force"))) {
            text = digits(5);
            captchas.put(key, text);
        }
        return new StubServer.Binary(drawDigits(text), "image/png");
    }

    private Object sendSms(Call c) {
        String cc = c.require("country_calling_code");
        String tel = c.require("tel");
        String expected = captchas.get(cc + ":" + tel);
        if (expected == null || !expected.equals(c.require("captcha_str"))) {
            throw new ApiError(400, 1010, "The captcha text does not match");
        }
        captchas.remove(cc + ":" + tel);
        Sms sms = new Sms(nextSaId++, cc, tel, digits(6), c.param("auth_type"));
        smsById.put(sms.saId(), sms);
        lastSms.put(cc + ":" + tel, sms.code());
        System.out.println("SMS to +" + cc + " " + tel + ": code " + sms.code());
        return Json.obj("sa_id", sms.saId());
    }

    private Object checkSms(Call c) {
        long saId;
        try {
            saId = Long.parseLong(c.require("sa_id"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("'sa_id' must be a number");
        }
        Sms sms = smsById.get(saId);
        if (sms == null || !sms.code().equals(c.require("auth_code"))) {
            throw new ApiError(400, 1011, "The verification code is incorrect");
        }
        smsById.remove(saId);
        String key = token(16);
        validations.put(key, sms.countryCallingCode() + ":" + sms.tel());
        User u = signedIn(c);
        if (u != null && "phone".equalsIgnoreCase(sms.authType() == null ? "" : sms.authType())) {
            u.countryCallingCode = sms.countryCallingCode();
            u.tel = sms.tel();
        }
        return Json.obj("validation_key", key);
    }

    /** Seven-segment digits on a light ground, drawn without fonts. */
    private byte[] drawDigits(String text) throws IOException {
        int w = 24, h = 40, pad = 8;
        BufferedImage img = new BufferedImage(pad * 2 + text.length() * (w + pad), h + pad * 2,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x202020));
        // segments a b c d e f g, per digit
        String[] on = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        for (int i = 0; i < text.length(); i++) {
            int x = pad + i * (w + pad), y = pad, t = 4;
            String segs = on[text.charAt(i) - '0'];
            if (segs.indexOf('a') >= 0) g.fillRect(x, y, w, t);
            if (segs.indexOf('b') >= 0) g.fillRect(x + w - t, y, t, h / 2);
            if (segs.indexOf('c') >= 0) g.fillRect(x + w - t, y + h / 2, t, h / 2);
            if (segs.indexOf('d') >= 0) g.fillRect(x, y + h - t, w, t);
            if (segs.indexOf('e') >= 0) g.fillRect(x, y + h / 2, t, h / 2);
            if (segs.indexOf('f') >= 0) g.fillRect(x, y, t, h / 2);
            if (segs.indexOf('g') >= 0) g.fillRect(x, y + h / 2 - t / 2, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- lookups -------------------------------------------------------------------------

    /** The signed-in user of this call, or null for a guest. */
    User signedIn(Call c) {
        return bySession(c.cookies.get(SESSION_COOKIE));
    }

    /** The user of the session cookie's value, or null. */
    User bySession(String sid) {
        Long id = sid == null ? null : sessions.get(sid);
        return id == null ? null : users.get(id);
    }

    /** The signed-in user; a guest gets 401, which the app reads as "not signed in". */
    User me(Call c) {
        User u = signedIn(c);
        if (u == null) throw ApiError.unauthorized();
        return u;
    }

    /** The signed-in user, who must be the {user_id} of the path. */
    private User self(Call c) {
        User u = me(c);
        if (u.id != c.pathLong("user_id")) throw ApiError.forbidden("Only your own account");
        return u;
    }

    java.util.Collection<User> allUsers() {
        return users.values();
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw ApiError.notFound();
        return u;
    }

    private User findByIdentity(Call c) {
        if (c.param("email") != null) return byEmail(c.param("email"));
        if (c.param("username") != null) return byUsername(c.param("username"));
        if (c.param("tel") != null) return byPhone(c.param("country_calling_code"), c.param("tel"));
        throw ApiError.badRequest("An e-mail, user name or phone number is required");
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User byUsername(String username) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    private User byPhone(String callingCode, String tel) {
        for (User u : users.values()) {
            if (!u.tel.isEmpty() && u.tel.equals(tel) && u.countryCallingCode.equals(callingCode)) return u;
        }
        return null;
    }

    // ---- points ----------------------------------------------------------------------------

    /** Takes points from the balance; fails with the app's error shape when they are short. */
    void spend(User u, int amount, String description) {
        if (amount <= 0) return;
        if (u.balance() < amount) throw new ApiError(400, 2001, "Not enough points");
        u.usedPoints += amount;
        addHistory(u, -amount, "use", description);
    }

    void credit(User u, int amount, String category, String description) {
        u.points += amount;
        addHistory(u, amount, category, description);
    }

    User userByEmail(String email) {
        User u = byEmail(email);
        if (u == null) throw new IllegalArgumentException("No account with e-mail " + email);
        return u;
    }

    long createAccount(String email, String password) {
        if (byEmail(email) != null) throw new ApiError(409, 1005, "This e-mail is already in use");
        User u = new User();
        u.id = nextUserId++;
        u.username = "user" + u.id;
        u.email = email;
        setPassword(u, password);
        users.put(u.id, u);
        return u.id;
    }

    int grantPoints(String email, int amount) {
        User u = userByEmail(email);
        credit(u, amount, "charge", "Points granted");
        return u.balance();
    }

    void issueCoupon(String code, int points) {
        coupons.put(code, points);
    }

    String lastSmsCode(String callingCode, String tel) {
        return lastSms.get(callingCode + ":" + tel);
    }

    String lastCaptcha(String callingCode, String tel) {
        return captchas.get(callingCode + ":" + tel);
    }

    private void addHistory(User u, long amount, String category, String description) {
        PointEntry e = new PointEntry();
        e.id = nextPointId++;
        e.amount = amount;
        e.date = Instant.now();
        e.category = category;
        e.description = description;
        u.pointHistory.add(e);
    }

    // ---- response shapes -------------------------------------------------------------------

    /** MeResponse (data/repository/user/model/MeResponse.kt). */
    Map<String, Object> meResponse(User u) {
        List<Object> crowd = new ArrayList<>();
        for (UsingLanguage l : u.languages) if ("Y".equals(l.status)) crowd.add(usingLanguage(l));
        Map<String, Object> free = Json.obj("lang_set_no", 0, "share_url", "",
                "monthly_free_cnt_remained", Math.max(0, MONTHLY_FREE_REQUESTS - u.freeRequestsUsed));
        return Json.obj(
                "user_id", u.id, "username", u.username, "user_type", "U",
                "photo_url", u.photoUrl, "photo_cn", "", "email", u.email, "contact_email", u.email,
                "email_valid", Json.yn(u.emailValid),
                "point", Json.obj("points", u.points, "used_points", u.usedPoints,
                        "gift_points", u.giftPoints, "used_gift_points", u.usedGiftPoints),
                "phone", phone(u), "user_mode", u.userMode,
                "country", Seed.countryInfo(Seed.country(u.countryId)),
                "auth_kr", "N", "ccip", Seed.country(u.countryId).code(),
                "free_req", free, "free_req_pf", free,
                "system_language", Seed.languageRef(u.systemLangId),
                "native_language", Seed.languageRef(u.nativeLangId),
                "language_info", Json.obj("translation", Json.obj("crowd", crowd)),
                "no_password", u.passwordHash == null, "is_dormant", Json.yn(u.dormant),
                "pro_translator", u.proKinds.contains("T") ? Json.obj("dt_user_id", u.id, "pledge", "Y",
                        "account_type", "F", "remove_agree_date", "") : Json.obj(),
                "pro_proofreader", u.proKinds.contains("P") ? Json.obj("pro_proofreader_id", u.id, "valid", "Y",
                        "work_type", u.workType, "work_unit", u.workUnit, "skill", u.skill, "following", "N",
                        "pledge", "Y") : Json.obj(),
                "arcade_user", arcade == null ? Json.obj("id", null, "needs_info_count", 3) : arcade.meArcadeUser(u),
                "user_signup_types", new ArrayList<>(u.signUpTypes));
    }

    /** PhoneResponse (data/model/remote/PhoneResponse.kt). */
    private Map<String, Object> phone(User u) {
        int cc;
        try {
            cc = Integer.parseInt(u.countryCallingCode);
        } catch (NumberFormatException e) {
            cc = 0;
        }
        return Json.obj("tel", u.tel, "country_calling_code", cc, "sms_direct_tr", "N");
    }

    /**
     * UsingLanguageResponse (data/model/remote/UsingLanguageResponse.kt); verified_level 1 asks for the
     * language test (a level of 2 or more not yet verified), as the app reads it.
     */
    Map<String, Object> usingLanguage(UsingLanguage l) {
        return Json.obj("ctl_id", l.ctlId, "lang_id", l.langId, "assign_status", l.assignStatus,
                "level", l.level, "lang_org", Seed.language(l.langId).origin(), "verified", Json.yn(l.verified),
                "verified_level", !l.verified && l.level >= 2 ? 1 : l.verifiedLevel);
    }

    /**
     * The user's language langId as a UsingLanguageResponse: the native one at level -1 (as the app reads a native
     * language), else an active using language; null when the user has neither (the app shows it as deleted).
     */
    Map<String, Object> usingLanguageOf(User u, int langId) {
        if (u.nativeLangId == langId) {
            return Json.obj("lang_id", langId, "level", -1, "lang_org", Seed.language(langId).origin(), "verified", "N");
        }
        for (UsingLanguage l : u.languages) if (l.langId == langId && "Y".equals(l.status)) return usingLanguage(l);
        return null;
    }

    /** UserLanguageResponse (data/model/remote/UserLanguageResponse.kt). */
    private Map<String, Object> userLanguages(User u) {
        List<Object> valid = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        for (UsingLanguage l : u.languages) ("Y".equals(l.status) ? valid : invalid).add(usingLanguage(l));
        return Json.obj("native_language", Seed.languageRef(u.nativeLangId), "changeable_cnt", 1,
                "valid_languages", valid, "invalid_languages", invalid);
    }

    /** UserOverviewResponse (data/model/remote/UserOverviewResponse.kt). */
    private Map<String, Object> overview(User u) {
        List<Object> valid = new ArrayList<>();
        for (UsingLanguage l : u.languages) if ("Y".equals(l.status)) valid.add(usingLanguage(l));
        return Json.obj("user_id", u.id, "username", u.username, "photo_url", u.photoUrl, "photo_cn", "",
                "country", Seed.country(u.countryId).name(), "native_language", Seed.languageRef(u.nativeLangId),
                "valid_languages", valid, "self_description", u.selfDescription, "badges", List.of(),
                "user_mode", u.userMode);
    }

    /** ProfileResponse (data/repository/user/model/ProfileResponse.kt). */
    private Map<String, Object> profile(User u) {
        Map<String, Object> p = overview(u);
        p.remove("user_mode");
        p.put("careers", profileEntries(u, PROFILE_GROUPS[0]));
        List<Object> fields = new ArrayList<>();
        for (Object f : StartInfo.relatedFields()) {
            if (u.relatedFields.contains(String.valueOf(((Map<?, ?>) f).get("field_id")))) fields.add(f);
        }
        p.put("qualification", Json.obj("ones_fields", fields,
                "works", Json.obj("work_type", u.workType, "work_unit", u.workUnit),
                "certificates", profileEntries(u, PROFILE_GROUPS[1]), "abroad", profileEntries(u, PROFILE_GROUPS[2]),
                "education", profileEntries(u, PROFILE_GROUPS[3]), "skill", u.skill));
        p.put("pro_lang_pairs", u.proKinds.isEmpty() ? null : proRequests.languagePairs(u));
        return p;
    }

    /** SimpleUserResponse (data/model/remote/archive/SimpleUserResponse.kt). */
    Map<String, Object> simpleUser(User u) {
        return Json.obj("user_id", u.id, "username", u.username, "photo_url", u.photoUrl, "photo_cn_url", "");
    }

    /**
     * NotificationSettingsResponse (data/model/remote/NotificationSettingsResponse.kt) from the
     * fields that PUT .../notification/setting stored, with this server's defaults. push_new_tr is
     * read back as crowd.sns.
     */
    private Map<String, Object> notificationSettings(User u) {
        Map<String, String> s = u.settings;
        List<Object> languages = new ArrayList<>();
        for (UsingLanguage l : u.languages) languages.add(usingLanguage(l));
        return Json.obj(
                "crowd", Json.obj(
                        "request", Json.obj("all", s.getOrDefault("push_need_tr", "Y"),
                                "native_language", Seed.languageRef(u.nativeLangId), "languages", languages),
                        "day_allow_time", s.getOrDefault("push_allow_time", "0024"),
                        "day_limit", Integer.parseInt(s.getOrDefault("push_day_limit", "0")),
                        "sns", s.getOrDefault("push_new_tr", "Y")),
                "pro", Json.obj("sms", s.getOrDefault("allow_pro_sms", "N"), "tel", u.tel),
                "common", Json.obj("email", s.getOrDefault("allow_email", "N"),
                        "allow_push", s.getOrDefault("allow_push", "Y"),
                        "allow_email_use_privacy", s.getOrDefault("allow_email_use_privacy", "N")));
    }

    // ---- passwords -------------------------------------------------------------------------

    private void setPassword(User u, String password) {
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.passwordHash = hash(u.salt, password);
    }

    private boolean checkPassword(User u, String password) {
        return password != null && u.passwordHash != null
                && MessageDigest.isEqual(u.passwordHash, hash(u.salt, password));
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(salt);
            return sha.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses the app's String.encryptByAES(checksum) (see the file comment for the format). */
    static String decryptPassword(String encrypted, String checksum) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(encrypted.trim());
        byte[] magic = "Salted__".getBytes(StandardCharsets.US_ASCII);
        if (data.length < 32 || !Arrays.equals(Arrays.copyOf(data, 8), magic)) {
            throw new GeneralSecurityException("not in the salted format");
        }
        byte[] salt = Arrays.copyOfRange(data, 8, 16);
        byte[] keyIv = bytesToKey(checksum.getBytes(StandardCharsets.UTF_8), salt, 48);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv, 0, 32, "AES"),
                new IvParameterSpec(keyIv, 32, 16));
        String hex = new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        if (hex.length() % 4 != 0) throw new GeneralSecurityException("bad password text");
        byte[] raw = new byte[hex.length() / 4];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) Integer.parseInt(hex.substring(i * 4, i * 4 + 4), 16);
        }
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** OpenSSL's EVP_BytesToKey with MD5 and one round. */
    static byte[] bytesToKey(byte[] pass, byte[] salt, int length) throws GeneralSecurityException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] out = new byte[length];
        byte[] prev = new byte[0];
        int filled = 0;
        while (filled < length) {
            md5.update(prev);
            md5.update(pass);
            md5.update(salt);
            prev = md5.digest();
            int n = Math.min(prev.length, length - filled);
            System.arraycopy(prev, 0, out, filled, n);
            filled += n;
        }
        return out;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
