/*
 * Holds the intent-extra key under which a search bean is passed, along with a getter for it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SearchExtras {
    @NotNull
    public static final String EXTRA_SEARCH_BEAN = "extra_search_searchbean";

    @NotNull
    public static final String getSearchBeanExtra() {
        return EXTRA_SEARCH_BEAN;
    }
}
