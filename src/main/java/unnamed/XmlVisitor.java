/*
 * Visitor callbacks, one per XML node kind; only visitDocument may throw XPathException.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public interface XmlVisitor {
  void visitAttribute(TextNodeTest attr);

  void visitText(XmlText text);

  void visitComment(XmlComment comment);

  void visitCdata(XmlCdata cdata);

  void visitProcessingInstruction(XmlProcessingInstruction pi);

  void visitDocument(ParentStep doc) throws XPathException;
}
