package unnamed;

/**
 * Data-binding variable ids, one per variable name, shared by every binding of the components
 * (the other *BindingIds classes inherit these).
 */
public class BR {
    public static final int _all = 0;
    public static final int clickHandler = 1;
    public static final int config = 2;
    public static final int indicatorView = 3;
    public static final int viewModel = 4;
    public static final int itemClickHandler = 5;
    public static final int label = 6;
    public static final int presenter = 7;
    public static final int bookInfo = 8;
    public static final int item = 9;
    public static final int listener = 10;
    public static final int title = 11;
    public static final int type = 12;
    public static final int entity = 13;
    public static final int filterEntity = 14;
    /** The row item of the live lists: the slot SingleTypeAdapter fills (item). */
    public static final int liveCourse = item;
    public static final int data = 16;
    public static final int searchEntity = 17;
    public static final int emptyText = 18;

    protected BR() {
    }
}
