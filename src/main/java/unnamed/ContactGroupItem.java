/*
 * Top-level node of an expandable, multi-type list. It holds a group name, and its children are
 * added through the methods it inherits from AbstractExpandableItem.
 */
package unnamed;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 通讯录中的班级分组（可展开，下级为角色标题、成员与分隔）
 */
public final class ContactGroupItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    private final String name;

    public ContactGroupItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Item type 0 together with level 0 marks this row as the first item type at the outermost
     * level.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
