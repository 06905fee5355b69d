/*
 * Static setter writing a settings store into RegisterExpireDateActivity's package-visible
 * settings field.
 */
package view.register;

import settings.SettingsStore;

public final class RegisterExpireDateFieldInjector {
  public static void setSession(RegisterExpireDateActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
