/*
 * Mutable tree node holding an id, name, title, depth level, a checked flag and a list of child
 * nodes, all as public fields with getters and setters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    public int id;
    public String name;
    public String title;
    /**
     * Not set by the constructor, so it stays 0 until setLevel is called.
     */
    public int level = 0;
    /**
     * The constructor replaces this default list with the one passed in, so passing null leaves
     * children null.
     */
    public List<TreeNode> children = new ArrayList<TreeNode>();
    /**
     * Has no getter or setter; it is read and written through the public field.
     */
    public boolean checked = false;

    public TreeNode(int id, String name, boolean checked, String title,List<TreeNode> children) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.title = title;
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Replaces the list itself; the old children are not copied over.
     */
    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }
}
