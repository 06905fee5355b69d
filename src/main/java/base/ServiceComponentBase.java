package base;

import a5.ServiceHostWrapper;

import dagger.hilt.android.internal.managers.b_2;

import f5.Injectable;

/**
 * Implements ApplicationInjector, the type that HiltApplicationBase.inject() casts to.
 */
public abstract class ServiceComponentBase implements ApplicationInjector, ServiceHostWrapper.ServiceHolder, b_2.b_3, Injectable {
}
