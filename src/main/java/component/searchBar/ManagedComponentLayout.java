/*
 * Lazily creates one Hilt ViewComponentManager per layout and hands out its generated component
 * through GeneratedComponentManager, so a subclass view can obtain its Hilt component. Subclasses
 * may override createComponentManager to supply a different manager.
 */
package component.searchBar;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base layout that gives subclasses a Hilt ViewComponentManager through GeneratedComponentManager.
 */
abstract class ManagedComponentLayout extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on the first request and reused afterwards, so every call returns
        // the same manager and therefore the same generated component.
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    protected ManagedComponentLayout(Context context) {
        super(context);
    }
}
