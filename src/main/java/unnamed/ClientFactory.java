/*
 * Creator that returns a new DefaultClient for the given AppHost on each call.
 */
package unnamed;

public class ClientFactory implements ClientFactoryBase.Creator {

    @Override
    public ClientCall create(AppHost baseUrl) {
        return new DefaultClient(baseUrl);
    }


}
