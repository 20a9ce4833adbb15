// Stand-in for the school's server: notebook checking schedules (paged, searched, filtered), notebook types and a student's notebooks.
package stubs.server;

import static stubs.server.ClassTestEndpoints.names;
import static stubs.server.ClassTestEndpoints.rows;
import static stubs.server.ClassTestEndpoints.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NotebookCheckingEndpoints {
    private NotebookCheckingEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        ClassTestEndpoints.resolveDays(db, "notebook_schedules", "due_date");
        s.route("GET", "rest/notebook-checking/schedule/list", r -> {
            r.user();
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT), from = r.q("start_date"), to = r.q("end_date");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : rows(db, "notebook_schedules")) {
                JsonObject schedule = schedule(db, row);
                String text = String.join(" ", str(schedule, "title"), str(schedule, "section_name"), str(schedule, "subject_name"), str(schedule, "staff_name")).toLowerCase(Locale.ROOT);
                String due = str(row, "due_date");
                if (text.contains(q) && (from == null || due.compareTo(from) >= 0) && (to == null || due.compareTo(to) <= 0) && same(r, row, "section_pk")
                        && same(r, row, "staff_pk") && same(r, row, "subject_pk") && same(r, row, "notebook_type_pk")) list.add(schedule);
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "due_date")).thenComparing(o -> o.get("pk").getAsLong()).reversed());
            return Z.ok(StubServer.page(list, r));
        });
        s.route("GET", "rest/notebook-checking/notebook-type/list", r -> {
            r.user();
            return Z.ok(db.table("notebook_types"));
        });
        s.route("GET", "rest/notebook-checking/filter-options", r -> {
            r.user();
            return Z.ok(Map.of("sections", names(db, "sections"), "teachers", names(db, "staff"), "subjects", names(db, "subjects"), "notebook_types", names(db, "notebook_types")));
        });
        s.route("GET", "rest/notebook-checking/student/notebooks", r -> {
            JsonObject account = r.user();
            JsonObject student = db.find("students", "pk", account.has("student_pk") ? account.get("student_pk") : r.q("student_pk"));
            if (student == null) return Z.fail("No such student");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : db.where("notebook_schedules", "section_pk", student.get("section_pk"))) {
                JsonObject record = null;
                for (JsonObject rec : db.where("notebook_records", "schedule_pk", row.get("pk"))) if (rec.get("student_pk").equals(student.get("pk"))) record = rec;
                JsonObject notebook = new JsonObject();
                notebook.add("pk", row.get("pk"));
                notebook.add("title", row.get("title"));
                notebook.addProperty("type", str(db.find("notebook_types", "pk", row.get("notebook_type_pk")), "name"));
                notebook.addProperty("subject", str(db.find("subjects", "pk", row.get("subject_pk")), "name"));
                notebook.addProperty("submitted_to", str(db.find("staff", "pk", row.get("staff_pk")), "name"));
                notebook.add("due_date", row.get("due_date"));
                notebook.addProperty("submitted", record != null && record.get("submitted").getAsBoolean());
                notebook.addProperty("checked", record != null && record.get("checked").getAsBoolean());
                list.add(notebook);
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "due_date")).reversed());
            return Z.ok(list);
        });
    }

    private static boolean same(Req r, JsonObject row, String key) {
        return r.q(key) == null || r.q(key).equals(str(row, key));
    }

    /** The schedule with its names and how many of the section's students submitted and were checked. */
    private static JsonObject schedule(Db db, JsonObject row) {
        JsonObject out = row.deepCopy();
        out.addProperty("section_name", str(db.find("sections", "pk", row.get("section_pk")), "name"));
        out.addProperty("subject_name", str(db.find("subjects", "pk", row.get("subject_pk")), "name"));
        out.addProperty("staff_name", str(db.find("staff", "pk", row.get("staff_pk")), "name"));
        out.addProperty("notebook_type", str(db.find("notebook_types", "pk", row.get("notebook_type_pk")), "name"));
        List<JsonObject> records = db.where("notebook_records", "schedule_pk", row.get("pk"));
        out.addProperty("total_students", db.where("students", "section_pk", row.get("section_pk")).size());
        out.addProperty("submitted", records.stream().filter(x -> x.get("submitted").getAsBoolean()).count());
        out.addProperty("checked", records.stream().filter(x -> x.get("checked").getAsBoolean()).count());
        return out;
    }
}
