package json;

import com.google.gson.GsonBuilder;

/**
 * Builds a {@link JsonConverter}; the result behaves like {@code new JsonConverter()}.
 */
public class JsonConverterBuilder {

    private final GsonBuilder gsonBuilder = new GsonBuilder();

    public JsonConverter build() {
        return new JsonConverter(gsonBuilder.create());
    }
}
