// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>SaleApi/..." (app.service.ShopService). Later issues add the endpoints of their jobs
// here, e.g. s.post(API + "GetDocumentTypeParentList", Access.SESSION, r -> ...) over the tables
// DocumentTypeParents and DocumentTypes of the start data.
package stubs;

final class SaleEndpoints {

    static final String API = "SaleApi/";

    private SaleEndpoints() {
    }

    static void register(StubServer s) {
        // no endpoint of the account jobs lives here
    }
}
