/*
 * XPath text predicate node for the "!=" operator.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class NotEqualsExpression extends XPathTextSelector {
    public NotEqualsExpression(String name) {
        super(name);
    }

    @Override
    public void accept(XPathVisitor2 visitor) throws XPathException {
        // Dispatches to the visitor's visit overload for this node type.
        visitor.visit(this);
    }

    @Override
    public String toString() {
        // Renders the predicate through textPredicate with the "!=" operator.
        return textPredicate("!=");
    }
}
