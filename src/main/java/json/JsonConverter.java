package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads and writes JSON with Gson.
 */
public class JsonConverter {

    private final Gson gson;

    public JsonConverter() {
        this(new Gson());
    }

    JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Returns null for null or empty JSON. */
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** For generic types, for example a TypeToken's getType(). */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
