/*
 * Injection entry point that fills a SettingRegisterUserTicketPanel's fields.
 */
package view.setting;

public interface SettingRegisterUserTicketPanelComponent {
    void injectRegisterUserTicketPanel(SettingRegisterUserTicketPanel panel);
}
