// Part of the API stand-in (stubs/api-server) for the app's backend, used by local runs and tests.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Small helpers for building and reading Gson trees, used by the API stand-in. */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    static JsonObject asObj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arrOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key, String def) {
        if (!has(o, key)) return def;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Reads a number sent either as a JSON number or as numeric text; def when absent or not a number. */
    static double num(JsonObject o, String key, double def) {
        if (!has(o, key)) return def;
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            return p.isNumber() ? p.getAsDouble() : Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static int integer(JsonObject o, String key, int def) {
        double d = num(o, key, Double.NaN);
        return Double.isNaN(d) ? def : (int) d;
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        if (!has(o, key)) return def;
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        return "true".equalsIgnoreCase(p.getAsString());
    }

    /** A rejected call: the HTTP status, the message shown by the app, and optional data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonElement data;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, JsonElement data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
