/*
 * Static setter writing a settings store into RegisterLoginSettingActivity's package-visible
 * settings field.
 */
package view.register;

import settings.SettingsStore;

public final class RegisterLoginSettingFieldInjector {
  public static void setSession(RegisterLoginSettingActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
