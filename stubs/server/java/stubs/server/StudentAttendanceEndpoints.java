// Stand-in for the school's server: students' attendance (class sections, a section's day, a student's
// calendar and session, self-marking, absent report) and leave requests (students' and staff's).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StudentAttendanceEndpoints {
    private static final String ATTENDANCE = "student_attendance", LEAVES = "student_leave_requests", STAFF_LEAVES = "staff_leave_requests";

    private StudentAttendanceEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        // Seeded days are offsets from today ("day": -1 is yesterday; "from_day" gives "from_date").
        for (String table : List.of(ATTENDANCE, "holidays", LEAVES, STAFF_LEAVES)) for (JsonElement row : db.table(table)) datesOf(row.getAsJsonObject());

        s.rawRoute("GET", "rest/class-sections", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject section : rows(db, "sections")) out.add(obj("pk", section.get("pk"), "name", section.get("name")));
            return Raw.ok(out);
        });
        s.route("GET", "rest/attendance/student/class-attendance", r -> {
            staff(r);
            LocalDate date = LocalDate.parse(r.q("date"));
            JsonArray out = new JsonArray();
            for (JsonObject section : rows(db, "sections")) {
                List<JsonObject> students = db.where("students", "section_pk", section.get("pk"));
                int present = 0, absent = 0, leave = 0, holiday = 0;
                for (JsonObject student : students) {
                    JsonObject record = record(db, student.get("pk").getAsLong(), date);
                    String status = record == null ? "" : record.get("status").getAsString();
                    if (status.contains("Present")) present++;
                    else if (status.equals("Absent")) absent++;
                    else if (status.equals("Leave")) leave++;
                    else if (status.equals("Holiday")) holiday++;
                }
                boolean taken = present + absent + leave + holiday > 0;
                JsonObject teacher = db.find("staff", "pk", section.get("incharge_staff_pk"));
                out.add(obj("section_pk", section.get("pk"), "class_name", section.get("name"),
                        "teacher_name", teacher == null ? null : teacher.get("name"), "student_count", "" + students.size(),
                        "present_count", "" + present, "absent_count", "" + absent, "leave_count", "" + leave, "holiday_count", "" + holiday,
                        "attendance_taken", taken, "holiday", holidayName(db, date) != null,
                        "availability_per", taken && !students.isEmpty() ? Math.round(present * 100.0 / students.size()) + "%" : ""));
            }
            return Z.ok(out);
        });
        s.route("GET", "rest/attendance/student/section-attendance", r -> {
            JsonObject school = db.find("institutes", "institute_id", staff(r).get("institute_id"));
            LocalDate date = LocalDate.parse(r.q("date"));
            JsonArray out = new JsonArray();
            for (JsonObject student : db.where("students", "section_pk", r.q("section_pk"))) {
                JsonObject record = record(db, student.get("pk").getAsLong(), date);
                out.add(obj("pk", record == null ? null : record.get("pk"), "student_pk", student.get("pk"), "name", student.get("name"),
                        "image", student.get("image"), "roll_no", student.get("roll_no"), "reg_no", student.get("reg_no"),
                        "father_name", student.get("father_name"), "status", record == null ? null : record.get("status"),
                        "remarks", record == null ? null : record.get("remarks")));
            }
            return Z.ok(obj("attendance", out, "is_holiday", holidayName(db, date) != null, "send_sms", flag(school, "attendance_sms"), "send_notification", flag(school, "attendance_notification")));
        });
        s.rawRoute("POST", "rest/attendance/student/section-attendance/update", r -> {
            if (!"staff".equals(r.user().get("role").getAsString())) return Raw.fail("Only staff can update attendance");
            JsonObject section = StubServer.GSON.fromJson(r.q("attendance"), JsonObject.class);
            LocalDate date = LocalDate.parse(section.get("date").getAsString());
            for (JsonElement e : section.getAsJsonArray("attendance")) {
                JsonObject student = e.getAsJsonObject();
                long studentPk = student.get("student_pk").getAsLong();
                JsonObject old = record(db, studentPk, date);
                if (old != null) db.table(ATTENDANCE).remove(old);
                // "" (not marked) leaves the student without attendance for the day.
                String status = string(student.get("updated_status"));
                if (!status.isEmpty()) db.insert(ATTENDANCE, obj("student_pk", studentPk, "date", date.toString(), "status", status, "remarks", student.get("remarks")));
            }
            db.insert("attendance_submissions", obj("section_pk", section.get("section_pk"), "date", date.toString(),
                    "sms_type", section.get("sms_type"), "notification_type", section.get("notification_type")));
            return Raw.ok(obj("status", true));
        });
        s.route("GET", "rest/attendance/student/all", r -> {
            long studentPk = studentOf(r);
            JsonArray out = new JsonArray();
            for (LocalDate d = LocalDate.parse(r.q("from_date")), to = LocalDate.parse(r.q("to_date")); !d.isAfter(to); d = d.plusDays(1)) {
                JsonObject record = record(db, studentPk, d);
                String holiday = holidayName(db, d);
                if (record != null) out.add(obj("date", d.toString(), "status", record.get("status"), "in_time", record.get("in_time"),
                        "out_time", record.get("out_time"), "remarks", record.get("remarks")));
                else if (holiday != null) out.add(obj("date", d.toString(), "status", "Holiday", "remarks", holiday,
                        "holiday_status", holiday.equals("Sunday") ? "Weekend" : "Event"));
            }
            return Z.ok(out);
        });
        s.route("GET", "rest/attendance/student/session", r -> {
            long studentPk = studentOf(r);
            // The active session, or else the academic year (April to March) that holds today.
            JsonObject session = db.find("sessions", "active", true);
            LocalDate today = LocalDate.now(), from = LocalDate.parse(session.get("from_date").getAsString()), to = LocalDate.parse(session.get("to_date").getAsString());
            if (today.isBefore(from) || today.isAfter(to)) {
                from = LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1);
                to = from.plusYears(1).minusDays(1);
            }
            double present = 0, absent = 0, leave = 0;
            for (JsonObject record : db.where(ATTENDANCE, "student_pk", studentPk)) {
                LocalDate d = LocalDate.parse(record.get("date").getAsString());
                if (d.isBefore(from) || d.isAfter(to)) continue;
                String status = record.get("status").getAsString();
                if (status.equals("Present")) present++;
                else if (status.equals("Absent")) absent++;
                else if (status.equals("Leave")) leave++;
                else if (status.endsWith("Half Present")) { present += 0.5; absent += 0.5; }
            }
            double days = Math.max(1, present + absent + leave);
            return Z.ok(obj("present_count", number(present), "absent_count", number(absent), "leave_count", number(leave),
                    "present_per_formatted", number(present * 100 / days) + "%", "absent_per_formatted", number(absent * 100 / days) + "%",
                    "leave_per_formatted", number(leave * 100 / days) + "%"));
        });
        s.route("POST", "rest/attendance/student/mark", r -> {
            JsonObject account = r.user();
            if (!account.has("student_pk")) return Z.fail("Only students mark their own attendance");
            LocalDate today = LocalDate.now();
            if (record(db, account.get("student_pk").getAsLong(), today) != null) return Z.fail("Attendance is already marked for today");
            if (r.q("status") == null || r.q("status").isBlank()) return Z.fail("Select a status");
            db.insert(ATTENDANCE, obj("student_pk", account.get("student_pk"), "date", today.toString(), "status", r.q("status")));
            return Z.ok(obj("status", true, "message", "Attendance marked"));
        });
        s.route("GET", "rest/attendance/student/absentees", r -> {
            staff(r);
            LocalDate to = r.q("end_date") != null ? LocalDate.parse(r.q("end_date")) : LocalDate.now();
            LocalDate from = r.q("start_date") != null ? LocalDate.parse(r.q("start_date")) : to.minusDays(Math.max(1, r.qInt("from_days", 1)) - 1);
            boolean withLeave = "true".equals(r.q("include_leave_student"));
            Set<String> sections = pks(r.q("sections")), stations = pks(r.q("stations")), classes = pks(r.q("classes"));
            if (r.q("section_pk") != null) sections.add(r.q("section_pk"));
            List<JsonObject> absentees = new ArrayList<>();
            for (JsonObject student : rows(db, "students")) {
                if (!sections.isEmpty() && !sections.contains(string(student.get("section_pk")))) continue;
                if (!stations.isEmpty() && !stations.contains(string(student.get("station_pk")))) continue;
                if (!classes.isEmpty() && !classes.contains(string(student.get("class_pk")))) continue;
                boolean absent = db.where(ATTENDANCE, "student_pk", student.get("pk")).stream().anyMatch(a -> {
                    LocalDate d = LocalDate.parse(a.get("date").getAsString());
                    String status = a.get("status").getAsString();
                    return !d.isBefore(from) && !d.isAfter(to) && (status.equals("Absent") || withLeave && status.equals("Leave"));
                });
                if (absent) absentees.add(obj("pk", student.get("pk"), "name", student.get("name"), "image", student.get("image"),
                        "mobile", student.get("mobile"), "admission_no", student.get("admission_no"), "father_name", student.get("father_name"),
                        "father_phone", student.get("father_phone"), "mother_phone", student.get("mother_phone"),
                        "class_name", student.get("class_name"), "section_name", student.get("section_name"), "show_contact", true));
            }
            absentees.sort(Comparator.comparing((JsonObject a) -> string(a.get("class_name")) + "-" + string(a.get("section_name"))).thenComparing(a -> string(a.get("name"))));
            Map<String, List<JsonObject>> bySection = absentees.stream().collect(Collectors.groupingBy(a -> string(a.get("class_name")) + "-" + string(a.get("section_name"))));
            JsonArray counts = new JsonArray();
            bySection.forEach((k, list) -> counts.add(obj("class_name", list.get(0).get("class_name"), "section_name", list.get(0).get("section_name"), "count", list.size())));
            JsonArray all = new JsonArray();
            absentees.forEach(all::add);
            return Z.ok(obj("absentees", StubServer.page(all, r), "class_wise_count", counts, "overall_count", "" + absentees.size()));
        });

        // Students' leave requests: the staff review them, a student applies and sees its own.
        s.route("GET", "rest/attendance/student/leave-request", r -> {
            JsonObject account = r.user();
            Set<String> sections = pks(r.q("section_pk_list"));
            String query = r.q("query") == null ? "" : r.q("query").toLowerCase();
            LocalDate from = r.q("from_date") == null ? LocalDate.MIN : LocalDate.parse(r.q("from_date"));
            LocalDate to = r.q("end_date") == null ? LocalDate.MAX : LocalDate.parse(r.q("end_date"));
            JsonArray out = leaves(db, row -> {
                JsonObject student = db.find("students", "pk", row.get("student_pk"));
                return (!account.has("student_pk") || account.get("student_pk").equals(row.get("student_pk")))
                        && (sections.isEmpty() || sections.contains(string(student.get("section_pk"))))
                        && string(student.get("name")).toLowerCase().contains(query)
                        && !LocalDate.parse(row.get("to_date").getAsString()).isBefore(from) && !LocalDate.parse(row.get("from_date").getAsString()).isAfter(to);
            });
            return Z.ok(obj("requests", StubServer.page(out, r)));
        });
        s.route("GET", "rest/attendance/student/leave-request/reasons/list", r -> {
            r.user();
            return Z.ok(obj("leave_reasons", db.table("leave_reasons")));
        });
        s.rawRoute("GET", "rest/attendance/student/leave-requests", r -> {
            staff(r);
            return Raw.ok(StubServer.page(leaves(db, row -> row.get("status").getAsString().equals("Pending")), r));
        });
        s.rawRoute("GET", "rest/attendance/student/leave-requests/history", r -> {
            staff(r);
            return Raw.ok(StubServer.page(leaves(db, row -> !row.get("status").getAsString().equals("Pending")), r));
        });
        decide(s, "sanction", Set.of("Pending"), "Approved");
        decide(s, "reject", Set.of("Pending"), "Rejected");
        decide(s, "cancel", Set.of("Pending", "Approved"), "Cancelled");
        s.route("POST", "rest/attendance/student/leave/apply", r -> {
            JsonObject account = r.user();
            if (!account.has("student_pk")) return Z.fail("Only students apply for their leave here");
            LocalDate from = LocalDate.parse(r.q("from_date")), to = LocalDate.parse(r.q("to_date"));
            if (to.isBefore(from)) return Z.fail("From-date must be before the to-date");
            if (from.isBefore(LocalDate.now())) return Z.fail("Leave cannot start in the past");
            if (r.q("reason") == null || r.q("reason").isBlank()) return Z.fail("Reason is required");
            for (JsonObject row : db.where(LEAVES, "student_pk", account.get("student_pk"))) {
                boolean open = !Set.of("Rejected", "Cancelled").contains(row.get("status").getAsString());
                if (open && !LocalDate.parse(row.get("to_date").getAsString()).isBefore(from) && !LocalDate.parse(row.get("from_date").getAsString()).isAfter(to))
                    return Z.fail("A leave request already covers these dates");
            }
            JsonObject row = db.insert(LEAVES, obj("student_pk", account.get("student_pk"), "from_date", from.toString(), "to_date", to.toString(),
                    "request_date", LocalDate.now().toString(), "reason", r.q("reason").trim(), "status", r.q("status") == null ? "Pending" : r.q("status")));
            return Z.ok(obj("pk", row.get("pk"), "message", "Leave applied"));
        });

        // Staff leave requests, for the approvers.
        s.route("GET", "rest/attendance/staff/leave-requests", r -> Z.ok(StubServer.page(staffLeaves(db, r, true), r)));
        s.route("GET", "rest/attendance/staff/leave-requests/history", r -> Z.ok(StubServer.page(staffLeaves(db, r, false), r)));
    }

    /** Moves leave requests of the pk list from one of the given statuses to status; false when one could not be. */
    private static void decide(StubServer s, String action, Set<String> from, String status) {
        s.route("POST", "rest/attendance/student/leave_requests/" + action, r -> {
            JsonObject staff = staff(r);
            Set<String> pks = pks(r.q("student_leave_request_pk_list"));
            int done = 0;
            for (String pk : pks) {
                JsonObject row = s.db.find(LEAVES, "pk", pk);
                if (row == null || !from.contains(row.get("status").getAsString())) continue;
                row.addProperty("status", status);
                row.addProperty("staff_name", staff.get("name").getAsString());
                if (r.q("remarks") != null) row.addProperty("remarks", r.q("remarks"));
                done++;
            }
            return Z.ok(obj("status", !pks.isEmpty() && done == pks.size()));
        });
    }

    /** Students' leave requests that pass the filter, with the students' details, by class section and first day. */
    private static JsonArray leaves(Db db, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(db, LEAVES)) {
            if (!filter.test(row)) continue;
            JsonObject student = db.find("students", "pk", row.get("student_pk")), leave = row.deepCopy();
            JsonObject session = db.find("sessions", "active", true);
            leave.add("name", student.get("name"));
            leave.add("student_name", student.get("name"));
            leave.add("class_name", student.get("class_name"));
            leave.add("section", student.get("section_name"));
            leave.add("adm_no", student.get("admission_no"));
            leave.add("reg_no", student.get("reg_no"));
            leave.add("father_name", student.get("father_name"));
            leave.add("gender", student.get("gender"));
            leave.add("session_name", session.get("name"));
            leave.add("academic_session_pk", session.get("pk"));
            out.add(leave);
        }
        out.sort(Comparator.comparing((JsonObject l) -> string(l.get("class_name"))).thenComparing(l -> string(l.get("from_date"))));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    private static JsonArray staffLeaves(Db db, Req r, boolean pending) {
        staff(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(db, STAFF_LEAVES)) {
            if (pending != "Pending".equals(string(row.get("status")))) continue;
            JsonObject staff = db.find("staff", "pk", row.get("staff_pk")), leave = row.deepCopy();
            leave.add("staff_name", staff.get("name"));
            leave.add("department", staff.get("department"));
            out.add(leave);
        }
        out.sort(Comparator.comparing((JsonObject l) -> string(l.get("department"))).thenComparing(l -> string(l.get("from_date"))));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    /** The signed-in staff account; a student is refused. */
    /** The school's yes/no setting (absent counts as no). */
    private static boolean flag(JsonObject school, String key) {
        return school != null && school.has(key) && school.get(key).getAsBoolean();
    }

    private static JsonObject staff(Req r) {
        JsonObject account = r.user();
        if (!"staff".equals(account.get("role").getAsString())) throw new IllegalStateException("Only staff may see this");
        return account;
    }

    /** The student whose attendance is asked for: a student sees only its own. */
    private static long studentOf(Req r) {
        JsonObject account = r.user();
        return account.has("student_pk") ? account.get("student_pk").getAsLong() : Long.parseLong(r.q("student_pk"));
    }

    private static JsonObject record(Db db, long studentPk, LocalDate date) {
        for (JsonObject row : db.where(ATTENDANCE, "student_pk", studentPk)) if (date.toString().equals(string(row.get("date")))) return row;
        return null;
    }

    /** The holiday's name, "Sunday" on Sundays, null on a working day. */
    private static String holidayName(Db db, LocalDate date) {
        JsonObject holiday = db.find("holidays", "date", date.toString());
        if (holiday != null) return holiday.get("name").getAsString();
        return date.getDayOfWeek() == DayOfWeek.SUNDAY ? "Sunday" : null;
    }

    private static void datesOf(JsonObject row) {
        for (String key : Set.copyOf(row.keySet())) {
            if (!key.equals("day") && !key.endsWith("_day")) continue;
            row.addProperty(key.replaceAll("day$", "date"), LocalDate.now().plusDays(row.remove(key).getAsLong()).toString());
        }
    }

    /** Pks of a list sent as "[3, 7]" or "3,7"; empty for none or "null". */
    private static Set<String> pks(String list) {
        Set<String> out = new java.util.HashSet<>();
        if (list == null) return out;
        for (String pk : list.replaceAll("[\\[\\]\\s]", "").split(",")) if (!pk.isEmpty() && !pk.equals("null")) out.add(pk);
        return out;
    }

    private static List<JsonObject> rows(Db db, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        return o;
    }
}
