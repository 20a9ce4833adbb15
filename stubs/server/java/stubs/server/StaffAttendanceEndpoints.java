// Stand-in for the school's server: staff attendance (the day's list, late coming) and duty marking,
// staff leave (balance, apply, own requests, who is on leave), staff birthdays and the staff dashboard's widgets.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StaffAttendanceEndpoints {
    /** Seed dates are written relative to the server's start: "today", "today-2", "today+3d-40y". */
    private static final Pattern RELATIVE = Pattern.compile("today((?:[+-]\\d+[dy]?)*)"), STEP = Pattern.compile("([+-]\\d+)([dy]?)");
    private static final List<String> TABLES = List.of("staff", "staff_attendance", "staff_leave_requests");
    private static final List<String> CLOSED = List.of("Rejected", "Cancelled");

    private StaffAttendanceEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        for (String table : TABLES) for (JsonElement row : db.table(table)) resolveDates(row.getAsJsonObject());

        s.route("GET", "rest/dashboard/staff/widgets", r -> {
            JsonObject account = r.user();
            JsonArray widgets = new JsonArray();
            for (JsonObject row : db.where("dashboard_widgets", "role", account.get("role"))) {
                JsonObject options = row.has("options") ? row.getAsJsonObject("options") : new JsonObject(), widget = new JsonObject();
                widget.add("widget", row.get("widget"));
                widget.add("data", widgetData(db, row.get("widget").getAsString(), account, options));
                widget.add("options", options);
                widgets.add(widget);
            }
            return Z.ok(widgets);
        });
        s.route("POST", "rest/attendance/staff/duty", r -> {
            JsonObject account = r.user(), row = attendance(db, account.get("staff_pk").getAsLong(), LocalDate.now().toString());
            String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
            if (row == null) {
                row = new JsonObject();
                row.add("staff_pk", account.get("staff_pk"));
                row.addProperty("date", LocalDate.now().toString());
                db.insert("staff_attendance", row);
            }
            double lat = Double.parseDouble(r.q("latitude")), lng = Double.parseDouble(r.q("longitude"));
            if (inSchool(row)) {
                row.addProperty("out_time", now);
            } else if (text(row, "in_time") == null) {
                row.addProperty("in_time", now);
                row.addProperty("status", "Present");
            } else {
                row.remove("out_time"); // back on duty
            }
            row.addProperty("note", lat == 0 && lng == 0 ? "Location not shared" : String.format("Marked at %.5f, %.5f", lat, lng));
            return Z.ok(today(db, account));
        });
        s.route("GET", "rest/attendance/staff/late-coming", r -> {
            r.user();
            String date = r.q("date"), expected = hours(db, "in_time");
            List<JsonObject> late = new ArrayList<>();
            for (JsonObject row : db.where("staff_attendance", "date", date)) {
                String in = text(row, "in_time");
                if (in == null || in.compareTo(expected) <= 0) continue;
                JsonObject staff = db.find("staff", "pk", row.get("staff_pk")), out = new JsonObject();
                out.add("staff_pk", row.get("staff_pk"));
                for (String key : new String[] {"name", "designation", "department", "image"}) out.add(key, staff.get(key));
                out.addProperty("in_time", in);
                out.addProperty("expected_in_time", expected);
                late.add(out);
            }
            late.sort(Comparator.comparing(o -> o.get("in_time").getAsString()));
            return Z.ok(late);
        });
        s.route("GET", "rest/attendance/staff/day", r -> {
            r.user();
            String date = r.q("date"), expectedOut = hours(db, "out_time");
            JsonObject options = r.q("options") == null ? new JsonObject() : JsonParser.parseString(r.q("options")).getAsJsonObject();
            List<JsonObject> day = new ArrayList<>();
            for (JsonElement element : db.table("staff")) {
                JsonObject staff = element.getAsJsonObject(), row = attendance(db, staff.get("pk").getAsLong(), date), out = new JsonObject();
                String outTime = row == null ? null : text(row, "out_time");
                if (options.has("department_pk") && options.get("department_pk").getAsLong() != staff.get("department_pk").getAsLong()) continue;
                if ("true".equals(r.q("left_early")) && (outTime == null || outTime.compareTo(expectedOut) >= 0)) continue;
                out.add("staff_pk", staff.get("pk"));
                for (String key : new String[] {"name", "designation", "department_pk", "mobile", "image"}) out.add(key, staff.get(key));
                out.add("department_name", staff.get("department"));
                out.addProperty("status", row == null || text(row, "status") == null ? "Not Marked" : text(row, "status"));
                out.addProperty("staff_in_time", row == null ? null : text(row, "in_time"));
                out.addProperty("staff_out_time", outTime);
                day.add(out);
            }
            day.sort(Comparator.comparing((JsonObject o) -> o.get("department_name").getAsString()).thenComparing(o -> o.get("name").getAsString()));
            return Z.ok(day);
        });
        s.rawRoute("GET", "rest/attendance/staff/on-leave", r -> {
            r.user();
            String date = r.q("date");
            List<JsonObject> onLeave = new ArrayList<>();
            for (JsonObject leave : db.where("staff_leave_requests", "status", "Approved")) {
                if (date.compareTo(text(leave, "from_date")) < 0 || date.compareTo(text(leave, "to_date")) > 0) continue;
                JsonObject staff = db.find("staff", "pk", leave.get("staff_pk")), out = new JsonObject();
                for (String key : new String[] {"pk", "name", "designation", "department", "image", "mobile"}) out.add(key, staff.get(key));
                out.addProperty("status", "Leave");
                for (String key : new String[] {"leave_type", "from_date", "to_date", "reason"}) out.add(key, leave.get(key));
                onLeave.add(out);
            }
            onLeave.sort(Comparator.comparing((JsonObject o) -> o.get("department").getAsString()).thenComparing(o -> o.get("name").getAsString()));
            return Raw.ok(StubServer.page(onLeave, r));
        });
        s.rawRoute("GET", "rest/staff/departments", r -> {
            r.user();
            return Raw.ok(db.table("departments"));
        });
        s.route("GET", "rest/staff/birthdays", r -> {
            r.user();
            return Z.ok(birthdays(db, LocalDate.parse(r.q("from_date")), LocalDate.parse(r.q("to_date"))));
        });
        s.rawRoute("GET", "rest/attendance/staff/leave-request/balance", r -> {
            JsonObject account = r.user(), data = new JsonObject();
            if (r.q("from_date") == null || r.q("to_date") == null) return Raw.fail("Select the dates");
            long staffPk = account.get("staff_pk").getAsLong();
            JsonArray types = new JsonArray();
            for (JsonElement element : db.table("staff_leave_types")) {
                JsonObject type = element.getAsJsonObject();
                if (type.has("duty") && type.get("duty").getAsBoolean()) {
                    data.add("duty_leave_name", type.get("name"));
                    data.add("duty_leave_pk", type.get("pk"));
                    continue;
                }
                JsonObject out = new JsonObject();
                out.add("leave_type_pk", type.get("pk"));
                out.add("leave_type_name", type.get("name"));
                out.addProperty("leave_balance", balance(db, staffPk, type.get("pk").getAsLong()));
                types.add(out);
            }
            data.add("leave_types", types);
            data.addProperty("holiday_count", String.valueOf(holidays(db, LocalDate.parse(r.q("from_date")), LocalDate.parse(r.q("to_date")))));
            return Raw.ok(data);
        });
        s.rawRoute("POST", "rest/attendance/staff/leave-request/apply", r -> {
            JsonObject account = r.user();
            String from = r.q("from_date"), to = r.q("to_date"), reason = r.q("reason");
            if (from == null || to == null || from.compareTo(to) > 0) return Raw.fail("To Date must be greater than From Date.");
            if (reason == null || reason.isBlank()) return Raw.fail("Explain Reason");
            long staffPk = account.get("staff_pk").getAsLong();
            for (JsonObject other : db.where("staff_leave_requests", "staff_pk", staffPk))
                if (!CLOSED.contains(text(other, "status")) && from.compareTo(text(other, "to_date")) <= 0 && to.compareTo(text(other, "from_date")) >= 0)
                    return Raw.fail("Leave is already applied within these dates.");
            JsonArray split = JsonParser.parseString(r.q("leave_data")).getAsJsonArray();
            double days = 0;
            List<String> names = new ArrayList<>();
            for (JsonElement element : split) {
                JsonObject part = element.getAsJsonObject();
                long typePk = part.get("leave_type_pk").getAsLong();
                double count = part.get("no_of_leaves").getAsDouble();
                // A duty leave (pk 0 when the balance named no duty type) counts the days between the dates (0 for
                // one day): it is stored with every day from one date to the other.
                JsonObject type = typePk == 0 ? db.find("staff_leave_types", "duty", true) : db.find("staff_leave_types", "pk", typePk);
                boolean duty = type != null && type.has("duty") && type.get("duty").getAsBoolean(), limited = type != null && !duty;
                if (duty) part.addProperty("no_of_leaves", count = ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)) + 1);
                if (limited && count > balance(db, staffPk, typePk)) return Raw.fail("Not enough " + type.get("name").getAsString() + " balance.");
                days += count;
                if (count > 0) names.add(type == null ? "Leave Without Pay" : type.get("name").getAsString());
            }
            JsonObject staff = db.find("staff", "pk", staffPk), leave = new JsonObject();
            leave.addProperty("staff_pk", staffPk);
            leave.add("staff_name", staff.get("name"));
            leave.add("department", staff.get("department"));
            leave.addProperty("leave_type", String.join(", ", names));
            for (String key : new String[] {"from_date", "to_date", "from_status", "to_status", "reason"}) leave.addProperty(key, r.q(key));
            leave.addProperty("no_of_days", days);
            leave.addProperty("status", "Pending");
            leave.addProperty("applied_on", LocalDate.now().toString());
            leave.add("leave_data", split);
            db.insert("staff_leave_requests", leave);
            return Raw.ok(Map.of("message", "Leave Applied Successfully", "pk", leave.get("pk")));
        });
        s.route("GET", "rest/attendance/staff/leave-request/reasons/list", r -> {
            r.user();
            List<String> reasons = new ArrayList<>();
            for (JsonElement row : db.table("staff_leave_reasons")) reasons.add(text(row.getAsJsonObject(), "reason"));
            return Z.ok(reasons);
        });
        s.route("GET", "rest/attendance/staff/leave-request/my", r -> {
            List<JsonObject> mine = db.where("staff_leave_requests", "staff_pk", r.user().get("staff_pk"));
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("applied_on").getAsString()).thenComparing(o -> o.get("pk").getAsLong()).reversed());
            return Z.ok(StubServer.page(mine, r));
        });
    }

    /** Replaces a relative seed date by the date it names. */
    private static void resolveDates(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            Matcher m = e.getValue().isJsonPrimitive() ? RELATIVE.matcher(e.getValue().getAsString()) : null;
            if (m == null || !m.matches()) continue;
            LocalDate date = LocalDate.now();
            for (Matcher step = STEP.matcher(m.group(1)); step.find(); )
                date = step.group(2).equals("y") ? date.plusYears(Long.parseLong(step.group(1))) : date.plusDays(Long.parseLong(step.group(1)));
            e.setValue(new com.google.gson.JsonPrimitive(date.toString()));
        }
    }

    private static JsonElement widgetData(Db db, String widget, JsonObject account, JsonObject options) {
        JsonObject data = new JsonObject();
        LocalDate today = LocalDate.now();
        switch (widget) {
            case "staff_attendance" -> {
                String date = today.toString(), in = hours(db, "in_time"), out = hours(db, "out_time");
                int total = 0, present = 0, absent = 0, leave = 0, half = 0, holiday = 0, notMarked = 0, late = 0, early = 0;
                for (JsonElement element : db.table("staff")) {
                    total++;
                    JsonObject row = attendance(db, element.getAsJsonObject().get("pk").getAsLong(), date);
                    String status = row == null ? null : text(row, "status");
                    if (status == null) notMarked++;
                    else if (status.equals("Present")) present++;
                    else if (status.equals("Absent")) absent++;
                    else if (status.equals("Leave")) leave++;
                    else if (status.equals("Holiday")) holiday++;
                    else if (status.startsWith("First Half") || status.startsWith("Second Half")) half++;
                    if (row != null && text(row, "in_time") != null && text(row, "in_time").compareTo(in) > 0) late++;
                    if (row != null && text(row, "out_time") != null && text(row, "out_time").compareTo(out) < 0) early++;
                }
                data.addProperty("total_count", total);
                data.addProperty("present_count", present);
                data.addProperty("absent_count", absent);
                data.addProperty("leave_count", leave);
                data.addProperty("half_day_count", half);
                data.addProperty("holiday_count", holiday);
                data.addProperty("not_marked", notMarked);
                data.addProperty("late_coming_count", late);
                data.addProperty("leave_early_count", early);
            }
            case "my_attendance" -> data = today(db, account);
            case "staff_birthdays" -> {
                JsonArray list = new JsonArray();
                for (JsonObject staff : birthdays(db, today, today)) {
                    JsonObject out = new JsonObject();
                    out.add("name", staff.get("name"));
                    if (text(staff, "image") != null) out.add("photo", staff.get("image"));
                    list.add(out);
                }
                data.add("staff_birthdays", list);
            }
            case "absent_report" -> {
                int lastDays = options.has("last_days") ? options.get("last_days").getAsInt() : 7;
                String since = today.minusDays(lastDays - 1).toString();
                JsonArray students = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonElement element : db.table("student_attendance")) {
                    JsonObject row = element.getAsJsonObject();
                    String pk = text(row, "student_pk");
                    if (!"Absent".equals(text(row, "status")) || text(row, "date").compareTo(since) < 0 || seen.contains(pk)) continue;
                    seen.add(pk);
                    JsonObject student = db.find("students", "pk", pk), out = new JsonObject();
                    out.add("student_pk", student.get("pk"));
                    for (String key : new String[] {"name", "class_section", "image"}) out.add(key, student.get(key));
                    students.add(out);
                }
                JsonObject report = new JsonObject();
                report.addProperty("last_days", lastDays);
                report.addProperty("total_count", students.size());
                report.add("students", students);
                data.add("absent_students", report);
            }
            default -> { }
        }
        return data;
    }

    /** The staff member's attendance today as the my-attendance card reads it. */
    private static JsonObject today(Db db, JsonObject account) {
        JsonObject row = attendance(db, account.get("staff_pk").getAsLong(), LocalDate.now().toString()), out = new JsonObject();
        for (String key : new String[] {"status", "in_time", "out_time", "note"}) out.add(key, row == null ? null : row.get(key));
        out.addProperty("expected_in_time", hours(db, "in_time"));
        out.addProperty("expected_out_time", hours(db, "out_time"));
        out.addProperty("in_school", row != null && inSchool(row));
        return out;
    }

    private static JsonObject attendance(Db db, long staffPk, String date) {
        for (JsonObject row : db.where("staff_attendance", "staff_pk", staffPk)) if (date.equals(text(row, "date"))) return row;
        return null;
    }

    private static boolean inSchool(JsonObject row) {
        return text(row, "in_time") != null && text(row, "out_time") == null;
    }

    /** The school's duty hours: "in_time" or "out_time". */
    private static String hours(Db db, String key) {
        return db.table("staff_duty_hours").get(0).getAsJsonObject().get(key).getAsString();
    }

    /** The type's days allotted to the staff member less those taken by requests not rejected or cancelled. */
    private static double balance(Db db, long staffPk, long typePk) {
        double balance = 0;
        for (JsonObject row : db.where("staff_leave_balance", "staff_pk", staffPk))
            if (row.get("leave_type_pk").getAsLong() == typePk) balance += row.get("balance").getAsDouble();
        for (JsonObject leave : db.where("staff_leave_requests", "staff_pk", staffPk)) {
            if (CLOSED.contains(text(leave, "status")) || !leave.has("leave_data")) continue;
            for (JsonElement part : leave.getAsJsonArray("leave_data"))
                if (part.getAsJsonObject().get("leave_type_pk").getAsLong() == typePk) balance -= part.getAsJsonObject().get("no_of_leaves").getAsDouble();
        }
        return Math.max(0, balance);
    }

    /** Sundays and listed holidays from one date to the other. */
    private static int holidays(Db db, LocalDate from, LocalDate to) {
        int count = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1))
            if (d.getDayOfWeek() == DayOfWeek.SUNDAY || db.find("holidays", "date", d.toString()) != null) count++;
        return count;
    }

    /** Staff whose birthday falls from one date to the other, each with "birthday", in date order. */
    private static List<JsonObject> birthdays(Db db, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            for (JsonElement element : db.table("staff")) {
                JsonObject staff = element.getAsJsonObject();
                String dob = text(staff, "dob");
                if (dob == null || !dob.substring(5).equals(d.toString().substring(5))) continue;
                JsonObject copy = staff.deepCopy();
                copy.addProperty("birthday", d.toString());
                out.add(copy);
            }
        }
        return out;
    }

    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
