/*
 * Callback that hands a SaleDocumentHelper instance to its implementer through onReady.
 */
package app.database;

public interface HelperCallback {
    void onReady(SaleDocumentHelper helper);
}
