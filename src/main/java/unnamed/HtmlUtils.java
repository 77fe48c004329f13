package unnamed;

/**
 * Prepares question text for the rich-text views: plain line breaks become &lt;br&gt; (null becomes
 * ""), and stripHtml / toPlainText drop the tags and the common entities.
 */
public class HtmlUtils {

    public static String formatHtml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "\n").replace("\n", "<br>");
    }

    public static String format(String text) {
        return formatHtml(text);
    }

    public static String formatContent(String text) {
        return formatHtml(text);
    }

    public static String wrap(String text) {
        return formatHtml(text);
    }

    public static String wrapHtml(String text) {
        return formatHtml(text);
    }

    public static String processHtml(String text) {
        return formatHtml(text);
    }

    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    public static String toPlainText(String html) {
        return stripHtml(html);
    }
}
