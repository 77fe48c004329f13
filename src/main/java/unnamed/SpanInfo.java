package unnamed;

/**
 * A link of rich text: its URL and how it is drawn.
 */
public class SpanInfo {

    public String url;
    public int color;
    public boolean underlined;

    public SpanInfo(String url, int color, boolean underlined) {
        this.url = url;
        this.color = color;
        this.underlined = underlined;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public boolean isUnderlined() {
        return underlined;
    }
}
