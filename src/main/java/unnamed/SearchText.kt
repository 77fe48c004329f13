package unnamed

/** The keyword of the search being shown: set by SearchActivity, read by the result pages. */
var searchText = ""
