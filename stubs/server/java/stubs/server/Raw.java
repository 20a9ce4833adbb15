// Stand-in for the school's server: answers of the calls that the app reads as a raw ResponseBody.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Raw {
    private Raw() {}

    public static JsonElement ok(Object data) { return StubServer.GSON.toJsonTree(data); }

    public static JsonObject fail(String message) { return fail(message, 0); }

    public static JsonObject fail(String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("status", 0); // DataCallback shows the message of a status-0 error
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }
}
