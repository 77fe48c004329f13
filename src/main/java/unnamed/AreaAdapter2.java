/*
 * Presents a list of AreaBean as an IndexedSource whose items are the area names.
 */
package unnamed;

import com.pelvavex.module_order.bean.AreaBean;

import java.util.List;

public class AreaAdapter2 implements IndexedSource {
    public List<AreaBean> areas;
    public AreaAdapter2(List<AreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public int size() {
        return areas.size();
    }

    @Override
    public int indexOf(Object o) {
        return 0;
    }

    @Override
    public Object get(int index) {
        // Returns the name string, not the bean; the list is held by reference, so later changes
        // to it show through.
        return areas.get(index).getName();
    }

}
