// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>TreasuryApi/..." (app.service.TreasuryService). Later issues add the endpoints of
// their jobs here.
package stubs;

import stubs.StubServer.Access;

final class TreasuryEndpoints {

    static final String API = "TreasuryApi/";

    private TreasuryEndpoints() {
    }

    static void register(StubServer s) {
        // -> List<ItemModel> {Code, Name}: the banks of the start data
        s.post(API + "GetBankList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("Banks")));
    }
}
