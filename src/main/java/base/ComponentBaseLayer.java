package base;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ViewComponent;

/**
 * Abstract with no members; it only joins ViewComponent with GeneratedComponent.
 */
public abstract class ComponentBaseLayer implements ViewComponent, GeneratedComponent {
}
