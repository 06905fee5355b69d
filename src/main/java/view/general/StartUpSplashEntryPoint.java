/*
 * Contract whose inject method fills a StartUpSplashActivity's injected fields.
 */
package view.general;

public interface StartUpSplashEntryPoint {
    void inject(StartUpSplashActivity activity);
}
