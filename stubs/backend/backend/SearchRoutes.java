// Stand-in for the app's backend server: the search and seckill endpoints.
package backend;

class SearchRoutes {

    private final BackendStub stub;
    private final BackendState state;

    SearchRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
    }
}
