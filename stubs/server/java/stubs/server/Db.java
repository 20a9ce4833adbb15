// Stand-in for the school's server: its in-memory tables, seeded from the *.json files of the data folder.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class Db {
    private final Map<String, JsonArray> tables = new TreeMap<>();

    /** Each file is {"table": [rows...], ...}; same-named tables of several files are concatenated. */
    static Db load(Path dir) throws IOException {
        Db db = new Db();
        if (!Files.isDirectory(dir)) return db;
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList())
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet())
                    db.table(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
        return db;
    }

    /** The live table; created empty when absent. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Rows whose field equals value, compared as text (5 matches "5"; null matches absent or null). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        String want = text(value instanceof JsonElement j ? j : StubServer.GSON.toJsonTree(value));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : table(table))
            if (row.isJsonObject() && Objects.equals(want, text(row.getAsJsonObject().get(field)))) out.add(row.getAsJsonObject());
        return out;
    }

    /** Adds the row, giving it the next integer pk when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        JsonArray rows = table(table);
        if (!row.has("pk")) {
            long max = 0;
            for (JsonElement r : rows) if (r.isJsonObject() && r.getAsJsonObject().has("pk")) max = Math.max(max, r.getAsJsonObject().get("pk").getAsLong());
            row.addProperty("pk", max + 1);
        }
        rows.add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int delete(String table, String field, Object value) {
        List<JsonObject> gone = where(table, field, value);
        gone.forEach(table(table)::remove);
        return gone.size();
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
