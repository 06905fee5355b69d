// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>accountingApi/..." (app.service.AccountingApi).
package stubs;

final class AccountingEndpoints {

    static final String API = "accountingApi/";

    private AccountingEndpoints() {
    }

    static void register(StubServer s) {
        // no endpoint of the account jobs lives here
    }
}
