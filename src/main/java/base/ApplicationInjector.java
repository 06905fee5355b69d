/*
 * HiltApplicationBase.inject casts the app component to this type and calls it at most once.
 */
package base;

public interface ApplicationInjector {
    void injectApplication(CloudBaseApplication cloudBaseApplication);
}
