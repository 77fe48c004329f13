package unnamed;

/**
 * One course in the list of the delete-account page (item_delete_account_course): its place in
 * the list (from 1) and its name, shown as "1、name".
 */
public class CourseItem {
    private final int index;
    private final String name;

    public CourseItem(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
