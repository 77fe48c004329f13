/*
 * An XPath step whose accept passes itself to the visitor's visit, so overload resolution picks
 * the node-step case; toString formats with "<".
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class XPathStepNode extends XPathStep {
    public XPathStepNode(String attName, int type) {
        super(attName, type);
    }

    public void accept(StepVisitor v) throws XPathException {
        v.visit(this);
    }

    public String toString() {
        return format("<");
    }
}
