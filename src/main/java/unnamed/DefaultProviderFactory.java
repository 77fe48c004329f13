/*
 * Supplies header and footer views; each call creates a fresh DefaultViewProvider, so header and
 * footer never share an instance.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DefaultProviderFactory extends BaseProviderFactory implements ProviderFactory {
    @NonNull
    @Override
    public ViewProvider createHeader() {
        return new DefaultViewProvider() ;
    }

    @NonNull
    @Override
    public ViewProvider createFooter() {
        return new DefaultViewProvider();
    }
}
