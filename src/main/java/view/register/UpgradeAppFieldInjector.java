/*
 * Static setter placing a settings store into UpgradeAppActivity's session field.
 */
package view.register;

import settings.SettingsStore;

public final class UpgradeAppFieldInjector {
  public static void setSession(UpgradeAppActivity instance, SettingsStore session) {
    instance.session = session;
  }
}
