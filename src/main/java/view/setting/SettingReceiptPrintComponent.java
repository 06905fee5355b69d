/*
 * Injection entry point that fills a SettingReceiptPrintActivity's fields.
 */
package view.setting;

public interface SettingReceiptPrintComponent {
    void injectReceiptPrint(SettingReceiptPrintActivity activity);
}
