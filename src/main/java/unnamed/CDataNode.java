/*
 * A text node that keeps its content in a mutable buffer, and each append or setText calls
 * notifyChanged. Equality and hash code both come from the buffer's string content, so they agree
 * with each other. Plain text output writes the raw content. XML output escapes text shorter than
 * 50 characters and wraps longer text in a CDATA section. The selection queries are not supported
 * and throw Error.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;

public class CDataNode extends Node {

    public StringBuffer buffer;

    public CDataNode(char c) {
        buffer = new StringBuffer();
        buffer.append(c);
    }

    public CDataNode(String s) {
        buffer = new StringBuffer(s);
    }

    public void appendString(String s) {
        buffer.append(s);
        notifyChanged();
    }

    public void appendChar(char c) {
        buffer.append(c);
        notifyChanged();
    }

    public void appendChars(char ac[], int i, int j) {
        // StringBuffer.append(char[], int, int) reads j characters starting at offset i.
        buffer.append(ac, i, j);
        notifyChanged();
    }

    public String getText() {
        return buffer.toString();
    }

    public void setText(String s) {
        // A fresh buffer replaces the old one rather than clearing it in place.
        buffer = new StringBuffer(s);
        notifyChanged();
    }

    @Override
    public int computeHashCode() {
        return buffer.toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CDataNode))
            return false;
        CDataNode cdatanode = (CDataNode) obj;
        return buffer.toString().equals(cdatanode.buffer.toString());
    }

    @Override
    public void writeText(Writer writer)
            throws IOException {
        writer.write(buffer.toString());
    }

    // Short text is escaped, longer text goes into a CDATA section
    @Override
    public void writeXml(Writer out) throws IOException {
        String s = buffer.toString();
        // For example, 49 characters are escaped, while 50 or more go into CDATA.
        if (s.length() < 50) {
            Node.writeEscaped(out, s);
        } else {
            out.write("<![CDATA[");
            // A literal "]]>" would close the section early, so it is split across two sections:
            // "a]]>b" is written as "a]]]]><![CDATA[>b".
            out.write(s.replace("]]>", "]]]]><![CDATA[>"));
            out.write("]]>");
        }
    }

    @Override
    public Object clone() {
        // Only the text is copied, into a new buffer.
        return new CDataNode(buffer.toString());
    }

    @Override
    public Enumeration selectElements(String s) {
        throw new Error("Sorry, not implemented");
    }

    @Override
    public Enumeration selectStrings(String s) {
        throw new Error("Sorry, not implemented");
    }

    @Override
    public TreeNode selectElement(String s) {
        throw new Error("Sorry, not implemented");
    }

    @Override
    public String selectString(String s) {
        throw new Error("Sorry, not implemented");
    }
}
