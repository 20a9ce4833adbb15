// Stand-in for the school's server: fees (dues, structure, receipts, ledger, summaries, concessions, challan), worked out from data/fees.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Registers fee routes on a StubServer and works out each answer from the Db tables at the time of
 * the request. The inner Account gathers one student's session: the installments in due-date
 * order, each head's charge per installment from class_fees (transport heads only when the account
 * has transport), and the receipts and approved concessions; its due, unpaid and row methods feed
 * the due lists, summaries, structure, ledger, challan and fee card. A head set narrows the
 * figures; null means every head, and only then does the brought-forward balance count. Dues are
 * reckoned on today(), which the ssms.stub.today property can fix to a set date. Approving or
 * cancelling a concession changes its stored row in place.
 */
final class FeesEndpoints {
    private FeesEndpoints() {}

    /** The day dues are reckoned on: the ssms.stub.today setting (yyyy-MM-dd), else today. */
    static LocalDate today() {
        String today = System.getProperty("ssms.stub.today");
        return today == null ? LocalDate.now() : LocalDate.parse(today);
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.route("GET", "rest/fees/due/session", r -> {
            r.user();
            return Z.ok(o("sessions", db.table("sessions"), "current_session_pk", session(db, null).get("pk")));
        });
        s.route("GET", "rest/fees/fee-head-list", r -> {
            r.user();
            return Z.ok(o("fee_heads", rows(db, "fee_heads", h -> o("pk", h.get("pk"), "name", h.get("name")))));
        });
        s.route("GET", "rest/fees/receipt/series", r -> {
            r.user();
            return Z.ok(o("series", db.table("receipt_series")));
        });
        s.route("GET", "rest/fees/due", r -> feeDue(db, r));
        s.route("GET", "rest/fees/fee-summary", r -> feeSummary(db, r));
        s.route("GET", "rest/fees/student-fee-summary", r -> studentFeeSummary(db, r));
        receipts(s, db);
        s.route("GET", "rest/fees/absent_students_previous_fees", r -> absentees(db, r, true));
        s.route("GET", "rest/fees/active_students_fee_summary", r -> absentees(db, r, false));
        structure(s, db);
        concessions(s, db);
        challan(s, db);
        // The student area's profile call as the fee screens read it, with the student's ledger number.
        s.rawRoute("GET", "rest/student/profile", r -> {
            JsonObject student = student(db, r);
            if (student == null) return Raw.fail("No such student");
            JsonObject profile = student.deepCopy(), account = db.find("fee_accounts", "student_pk", student.get("pk"));
            profile.add("ledger_no", account == null ? null : account.get("ledger_no"));
            return Raw.ok(profile);
        });
        s.route("GET", "rest/transport/pick-points", r -> {
            r.user();
            return Z.ok(db.table("pick_points"));
        });
    }

    /** A student reads their own fee; staff name the student. */
    static JsonObject student(Db db, Req r) {
        JsonObject user = r.user();
        return db.find("students", "pk", user.has("student_pk") ? user.get("student_pk") : r.q("student_pk"));
    }

    // ---- one student's fee in a session ----

    /** A student's fee in a session: what each head charges per installment, and what was paid or let off. */
    static final class Account {
        final JsonObject student, account;
        final List<JsonObject> installments = new ArrayList<>(), receipts;
        /** head pk -> amount charged in each installment (by index) */
        final Map<Long, double[]> charges = new LinkedHashMap<>();
        /** head pk -> paid, discounted and approved concessions */
        final Map<Long, Double> credit = new HashMap<>(), paidByHead = new HashMap<>();
        double opening, previousPaid, paid, discount;

        Account(Db db, JsonObject student, long sessionPk) {
            this.student = student;
            JsonObject acc = db.find("fee_accounts", "student_pk", student.get("pk"));
            account = acc != null ? acc : new JsonObject();
            for (JsonObject i : db.where("fee_installments", "session_pk", sessionPk)) installments.add(i);
            installments.sort(Comparator.comparing(i -> str(i, "due_date")));
            for (JsonObject fee : db.where("class_fees", "class_pk", student.get("class_pk"))) {
                long head = fee.get("head_pk").getAsLong();
                if (!transport() && "transport fee".equals(str(db.find("fee_heads", "pk", head), "category"))) continue;
                double amount = fee.get(isNew() ? "new_amount" : "old_amount").getAsDouble();
                double[] perInstallment = charges.computeIfAbsent(head, h -> new double[installments.size()]);
                for (JsonElement pk : fee.getAsJsonArray("installments"))
                    for (int i = 0; i < installments.size(); i++) if (installments.get(i).get("pk").getAsLong() == pk.getAsLong()) perInstallment[i] += amount;
            }
            opening = num(account, "opening_balance");
            receipts = new ArrayList<>();
            for (JsonObject receipt : db.where("fee_receipts", "student_pk", student.get("pk"))) {
                if (receipt.get("session_pk").getAsLong() != sessionPk) continue;
                receipts.add(receipt);
                previousPaid += num(receipt, "previous");
                paid += num(receipt, "previous");
                for (JsonElement e : receipt.getAsJsonArray("heads")) {
                    JsonObject h = e.getAsJsonObject();
                    long head = h.get("head_pk").getAsLong();
                    paid += num(h, "amount");
                    discount += num(h, "discount");
                    paidByHead.merge(head, num(h, "amount"), Double::sum);
                    credit.merge(head, num(h, "amount") + num(h, "discount"), Double::sum);
                }
            }
            for (JsonObject c : db.where("fee_concessions", "student_pk", student.get("pk")))
                if (c.get("session_pk").getAsLong() == sessionPk && "APPROVED".equals(str(c, "status"))) {
                    discount += num(c, "amount");
                    credit.merge(c.getAsJsonArray("head_pks").get(0).getAsLong(), num(c, "amount"), Double::sum);
                }
        }

        boolean isNew() { return "new".equals(str(account, "category")); }

        boolean transport() { return account.has("transport") && account.get("transport").getAsBoolean(); }

        boolean struckOff() { return account.has("struck_off") && account.get("struck_off").getAsBoolean(); }

        boolean counts(Set<Long> heads, long head) { return heads == null || heads.contains(head); }

        /** What is left of the balance brought from the last session. */
        double previousDue() { return Math.max(0, opening - previousPaid); }

        /** Charged by the heads (null: all) in the installments due by the day (null: all). */
        double charged(long head, LocalDate asOf) {
            double sum = 0;
            double[] amounts = charges.getOrDefault(head, new double[0]);
            for (int i = 0; i < amounts.length; i++) if (asOf == null || !LocalDate.parse(str(installments.get(i), "due_date")).isAfter(asOf)) sum += amounts[i];
            return sum;
        }

        double total(Set<Long> heads) {
            double sum = heads == null ? opening : 0;
            for (long head : charges.keySet()) if (counts(heads, head)) sum += charged(head, null);
            return sum;
        }

        double paid(Set<Long> heads) {
            if (heads == null) return paid;
            return paidByHead.entrySet().stream().filter(e -> heads.contains(e.getKey())).mapToDouble(Map.Entry::getValue).sum();
        }

        /** Unpaid by the day (null: the whole session); the last session's balance counts for all heads only. */
        double due(Set<Long> heads, LocalDate asOf) {
            double sum = heads == null ? previousDue() : 0;
            for (long head : charges.keySet()) if (counts(heads, head)) sum += Math.max(0, charged(head, asOf) - credit.getOrDefault(head, 0.0));
            return sum;
        }

        /** Per head, what each installment still asks: each head's credit pays its installments in order. */
        Map<Long, double[]> unpaid(Set<Long> heads) {
            Map<Long, double[]> unpaid = new LinkedHashMap<>();
            for (Map.Entry<Long, double[]> e : charges.entrySet()) {
                if (!counts(heads, e.getKey())) continue;
                double credited = credit.getOrDefault(e.getKey(), 0.0);
                double[] left = new double[installments.size()];
                for (int i = 0; i < left.length; i++) {
                    double covered = Math.min(credited, e.getValue()[i]);
                    credited -= covered;
                    left[i] = e.getValue()[i] - covered;
                }
                unpaid.put(e.getKey(), left);
            }
            return unpaid;
        }

        double[] unpaidInstallments(Set<Long> heads) {
            double[] left = new double[installments.size()];
            for (double[] head : unpaid(heads).values()) for (int i = 0; i < left.length; i++) left[i] += head[i];
            return left;
        }

        /** The student's row with the fee figures the lists show. */
        JsonObject row(Set<Long> heads, LocalDate asOf) {
            double total = total(heads), paidHere = paid(heads), all = due(heads, null);
            double previous = heads == null ? previousDue() : 0;
            JsonObject row = o("pk", student.get("pk"), "name", student.get("name"), "father_name", student.get("father_name"),
                    "class_name", student.get("class_section"), "admission_no", student.get("admission_no"), "mobile", student.get("mobile"));
            row.addProperty("total", total);
            row.addProperty("paid", paidHere);
            row.addProperty("balance", due(heads, asOf));
            row.addProperty("previous_balance", previous);
            row.addProperty("current_balance", all - previous);
            row.addProperty("total_balance", all);
            row.addProperty("paid_percentage", total == 0 ? 100 : paidHere * 100 / total);
            return row;
        }
    }

    /** The session asked for (absent: the current one). */
    static JsonObject session(Db db, String pk) {
        JsonObject session = pk == null || pk.isEmpty() ? db.find("sessions", "active", true) : db.find("sessions", "pk", pk);
        return session != null ? session : db.table("sessions").get(0).getAsJsonObject();
    }

    static List<Account> accounts(Db db, JsonObject session, Predicate<JsonObject> students) {
        List<Account> accounts = new ArrayList<>();
        for (JsonElement e : db.table("students")) {
            JsonObject student = e.getAsJsonObject();
            if (students.test(student)) accounts.add(new Account(db, student, session.get("pk").getAsLong()));
        }
        accounts.sort(Comparator.comparing((Account a) -> str(a.student, "class_section")).thenComparing(a -> str(a.student, "name")));
        return accounts;
    }

    /** "[3, 7]" or a JSON array as a set of pks; empty, "null" or absent: null (every head). */
    static Set<Long> pks(JsonElement list) {
        if (list == null || list.isJsonNull()) return null;
        JsonArray array = list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(list.getAsString()).isJsonArray()
                ? JsonParser.parseString(list.getAsString()).getAsJsonArray() : new JsonArray();
        Set<Long> pks = new LinkedHashSet<>();
        for (JsonElement pk : array) pks.add(pk.getAsLong());
        return pks.isEmpty() ? null : pks;
    }

    static Set<Long> pks(String list) {
        return list == null || list.isEmpty() ? null : pks(new com.google.gson.JsonPrimitive(list));
    }

    // ---- dues and summaries ----

    /** Students owing on the date, paged, by class; the totals of every match, by status. */
    private static Object feeDue(Db db, Req r) {
        r.user();
        JsonObject session = session(db, r.q("academic_session_pk"));
        LocalDate date = r.q("date") == null ? today() : LocalDate.parse(r.q("date"));
        Set<Long> heads = pks(r.q("fee_heads"));
        int percentage = r.qInt("percentage", 0);
        String status = r.q("status"), search = r.q("search_text") == null ? "" : r.q("search_text").trim().toLowerCase(Locale.ROOT);
        JsonArray students = new JsonArray();
        Map<String, Double> classTotals = new LinkedHashMap<>();
        double total = 0, active = 0, left = 0;
        int activeCount = 0, leftCount = 0;
        for (Account a : accounts(db, session, st -> search.isEmpty() || (str(st, "name") + "|" + str(st, "admission_no") + "|" + str(st, "father_name")).toLowerCase(Locale.ROOT).contains(search))) {
            double due = a.due(heads, date), charged = a.total(heads);
            if (due <= 0 || charged > 0 && due * 100 / charged < percentage) continue;
            if (a.struckOff()) { leftCount++; left += due; } else { activeCount++; active += due; }
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(a.struckOff() ? "LEFT" : "ACTIVE")) continue;
            JsonObject row = a.row(heads, date);
            row.addProperty("due_amount", due);
            students.add(row);
            classTotals.merge(str(a.student, "class_section"), due, Double::sum);
            total += due;
        }
        JsonArray classWise = new JsonArray();
        classTotals.forEach((name, amount) -> classWise.add(o("class_name", name, "amount", amount)));
        return Z.ok(o("students", StubServer.page(students, r), "class_wise_fees", classWise, "total_amount", money(total),
                "active_count", activeCount, "active_amount", money(active), "struck_off_count", leftCount, "struck_off_amount", money(left)));
    }

    /** Every active student's fee totals, by section, station or pick point (id 0: none). */
    private static Object feeSummary(Db db, Req r) {
        r.user();
        Set<Long> heads = pks(r.q("fee_heads"));
        String grouping = String.valueOf(r.q("grouping"));
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        JsonObject school = summary(o());
        for (Account a : accounts(db, session(db, null), st -> true)) {
            if (a.struckOff()) continue;
            long id;
            String name;
            if (grouping.equalsIgnoreCase("Station")) {
                id = a.transport() ? a.student.get("station_pk").getAsLong() : 0;
                name = id > 0 ? str(db.find("stations", "pk", id), "name") : "No Station";
            } else if (grouping.equalsIgnoreCase("Pick Points")) {
                id = a.account.has("pick_point_pk") && !a.account.get("pick_point_pk").isJsonNull() ? a.account.get("pick_point_pk").getAsLong() : 0;
                name = id > 0 ? str(db.find("pick_points", "pk", id), "name") : "Self Transport";
            } else {
                id = a.student.get("section_pk").getAsLong();
                name = str(a.student, "class_section");
            }
            JsonObject row = a.row(heads, today());
            add(groups.computeIfAbsent(id, k -> summary(o("group_id", id, "group_name", name))), row);
            add(school, row);
        }
        school.add("classes", StubServer.GSON.toJsonTree(groups.values()));
        return Z.ok(school);
    }

    private static JsonObject summary(JsonObject o) {
        for (String k : new String[] {"count", "total", "paid", "balance", "previous_balance", "current_balance", "total_balance", "paid_percentage"}) o.addProperty(k, 0);
        return o;
    }

    private static void add(JsonObject sum, JsonObject row) {
        sum.addProperty("count", sum.get("count").getAsInt() + 1);
        for (String k : new String[] {"total", "paid", "balance", "previous_balance", "current_balance", "total_balance"})
            sum.addProperty(k, num(sum, k) + num(row, k));
        sum.addProperty("paid_percentage", num(sum, "total") == 0 ? 100 : num(sum, "paid") * 100 / num(sum, "total"));
    }

    /** The students a criteria (or the older single pks) picks, with their totals; balances as text. */
    private static Object studentFeeSummary(Db db, Req r) {
        r.user();
        JsonObject c = r.q("criteria") != null ? JsonParser.parseString(r.q("criteria")).getAsJsonObject() : o(
                "section_pk_list", r.q("section_pk") == null ? null : List.of(Long.parseLong(r.q("section_pk"))),
                "station_pk_list", r.q("station_pk") == null ? null : List.of(Long.parseLong(r.q("station_pk"))),
                "pick_point_pk_list", r.q("pick_point_pk") == null ? null : List.of(Long.parseLong(r.q("pick_point_pk"))),
                "fee_head_pk_list", r.q("fee_heads"));
        Set<Long> sections = pks(c.get("section_pk_list")), stations = pks(c.get("station_pk_list")), points = pks(c.get("pick_point_pk_list")), heads = pks(c.get("fee_head_pk_list"));
        double min = c.has("min_paid_amount_per") ? c.get("min_paid_amount_per").getAsDouble() : 0, max = c.has("max_paid_amount_per") ? c.get("max_paid_amount_per").getAsDouble() : 100;
        Boolean stationAssigned = bool(c, "send_station_assigned"), selfTransport = bool(c, "self_transport");
        JsonObject session = session(db, c.has("session_pk") ? c.get("session_pk").getAsString() : null), sum = summary(o());
        JsonArray students = new JsonArray();
        for (Account a : accounts(db, session, st -> sections == null || sections.contains(st.get("section_pk").getAsLong()))) {
            Long station = a.transport() ? a.student.get("station_pk").getAsLong() : null;
            Long point = a.account.has("pick_point_pk") && !a.account.get("pick_point_pk").isJsonNull() ? a.account.get("pick_point_pk").getAsLong() : null;
            JsonObject row = a.row(heads, today());
            double paidPer = num(row, "paid_percentage");
            if (a.struckOff() || stations != null && !stations.contains(station) || points != null && !points.contains(point)
                    || stationAssigned != null && stationAssigned != (station != null) || selfTransport != null && selfTransport != (point == null)
                    || paidPer < min || paidPer > max) continue;
            add(sum, row);
            for (String k : new String[] {"previous_balance", "current_balance", "total_balance"}) row.addProperty(k, rupee(num(row, k)));
            students.add(row);
        }
        sum.addProperty("total", rupee(num(sum, "total")));
        sum.addProperty("balance", rupee(num(sum, "balance")));
        sum.add("students", students);
        return Z.ok(sum);
    }

    /** Students absent on at least from_days days of the attendance data (or, for active: fewer) and the fee they owe till today. */
    private static Object absentees(Db db, Req r, boolean absent) {
        r.user();
        int days = r.qInt("from_days", 0);
        JsonArray students = new JsonArray();
        double amount = 0;
        for (Account a : accounts(db, session(db, null), st -> true)) {
            long absentDays = db.where("student_attendance", "student_pk", a.student.get("pk")).stream().filter(d -> "Absent".equals(str(d, "status"))).count();
            if ((absentDays >= days) != absent || absent && days <= 0) continue;
            double due = a.due(null, today());
            students.add(o("pk", a.student.get("pk"), "name", a.student.get("name"), "father_name", a.student.get("father_name"),
                    "class_name", a.student.get("class_section"), "mobile", a.student.get("mobile"), "amount", due));
            amount += due;
        }
        return Z.ok(o("amount", amount, "count", students.size(), "students", students));
    }

    // ---- receipts and ledger ----

    private static void receipts(StubServer s, Db db) {
        s.rawRoute("GET", "rest/fees/day-collection", r -> {
            r.user();
            List<JsonObject> found = receiptsBetween(db, r, rc -> true);
            return Raw.ok(withTotals(o("receipts", found), found));
        });
        s.route("GET", "rest/fees/receipts", r -> {
            r.user();
            Set<Long> series = pks(r.q("receipt_series"));
            String mode = r.q("mode"), suspense = r.q("suspense"), sessionPk = r.q("session_pk");
            List<JsonObject> found = receiptsBetween(db, r, rc -> (series == null || series.contains(rc.get("series_pk").getAsLong()))
                    && (mode == null || mode.isEmpty() || mode.equalsIgnoreCase(str(rc, "mode")))
                    && (suspense == null || Boolean.parseBoolean(suspense) == rc.get("suspense").getAsBoolean())
                    && (sessionPk == null || sessionPk.equals(str(rc, "session_pk"))));
            JsonArray all = StubServer.GSON.toJsonTree(found).getAsJsonArray();
            return Z.ok(withTotals(o("count", found.size(), "receipts", StubServer.page(all, r)), found));
        });
        s.route("GET", "rest/fees/collection-summary", r -> {
            r.user();
            Set<Long> series = pks(r.q("receipt_series"));
            List<JsonObject> found = receiptsBetween(db, r, rc -> series == null || series.contains(rc.get("series_pk").getAsLong()));
            Map<String, JsonObject> modes = new LinkedHashMap<>();
            for (JsonObject rc : found) {
                JsonObject m = modes.computeIfAbsent(str(rc, "mode"), k -> o("mode", k, "count", 0, "amount", 0));
                m.addProperty("count", m.get("count").getAsInt() + 1);
                m.addProperty("amount", num(m, "amount") + num(rc, "paid_amount"));
            }
            return Z.ok(withTotals(o("receipt_count", found.size(), "modes", modes.values()), found));
        });
        s.route("GET", "rest/fees/receipt-detail", r -> {
            r.user();
            JsonObject receipt = db.find("fee_receipts", "pk", r.q("receipt_pk"));
            if (receipt == null) return Z.fail("No such receipt");
            JsonObject detail = receiptRow(db, receipt);
            detail.addProperty("session_name", str(db.find("sessions", "pk", receipt.get("session_pk")), "name"));
            detail.add("heads", rows(receipt.getAsJsonArray("heads"), h -> o("name", str(db.find("fee_heads", "pk", h.getAsJsonObject().get("head_pk")), "name"), "amount", h.getAsJsonObject().get("amount"))));
            return Z.ok(detail);
        });
        s.rawRoute("GET", "rest/fees/ledger", r -> {
            r.user();
            JsonObject account = db.find("fee_accounts", "ledger_no", r.q("ledger_no"));
            if (account == null) return Raw.fail("No such ledger");
            return Raw.ok(ledger(db, account));
        });
    }

    /** Receipts dated from_date to to_date (both included, absent: open), newest first. */
    private static List<JsonObject> receiptsBetween(Db db, Req r, Predicate<JsonObject> more) {
        String from = r.q("from_date"), to = r.q("to_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.table("fee_receipts")) {
            JsonObject rc = e.getAsJsonObject();
            String date = str(rc, "date");
            if ((from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0) && more.test(rc)) found.add(receiptRow(db, rc));
        }
        found.sort(Comparator.comparing((JsonObject rc) -> str(rc, "date")).reversed().thenComparing(rc -> str(rc, "receipt_no")));
        return found;
    }

    private static JsonObject receiptRow(Db db, JsonObject rc) {
        JsonObject student = db.find("students", "pk", rc.get("student_pk"));
        double paid = num(rc, "previous"), discount = 0;
        for (JsonElement h : rc.getAsJsonArray("heads")) {
            paid += num(h.getAsJsonObject(), "amount");
            discount += num(h.getAsJsonObject(), "discount");
        }
        return o("pk", rc.get("pk"), "receipt_no", rc.get("receipt_no"), "date", rc.get("date"), "student_name", student.get("name"),
                "class_name", student.get("class_section"), "mode", rc.get("mode"), "series_pk", rc.get("series_pk"), "suspense", rc.get("suspense"),
                "session_pk", rc.get("session_pk"), "paid_amount", paid, "discount", discount);
    }

    private static JsonObject withTotals(JsonObject answer, List<JsonObject> receipts) {
        answer.addProperty("total_paid_amount", receipts.stream().mapToDouble(rc -> num(rc, "paid_amount")).sum());
        answer.addProperty("total_discount", receipts.stream().mapToDouble(rc -> num(rc, "discount")).sum());
        return answer;
    }

    /** The ledger of the current session: brought-forward balance, installments charged, receipts and concessions, by date. */
    static JsonObject ledger(Db db, JsonObject account) {
        JsonObject session = session(db, null), student = db.find("students", "pk", account.get("student_pk"));
        Account a = new Account(db, student, session.get("pk").getAsLong());
        List<Object[]> lines = new ArrayList<>(); // date, particulars, debit, credit
        if (a.opening > 0) lines.add(new Object[] {str(session, "from_date"), "Balance brought forward", a.opening, 0.0});
        for (int i = 0; i < a.installments.size(); i++) {
            double amount = 0;
            for (double[] perInstallment : a.charges.values()) amount += perInstallment[i];
            lines.add(new Object[] {str(a.installments.get(i), "start_date"), "Fee " + str(a.installments.get(i), "name"), amount, 0.0});
        }
        for (JsonObject rc : a.receipts) {
            JsonObject row = receiptRow(db, rc);
            lines.add(new Object[] {str(rc, "date"), "Receipt " + str(rc, "receipt_no"), 0.0, num(row, "paid_amount") + num(row, "discount")});
        }
        for (JsonObject c : db.where("fee_concessions", "student_pk", student.get("pk")))
            if ("APPROVED".equals(str(c, "status"))) lines.add(new Object[] {str(c, "date"), "Concession " + str(c, "concession_head"), 0.0, num(c, "amount")});
        lines.sort(Comparator.comparing(l -> (String) l[0]));
        JsonArray transactions = new JsonArray();
        double balance = 0;
        for (Object[] l : lines) {
            balance += (double) l[2] - (double) l[3];
            transactions.add(o("session_name", session.get("name"), "date", l[0], "particulars", l[1], "debit", l[2], "credit", l[3], "balance", balance));
        }
        return o("ledger_no", account.get("ledger_no"), "student_name", student.get("name"), "closing_balance", balance, "transaction", transactions);
    }

    // ---- fee structure ----

    private static void structure(StubServer s, Db db) {
        s.rawRoute("GET", "rest/fees/structure", r -> {
            JsonObject student = student(db, r);
            if (student == null) return Raw.fail("No such student");
            Account a = new Account(db, student, session(db, null).get("pk").getAsLong());
            Set<Long> heads = categoryHeads(db, r.q("category"));
            String type = String.valueOf(r.q("fee_type"));
            Map<Long, double[]> unpaid = a.unpaid(heads);
            double[] left = a.unpaidInstallments(heads);
            JsonArray parts = new JsonArray();
            if ((type.equals("opening_balance_fee") || type.equals("total_student_fee") || type.equals("balance_fee")) && a.previousDue() + (type.equals("balance_fee") ? 0 : a.previousPaid) > 0)
                parts.add(o("name", "Previous Balance", "amount", type.equals("balance_fee") ? a.previousDue() : a.opening, "heads", new JsonArray()));
            for (int i = 0; i < a.installments.size() && !type.equals("opening_balance_fee"); i++) {
                boolean unpaidOnly = type.equals("balance_fee") || type.equals("next_installment");
                if (unpaidOnly && left[i] <= 0) continue;
                JsonArray headRows = new JsonArray();
                double amount = 0;
                for (Map.Entry<Long, double[]> e : a.charges.entrySet()) {
                    if (!a.counts(heads, e.getKey())) continue;
                    double value = unpaidOnly ? unpaid.get(e.getKey())[i] : e.getValue()[i];
                    if (value <= 0) continue;
                    headRows.add(o("name", str(db.find("fee_heads", "pk", e.getKey()), "name"), "amount", value));
                    amount += value;
                }
                parts.add(o("name", a.installments.get(i).get("name"), "due_date", a.installments.get(i).get("due_date"), "amount", amount, "heads", headRows));
                if (type.equals("next_installment")) break;
            }
            double total = 0;
            for (JsonElement p : parts) total += num(p.getAsJsonObject(), "amount");
            for (JsonElement p : parts) p.getAsJsonObject().addProperty("total_amount", String.format(Locale.ROOT, "%.2f", total));
            return Raw.ok(parts);
        });
        s.route("GET", "rest/fees/class-fee/list", r -> {
            r.user();
            JsonObject options = r.q("fee_list") == null ? o() : JsonParser.parseString(r.q("fee_list")).getAsJsonObject();
            boolean bySection = "section".equalsIgnoreCase(str(options, "grouping"));
            return Z.ok(o("fees", rows(db, bySection ? "sections" : "classes", g -> {
                JsonObject detail = classFee(db, bySection ? g.get("class_pk") : g.get("pk"), g.get("name"));
                return o("pk", g.get("pk"), "name", g.get("name"), "new_amount", detail.get("new_amount"), "old_amount", detail.get("old_amount"));
            })));
        });
        s.route("GET", "rest/fees/class-fee/detail", r -> {
            r.user();
            JsonObject options = JsonParser.parseString(String.valueOf(r.q("fee_detail"))).getAsJsonObject();
            JsonObject group = options.has("section_pk") ? db.find("sections", "pk", options.get("section_pk")) : db.find("classes", "pk", options.get("class_pk"));
            if (group == null) return Z.fail("No such class");
            return Z.ok(classFee(db, group.has("class_pk") ? group.get("class_pk") : group.get("pk"), group.get("name")));
        });
    }

    /** A class's yearly fee per head for new and old students. */
    private static JsonObject classFee(Db db, JsonElement classPk, JsonElement name) {
        Map<String, double[]> heads = new LinkedHashMap<>();
        for (JsonObject fee : db.where("class_fees", "class_pk", classPk)) {
            int times = fee.getAsJsonArray("installments").size();
            double[] amounts = heads.computeIfAbsent(str(db.find("fee_heads", "pk", fee.get("head_pk")), "name"), k -> new double[2]);
            amounts[0] += num(fee, "new_amount") * times;
            amounts[1] += num(fee, "old_amount") * times;
        }
        JsonArray rows = new JsonArray();
        double newAmount = 0, oldAmount = 0;
        for (Map.Entry<String, double[]> e : heads.entrySet()) {
            rows.add(o("fee_head", e.getKey(), "new_student_fee", e.getValue()[0], "old_student_fee", e.getValue()[1]));
            newAmount += e.getValue()[0];
            oldAmount += e.getValue()[1];
        }
        return o("class_name", name, "new_amount", newAmount, "old_amount", oldAmount, "heads", rows);
    }

    /** The heads of a fee category ("general fee", "transport fee"); null or unknown: all heads. */
    static Set<Long> categoryHeads(Db db, String category) {
        if (category == null || category.isEmpty()) return null;
        Set<Long> heads = new LinkedHashSet<>();
        for (JsonObject h : db.where("fee_heads", "category", category)) heads.add(h.get("pk").getAsLong());
        return heads.isEmpty() ? null : heads;
    }

    // ---- concessions ----

    private static void concessions(StubServer s, Db db) {
        s.route("GET", "rest/fees/concession/list", r -> {
            r.user();
            String search = r.q("search_text") == null ? "" : r.q("search_text").trim().toLowerCase(Locale.ROOT);
            String from = r.q("start_date"), to = r.q("end_date"), head = r.q("head_pk"), session = r.q("session_pk");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : db.where("fee_concessions", "status", "PENDING")) {
                JsonObject row = concession(db, c);
                if (!search.isEmpty() && !(str(row, "student_name") + "|" + str(row, "student_adm_no") + "|" + str(row, "concession_head")).toLowerCase(Locale.ROOT).contains(search)
                        || from != null && str(c, "date").compareTo(from) < 0 || to != null && str(c, "date").compareTo(to) > 0
                        || head != null && !c.getAsJsonArray("head_pks").contains(new com.google.gson.JsonPrimitive(Long.parseLong(head)))
                        || session != null && !session.equals(str(c, "session_pk"))) continue;
                found.add(row);
            }
            found.sort(Comparator.comparing((JsonObject c) -> str(c, "date")).reversed().thenComparing(c -> c.get("pk").getAsLong()));
            return Z.ok(o("concessions", StubServer.page(StubServer.GSON.toJsonTree(found).getAsJsonArray(), r)));
        });
        s.route("GET", "rest/fees/concession/detail", r -> {
            r.user();
            JsonObject c = db.find("fee_concessions", "pk", r.q("concession_pk"));
            if (c == null) return Z.fail("No such concession");
            JsonArray others = new JsonArray();
            for (JsonObject other : db.where("fee_concessions", "student_pk", c.get("student_pk")))
                if (other != c && other.get("session_pk").equals(c.get("session_pk"))) others.add(concession(db, other));
            return Z.ok(o("detail", concession(db, c), "concessions", others));
        });
        s.route("POST", "rest/fees/concession/approve", r -> decide(db, r, "APPROVED"));
        s.route("POST", "rest/fees/concession/cancel", r -> decide(db, r, "CANCELLED"));
    }

    /** Only a pending concession can be approved or cancelled; the decision, and its remarks, are stored. */
    private static Object decide(Db db, Req r, String status) {
        JsonObject user = r.user(), c = db.find("fee_concessions", "pk", r.q("concession_pk"));
        if (c == null) return Z.fail("No such concession");
        if (!"PENDING".equals(str(c, "status"))) return Z.fail("The concession is already " + str(c, "status").toLowerCase(Locale.ROOT));
        c.addProperty("status", status);
        c.addProperty("remarks", r.q("remarks"));
        c.add("decided_by", user.get("pk"));
        return Z.ok(o("status", true));
    }

    private static JsonObject concession(Db db, JsonObject c) {
        JsonObject student = db.find("students", "pk", c.get("student_pk"));
        return o("pk", c.get("pk"), "date", c.get("date"), "status", c.get("status"), "amount", rupee(num(c, "amount")),
                "concession_head", c.get("concession_head"), "session_name", str(db.find("sessions", "pk", c.get("session_pk")), "name"),
                "student_name", student.get("name"), "student_adm_no", student.get("admission_no"), "student_class_name", student.get("class_section"),
                "student_fathers_name", student.get("father_name"),
                "heads", rows(c.getAsJsonArray("head_pks"), pk -> db.find("fee_heads", "pk", pk).get("name")),
                "periods", rows(c.getAsJsonArray("installment_pks"), pk -> db.find("fee_installments", "pk", pk).get("name")));
    }

    // ---- fee challan ----

    private static void challan(StubServer s, Db db) {
        s.route("GET", "rest/finance/fee_chalan", r -> {
            Challan c = Challan.of(db, r);
            if (c == null) return Z.fail("No such student");
            JsonArray installments = new JsonArray();
            for (int i : c.unpaid) {
                JsonObject inst = c.account.installments.get(i);
                installments.add(o("name", inst.get("name"), "start_date", inst.get("start_date"), "due_date", inst.get("due_date"),
                        "amount", c.left[i], "due", c.isDue(i)));
            }
            JsonArray previous = new JsonArray();
            if (c.previous > 0) previous.add(o("session_name", "Previous sessions", "amount", c.previous));
            return Z.ok(o("end_date", c.session.get("to_date"), "late_fee", c.lateFee(c.unpaid.size() - 1), "installments", installments, "previous_fee", previous));
        });
        s.rawRoute("GET", "rest/finance/download_fee_chalan", r -> {
            Challan c = Challan.of(db, r);
            if (c == null) return Raw.fail("No such student");
            int upTo = Math.min(r.qInt("installment_no", -1), c.unpaid.size() - 1);
            JsonObject institute = db.table("institutes").size() > 0 ? db.table("institutes").get(0).getAsJsonObject() : o();
            List<String> lines = new ArrayList<>(List.of(str(institute, "name"), "FEE CHALLAN (" + String.valueOf(r.q("fee_type")).toUpperCase(Locale.ROOT) + ")",
                    "Student: " + str(c.account.student, "name") + "   Class: " + str(c.account.student, "class_section"),
                    "Ledger No: " + str(c.account.account, "ledger_no") + "   Session: " + str(c.session, "name"), ""));
            double total = c.previous;
            if (c.previous > 0) lines.add("Previous sessions: " + plain(c.previous));
            for (int k = 0; k <= upTo; k++) {
                int i = c.unpaid.get(k);
                lines.add("Installment " + str(c.account.installments.get(i), "name") + ": " + plain(c.left[i]));
                total += c.left[i];
            }
            double late = c.lateFee(upTo);
            if (late > 0) lines.add("Late fee: " + plain(late));
            lines.add("");
            lines.add("Total payable: " + plain(total + late));
            lines.add("Pay by: " + (r.q("due_date") == null ? "-" : r.q("due_date")));
            return new Bytes("application/pdf", pdf(lines));
        });
    }

    /** What a challan of a fee type can cover: the unpaid installments of the heads of that type, and earlier dues. */
    private static final class Challan {
        JsonObject session;
        Account account;
        double[] left;
        List<Integer> unpaid = new ArrayList<>();
        double previous;
        LocalDate today = today();

        /** A student reads their own challan; staff name the student. */
        static Challan of(Db db, Req r) {
            return of(db, student(db, r), r.q("fee_type") == null ? "general fee" : r.q("fee_type"));
        }

        /** type null: every head. */
        static Challan of(Db db, JsonObject student, String type) {
            if (student == null) return null;
            Challan c = new Challan();
            c.session = session(db, null);
            c.account = new Account(db, student, c.session.get("pk").getAsLong());
            c.left = c.account.unpaidInstallments(categoryHeads(db, type));
            for (int i = 0; i < c.left.length; i++) if (c.left[i] > 0) c.unpaid.add(i);
            c.previous = "transport fee".equals(type) ? 0 : c.account.previousDue();
            return c;
        }

        boolean isDue(int i) {
            return LocalDate.parse(str(account.installments.get(i), "due_date")).isBefore(today);
        }

        /** Each overdue installment's late fee, among the first upTo + 1 unpaid ones. */
        double lateFee(int upTo) {
            double fee = 0;
            for (int k = 0; k <= upTo && k < unpaid.size(); k++) if (isDue(unpaid.get(k))) fee += num(account.installments.get(unpaid.get(k)), "late_fee");
            return fee;
        }
    }

    /** The student 360 view's fee card: the last session's balance, this session's fee, the late fee due, paid and let off. */
    static JsonObject feeCard(Db db, JsonObject student) {
        Challan c = Challan.of(db, student, null);
        Account a = c.account;
        double current = a.total(null) - a.opening, late = c.lateFee(c.unpaid.size() - 1), due = a.opening + current + late - a.discount;
        return o("previous_fee", money(a.opening), "current_fee", money(current), "late_fee", money(late), "paid_fee", money(a.paid),
                "discount", money(a.discount), "due_fee", money(due), "balance_fee", money(due - a.paid));
    }

    /** A one-page PDF with the lines of text (Helvetica, top to bottom). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- small helpers ----

    static JsonObject o(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], StubServer.GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private static JsonArray rows(Db db, String table, Function<JsonObject, Object> map) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.table(table)) rows.add(StubServer.GSON.toJsonTree(map.apply(e.getAsJsonObject())));
        return rows;
    }

    private static JsonArray rows(JsonArray items, Function<JsonElement, Object> map) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : items) rows.add(StubServer.GSON.toJsonTree(map.apply(e)));
        return rows;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static double num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }

    private static Boolean bool(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsBoolean();
    }

    /** An amount as the app's number text: "1234.50". */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String plain(double amount) {
        return "Rs. " + money(amount);
    }

    /** An amount as the app formats rupees: "₹1,23,456.00". */
    static String rupee(double amount) {
        return NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(amount);
    }
}
