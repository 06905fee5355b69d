/*
 * Contract whose inject method fills a LockActivity's injected fields.
 */
package view.general;

public interface LockEntryPoint {
    void inject(LockActivity activity);
}
