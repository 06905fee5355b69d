// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the report jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
package stubs;

final class ReportEndpoints {

    private ReportEndpoints() {
    }

    static void register(StubServer s) {
    }
}
