package base;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * Abstract with no members; it only joins the fragment component interface with GeneratedComponent.
 */
public abstract class GeneratedFragmentBase
        implements ViewWithFragmentComponent, GeneratedComponent {
}
