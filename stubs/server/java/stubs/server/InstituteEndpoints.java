// Stand-in for the school's server: the institute lookup that hands the app its school's base URL.
package stubs.server;

import com.google.gson.JsonObject;

final class InstituteEndpoints {
    private InstituteEndpoints() {}

    static void register(StubServer s) {
        s.route("GET", "rest/institute/lookup", r -> {
            String id = r.q("institute_id");
            JsonObject institute = id == null || id.isBlank() ? null : s.db.find("institutes", "institute_id", id.trim());
            if (institute == null) return Z.fail("Invalid Institute ID");
            JsonObject answer = institute.deepCopy();
            answer.addProperty("base_url", s.baseUrl()); // every school of the stand-in is this server
            return Z.ok(answer);
        });
    }
}
