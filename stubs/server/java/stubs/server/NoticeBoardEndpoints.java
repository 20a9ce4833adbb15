// Stand-in for the school's server: circulars, events, the media gallery, download categories,
// online-test question reports, and the files they attach.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

final class NoticeBoardEndpoints {
    private NoticeBoardEndpoints() {}

    static void register(StubServer s) {
        s.route("GET", "rest/circulars/detail", r -> {
            r.user();
            JsonObject circular = s.db.find("circulars", "pk", r.q("circular_pk"));
            return circular == null ? Z.fail("Circular not found") : Z.ok(Map.of("circular", files(s, circular.deepCopy())));
        });
        s.route("GET", "rest/events/list", r -> {
            // The events that touch the month; students see those for all and for students.
            boolean student = "student".equals(r.user().get("role").getAsString());
            String first = String.format("%04d-%02d-01", r.qInt("year", 0), r.qInt("month", 0)), last = first.substring(0, 8) + "31";
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.db.table("events")) {
                JsonObject event = e.getAsJsonObject();
                if (student && event.get("event_for").getAsString().equals("Staff")) continue;
                if (event.get("start").getAsString().compareTo(last) <= 0 && event.get("end").getAsString().compareTo(first) >= 0) rows.add(files(s, event.deepCopy()));
            }
            return Z.ok(rows);
        });
        s.rawRoute("GET", "rest/events/classes", r -> named(s, r, "sections", "section_pks"));
        s.rawRoute("GET", "rest/events/departments", r -> named(s, r, "departments", "department_pks"));
        s.rawRoute("POST", "rest/events/delete", r -> {
            JsonObject rights = UserEndpoints.user(s.db, r.user()).getAsJsonObject("permissions").getAsJsonObject("events_list");
            if (rights == null || !rights.has("delete_allowed") || !rights.get("delete_allowed").getAsBoolean())
                return Raw.fail("You are not allowed to delete events");
            return s.db.delete("events", "pk", r.q("event_pk")) == 0 ? Raw.fail("Event not found") : Raw.ok(Map.of("message", "Event deleted"));
        });
        s.route("GET", "rest/media-gallery/albums", r -> {
            r.user();
            List<JsonObject> albums = s.db.table("media_albums").asList().stream().map(JsonElement::getAsJsonObject)
                    .sorted(Comparator.comparing((JsonObject a) -> a.get("date").getAsString()).reversed()).toList();
            JsonArray rows = new JsonArray();
            for (JsonObject album : albums) {
                JsonObject row = files(s, album.deepCopy());
                JsonArray images = row.getAsJsonArray("images");
                row.remove("images");
                row.addProperty("images_count", images.size());
                if (!images.isEmpty()) row.add("image", images.get(0).getAsJsonObject().getAsJsonObject("photo").get("serving_url"));
                rows.add(row);
            }
            return Z.ok(Map.of("albums", StubServer.page(rows, r), "count", rows.size()));
        });
        s.route("GET", "rest/media-gallery/album", r -> {
            r.user();
            JsonObject album = s.db.find("media_albums", "pk", r.q("album_pk"));
            return album == null ? Z.fail("Album not found") : Z.ok(files(s, album.deepCopy()));
        });
        s.route("GET", "rest/downloads/categories", r -> {
            r.user();
            // A negative parent asks for the top level, whose rows have no parent.
            String parent = r.qInt("parent_pk", -1) < 0 ? null : r.q("parent_pk");
            JsonArray rows = new JsonArray();
            for (JsonObject category : s.db.where("download_categories", "parent_pk", parent)) {
                JsonObject row = category.deepCopy();
                row.addProperty("has_child", !s.db.where("download_categories", "parent_pk", category.get("pk")).isEmpty());
                rows.add(row);
            }
            return Z.ok(rows);
        });
        s.route("GET", "files/{name}", r -> file(r.path("name")));
    }

    /** The rows of table whose pks the event lists under key: its classes or departments. */
    private static Object named(StubServer s, Req r, String table, String key) {
        r.user();
        JsonObject event = s.db.find("events", "pk", r.q("event_pk"));
        if (event == null) return Raw.fail("Event not found");
        JsonArray rows = new JsonArray();
        for (JsonElement pk : event.getAsJsonArray(key)) {
            JsonObject row = s.db.find(table, "pk", pk);
            if (row != null) rows.add(row);
        }
        return Raw.ok(rows);
    }

    /** Points the data's file addresses ("files/...") at this server; a file is served from its url. */
    static JsonObject files(StubServer s, JsonObject tree) {
        for (Entry<String, JsonElement> e : tree.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) files(s, v.getAsJsonObject());
            if (v.isJsonArray()) for (JsonElement item : v.getAsJsonArray()) if (item.isJsonObject()) files(s, item.getAsJsonObject());
        }
        if (tree.has("url") && tree.get("url").getAsString().startsWith("files/")) {
            tree.addProperty("url", s.baseUrl() + tree.get("url").getAsString());
            tree.add("serving_url", tree.get("url"));
        }
        return tree;
    }

    /** A picture for image names, else a one-page PDF naming the file. */
    private static Bytes file(String name) throws IOException {
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f)));
            g.fillRect(0, 0, 320, 200);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Bytes("image/png", out.toByteArray());
        }
        String text = "BT /F1 12 Tf 20 50 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj "
                + "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return new Bytes("application/pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
    }
}
