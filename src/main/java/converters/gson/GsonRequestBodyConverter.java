package converters.gson;

import a3.e_2;
import a3.x_2;

import d9.e0_2;
import d9.z_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import w9.f_2;

final class GsonRequestBodyConverter<T> implements f_2<T, e0_2> {
    /**
     * The charset declared here must match the UTF_8 writer used to produce the bytes.
     */
    private static final z_2 MEDIA_TYPE = z_2.b("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final e_2 gson;
    private final x_2<T> adapter;

    GsonRequestBodyConverter(e_2 gson, x_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public e0_2 a(T value) throws IOException {
        t9.c_2 buffer = new t9.c_2();
        // Writes through a character writer into an in-memory buffer, so no network stream is
        // touched.
        Writer writer = new OutputStreamWriter(buffer.X(), UTF_8);

        i3.c_2 jsonWriter = gson.p(writer);
        adapter.d(jsonWriter, value);
        // Must run before buffer.c0() takes the bytes, so nothing written stays behind in the
        // writers.
        jsonWriter.close();

        return e0_2.c(MEDIA_TYPE, buffer.c0());
    }
}
