// Stand-in for the school's server: visitor passes, transport routes and stations, the staff's class
// sections and the staff photo upload.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VisitorTransportEndpoints {
    private static final Set<String> STATUSES = Set.of("Waiting", "Checked In", "Checked Out", "Left");

    private VisitorTransportEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        // Seeded attendance is dated relative to the day the server starts.
        for (JsonElement e : db.table("transport_attendance")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("day_offset")) row.addProperty("date", LocalDate.now().plusDays(row.get("day_offset").getAsLong()).toString());
        }

        s.route("GET", "rest/visitor-pass/list", r -> {
            r.user();
            JsonObject criteria = r.q("criteria") == null ? new JsonObject() : JsonParser.parseString(r.q("criteria")).getAsJsonObject();
            String query = text(criteria, "query").toLowerCase();
            int offset = criteria.has("offset") ? criteria.get("offset").getAsInt() : 0;
            int size = criteria.has("page_size") ? criteria.get("page_size").getAsInt() : Integer.MAX_VALUE;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.table("visitor_passes")) {
                JsonObject pass = e.getAsJsonObject();
                if (text(pass, "name").toLowerCase().contains(query) || text(pass, "phone").contains(query)) found.add(visitor(db, pass));
            }
            found.sort(Comparator.comparing((JsonObject v) -> v.get("pk").getAsLong()).reversed());
            JsonArray page = new JsonArray();
            found.stream().skip(offset).limit(size).forEach(page::add);
            return Z.ok(Map.of("visitors", page, "count", found.size()));
        });
        s.route("GET", "rest/visitor-pass/detail", r -> {
            r.user();
            JsonObject pass = db.find("visitor_passes", "pk", r.q("pk"));
            return pass == null ? Z.fail("Visitor pass not found") : Z.ok(visitor(db, pass));
        });
        // A status change is added to the pass's log, so the log keeps every change with its time.
        s.route("POST", "rest/visitor-pass/log/update", r -> {
            r.user();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject pass = db.find("visitor_passes", "pk", body.get("visitor_pass_pk"));
            if (pass == null) return Z.fail("Visitor pass not found");
            String status = text(body, "status");
            if (!STATUSES.contains(status)) return Z.fail("Invalid status: " + status);
            JsonObject log = new JsonObject();
            log.add("visitor_pass_pk", pass.get("pk"));
            log.addProperty("status", status);
            log.addProperty("created_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            log.add("visiting_to", body.has("visiting_to") ? body.get("visiting_to") : pass.get("visiting_to_pk"));
            return Z.ok(db.insert("visitor_pass_logs", log));
        });
        s.route("POST", "rest/visitor-pass/delete", r -> {
            r.user();
            int deleted = 0;
            for (JsonElement pk : JsonParser.parseString(r.q("pks")).getAsJsonArray()) {
                deleted += db.delete("visitor_passes", "pk", pk);
                db.delete("visitor_pass_logs", "visitor_pass_pk", pk);
            }
            return deleted == 0 ? Z.fail("Visitor pass not found") : Z.ok(Map.of("deleted", deleted));
        });
        s.rawRoute("GET", "rest/visitor-pass/print", r -> {
            r.user();
            JsonObject pass = db.find("visitor_passes", "pk", r.q("pk"));
            if (pass == null) return Raw.fail("Visitor pass not found");
            JsonObject v = visitor(db, pass);
            return new Bytes("application/pdf", pdf("Visitor Pass #" + text(v, "pk"), "Name: " + text(v, "name"), "Mobile: " + text(v, "phone"),
                    "Visit To: " + text(v, "visiting_to"), "Purpose: " + text(v, "purpose"), "Status: " + text(v, "status")));
        });

        s.route("GET", "rest/transport/stations", r -> {
            r.user();
            return Z.ok(db.table("stations"));
        });
        s.route("GET", "rest/transport/attendance/routes", r -> {
            r.user();
            String date = r.q("date") != null ? r.q("date") : LocalDate.now().toString();
            JsonArray routes = new JsonArray();
            for (JsonElement e : db.table("routes")) {
                JsonObject route = e.getAsJsonObject().deepCopy();
                int total = 0;
                for (JsonObject station : db.where("stations", "route_pk", route.get("pk"))) total += db.where("students", "station_pk", station.get("pk")).size();
                int picked = 0, dropped = 0;
                for (JsonObject mark : db.where("transport_attendance", "route_pk", route.get("pk"))) {
                    if (!date.equals(text(mark, "date"))) continue;
                    if ("pick".equals(text(mark, "type"))) picked++;
                    else if ("drop".equals(text(mark, "type"))) dropped++;
                }
                route.addProperty("total_number_of_students", total);
                route.addProperty("no_of_picked_student", picked);
                route.addProperty("no_of_dropped_student", dropped);
                routes.add(route);
            }
            return Z.ok(routes);
        });

        // The picture goes to the staff named by staff_user_pk, or (0) to the signed-in staff.
        s.rawRoute("POST", "rest/staff/image/upload", r -> {
            JsonObject account = r.user(), file = r.file("file");
            if (file == null || file.get("size").getAsInt() == 0) return Raw.fail("No image received");
            int pk = r.qInt("staff_user_pk", 0);
            JsonObject staff = db.find("staff", "pk", pk > 0 ? pk : account.get("staff_pk"));
            if (staff == null) return Raw.fail("No such staff");
            String url = s.keep("media/staff/" + staff.get("pk").getAsString() + "/" + file.get("filename").getAsString(), r, "file");
            staff.addProperty("image", url);
            if (staff.get("pk").equals(account.get("staff_pk"))) account.addProperty("photo", url);
            return Raw.ok(Map.of("url", url));
        });
    }

    /** A pass as the app reads it: with its log, whom it visits and the status, in and out times the log gives. */
    private static JsonObject visitor(Db db, JsonObject pass) {
        JsonObject v = pass.deepCopy();
        JsonObject staff = db.find("staff", "pk", pass.get("visiting_to_pk"));
        v.addProperty("visiting_to", staff == null ? null : text(staff, "name"));
        v.addProperty("department", staff == null ? null : text(staff, "department"));
        List<JsonObject> logs = db.where("visitor_pass_logs", "visitor_pass_pk", pass.get("pk"));
        logs.sort(Comparator.comparing((JsonObject l) -> l.get("pk").getAsLong()));
        JsonArray shown = new JsonArray();
        for (JsonObject log : logs) {
            JsonObject l = log.deepCopy();
            JsonObject to = db.find("staff", "pk", log.get("visiting_to"));
            l.addProperty("visiting_to_name", to == null ? null : text(to, "name"));
            shown.add(l);
            String status = text(log, "status");
            v.addProperty("status", status);
            if (status.equals("Checked In") && !v.has("in_time")) v.add("in_time", log.get("created_time"));
            if (status.equals("Checked Out") || status.equals("Left")) v.add("out_time", log.get("created_time"));
        }
        v.add("logs", shown);
        return v;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A one-page PDF with a line of text each. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
