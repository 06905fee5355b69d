/*
 * Injection entry point that fills a TicketPanel's fields.
 */
package view.setting;

public interface TicketPanelComponent {
    void injectTicketPanel(TicketPanel panel);
}
