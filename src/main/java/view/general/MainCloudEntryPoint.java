/*
 * Contract whose inject method fills a MainCloudActivity's injected fields.
 */
package view.general;

public interface MainCloudEntryPoint {
    void inject(MainCloudActivity activity);
}
