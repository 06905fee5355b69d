/*
 * Abstract with no members; it joins ViewModelComponent with Hilt's view model factories entry
 * point and GeneratedComponent.
 */
package base;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ViewModelComponent;

public abstract class GeneratedActivityBase
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
