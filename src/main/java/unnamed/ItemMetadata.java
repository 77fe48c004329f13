/*
 * A plain mutable holder for an item's title, author, tag, count, index and rating, with a getter
 * and a setter for each field.
 */
package unnamed;

public class ItemMetadata {
    /**
     * The fields are public, so callers can read and write them without the accessors, and no
     * accessor checks for nulls or ranges.
     */
    public String title, author, tag;
    public int count, index;
    public int rating;

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public int getRating() {
        return rating;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() { return count; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public void setCount(int count) { this.count = count; }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
