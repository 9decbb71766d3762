/*
 * Stands in for the app's backend (which cannot be had here): small helpers that build the JSON
 * objects the handlers answer with.
 */
package com.torberex.stub.server;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
    /** The server date format that the app's ResponseDateUtils parses (UTC). */
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private Json() {
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String yn(boolean value) {
        return value ? "Y" : "N";
    }

    static String date(Instant instant) {
        return DATE.format(instant);
    }
}
