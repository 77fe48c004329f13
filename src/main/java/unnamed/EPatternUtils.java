/*
 * Makes stem text ready for HTML: null becomes empty, and line breaks become <br/>.
 */
package unnamed;

/**
 * 题干文本转成 Html.fromHtml 用的 HTML：空值当空串，换行转 &lt;br/&gt;
 */
public class EPatternUtils {

    public static String patternStr(String text) {
        if (text == null) {
            return "";
        }
        // CRLF is replaced first, so each pair yields one tag, not two.
        return text.replace("\r\n", "<br/>").replace("\n", "<br/>");
    }
}
