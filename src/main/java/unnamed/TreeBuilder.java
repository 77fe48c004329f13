/*
 * Assembles a TreeDocument from parser-style callbacks by tracking the node currently being
 * filled. pushNode makes the first node the document root and attaches later ones as children of
 * the current node, then descends into it; ascend climbs back to the parent, and characters adds
 * text to the current node, extending a trailing CDataNode instead of adding a sibling. The
 * locator from setLocator supplies the system id and line number, and its string becomes the
 * document source. characters needs a preceding pushNode, because it reads the current node
 * without a null check.
 */
package unnamed;

/**
 * 构建对象结构
 */
public class TreeBuilder implements TreeContentHandler, TreeErrorHandler {
    public final CodecFactory codecFactory;
    public final TreeDocument document;
    public TreeNode currentNode;
    public LabeledValue locator;

    public TreeBuilder() {
        this((CodecFactory) null);
    }

    public TreeBuilder(CodecFactory codecFactory) {
        this.currentNode = null;
        this.document = new TreeDocument();
        this.locator = null;
        // A null factory falls back to the shared LabeledValue.factory.
        this.codecFactory = codecFactory == null ? LabeledValue.factory : codecFactory;
    }

    @Override
    public String getSystemId() {
        LabeledValue labeledValue = locator;
        if (labeledValue != null) {
            return labeledValue.getName();
        }
        return null;
    }

    @Override
    public LabeledValue getLocator() {
        return locator;
    }

    @Override
    public int getLineNumber() {
        LabeledValue labeledValue = locator;
        if (labeledValue != null) {
            return labeledValue.getCode();
        }
        // -1 means no locator has been set.
        return -1;
    }

    @Override
    public String toString() {
        return locator != null ? new StringBuffer().append("BuildDoc: ").append(locator.toString()).toString() : null;
    }

    @Override
    public TreeDocument getRoot() {
        return document;
    }

    // 文本回调：上一个子节点是文本时追加到其中，否则新建文本节点
    @Override
    public void characters(char[] ch, int start, int length) {
        TreeNode currentNode = this.currentNode;
        if (currentNode.getLastChild() instanceof CDataNode) {
            ((CDataNode) currentNode.getLastChild()).appendChars(ch, start, length);
        } else {
            currentNode.addContent(new CDataNode(new String(ch, start, length)));
        }
    }

    // 这个节点写完了，返回上一级节点
    @Override
    public void ascend(TreeNode entity) {
        // The entity argument is not used; each call moves exactly one level up from the current
        // node.
        this.currentNode = this.currentNode.getParent();
    }

    // 设置定位器
    @Override
    public void setLocator(LabeledValue labeledValue) {
        this.locator = labeledValue;
        this.document.setSource(labeledValue.toString());
    }

    // 开始整个文档
    @Override
    public void startDocument() {
    }

    // 结束整个文档
    @Override
    public void endDocument() {
    }

    // 进入一个节点
    @Override
    public void pushNode(TreeNode entity) {
        TreeNode currentNode = this.currentNode;
        if (currentNode == null) {
            document.setRoot(entity);
        } else {
            currentNode.addChild(entity);
        }
        this.currentNode = entity;
    }
}
