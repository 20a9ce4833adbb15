// Stand-in for the school's server: lesson plans (list and detail by criteria, reopen, complete, delete, filter choices).
package stubs.server;

import static stubs.server.ClassTestEndpoints.names;
import static stubs.server.ClassTestEndpoints.rows;
import static stubs.server.ClassTestEndpoints.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LessonPlanEndpoints {
    private LessonPlanEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        ClassTestEndpoints.resolveDays(db, "lesson_plans", "start_date", "end_date", "completed_date");
        s.route("GET", "rest/lesson-plan/list", r -> {
            r.user();
            JsonObject c = criteria(r);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : rows(db, "lesson_plans"))
                if (overlaps(p, str(c, "start_date"), str(c, "end_date")) && same(p, c, "section_pk") && same(p, c, "subject_pk")
                        && same(p, c, "staff_pk") && same(p, c, "lesson_plan_group_pk") && same(p, c, "session_name")) plans.add(plan(db, p));
            plans.sort(Comparator.comparing((JsonObject p) -> str(p, "start_date")).reversed());
            return Z.ok(plans);
        });
        s.route("GET", "rest/lesson-plan/detail", r -> {
            r.user();
            JsonObject p = db.find("lesson_plans", "pk", criteria(r).get("pk"));
            return Z.ok(p == null ? new JsonObject() : plan(db, p));
        });
        s.route("POST", "rest/lesson-plan/reopen", r -> {
            r.user();
            JsonObject p = db.find("lesson_plans", "pk", r.q("pk"));
            boolean done = p != null && "Completed".equals(str(p, "status"));
            if (done) {
                p.addProperty("status", "Pending");
                for (String key : new String[] {"completed_date", "reason"}) p.add(key, null);
            }
            return Z.ok(Map.of("status", done));
        });
        s.route("POST", "rest/lesson-plan/complete", r -> {
            r.user();
            JsonObject p = db.find("lesson_plans", "pk", r.q("pk"));
            String date = r.q("completed_date"), reason = r.q("reason");
            boolean late = date != null && p != null && date.compareTo(str(p, "end_date")) > 0;
            boolean done = p != null && !"Completed".equals(str(p, "status")) && date != null && !date.isBlank() && (!late || reason != null && !reason.isBlank());
            if (done) {
                p.addProperty("status", "Completed");
                p.addProperty("completed_date", date);
                p.addProperty("class_test_taken", Boolean.parseBoolean(r.q("class_test_taken")));
                p.addProperty("notebook_checked", Boolean.parseBoolean(r.q("notebook_checked")));
                p.addProperty("reason", reason);
            }
            return Z.ok(Map.of("status", done));
        });
        s.route("POST", "rest/lesson-plan/delete", r -> {
            r.user();
            JsonObject p = db.find("lesson_plans", "pk", r.q("pk"));
            boolean done = p != null && !"Completed".equals(str(p, "status")) && db.delete("lesson_plans", "pk", p.get("pk")) == 1;
            return Z.ok(Map.of("status", done));
        });
        s.route("GET", "rest/lesson-plan/filter-options", r -> {
            r.user();
            return Z.ok(Map.of("sections", names(db, "sections"), "subjects", names(db, "subjects"), "teachers", names(db, "staff"), "groups", names(db, "lesson_plan_groups")));
        });
    }

    private static JsonObject criteria(Req r) {
        return r.q("criteria") == null ? new JsonObject() : JsonParser.parseString(r.q("criteria")).getAsJsonObject();
    }

    /** The plan runs on some day of the range (an open bound does not limit). */
    private static boolean overlaps(JsonObject p, String from, String to) {
        return (to == null || str(p, "start_date").compareTo(to) <= 0) && (from == null || str(p, "end_date").compareTo(from) >= 0);
    }

    private static boolean same(JsonObject p, JsonObject criteria, String key) {
        return str(criteria, key) == null || str(criteria, key).equals(str(p, key));
    }

    /** The plan with the names of its class section, subject, teacher and group. */
    private static JsonObject plan(Db db, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("class_name", str(db.find("sections", "pk", p.get("section_pk")), "name"));
        out.addProperty("subject_name", str(db.find("subjects", "pk", p.get("subject_pk")), "name"));
        out.addProperty("teacher_name", str(db.find("staff", "pk", p.get("staff_pk")), "name"));
        out.addProperty("lesson_plan_group", str(db.find("lesson_plan_groups", "pk", p.get("lesson_plan_group_pk")), "name"));
        return out;
    }
}
