// Stand-in for the app's backend server: the shop endpoints (product lists, product detail, reviews, favourites, cart).
package backend;

class ShopRoutes {

    private final BackendStub stub;
    private final BackendState state;

    ShopRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
    }
}
