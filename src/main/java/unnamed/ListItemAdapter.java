/*
 * MiddlewareWebClient subclass that adds only a no-argument constructor.
 */
package unnamed;

public class ListItemAdapter extends MiddlewareWebClient {
    public ListItemAdapter() {
        super();
    }
}
