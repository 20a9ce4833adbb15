// Stand-in for the school's server: sign-in, OTP confirmation, the user's profile and sign-out.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class UserEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserEndpoints() {}

    static void register(StubServer s) {
        s.route("POST", "rest/user/login", r -> {
            JsonObject account = s.db.find("accounts", "username", r.q("username"));
            if (account == null || !account.get("password").getAsString().equals(r.q("password")))
                return Z.fail("Invalid username or password");
            account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            if (!account.get("verified").getAsBoolean()) sendOtp(account);
            return Z.ok(user(s.db, account));
        });
        s.route("POST", "rest/user/otp/verify", r -> {
            JsonObject account = r.user();
            if (!account.has("otp") || !account.get("otp").getAsString().equals(r.q("otp"))) return Z.fail("Invalid OTP");
            account.remove("otp");
            account.addProperty("verified", true);
            return Z.ok(user(s.db, account));
        });
        s.route("POST", "rest/user/otp/resend", r -> {
            sendOtp(r.user());
            return Z.ok(Map.of("message", "OTP sent"));
        });
        s.route("GET", "rest/user/info", r -> Z.ok(user(s.db, r.user())));
    }

    /** Stores a new 6-digit OTP on the account and "sends" it to the console. */
    private static void sendOtp(JsonObject account) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        account.addProperty("otp", otp);
        System.out.println("OTP for " + account.get("username").getAsString() + ": " + otp);
    }

    /** The user as the app reads it: the account without its secrets, its role's grants and the sessions. */
    static JsonObject user(Db db, JsonObject account) {
        JsonObject user = account.deepCopy(), role = db.find("roles", "role", account.get("role"));
        user.remove("password");
        user.remove("otp");
        if (!user.has("token")) user.add("token", null);
        if (!user.has("dashboard")) user.addProperty("dashboard", "grid");
        if (!user.has("app_update_available")) user.addProperty("app_update_available", false);
        if (!user.has("mandatory_app_update")) user.addProperty("mandatory_app_update", false);
        for (String key : new String[] {"permissions", "settings", "menus"})
            if (!user.has(key)) user.add(key, role != null && role.has(key) ? role.get(key).deepCopy()
                        : key.equals("menus") ? new JsonArray() : new JsonObject());
        JsonArray menus = new JsonArray();
        for (JsonElement m : user.getAsJsonArray("menus")) menus.add(m.isJsonPrimitive() ? menu(m.getAsString()) : m);
        user.add("menus", menus);
        user.add("sessions", db.table("sessions").deepCopy());
        return user;
    }

    /** A menu named only by its text: title = name, no parameters. */
    private static JsonObject menu(String name) {
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        m.addProperty("title", name);
        m.add("parameters", new JsonObject());
        return m;
    }
}
