/*
 * An expandable list entry with item type 3 at level 1 that holds MultiItemEntity children for a
 * multi-type adapter.
 */
package unnamed;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ExpandableTypeItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    @Override public int getItemType() {
        return 3;
    }

    @Override public int getLevel() {
        return 1;
    }
}
