/*
 * A location-step test that matches only text nodes and is shared as one INSTANCE. It reports
 * itself as text, prints as "text()", and hands itself to a visitor's visit method.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Tests the node type of a location path step.
 */
public class TextNodeTest extends LocationStep {

    @Override
    public boolean isText()
    {
        return true;
    }

    @Override
    public void accept(XPathVisitor v) throws XPathException
    {
        v.visit(this);
    }

    @Override
    public String toString()
    {
        return "text()";
    }

    public static final TextNodeTest INSTANCE = new TextNodeTest();
}
