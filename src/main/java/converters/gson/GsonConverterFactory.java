package converters.gson;

import a3.e_2;
import a3.x_2;

import d9.e0_2;
import d9.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import w9.f_2;
import w9.v_2;

/**
 * A converter factory which uses Gson to read and write JSON.
 */
public final class GsonConverterFactory extends f_2.a_2 {
    /**
     * Create an instance using {@code gson} for conversion.
     */

    public static GsonConverterFactory create(e_2 gson) {
        // Fails at creation, so a null gson is not first noticed during a conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final e_2 gson;

    private GsonConverterFactory(e_2 gson) {
        this.gson = gson;
    }


    /**
     * Only the type picks the adapter; the annotations and retrofit are ignored.
     */
    @Override
    public f_2<?, e0_2> c(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            v_2 retrofit
    ) {
        // Request and response converters use the same gson and the same adapter lookup for the
        // type.
        x_2<?> adapter = gson.k(h3.a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public f_2<g0_2, ?> d(
            Type type,
            Annotation[] annotations,
            v_2 retrofit
    ) {
        x_2<?> adapter = gson.k(h3.a_2.b(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
