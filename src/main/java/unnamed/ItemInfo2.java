/*
 * Read-only contract for an item's id, title, image, URL and update time.
 */
package unnamed;

public interface ItemInfo2 {
    public Long getId();

    public String getTitle();

    public String getImage();

    public String getUrl();

    Long getUpdateTime();
}
