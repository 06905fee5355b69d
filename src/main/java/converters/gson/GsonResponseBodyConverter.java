package converters.gson;

import a3.e_2;
import a3.l_2;
import a3.x_2;

import d9.g0_2;

import w9.f_2;

final class GsonResponseBodyConverter<T> implements f_2<g0_2, T> {
  private final e_2 gson;
  private final x_2<T> adapter;

  GsonResponseBodyConverter(e_2 gson, x_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }


  @Override
  public T a(g0_2 value) {
    i3.a_2 jsonReader = gson.o(value.a());

    try {
      T result = adapter.b(jsonReader);
      // Rejects trailing content after the first value, so a partly consumed body is an error
      // rather than a silent success.
      if (jsonReader.j0() != i3.b_2.END_DOCUMENT) {
        throw new l_2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed on every path, including parse failures.
      value.close();
    }
  }
}
