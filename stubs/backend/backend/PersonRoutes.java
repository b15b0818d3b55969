// Stand-in for the app's backend server: the personal-centre endpoints (account entries, points, vouchers, withdrawals, feedback, messages, businesses).
package backend;

class PersonRoutes {

    private final BackendStub stub;
    private final BackendState state;

    PersonRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
    }
}
