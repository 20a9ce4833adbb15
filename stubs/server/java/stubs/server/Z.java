// Stand-in for the school's server: the ZResponse envelope that most of the app's calls read.
package stubs.server;

import com.google.gson.JsonObject;

public final class Z {
    private Z() {}

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String message) { return fail(message, 0); }

    public static JsonObject fail(String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        o.addProperty("code", code);
        return o;
    }
}
