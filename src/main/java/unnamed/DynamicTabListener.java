/*
 * Callback interface, extending BaseCallback, that receives a dynamic tab bean to show.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.DynamicTabBean;

public interface DynamicTabListener extends BaseCallback{

    void showTab(DynamicTabBean tab);
}
