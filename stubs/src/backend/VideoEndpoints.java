/* Local backend stand-in: the endpoints of one area of the app. */
package backend;

final class VideoEndpoints implements Endpoints {

    @Override
    public void register(Router router, Store store) {
    }
}
