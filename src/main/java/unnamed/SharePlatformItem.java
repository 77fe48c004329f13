package unnamed;

/**
 * One share target of a share panel: its icon and name.
 */
public class SharePlatformItem {
    public int iconRes;
    public String name;

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
