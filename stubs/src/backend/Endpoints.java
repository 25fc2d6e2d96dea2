/* Local backend stand-in: one area's endpoints. */
package backend;

interface Endpoints {
    void register(Router router, Store store);
}
