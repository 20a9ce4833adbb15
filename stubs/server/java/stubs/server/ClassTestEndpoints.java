// Stand-in for the school's server: class tests (staff's lists, save / publish / cancel, performa) and a student's overview.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers class-test routes on a StubServer that read and change rows of the shared Db in place.
 * Each handler first calls r.user(); save can edit, and publish and cancel can change, only a
 * Scheduled test, and publish also needs marks already uploaded. Replies pass each test through
 * test(), which adds the category name and the split date to a copy, so stored rows gain no
 * derived fields. The performa and the student summary take marks from marks(), which ignores
 * missing or non-numeric entries. Before any route is added, numeric seed test dates become dates
 * counted from today.
 */
final class ClassTestEndpoints {
    private ClassTestEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        resolveDays(db, "class_tests", "test_date");
        s.route("GET", "rest/class-test/class-sections", r -> {
            long staff = staffPk(r.user());
            Set<JsonObject> sections = new LinkedHashSet<>();
            for (JsonObject section : rows(db, "sections"))
                if (num(section, "incharge_staff_pk") == staff || db.where("section_subjects", "section_pk", section.get("pk")).stream().anyMatch(t -> num(t, "staff_pk") == staff))
                    sections.add(section);
            return Z.ok(sections);
        });
        s.route("GET", "rest/class-test/subjects", r -> {
            r.user();
            JsonArray subjects = new JsonArray();
            for (JsonObject t : db.where("section_subjects", "section_pk", r.q("section_pk"))) subjects.add(db.find("subjects", "pk", t.get("subject_pk")));
            return Z.ok(subjects);
        });
        s.route("GET", "rest/class-test/list", r -> {
            r.user();
            List<JsonObject> tests = new ArrayList<>();
            for (JsonObject t : db.where("class_tests", "section_pk", r.q("section_pk")))
                if (t.get("subject_pk").getAsString().equals(r.q("subject_pk")) && (r.q("status") == null || r.q("status").equals(str(t, "status")))) tests.add(test(db, t));
            tests.sort(Comparator.comparing((JsonObject t) -> str(t, "test_date")).reversed());
            return Z.ok(tests);
        });
        s.route("GET", "rest/class-test/categories/list", r -> {
            r.user();
            return Z.ok(db.table("test_categories"));
        });
        s.rawRoute("POST", "rest/class-test/save", r -> {
            JsonObject account = r.user(), in = JsonParser.parseString(r.q("weekly_test")).getAsJsonObject();
            for (String key : new String[] {"test_name", "max_marks", "section_pk", "subject_pk"})
                if (str(in, key) == null || str(in, key).isBlank()) return Raw.fail(key + " is required");
            JsonObject test = in.has("pk") ? db.find("class_tests", "pk", in.get("pk")) : new JsonObject();
            if (test == null || in.has("pk") && !"Scheduled".equals(str(test, "status"))) return Raw.fail("Only a scheduled test can be edited");
            test.addProperty("name", str(in, "test_name"));
            test.addProperty("test_date", str(in, "test_date") == null || str(in, "test_date").isBlank() ? LocalDate.now().toString() : str(in, "test_date"));
            test.addProperty("section_pk", in.get("section_pk").getAsLong());
            test.addProperty("subject_pk", in.get("subject_pk").getAsLong());
            test.addProperty("max_marks", String.format(Locale.US, "%.2f", in.get("max_marks").getAsDouble()));
            String pass = str(in, "pass_marks");
            test.addProperty("pass_marks", pass == null || pass.isBlank() ? null : String.format(Locale.US, "%.2f", Double.parseDouble(pass)));
            test.addProperty("description", str(in, "description"));
            if (in.has("category_pk")) test.addProperty("category_pk", in.get("category_pk").getAsLong());
            if (!test.has("pk")) {
                test.addProperty("status", "Scheduled");
                test.addProperty("staff_pk", staffPk(account));
                db.insert("class_tests", test);
            }
            return Raw.ok(test(db, test));
        });
        s.rawRoute("POST", "rest/class-test/publish", r -> {
            r.user();
            JsonObject test = db.find("class_tests", "pk", r.q("weekly_test_pk"));
            if (test == null || !test.get("subject_pk").getAsString().equals(r.q("subject_pk"))) return Raw.fail("No such test");
            if (!"Scheduled".equals(str(test, "status"))) return Raw.fail("Only a scheduled test can be published");
            if (db.where("class_test_marks", "test_pk", test.get("pk")).isEmpty()) return Raw.fail("Upload the marks first");
            test.addProperty("status", "Result Declared");
            return Raw.ok(test(db, test));
        });
        s.rawRoute("POST", "rest/class-test/cancel", r -> {
            r.user();
            JsonObject test = db.find("class_tests", "pk", r.q("pk"));
            if (test == null || !"Scheduled".equals(str(test, "status"))) return Raw.fail("Only a scheduled test can be cancelled");
            test.addProperty("status", "Cancelled");
            return Raw.ok(test(db, test));
        });
        s.rawRoute("GET", "rest/class-test/performa", r -> {
            r.user();
            JsonObject test = db.find("class_tests", "pk", r.q("pk"));
            if (test == null) return Raw.fail("No such test");
            return Raw.ok(performa(db, test));
        });
        s.route("GET", "rest/class-test/student/test-summary", r -> {
            JsonObject account = r.user();
            Long own = account.has("student_pk") ? account.get("student_pk").getAsLong() : null;
            JsonObject student = db.find("students", "pk", own != null ? own : r.q("student_pk"));
            return student == null ? Z.fail("No such student") : Z.ok(summary(db, student));
        });
    }

    /** The performa: who sat the test, who passed, the average and the students by percentage band. */
    private static JsonObject performa(Db db, JsonObject test) {
        double max = test.get("max_marks").getAsDouble();
        Double passMarks = str(test, "pass_marks") == null ? null : test.get("pass_marks").getAsDouble();
        double pass = passMarks != null ? passMarks : max * 0.33;
        String[] titles = {"90% and above", "75% to 90%", "50% to 75%", "Below 50%"};
        JsonArray[] bands = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        int present = 0, absent = 0, passed = 0;
        double total = 0;
        for (JsonObject student : db.where("students", "section_pk", test.get("section_pk"))) {
            JsonElement marks = marks(db, test, student);
            if (marks == null) {
                absent++;
                continue;
            }
            double m = marks.getAsDouble(), percent = m * 100 / max;
            present++;
            total += percent;
            if (m >= pass) passed++;
            JsonObject row = new JsonObject();
            row.addProperty("name", str(student, "name"));
            row.addProperty("marks", format(m));
            bands[percent >= 90 ? 0 : percent >= 75 ? 1 : percent >= 50 ? 2 : 3].add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("class_name", str(db.find("sections", "pk", test.get("section_pk")), "name"));
        out.addProperty("subject_name", str(db.find("subjects", "pk", test.get("subject_pk")), "name"));
        out.addProperty("test_date", str(test, "test_date"));
        out.addProperty("present", present);
        out.addProperty("absent", absent);
        out.addProperty("pass", passed);
        out.addProperty("fail", present - passed);
        out.addProperty("teacher_performance", present == 0 ? "-" : format(total / present) + "%");
        JsonArray performa = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject band = new JsonObject();
            band.addProperty("title", titles[i]);
            band.add("students", bands[i]);
            performa.add(band);
        }
        out.add("performa", performa);
        return out;
    }

    /** Per subject: declared tests, best and average percentage; the last 10 results; the next 10 tests. */
    private static JsonObject summary(Db db, JsonObject student) {
        List<JsonObject> declared = new ArrayList<>(), upcoming = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject t : db.where("class_tests", "section_pk", student.get("section_pk"))) {
            if ("Result Declared".equals(str(t, "status")) && marks(db, t, student) != null) declared.add(t);
            else if ("Scheduled".equals(str(t, "status")) && str(t, "test_date").compareTo(today) >= 0) upcoming.add(t);
        }
        declared.sort(Comparator.comparing((JsonObject t) -> str(t, "test_date")).reversed());
        upcoming.sort(Comparator.comparing((JsonObject t) -> str(t, "test_date")));
        JsonArray subjects = new JsonArray(), recent = new JsonArray(), next = new JsonArray();
        for (JsonObject subject : rows(db, "subjects")) {
            List<Double> percents = new ArrayList<>();
            for (JsonObject t : declared) if (t.get("subject_pk").equals(subject.get("pk"))) percents.add(percent(db, t, student));
            if (percents.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.add("subject_pk", subject.get("pk"));
            row.add("subject_name", subject.get("name"));
            row.addProperty("total_tests", String.valueOf(percents.size()));
            row.addProperty("max_percentage", round(percents.stream().mapToDouble(d -> d).max().orElse(0)));
            row.addProperty("average_percentage", round(percents.stream().mapToDouble(d -> d).average().orElse(0)));
            subjects.add(row);
        }
        for (JsonObject t : declared.subList(0, Math.min(10, declared.size()))) {
            JsonObject row = overview(db, t);
            double mine = marks(db, t, student).getAsDouble();
            long better = db.where("class_test_marks", "test_pk", t.get("pk")).stream()
                    .filter(m -> m.get("marks").isJsonPrimitive() && m.get("marks").getAsDouble() > mine).count();
            row.addProperty("marks_obtained", mine);
            row.addProperty("percentage", round(percent(db, t, student)));
            row.addProperty("rank", String.valueOf(better + 1));
            recent.add(row);
        }
        for (JsonObject t : upcoming.subList(0, Math.min(10, upcoming.size()))) next.add(overview(db, t));
        JsonObject out = new JsonObject();
        out.add("subject_summaries", subjects);
        out.add("recent_tests", recent);
        out.add("upcoming_tests", next);
        return out;
    }

    private static JsonObject overview(Db db, JsonObject t) {
        JsonObject row = new JsonObject();
        row.add("test_pk", t.get("pk"));
        row.add("test_name", t.get("name"));
        row.addProperty("subject_name", str(db.find("subjects", "pk", t.get("subject_pk")), "name"));
        row.addProperty("staff_name", str(db.find("staff", "pk", t.get("staff_pk")), "name"));
        row.add("test_date", t.get("test_date"));
        row.addProperty("max_marks", t.get("max_marks").getAsDouble());
        return row;
    }

    /** The test as the app reads it: with its category's name and the date split into day, month and year. */
    private static JsonObject test(Db db, JsonObject t) {
        JsonObject out = t.deepCopy();
        LocalDate date = LocalDate.parse(str(t, "test_date"));
        JsonObject category = t.has("category_pk") ? db.find("test_categories", "pk", t.get("category_pk")) : null;
        out.addProperty("category", category == null ? null : str(category, "name"));
        out.addProperty("day", String.valueOf(date.getDayOfMonth()));
        out.addProperty("month", date.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)));
        out.addProperty("year", String.valueOf(date.getYear()));
        return out;
    }

    /** The student's marks in the test; null when absent or not uploaded. */
    private static JsonElement marks(Db db, JsonObject test, JsonObject student) {
        for (JsonObject m : db.where("class_test_marks", "test_pk", test.get("pk")))
            if (m.get("student_pk").equals(student.get("pk")) && m.get("marks").isJsonPrimitive()) return m.get("marks");
        return null;
    }

    private static double percent(Db db, JsonObject test, JsonObject student) {
        return marks(db, test, student).getAsDouble() * 100 / test.get("max_marks").getAsDouble();
    }

    private static double round(double d) {
        return Math.round(d * 10) / 10.0;
    }

    private static String format(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(round(d));
    }

    // ---- helpers the lesson-plan and notebook endpoints share ----

    /** Seed dates given as a number of days from today become yyyy-MM-dd, so the data stays current. */
    static void resolveDays(Db db, String table, String... fields) {
        for (JsonObject row : rows(db, table))
            for (String f : fields)
                if (row.has(f) && row.get(f).isJsonPrimitive() && row.get(f).getAsJsonPrimitive().isNumber())
                    row.addProperty(f, LocalDate.now().plusDays(row.get(f).getAsLong()).toString());
    }

    static List<JsonObject> rows(Db db, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static long num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? -1 : o.get(key).getAsLong();
    }

    static long staffPk(JsonObject account) {
        return num(account, "staff_pk");
    }

    /** The rows' pk and name, as the app's pickers read them. */
    static JsonArray names(Db db, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(db, table)) out.add(StubServer.GSON.toJsonTree(Map.of("pk", row.get("pk").getAsLong(), "name", str(row, "name"))));
        return out;
    }
}
