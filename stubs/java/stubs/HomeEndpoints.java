// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the home jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
package stubs;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer s) {
    }
}
