package unnamed;

/** The search page, set as self of the search-to-products communication (see SearchProductView). */
public interface SearchForProduct extends SearchProductView {
}
