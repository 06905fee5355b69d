/*
 * Callback the generated component implements; BaseHiltActivity passes itself here.
 */
package app.database;

public interface AppInjector {
    void injectApp(ItemFactory item);
}
