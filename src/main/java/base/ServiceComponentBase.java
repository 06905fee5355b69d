/*
 * Abstract with no members; it joins ApplicationInjector with the fragment getContext fix and
 * activity-retained builder entry points. A component of this type can therefore serve the
 * ApplicationInjector cast in HiltApplicationBase.inject.
 */
package base;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
