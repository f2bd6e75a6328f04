// Part of the stand-in for the app's backend and blog (see StubServer): one parsed HTTP request.
// Reads the query string and the body as form fields (x-www-form-urlencoded), JSON, or multipart
// (text parts become fields, file parts become uploads).
package com.app.futureforward.stubserver;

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

final class Req {
    record Upload(String filename, String type, byte[] bytes) {}

    final String method;
    final String path;
    final HttpExchange ex;
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    JsonObject json = new JsonObject();
    /** The path segment after the call name (getstatebycountry/{id}). */
    String arg;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        // A target such as "//uploads/a.jpg" (host + "/" + "/uploads/a.jpg") would parse as an authority, so take it raw.
        String raw = ex.getRequestURI().getScheme() == null ? ex.getRequestURI().getRawSchemeSpecificPart()
                : ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(raw.replaceFirst("\\?.*", "").replace("+", "%2B"), StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Header value ("" when absent); names are case-insensitive. */
    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** Scheme and host the client used, for the absolute URLs some replies carry. */
    String origin() {
        String host = header("Host");
        return "http://" + (host.isEmpty() ? "127.0.0.1:3000" : host);
    }

    /** A form field, text part or JSON member as text; null when absent. */
    String str(String key) {
        List<String> v = fields.get(key);
        if (v != null && !v.isEmpty()) return v.get(0);
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Like str, trimmed, with "" for absent. */
    String s(String key) {
        String v = str(key);
        return v == null ? "" : v.trim();
    }

    int num(String key, int dflt) {
        try {
            return (int) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A repeated form key (e.g. "brand[]"); empty when absent. */
    List<String> list(String key) {
        return fields.getOrDefault(key, List.of());
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = null, filename = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) files.put(name, new Upload(filename, type, data));
                else fields.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
