package components;

import f5.b_2;

public final class ComponentCasts {
  /**
   * Returns {@code component} cast to {@code type} if possible.
   *
   * @param component         the component to cast.
   * @param type              the class to cast the component to.
   * @param <T>               the component type.
   *
   * @throws IllegalStateException if {@code component} implements neither of the two
   *                               component interfaces.
   */
  public static <T> T castComponent(Object component, Class<T> type) {
    // Unwraps b_2 holders recursively until an f5.a_2 is found; type.cast throws
    // ClassCastException if it is not a T. A null component throws NullPointerException from
    // getClass().
    if (f5.a_2.class.isInstance(component)) {
      return type.cast(component);
    } else if (b_2.class.isInstance(component)) {
      return castComponent(((b_2) component).generatedComponent(), type);
    } else {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              component.getClass(), f5.a_2.class, b_2.class
            )
        );
    }
  }
}
