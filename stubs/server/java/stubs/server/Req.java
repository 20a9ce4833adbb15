// Stand-in for the school's server: one request, with its query, form, multipart and JSON body read.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    /** Thrown by user() when __token__ names no account; the server answers code 101. */
    public static final class AuthFailed extends RuntimeException {}

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    public final Headers headers;
    private final String method, body;
    private final Db db;
    private final Map<String, String> params = new HashMap<>(), path;
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();

    Req(HttpExchange ex, Db db, Map<String, String> path) throws IOException {
        this.db = db;
        this.path = path;
        method = ex.getRequestMethod();
        headers = ex.getRequestHeaders();
        byte[] raw = ex.getRequestBody().readAllBytes();
        body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(body);
        else if (type.startsWith("multipart/form-data")) multipart(new String(raw, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        form(ex.getRequestURI().getRawQuery()); // query parameters win over body fields
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Bytes are held as ISO-8859-1 text so that binary file parts keep their length. */
    private void multipart(String all, String boundary) {
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4).replaceFirst("\r\n\\z", "");
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("filename", file.group(1));
                f.addProperty("size", content.length());
                files.put(name.group(1), f);
                fileBytes.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public String method() { return method; }

    /** A query parameter, form field or multipart text part; null when absent. */
    public String q(String name) { return params.get(name); }

    public int qInt(String name, int def) {
        try {
            return Integer.parseInt(q(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A multipart file part as {"filename":..,"size":bytes}; null when absent. */
    public JsonObject file(String name) { return files.get(name); }

    /** A multipart file part's bytes; null when absent. */
    public byte[] bytes(String name) { return fileBytes.get(name); }

    public String body() { return body; }

    public JsonElement json() { return JsonParser.parseString(body); }

    public String path(String name) { return path.get(name); }

    /** The account whose current token is __token__. */
    public JsonObject user() {
        String token = q("__token__");
        JsonObject account = token == null || token.isEmpty() ? null : db.find("accounts", "token", token);
        if (account == null) throw new AuthFailed();
        return account;
    }
}
