package components;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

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
    // Unwraps GeneratedComponentManager holders recursively until a GeneratedComponent is found; type.cast throws
    // ClassCastException if it is not a T. A null component throws NullPointerException from
    // getClass().
    if (GeneratedComponent.class.isInstance(component)) {
      return type.cast(component);
    } else if (GeneratedComponentManager.class.isInstance(component)) {
      return castComponent(((GeneratedComponentManager<?>) component).generatedComponent(), type);
    } else {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              component.getClass(), GeneratedComponent.class, GeneratedComponentManager.class
            )
        );
    }
  }
}
