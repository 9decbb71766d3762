/*
 * Stands in for the app's backend (which cannot be had here): one incoming request as the handlers
 * read it, with its query, form, multipart or JSON fields, uploaded files, path parameters and
 * session cookie.
 */
package com.torberex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    /** A file part of a multipart body. */
    record Upload(String fileName, String contentType, byte[] bytes) {
    }

    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private JsonObject json;
    final Map<String, Upload> files = new LinkedHashMap<>();
    final Map<String, String> cookies = new HashMap<>();
    final Map<String, String> setCookies = new LinkedHashMap<>();

    Call(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> pairs = new LinkedHashMap<>();
            parsePairs(text, pairs);
            pairs.forEach((k, v) -> form.put(k, v.get(0)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type);
        } else if (type != null && type.startsWith("application/json") && !text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        }
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Text parts go to the form fields, file parts (those with a filename) to files. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw ApiError.badRequest("multipart body without boundary");
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String partType = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
            }
            if (name != null) {
                if (fileName != null) files.put(name, new Upload(fileName, partType, content));
                else form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Bracket-indexed form fields such as "careers[0][employer]" of one group: index → field → value,
     * in index order.
     */
    Map<Integer, Map<String, String>> indexed(String group) {
        Map<Integer, Map<String, String>> out = new java.util.TreeMap<>();
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(group)
                + "\\[(\\d+)\\]\\[([^\\]]+)\\]");
        for (Map.Entry<String, String> e : form.entrySet()) {
            java.util.regex.Matcher m = p.matcher(e.getKey());
            if (m.matches()) {
                out.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new LinkedHashMap<>()).put(m.group(2), e.getValue());
            }
        }
        return out;
    }

    /** Form fields "group" or "group[i]" (a list of plain values), or null when none is sent. */
    List<String> list(String group) {
        if (!form.keySet().stream().anyMatch(k -> k.equals(group) || k.startsWith(group + "["))) return null;
        Map<Integer, String> values = new java.util.TreeMap<>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(group)
                    + "\\[(\\d+)\\]").matcher(e.getKey());
            if (m.matches()) values.put(Integer.parseInt(m.group(1)), e.getValue());
        }
        return new ArrayList<>(values.values());
    }

    /** The only (or first) uploaded file, or null. */
    Upload file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /** A query parameter, a form field or a JSON field of the body, in that order; null if absent. */
    String param(String name) {
        List<String> q = query.get(name);
        if (q != null && !q.isEmpty()) return q.get(0);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    String require(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw ApiError.badRequest("'" + name + "' is required");
        return v;
    }

    int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("'" + name + "' must be a number");
        }
    }

    int requireInt(String name) {
        require(name);
        return intParam(name, 0);
    }

    long pathLong(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound();
        }
    }

    /** A JSON array field of the body, or an empty array. */
    com.google.gson.JsonArray jsonArray(String name) {
        if (json != null && json.has(name) && json.get(name).isJsonArray()) return json.getAsJsonArray(name);
        return new com.google.gson.JsonArray();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The address of an API path on this server, as the app reached it (its Host header). */
    String apiUrl(String path) {
        return "http://" + header("Host") + StubServer.API_PREFIX + path;
    }
}
