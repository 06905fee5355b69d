/*
 * Contract whose inject method fills a FirstLoginActivity's injected fields.
 */
package view.general;

public interface FirstLoginEntryPoint {
    void inject(FirstLoginActivity activity);
}
