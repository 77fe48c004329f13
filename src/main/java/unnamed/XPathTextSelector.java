package unnamed;

public abstract class XPathTextSelector extends XPathSelector {
    public final String text;

    public XPathTextSelector(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    // builds a predicate comparing text() with the stored text using the given operator
    public String textPredicate(String condition) {
        return new StringBuffer()
                .append("[text()")
                .append(condition)
                .append('\'')
                .append(this.text)
                .append("']")
                .toString();
    }
}
