// Stand-in for the school's server: online lectures (list, detail, start, join, reminder, delete),
// assignments with their submissions, and a class section's daily homework with its files.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LectureEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE, d MMM yyyy", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** The app's LectureType ids. */
    static final int PAST = 1, ONGOING = 2, WAITING = 3, UPCOMING = 4;

    private LectureEndpoints() {}

    static void register(StubServer s) {
        Db db = s.db;
        s.route("GET", "rest/lectures/list", r -> {
            JsonObject me = r.user();
            LocalDate from = date(r.q("start_date"), LocalDate.MIN), to = date(r.q("end_date"), LocalDate.MAX);
            List<Long> sections = pks(r.q("sections")), subjects = pks(r.q("subjects")), staff = pks(r.q("staff"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : rows(db, "lectures")) {
                LocalDate d = day(l);
                if (d.isBefore(from) || d.isAfter(to) || !visible(me, l)) continue;
                if (!sections.isEmpty() && Collections.disjoint(sections, pks(l.get("sections").toString()))) continue;
                if (!subjects.isEmpty() && !subjects.contains(l.get("subject_pk").getAsLong())) continue;
                if (!staff.isEmpty() && !staff.contains(l.get("staff_pk").getAsLong())) continue;
                if (r.q("publish_status") != null && !r.q("publish_status").equals(str(l, "publish_status"))) continue;
                rows.add(l);
            }
            rows.sort(Comparator.comparing(LectureEndpoints::day).thenComparing(l -> str(l, "start_time")));
            JsonArray out = new JsonArray();
            for (JsonObject l : rows) out.add(listRow(db, me, l));
            return Z.ok(StubServer.page(out, r));
        });
        s.route("GET", "rest/lectures/detail", r -> {
            JsonObject me = r.user(), l = db.find("lectures", "pk", r.q("lecture_pk"));
            return l == null || !visible(me, l) ? Z.fail("Lecture not found") : Z.ok(NoticeBoardEndpoints.files(s, detail(db, me, l).deepCopy()));
        });
        s.route("POST", "rest/lectures/start", r -> {
            JsonObject me = r.user(), l = db.find("lectures", "pk", r.q("lecture_pk"));
            if (l == null) return Z.fail("Lecture not found");
            if (!own(me, l)) return Z.fail("Only the lecture's teacher can start it");
            if (!l.get("live_lecture").getAsBoolean() || type(l) == PAST) return Z.fail("This lecture cannot be started");
            l.addProperty("started", true);
            return Z.ok(links(l, "start_url"));
        });
        s.route("POST", "rest/lectures/join", r -> {
            JsonObject me = r.user(), l = db.find("lectures", "pk", r.q("lecture_pk"));
            if (l == null || !visible(me, l)) return Z.fail("Lecture not found");
            if (type(l) != ONGOING) return Z.fail("The lecture is not live now");
            if (me.has("student_pk") && joinOf(db, l, me) == null)
                db.insert("lecture_joins", obj("lecture_pk", l.get("pk"), "student_pk", me.get("student_pk"), "joined_on", LocalTime.now().format(TIME)));
            return Z.ok(links(l, "join_url"));
        });
        s.route("POST", "rest/lectures/reminder", r -> {
            JsonObject me = r.user(), l = db.find("lectures", "pk", r.q("lecture_pk"));
            if (l == null) return Z.fail("Lecture not found");
            if (!own(me, l)) return Z.fail("Only the lecture's teacher can send reminders");
            if (type(l) == PAST) return Z.fail("The lecture is over");
            int students = 0;
            for (JsonElement section : l.getAsJsonArray("sections")) students += db.where("students", "section_pk", section).size();
            db.insert("lecture_reminders", obj("lecture_pk", l.get("pk"), "students", students));
            return Z.ok(Map.of("message", "Reminder sent to " + students + " students"));
        });
        s.rawRoute("POST", "rest/lectures/delete", r -> {
            JsonObject me = r.user(), l = db.find("lectures", "pk", r.q("lecture_pk"));
            if (l == null) return Raw.fail("Lecture not found");
            if (!me.has("staff_pk")) return Raw.fail("Not allowed");
            db.delete("lectures", "pk", l.get("pk"));
            db.delete("lecture_attendance", "lecture_pk", l.get("pk"));
            db.delete("lecture_joins", "lecture_pk", l.get("pk"));
            return Raw.ok(Map.of("message", "Lecture deleted"));
        });

        s.route("GET", "rest/assignments/list", r -> {
            JsonObject me = r.user();
            JsonArray out = new JsonArray();
            List<JsonObject> all = rows(db, "assignments");
            Collections.reverse(all);
            for (JsonObject a : all) if (me.has("staff_pk") ? own(me, a) : visible(me, a)) out.add(assignment(db, a));
            return Z.ok(StubServer.page(out, r));
        });
        s.route("GET", "rest/assignments/detail", r -> {
            JsonObject me = r.user(), a = db.find("assignments", "pk", r.q("assignment_pk"));
            return a == null || !visible(me, a) ? Z.fail("Assignment not found") : Z.ok(assignment(db, a));
        });
        s.route("GET", "rest/assignments/submissions", r -> {
            JsonObject me = r.user(), a = db.find("assignments", "pk", r.q("assignment_pk"));
            if (a == null || !own(me, a)) return Z.fail("Assignment not found");
            JsonArray out = new JsonArray();
            for (JsonObject sub : db.where("assignment_submissions", "assignment_pk", a.get("pk"))) {
                JsonObject student = db.find("students", "pk", sub.get("student_pk"));
                out.add(obj("pk", sub.get("pk"), "student_name", student.get("name"), "roll_no", student.get("roll_no"),
                        "submitted_on", DAY.format(day(sub)), "status", sub.get("status"), "marks", sub.get("marks")));
            }
            return Z.ok(StubServer.page(out, r));
        });

        s.route("GET", "rest/homework/detail", r -> {
            JsonObject me = r.user(), section = db.find("sections", "pk", r.q("section_pk"));
            if (section == null) return Z.fail("No such class section");
            if (!me.has("staff_pk") && !section.get("pk").equals(me.get("section_pk"))) return Z.fail("Not allowed");
            LocalDate date = date(r.q("date"), LocalDate.now());
            JsonArray out = new JsonArray();
            for (JsonObject subject : rows(db, "subjects")) {
                JsonObject hw = homework(db, section.get("pk"), date, type(r), subject.get("pk"));
                JsonArray files = new JsonArray();
                if (hw != null) for (JsonElement pk : hw.getAsJsonArray("attachments")) files.add(NoticeBoardEndpoints.files(s, db.find("homework_attachments", "pk", pk).deepCopy()));
                out.add(obj("subject_pk", subject.get("pk"), "subject_name", subject.get("name"),
                        "homework", hw == null ? null : hw.get("homework"), "attachments", files));
            }
            return Z.ok(out);
        });
        s.route("POST", "rest/homework/save", r -> {
            JsonObject me = r.user(), section = db.find("sections", "pk", r.q("section_pk"));
            if (!me.has("staff_pk")) return Z.fail("Only staff can assign homework");
            if (section == null) return Z.fail("No such class section");
            LocalDate date = date(r.q("date"), LocalDate.now());
            for (JsonElement gone : JsonParser.parseString(r.q("deleted_attachments") == null ? "[]" : r.q("deleted_attachments")).getAsJsonArray()) {
                JsonElement pk = gone.getAsJsonObject().get("pk");
                db.delete("homework_attachments", "pk", pk);
                for (JsonObject hw : rows(db, "homework")) hw.getAsJsonArray("attachments").remove(pk);
            }
            int saved = 0;
            for (JsonElement e : JsonParser.parseString(r.q("subjects")).getAsJsonArray()) {
                JsonObject subject = e.getAsJsonObject(), hw = homework(db, section.get("pk"), date, type(r), subject.get("subject_pk"));
                JsonArray files = new JsonArray();
                if (subject.has("attachments"))
                    for (JsonElement f : subject.getAsJsonArray("attachments")) if (db.find("homework_attachments", "pk", f.getAsJsonObject().get("pk")) != null) files.add(f.getAsJsonObject().get("pk"));
                String text = str(subject, "homework");
                if (hw == null && (text == null || text.isBlank()) && files.isEmpty()) continue;
                if (hw == null) hw = db.insert("homework", obj("section_pk", section.get("pk"), "date", date.toString(), "type", type(r), "subject_pk", subject.get("subject_pk")));
                hw.addProperty("homework", text);
                hw.add("attachments", files);
                saved++;
            }
            return Z.ok(Map.of("message", type(r) + " saved", "subjects", saved));
        });
        s.route("POST", "rest/homework/attachment/upload", r -> {
            JsonObject me = r.user(), file = r.file("file");
            if (!me.has("staff_pk")) return Z.fail("Only staff can assign homework");
            if (file == null) return Z.fail("No file");
            String name = file.get("filename").getAsString();
            JsonObject row = db.insert("homework_attachments", obj("subject_pk", Long.parseLong(r.q("subject_pk")), "original_file_name", name,
                    "ctype", URLConnection.guessContentTypeFromName(name), "size", file.get("size")));
            row.addProperty("url", s.keep("media/homework/" + row.get("pk") + "/" + name, r, "file"));
            return Z.ok(row);
        });
    }

    /** A staff member sees every lecture and assignment (lists only their own assignments); a student the published ones of the student's section. */
    private static boolean visible(JsonObject me, JsonObject row) {
        if (me.has("staff_pk")) return true;
        return !"Draft".equals(str(row, "publish_status")) && row.getAsJsonArray("sections").contains(me.get("section_pk"));
    }

    private static boolean own(JsonObject me, JsonObject row) {
        return me.has("staff_pk") && me.get("staff_pk").equals(row.get("staff_pk"));
    }

    /** Ended: past; started: ongoing; else by its date and start time: upcoming, waiting or past. */
    static int type(JsonObject l) {
        if (l.get("ended").getAsBoolean()) return PAST;
        if (l.get("started").getAsBoolean()) return ONGOING;
        LocalDate d = day(l), today = LocalDate.now();
        if (d.isAfter(today) || d.equals(today) && LocalTime.parse(str(l, "start_time")).isAfter(LocalTime.now())) return UPCOMING;
        return d.isBefore(today) ? PAST : WAITING;
    }

    /** 1: its teacher may start it (a live lecture not yet begun); 2: it can be joined (live now); else 0. */
    private static int option(JsonObject me, JsonObject l) {
        int type = type(l);
        if (!l.get("live_lecture").getAsBoolean()) return 0;
        if (own(me, l) && (type == UPCOMING || type == WAITING)) return 1;
        return type == ONGOING ? 2 : 0;
    }

    private static JsonObject listRow(Db db, JsonObject me, JsonObject l) {
        int type = type(l);
        boolean taken = !db.where("lecture_attendance", "lecture_pk", l.get("pk")).isEmpty();
        JsonArray sections = new JsonArray();
        for (JsonElement pk : l.getAsJsonArray("sections")) sections.add(db.find("sections", "pk", pk).get("name"));
        return obj("pk", l.get("pk"), "name", l.get("name"), "subject", name(db, "subjects", l.get("subject_pk")),
                "category_name", l.get("category_name"), "start_date_time", DAY.format(day(l)), "start_time", time(l),
                "duration", l.get("duration").getAsInt() + " min", "teacher_name", name(db, "staff", l.get("staff_pk")),
                "lecture_id", type, "option_id", option(me, l), "publish_status", l.get("publish_status"),
                "sections", sections, "groups", l.get("groups"), "edit_lecture_attendance", own(me, l) && taken,
                "take_lecture_attendance", own(me, l) && !taken && (type == PAST || type == ONGOING));
    }

    private static JsonObject detail(Db db, JsonObject me, JsonObject l) {
        int type = type(l);
        JsonArray sections = new JsonArray();
        for (JsonElement pk : l.getAsJsonArray("sections")) sections.add(obj("pk", pk, "name", db.find("sections", "pk", pk).get("name")));
        JsonObject o = obj("pk", l.get("pk"), "title", l.get("name"), "start_time", time(l), "duration", l.get("duration").getAsInt() + " min",
                "chapter_name", l.get("chapter_name"), "description", l.get("description"), "teacher_name", name(db, "staff", l.get("staff_pk")),
                "type_id", type, "option_id", option(me, l), "live_lecture", l.get("live_lecture"), "resources", l.get("resources"),
                "passed", type == PAST, "lecture_date", DAY.format(day(l)), "sections", sections,
                "subject_name", name(db, "subjects", l.get("subject_pk")), "date", DAY.format(day(l)));
        if (me.has("student_pk")) {
            JsonObject join = joinOf(db, l, me), mark = null;
            for (JsonObject a : db.where("lecture_attendance", "lecture_pk", l.get("pk"))) if (a.get("student_pk").equals(me.get("student_pk"))) mark = a;
            o.add("joined_on", join == null ? null : join.get("joined_on"));
            o.addProperty("attendance_status", mark == null ? "Not Marked" : str(mark, "status"));
        }
        return o;
    }

    private static JsonObject joinOf(Db db, JsonObject l, JsonObject me) {
        for (JsonObject j : db.where("lecture_joins", "lecture_pk", l.get("pk"))) if (j.get("student_pk").equals(me.get("student_pk"))) return j;
        return null;
    }

    /** The platform and its link under key (start_url / join_url) and as link. */
    private static JsonObject links(JsonObject l, String key) {
        return obj("platform", l.get("platform"), key, l.get("link"), "link", l.get("link"));
    }

    private static JsonObject assignment(Db db, JsonObject a) {
        JsonArray sections = new JsonArray();
        for (JsonElement pk : a.getAsJsonArray("sections")) sections.add(db.find("sections", "pk", pk).get("name"));
        return obj("pk", a.get("pk"), "title", a.get("title"), "subject_name", name(db, "subjects", a.get("subject_pk")),
                "description", a.get("description"), "assign_date", DAY.format(day(a)),
                "submission_date", DAY.format(day(a).plusDays(a.get("due_in_days").getAsLong())), "teacher_name", name(db, "staff", a.get("staff_pk")),
                "sections", sections, "submission_count", db.where("assignment_submissions", "assignment_pk", a.get("pk")).size());
    }

    private static JsonObject homework(Db db, JsonElement sectionPk, LocalDate date, String type, JsonElement subjectPk) {
        for (JsonObject hw : db.where("homework", "section_pk", sectionPk))
            if (day(hw).equals(date) && type.equalsIgnoreCase(str(hw, "type")) && hw.get("subject_pk").getAsLong() == subjectPk.getAsLong()) return hw;
        return null;
    }

    private static String type(Req r) {
        return r.q("type") == null ? "Homework" : r.q("type");
    }

    /** A row's day: its "date", else today moved by its "day_offset" (seed rows stay current). */
    static LocalDate day(JsonObject row) {
        if (row.has("date") && !row.get("date").isJsonNull()) return LocalDate.parse(row.get("date").getAsString());
        return LocalDate.now().plusDays(row.has("day_offset") ? row.get("day_offset").getAsLong() : 0);
    }

    private static String time(JsonObject l) {
        return LocalTime.parse(str(l, "start_time")).format(TIME);
    }

    private static LocalDate date(String text, LocalDate otherwise) {
        return text == null || text.isBlank() ? otherwise : LocalDate.parse(text.trim());
    }

    /** Pks of a JSON list such as "[1,2]"; empty for null or "[]". */
    private static List<Long> pks(String json) {
        List<Long> out = new ArrayList<>();
        if (json != null && !json.isBlank()) for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsLong());
        return out;
    }

    private static List<JsonObject> rows(Db db, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonElement name(Db db, String table, JsonElement pk) {
        JsonObject row = db.find(table, "pk", pk);
        return row == null ? null : row.get("name");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        return o;
    }
}
