package unnamed;

/**
 * A node in a tree of byte nodes.
 */
public abstract class ByteNode {

    /**
     * Shared root node. Its parent is null and its value and size are 0.
     */
    public static final ByteNode EMPTY = new AppendNode(null, 0, 0);

    /**
     * Writes this node into the buffer.
     */
    public abstract void writeTo(BitVector buffer, byte[] dst);

    /**
     * Root if null.
     */
    public final ByteNode parent;

    public ByteNode(ByteNode parent) {
        this.parent = parent;
    }

    public final ByteNode getParent() {
        return this.parent;
    }

    /**
     * Creates a child node with this node as parent. The receiver itself is not changed.
     */
    public final ByteNode sliceNode(int startIndex, int endIndex) {
        return new SliceNode(this, startIndex, endIndex);
    }

    /**
     * Creates a child node with this node as parent. The receiver itself is not changed.
     */
    public final ByteNode appendNode(int value, int size) {
        return new AppendNode(this, value, size);
    }
}
