// Stand-in for the school's server: students (search, 360 view, profile, contacts, documents), class
// in-charges, gate passes, and exam terms with their marks and skill marks.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class StudentEndpoints {
    private StudentEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        students(s, db);
        gatePasses(s, db);
        exams(s, db);
    }

    // ---- students, contacts, class in-charges ----

    private static void students(StubServer s, Db db) {
        s.route("GET", "rest/student/student-list", r -> {
            r.user();
            JsonObject c = r.q("criteria") == null ? new JsonObject() : JsonParser.parseString(r.q("criteria")).getAsJsonObject();
            String query = str(c, "query").toLowerCase(Locale.ROOT), type = str(c, "student_type"), status = str(c, "student_status");
            Set<String> sections = new HashSet<>();
            if (c.has("section_pk_list")) for (JsonElement pk : c.getAsJsonArray("section_pk_list")) sections.add(String.valueOf(pk.getAsLong()));
            List<JsonObject> found = new ArrayList<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject st : sorted(db, "students")) {
                boolean match = query.isEmpty() || (str(st, "name") + "|" + str(st, "admission_no") + "|" + str(st, "father_name") + "|" + str(st, "mobile")).toLowerCase(Locale.ROOT).contains(query);
                if (!match || !type.isEmpty() && !type.equalsIgnoreCase(studentType(st)) || !status.isEmpty() && !status.equalsIgnoreCase(str(st, "status"))
                        || !sections.isEmpty() && !sections.contains(str(st, "section_pk"))) continue;
                JsonObject row = st.deepCopy();
                row.addProperty("new_student", "New".equals(studentType(st)));
                found.add(row);
                counts.merge(str(st, "class_name"), 1, Integer::sum);
            }
            int offset = c.has("offset") ? c.get("offset").getAsInt() : 0, size = c.has("page_size") && c.get("page_size").getAsInt() > 0 ? c.get("page_size").getAsInt() : Integer.MAX_VALUE;
            JsonArray countRows = new JsonArray();
            counts.forEach((name, count) -> countRows.add(obj("class_name", name, "count", count)));
            return Z.ok(obj("students", found.subList(Math.min(offset, found.size()), (int) Math.min(found.size(), (long) offset + size)), "class_wise_counts", countRows));
        });
        s.route("GET", "rest/student/class-sections", r -> {
            r.user();
            return Z.ok(sections(db));
        });
        s.route("GET", "rest/student/360-view", r -> {
            JsonObject st = studentOf(db, r);
            if (st == null) return Z.fail("No such student");
            long pk = st.get("pk").getAsLong();
            JsonObject profile = obj("pk", pk, "name", st.get("name"), "image", st.get("image"), "class_name", st.get("class_section"),
                    "registeration_no", st.get("admission_no"), "roll_no", st.get("roll_no"), "dob", st.get("dob"), "father_name", st.get("father_name"),
                    "mother_name", st.get("mother_name"), "mobile", st.get("mobile"), "address", st.get("address"), "subjects", sectionSubjects(db, st.get("section_pk")));
            // Monthly and session totals from the daily attendance (a half day counts as present).
            Map<YearMonth, int[]> byMonth = new TreeMap<>();
            for (JsonObject day : db.where("student_attendance", "student_pk", pk)) {
                LocalDate date = day.has("date") ? LocalDate.parse(str(day, "date")) : LocalDate.now().plusDays(day.get("day").getAsLong());
                String status = str(day, "status");
                int kind = status.equals("Absent") ? 1 : status.equals("Leave") ? 2 : status.contains("Present") ? 0 : -1;
                if (kind >= 0) byMonth.computeIfAbsent(YearMonth.from(date), k -> new int[3])[kind]++;
            }
            JsonArray months = new JsonArray();
            int[] total = new int[3];
            byMonth.forEach((month, count) -> {
                months.add(obj("name", month.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), "present", count[0], "absent", count[1], "leave", count[2]));
                for (int i = 0; i < 3; i++) total[i] += count[i];
            });
            int days = Math.max(1, total[0] + total[1] + total[2]);
            JsonObject annual = obj("present", total[0], "absent", total[1], "leave", total[2], "present_percent", percent(total[0], days),
                    "absent_percent", percent(total[1], days), "leave_percent", percent(total[2], days));
            JsonObject fees = FeesEndpoints.feeCard(db, st);
            JsonArray exams = new JsonArray();
            for (JsonObject term : db.table("exam_terms").asList().stream().map(JsonElement::getAsJsonObject).toList()) {
                List<JsonObject> subjects = new ArrayList<>();
                for (JsonElement subject : db.table("subjects"))
                    if (db.where("exam_marks", "student_pk", pk).stream().anyMatch(m -> m.get("term_pk").equals(term.get("pk")) && m.get("subject_pk").equals(subject.getAsJsonObject().get("pk"))))
                        subjects.add(subject.getAsJsonObject());
                if (subjects.isEmpty()) continue;
                JsonArray names = new JsonArray(), data = new JsonArray();
                subjects.forEach(subject -> names.add(subject.get("name")));
                for (JsonObject a : db.where("exam_assessments", "term_pk", term.get("pk"))) {
                    JsonArray values = new JsonArray();
                    for (JsonObject subject : subjects) {
                        JsonObject m = mark(db, a.get("pk"), subject.get("pk"), pk);
                        values.add(m == null || str(m, "marks").isEmpty() ? 0 : Math.round(Double.parseDouble(str(m, "marks")) * 1000 / a.get("max_marks").getAsDouble()) / 10.0);
                    }
                    data.add(obj("name", a.get("name"), "data", values));
                }
                exams.add(obj("name", term.get("name"), "subject_data", names, "exam_data", data));
            }
            // Class-test averages per subject, in percent of each test's maximum (marked tests only).
            Map<String, double[]> tests = new LinkedHashMap<>();
            for (JsonObject m : db.where("class_test_marks", "student_pk", pk)) {
                JsonObject test = db.find("class_tests", "pk", m.get("test_pk")), subject = test == null ? null : db.find("subjects", "pk", test.get("subject_pk"));
                if (subject == null || str(m, "marks").isEmpty()) continue;
                double[] sum = tests.computeIfAbsent(str(subject, "name"), k -> new double[2]);
                sum[0] += m.get("marks").getAsDouble() * 100 / test.get("max_marks").getAsDouble();
                sum[1]++;
            }
            JsonArray classTests = new JsonArray();
            tests.forEach((subject, sum) -> classTests.add(obj("name", subject, "avg_per", String.format(Locale.ROOT, "%.2f", sum[0] / sum[1]))));
            return Z.ok(obj("profile", profile, "monthly_attendance", months, "annually_attendance", annual, "fee", fees, "exam", exams, "class_test_summary", classTests));
        });
        s.route("GET", "rest/student/profile/detail", r -> {
            JsonObject st = studentOf(db, r);
            if (st == null) return Z.fail("No such student");
            JsonObject station = db.find("stations", "pk", st.get("station_pk")), times = db.find("station_times", "station_pk", st.get("station_pk"));
            JsonObject transport = station == null ? null : obj("route", station.get("route"), "pick_point", station.get("name"), "drop_point", station.get("name"),
                    "pick_time", times == null ? null : times.get("pick_time"), "drop_time", times == null ? null : times.get("drop_time"));
            return Z.ok(obj("pk", st.get("pk"), "name", st.get("name"), "image", st.get("image"), "class_name", st.get("class_section"), "sr_no", st.get("reg_no"),
                    "registeration_no", st.get("admission_no"), "roll_no", st.get("roll_no"), "transport", transport));
        });
        s.route("GET", "rest/staff/contacts", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject staff : sorted(db, "staff")) out.add(obj("pk", staff.get("pk"), "name", str(staff, "name") + " (" + str(staff, "designation") + ")"));
            return Z.ok(out);
        });
        s.route("GET", "rest/staff/class-incharge/list", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject section : sorted(db, "sections")) {
                JsonObject staff = db.find("staff", "pk", section.get("incharge_staff_pk"));
                if (staff != null) out.add(obj("class_name", section.get("class_name"), "section_name", section.get("section_name"), "incharge_name", staff.get("name"),
                        "designation", staff.get("designation"), "incharge_contact", staff.get("mobile")));
            }
            return Z.ok(out);
        });
        s.route("GET", "rest/student/my_competitions", r -> Z.ok(obj("competitions", db.where("student_competitions", "student_pk", r.user().get("student_pk")))));
        s.route("GET", "rest/student/document/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.where("student_documents", "student_pk", r.user().get("student_pk"))) out.add(obj("pk", d.get("pk"), "name", d.get("name")));
            return Z.ok(obj("documents", out));
        });
        s.route("POST", "rest/student/document/save", r -> {
            JsonElement studentPk = r.user().get("student_pk");
            for (JsonElement e : JsonParser.parseString(r.q("document_list")).getAsJsonObject().getAsJsonArray("document_list")) {
                JsonObject c = e.getAsJsonObject(), d = c.has("pk") ? db.find("student_documents", "pk", c.get("pk")) : null;
                if (d == null) d = db.insert("student_documents", obj("student_pk", studentPk));
                else if (!d.get("student_pk").equals(studentPk)) return Z.fail("No such document");
                d.add("name", c.get("document_name"));
                for (String key : new String[] {"required", "submitted", "original", "submitted_date"}) d.add(key, c.get(key));
                JsonObject file = r.file(str(c, "document_name"));
                if (file != null) d.add("file", file);
            }
            return Z.ok(obj("status", true));
        });
        s.route("POST", "rest/student/document/delete", r -> {
            JsonElement studentPk = r.user().get("student_pk");
            int deleted = 0;
            for (JsonElement pk : JsonParser.parseString(String.valueOf(r.q("document_pk_list"))).getAsJsonArray()) {
                JsonObject d = db.find("student_documents", "pk", pk);
                if (d != null && d.get("student_pk").equals(studentPk)) deleted += db.delete("student_documents", "pk", pk);
            }
            return Z.ok(obj("documents", obj("status", deleted > 0)));
        });
    }

    // ---- gate passes ----

    private static void gatePasses(StubServer s, Db db) {
        s.route("GET", "rest/gate-pass/list", r -> {
            JsonObject account = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pass : sorted(db, "gate_passes")) {
                if (!isStaff(account) && !pass.get("student_pk").equals(account.get("student_pk"))) continue;
                JsonObject st = db.find("students", "pk", pass.get("student_pk"));
                rows.add(obj("pk", pass.get("pk"), "gate_pass_id", pass.get("gate_pass_id"), "student_name", st.get("name"), "class_name", st.get("class_section"),
                        "guardian_name", pass.get("guardian_name"), "date", pass.get("date"), "time", pass.get("time"), "reason", pass.get("reason"), "status", pass.get("status")));
            }
            rows.sort(Comparator.comparing((JsonObject p) -> str(p, "date") + str(p, "time")).reversed());
            return Z.ok(StubServer.page(rows, r));
        });
        s.route("GET", "rest/gate-pass/detail", r -> {
            JsonObject account = r.user(), pass = db.find("gate_passes", "pk", r.q("pk"));
            if (pass == null || !isStaff(account) && !pass.get("student_pk").equals(account.get("student_pk"))) return Z.fail("No such gate pass");
            JsonObject st = db.find("students", "pk", pass.get("student_pk")), station = db.find("stations", "pk", st.get("station_pk"));
            JsonObject approver = db.find("staff", "pk", pass.get("approved_by_staff_pk")), creator = db.find("staff", "pk", pass.get("created_by_staff_pk"));
            JsonObject out = pass.deepCopy();
            out.add("student_name", st.get("name"));
            out.add("class_name", st.get("class_section"));
            out.add("adm_no", st.get("admission_no"));
            out.add("father_name", st.get("father_name"));
            JsonObject route = station == null ? null : db.find("routes", "pk", station.get("route_pk"));
            out.add("route_name", station == null ? null : station.get("route"));
            out.add("bus_name", route == null ? null : route.get("vehicle_name"));
            out.add("approved_by", approver == null ? null : approver.get("name"));
            out.add("approved_by_designation", approver == null ? null : approver.get("designation"));
            out.add("created_by", creator == null ? null : creator.get("name"));
            out.add("created_by_designation", creator == null ? null : creator.get("designation"));
            return Z.ok(out);
        });
        s.route("POST", "rest/gate-pass/approve", r -> decide(db, r, "Approved"));
        s.route("POST", "rest/gate-pass/reject", r -> decide(db, r, "Rejected"));
    }

    /** A pending pass approved or rejected by staff with the gate_pass_approve_reject right; rejecting needs remarks. */
    private static Object decide(Db db, Req r, String status) {
        JsonObject account = r.user(), pass = db.find("gate_passes", "pk", r.q("pk"));
        if (!permission(db, account, "gate_pass_approve_reject")) return Z.fail("You are not allowed to approve or reject gate passes");
        if (pass == null) return Z.fail("No such gate pass");
        if (!"Pending".equals(str(pass, "status"))) return Z.fail("Gate pass is already " + str(pass, "status"));
        if (status.equals("Rejected") && (r.q("remarks") == null || r.q("remarks").isBlank())) return Z.fail("Remarks are required");
        pass.addProperty("status", status);
        pass.add("approved_by_staff_pk", account.get("staff_pk"));
        if (r.q("remarks") != null) pass.addProperty("remarks", r.q("remarks").trim());
        pass.addProperty("send_sms", "true".equals(r.q("send_sms")));
        pass.addProperty("send_notification", "true".equals(r.q("send_notification")));
        return Z.ok(obj("status", true));
    }

    // ---- exam terms, marks and skill marks ----

    private static void exams(StubServer s, Db db) {
        s.route("GET", "rest/examination/skill/class-sections", r -> {
            r.user();
            return Z.ok(sections(db));
        });
        s.route("GET", "rest/examination/terms", r -> Z.ok(terms(db, r)));
        s.route("GET", "rest/examination/subjects", r -> {
            boolean sits = terms(db, r).stream().anyMatch(t -> str(t, "pk").equals(r.q("term_pk")));
            return Z.ok(sits ? sectionSubjects(db, r.q("section_pk")) : new JsonArray());
        });
        s.route("GET", "rest/examination/assessments", r -> {
            r.user();
            return Z.ok(db.where("exam_assessments", "term_pk", r.q("term_pk")));
        });
        s.route("GET", "rest/examination/skill/list", r -> {
            JsonObject section = db.find("sections", "pk", r.q("section_pk"));
            boolean sits = terms(db, r).stream().anyMatch(t -> str(t, "pk").equals(r.q("term_pk")));
            return Z.ok(db.table("exam_skills").asList().stream().map(JsonElement::getAsJsonObject).filter(k -> sits && forClass(k, section)).toList());
        });
        s.route("GET", "rest/examination/skill/child-skills/list", r -> {
            r.user();
            return Z.ok(db.where("exam_child_skills", "skill_pk", r.q("skill_pk")));
        });
        s.route("GET", "rest/examination/marks/list", r -> {
            r.user();
            JsonObject assessment = db.find("exam_assessments", "pk", r.q("assessment_pk")), subject = db.find("subjects", "pk", r.q("subject_pk"));
            if (assessment == null || subject == null || !str(assessment, "term_pk").equals(r.q("term_pk"))) return Z.fail("No such assessment or subject");
            JsonArray rows = new JsonArray();
            for (JsonObject st : sectionStudents(db, r.q("section_pk"))) {
                JsonObject m = mark(db, assessment.get("pk"), subject.get("pk"), st.get("pk").getAsLong());
                JsonObject row = studentRow(st, m);
                row.addProperty("status", m == null ? "Present" : str(m, "status"));
                rows.add(row);
            }
            return Z.ok(obj("max_marks", assessment.get("max_marks"), "results", rows));
        });
        s.route("POST", "rest/examination/marks/save", r -> {
            JsonObject account = r.user(), assessment = db.find("exam_assessments", "pk", r.q("assessment_pk")), subject = db.find("subjects", "pk", r.q("subject_pk"));
            if (!isStaff(account)) return Z.fail("Only staff can enter marks");
            if (assessment == null || subject == null || !str(assessment, "term_pk").equals(r.q("term_pk"))) return Z.fail("No such assessment or subject");
            double max = assessment.get("max_marks").getAsDouble();
            JsonArray results = JsonParser.parseString(r.q("results")).getAsJsonArray();
            for (JsonElement e : results) {
                JsonObject row = e.getAsJsonObject();
                String status = str(row, "status"), marks = str(row, "marks");
                boolean present = status.equals("Present");
                if (!List.of("Present", "Absent", "Leave").contains(status) || present && !inRange(marks, max) || !present && !marks.isEmpty())
                    return Z.fail("Invalid marks for " + str(row, "name"));
                JsonObject saved = mark(db, assessment.get("pk"), subject.get("pk"), row.get("student_pk").getAsLong());
                if (saved != null && !permission(db, account, "edit_marks_entry") && !(str(saved, "status").equals(status) && str(saved, "marks").equals(marks)))
                    return Z.fail("Saved marks cannot be changed");
            }
            for (JsonElement e : results) {
                JsonObject row = e.getAsJsonObject();
                JsonObject saved = mark(db, assessment.get("pk"), subject.get("pk"), row.get("student_pk").getAsLong());
                if (saved == null) saved = db.insert("exam_marks", obj("term_pk", assessment.get("term_pk"), "assessment_pk", assessment.get("pk"),
                        "subject_pk", subject.get("pk"), "student_pk", row.get("student_pk")));
                saved.add("status", row.get("status"));
                saved.addProperty("marks", str(row, "marks"));
            }
            return Z.ok(obj("status", true));
        });
        s.route("GET", "rest/examination/skill/child-skills/result/list", r -> {
            r.user();
            JsonObject child = db.find("exam_child_skills", "pk", r.q("skill_pk")), term = db.find("exam_terms", "pk", r.q("term_pk"));
            if (child == null || term == null) return Z.fail("No such skill or term");
            JsonArray rows = new JsonArray();
            for (JsonObject st : sectionStudents(db, r.q("section_pk"))) {
                JsonObject result = db.where("exam_skill_results", "student_pk", st.get("pk")).stream()
                        .filter(x -> x.get("term_pk").equals(term.get("pk")) && x.get("child_skill_pk").equals(child.get("pk"))).findFirst().orElse(null);
                JsonObject row = studentRow(st, result);
                row.add("term_pk", term.get("pk"));
                row.add("child_skill_pk", child.get("pk"));
                row.add("max_marks", child.get("max_marks"));
                rows.add(row);
            }
            return Z.ok(rows);
        });
        s.route("POST", "rest/examination/skill/child-skills/result/save", r -> {
            if (!permission(db, r.user(), "exam_skill_marks_entry")) return Z.fail("You are not allowed to enter skill marks");
            JsonArray results = JsonParser.parseString(r.q("skill_results")).getAsJsonArray();
            for (JsonElement e : results) {
                JsonObject row = e.getAsJsonObject(), child = db.find("exam_child_skills", "pk", row.get("child_skill_pk"));
                if (child == null || !str(row, "marks").isEmpty() && !inRange(str(row, "marks"), child.get("max_marks").getAsDouble()))
                    return Z.fail("Invalid marks for " + str(row, "name"));
            }
            for (JsonElement e : results) {
                JsonObject row = e.getAsJsonObject();
                JsonObject saved = db.where("exam_skill_results", "student_pk", row.get("student_pk")).stream()
                        .filter(x -> x.get("term_pk").equals(row.get("term_pk")) && x.get("child_skill_pk").equals(row.get("child_skill_pk"))).findFirst()
                        .orElseGet(() -> db.insert("exam_skill_results", obj("term_pk", row.get("term_pk"), "child_skill_pk", row.get("child_skill_pk"), "student_pk", row.get("student_pk"))));
                saved.addProperty("marks", str(row, "marks"));
            }
            return Z.ok(obj("status", true));
        });
        s.route("GET", "rest/examination/term-result", r -> {
            JsonObject st = studentOf(db, r), term = db.find("exam_terms", "pk", r.q("term_pk"));
            if (st == null || term == null) return Z.fail("No such student or term");
            List<JsonObject> assessments = db.where("exam_assessments", "term_pk", term.get("pk"));
            JsonArray marks = new JsonArray();
            for (JsonElement subject : db.table("subjects")) {
                JsonObject row = obj("name", subject.getAsJsonObject().get("name"));
                double total = 0;
                boolean any = false;
                for (JsonObject a : assessments) {
                    JsonObject m = mark(db, a.get("pk"), subject.getAsJsonObject().get("pk"), st.get("pk").getAsLong());
                    if (m == null) continue;
                    any = true;
                    boolean present = str(m, "status").equals("Present");
                    row.addProperty(str(a, "name"), present ? str(m, "marks") : str(m, "status").substring(0, 2).toUpperCase(Locale.ROOT));
                    if (present) total += Double.parseDouble(str(m, "marks"));
                }
                if (any) row.addProperty("total", total % 1 == 0 ? String.valueOf((long) total) : String.valueOf(total));
                marks.add(row);
            }
            return Z.ok(obj("name", term.get("name"), "assessments", assessments, "marks", marks));
        });
    }

    // ---- helpers ----

    /** An object of the key/value pairs; values become JSON (null stays null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement j ? j : StubServer.GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> sorted(Db db, String table) {
        List<JsonObject> rows = new ArrayList<>(db.table(table).asList().stream().map(JsonElement::getAsJsonObject).toList());
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "class_pk")).thenComparing(o -> str(o, "section_pk")).thenComparingLong(o -> o.get("pk").getAsLong()));
        return rows;
    }

    private static String studentType(JsonObject student) {
        return student.has("student_type") ? str(student, "student_type") : "Old";
    }

    private static boolean isStaff(JsonObject account) {
        return "staff".equals(str(account, "role"));
    }

    /** The staff role's yes/no right (absent counts as no). */
    private static boolean permission(Db db, JsonObject account, String key) {
        JsonObject role = db.find("roles", "role", account.get("role"));
        JsonElement e = isStaff(account) && role != null ? role.getAsJsonObject("permissions").get(key) : null;
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** The student_pk parameter's student (staff), or the signed-in student's own. */
    private static JsonObject studentOf(Db db, Req r) {
        JsonObject account = r.user();
        String pk = r.q("student_pk");
        return db.find("students", "pk", isStaff(account) ? pk : account.get("student_pk"));
    }

    /** The exam terms of the section_pk parameter's class, or of the signed-in student's; staff naming no section see all. */
    private static List<JsonObject> terms(Db db, Req r) {
        JsonObject account = r.user();
        String sectionPk = isStaff(account) || r.q("section_pk") != null ? r.q("section_pk") : str(db.find("students", "pk", account.get("student_pk")), "section_pk");
        JsonObject section = db.find("sections", "pk", sectionPk);
        return db.table("exam_terms").asList().stream().map(JsonElement::getAsJsonObject).filter(t -> sectionPk == null || forClass(t, section)).toList();
    }

    /** Whether a term or skill (its class_pks) is the section's class's. */
    private static boolean forClass(JsonObject row, JsonObject section) {
        return section != null && row.getAsJsonArray("class_pks").contains(section.get("class_pk"));
    }

    /** The subjects taught in the section (section_subjects). */
    private static JsonArray sectionSubjects(Db db, Object sectionPk) {
        JsonArray out = new JsonArray();
        for (JsonObject t : db.where("section_subjects", "section_pk", sectionPk)) out.add(db.find("subjects", "pk", t.get("subject_pk")));
        return out;
    }

    private static JsonArray sections(Db db) {
        JsonArray out = new JsonArray();
        for (JsonObject section : sorted(db, "sections"))
            out.add(obj("pk", section.get("pk"), "name", section.get("name"), "class_name", section.get("class_name"), "section_name", section.get("section_name")));
        return out;
    }

    /** The section's students who have not left, by roll number. */
    private static List<JsonObject> sectionStudents(Db db, String sectionPk) {
        List<JsonObject> rows = new ArrayList<>(db.where("students", "section_pk", sectionPk));
        rows.removeIf(st -> str(st, "status").equalsIgnoreCase("Left"));
        rows.sort(Comparator.comparingInt(st -> Integer.parseInt(str(st, "roll_no"))));
        return rows;
    }

    private static JsonObject studentRow(JsonObject student, JsonObject saved) {
        return obj("pk", saved == null ? 0 : saved.get("pk"), "student_pk", student.get("pk"), "name", student.get("name"), "roll_no", student.get("roll_no"),
                "father_name", student.get("father_name"), "admission_no", student.get("admission_no"), "marks", saved == null ? "" : str(saved, "marks"));
    }

    private static JsonObject mark(Db db, JsonElement assessmentPk, JsonElement subjectPk, long studentPk) {
        return db.where("exam_marks", "student_pk", studentPk).stream()
                .filter(m -> m.get("assessment_pk").equals(assessmentPk) && m.get("subject_pk").equals(subjectPk)).findFirst().orElse(null);
    }

    private static boolean inRange(String marks, double max) {
        try {
            double value = Double.parseDouble(marks);
            return value >= 0 && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String percent(int part, int whole) {
        return String.format(Locale.ROOT, "%.1f%%", part * 100.0 / whole);
    }
}
