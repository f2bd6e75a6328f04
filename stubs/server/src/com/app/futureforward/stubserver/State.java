// Part of the stand-in for the app's backend and blog (see StubServer): the in-memory state, loaded
// from seed.json (a file path, the stubserver.seed property, stubs/server/seed.json, or the classpath),
// plus ids, tokens, OTPs, stored uploads and the generated placeholder images and video.
package com.app.futureforward.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class State {
    record Media(String type, byte[] bytes) {}

    static final String[] PRODUCT_TEXT = {"brand", "breadth", "created_on", "deliverycharge", "discount", "height", "length",
            "model", "product_name", "product_price", "product_special_price", "quantity", "seokeyword", "sku", "thumbnailimage",
            "video", "inthebox", "productdescription", "producthighlight", "specification", "highlights", "otherdescription",
            "fromthemanufacturer", "qna", "review3", "manual"};
    static final String[] PRODUCT_INT = {"product_type", "totalreview", "max_cod_amount", "weight"};

    final JsonObject seed;
    final Map<String, JsonObject> users, interests, brands, categories, products, banners, coupons, countries, states, cities,
            compTypes, competitions, posts, likes, comments, commentLikes, blog,
            carts = new LinkedHashMap<>(), wishlists = new LinkedHashMap<>(), searches = new LinkedHashMap<>(),
            addresses = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), notifications = new LinkedHashMap<>();
    final List<JsonObject> attributes = new ArrayList<>();
    final Map<String, Integer> pincodes = new LinkedHashMap<>();
    final Map<String, Media> files = new HashMap<>();
    final Set<String> seedImages = new HashSet<>();
    private final SecureRandom rnd = new SecureRandom();
    private long seq;

    State(JsonObject seed) {
        this.seed = seed;
        interests = coll("interests", "_id");
        brands = coll("brands", "_id");
        categories = coll("categories", "_id");
        products = coll("products", "_id");
        banners = coll("banners", "_id");
        coupons = coll("coupons", "_id");
        countries = coll("countries", "id");
        states = coll("states", "id");
        cities = coll("cities", "id");
        compTypes = coll("competition_types", "_id");
        competitions = coll("competitions", "_id");
        posts = coll("posts", "_id");
        likes = coll("likes", "_id");
        comments = coll("comments", "_id");
        commentLikes = coll("comment_likes", "_id");
        blog = coll("blog_posts", "id");
        users = coll("users", "_id");
        seed.getAsJsonArray("attributes").forEach(a -> attributes.add(a.getAsJsonObject()));
        seed.getAsJsonArray("serviceable_pincodes").forEach(p ->
                pincodes.put(p.getAsJsonObject().get("pincode").getAsString(), p.getAsJsonObject().get("days").getAsInt()));
        collectImages(seed);
        String created = String.valueOf(System.currentTimeMillis());
        for (JsonObject o : List.of(interests, brands, banners, coupons, compTypes, categories).stream()
                .flatMap(m -> m.values().stream()).toList()) {
            o.addProperty("deleted", 0);
            if (!o.has("created_on")) o.addProperty("created_on", created);
        }
        for (JsonObject p : products.values()) {
            for (String k : PRODUCT_TEXT) if (!p.has(k)) p.addProperty(k, "");
            for (String k : PRODUCT_INT) if (!p.has(k)) p.addProperty(k, 0);
            if (!p.has("productcategories")) p.add("productcategories", new JsonArray());
            if (!p.has("images")) p.add("images", new JsonArray());
            if (!p.has("attributes")) p.add("attributes", new JsonObject());
            p.addProperty("deleted", 0);
        }
        long nowSec = System.currentTimeMillis() / 1000;
        for (JsonObject c : competitions.values()) {
            if (!c.has("startdate")) c.addProperty("startdate", String.valueOf(nowSec + c.get("start_days").getAsLong() * 86400));
            if (!c.has("enddate")) c.addProperty("enddate", String.valueOf(nowSec + c.get("end_days").getAsLong() * 86400));
            if (!c.has("isblock")) c.addProperty("isblock", 0);
            c.addProperty("created_on", created);
            c.addProperty("deleted", 0);
        }
        for (JsonObject o : List.of(posts, likes, comments, commentLikes).stream().flatMap(m -> m.values().stream()).toList())
            if (o.has("age_hours")) o.addProperty("created_on", System.currentTimeMillis() - o.get("age_hours").getAsLong() * 3600_000);
        for (JsonObject p : posts.values()) {
            p.addProperty("deleted", 0);
            if (!p.has("isblock")) p.addProperty("isblock", 0);
        }
        for (JsonObject u : users.values()) {
            JsonObject full = newUser();
            full.entrySet().forEach(e -> { if (!u.has(e.getKey())) u.add(e.getKey(), e.getValue()); });
            u.addProperty("password", hash(u.get("password").getAsString()));
            u.addProperty("is_otp_verified", 1);
            u.addProperty("verified", 1);
        }
    }

    static State load(String seedPath) {
        try {
            String p = seedPath != null ? seedPath : System.getProperty("stubserver.seed");
            String text;
            if (p != null) text = Files.readString(Path.of(p));
            else if (Files.exists(Path.of("stubs/server/seed.json"))) text = Files.readString(Path.of("stubs/server/seed.json"));
            else try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found (file path, -Dstubserver.seed, ./stubs/server or classpath)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, JsonObject> coll(String key, String idKey) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        JsonArray a = seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : a) m.put(e.getAsJsonObject().get(idKey).getAsString(), e.getAsJsonObject());
        return m;
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectImages(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectImages);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/") && s.matches("(?i).*\\.(png|jpe?g|gif|webp|mp4)")) seedImages.add(s);
        }
    }

    // ---- ids, tokens, passwords, OTPs

    String id() {
        return String.format("%013x%011x", System.currentTimeMillis(), ++seq);
    }

    String token() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a fresh 4-digit OTP for the user and logs it so a person can type it. */
    String issueOtp(JsonObject u, String purpose) {
        String otp = String.valueOf(1000 + rnd.nextInt(9000));
        u.addProperty("otp_code", otp);
        u.addProperty("otp_purpose", purpose);
        u.addProperty("lastotpupdate", System.currentTimeMillis() / 1000);
        String who = !str(u, "email").isEmpty() ? str(u, "email") : str(u, "country_code") + str(u, "mobile_number");
        System.out.println("[stub-server] OTP for " + who + " (user " + str(u, "_id") + ", " + purpose + "): " + otp);
        return otp;
    }

    /** A user row with every field the app's user models need. */
    JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("_id", id());
        u.addProperty("access_token", token());
        for (String k : new String[]{"device_token", "email", "full_name", "mobile_number", "password", "social_id", "profilepic",
                "country_code"}) u.addProperty(k, "");
        for (String k : new String[]{"blocked", "device_type", "guest_login", "is_otp_verified", "login_type", "verified",
                "lastotpupdate"}) u.addProperty(k, 0);
        u.add("brand", new JsonArray());
        u.add("interest", new JsonArray());
        return u;
    }

    // ---- lookups

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> where(Map<String, JsonObject> m, Predicate<JsonObject> p) {
        return where(m.values(), p);
    }

    static List<JsonObject> where(java.util.Collection<JsonObject> c, Predicate<JsonObject> p) {
        return c.stream().filter(p).collect(java.util.stream.Collectors.toCollection(ArrayList::new));
    }

    static Predicate<JsonObject> eq(String k, String v) {
        return o -> str(o, k).equals(v);
    }

    JsonObject userByToken(String token) {
        if (token.isEmpty()) return null;
        for (JsonObject u : users.values()) if (str(u, "access_token").equals(token)) return u;
        return null;
    }

    // ---- files: uploads and generated placeholders

    /** Stores an upload under /uploads/<dir>/<name>.<ext> and returns that path. */
    String store(String dir, String name, Req.Upload up) {
        String fn = up.filename() == null ? "" : up.filename();
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "") : "";
        if (ext.isEmpty()) ext = up.type().startsWith("image/") ? "jpg" : "bin";
        String path = "/uploads/" + dir + "/" + name + "." + ext.toLowerCase();
        String type = up.type().contains("*") || up.type().isEmpty() ? guessType(path) : up.type();
        files.put(path, new Media(type, up.bytes()));
        return path;
    }

    Media file(String path) {
        Media m = files.get(path);
        if (m == null && seedImages.contains(path))
            files.put(path, m = path.endsWith(".mp4") ? new Media("video/mp4", mp4()) : new Media("image/png", png(path)));
        return m;
    }

    static String guessType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".m4a") || p.endsWith(".aac")) return "audio/mp4";
        if (p.endsWith(".3gp")) return "audio/3gpp";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A plain placeholder PNG: a solid colour picked from the path, with a lighter band across the middle. */
    static byte[] png(String key) {
        int w = 320, h = 240, c = key.hashCode();
        int r = 60 + (c & 0x7f), g = 60 + ((c >> 8) & 0x7f), b = 60 + ((c >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                boolean band = y > h / 3 && y < 2 * h / 3;
                for (int x = 0; x < w; x++) {
                    raw.write(band ? (r + 255) / 2 : r);
                    raw.write(band ? (g + 255) / 2 : g);
                    raw.write(band ? (b + 255) / 2 : b);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    /** An empty MP4 (the product video placeholder): an ftyp box and a movie header with no tracks. */
    static byte[] mp4() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(0).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) b.putInt(v);
        b.put(new byte[24]).putInt(1);
        return b.array();
    }

    /** A one-page PDF whose text is the given line (the product manual). */
    static byte[] pdf(String line) {
        String text = line.replaceAll("[()\\\\]", " ");
        String stream = "BT /F1 18 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
