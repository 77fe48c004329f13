/*
 * Callbacks that report a chosen province, a chosen city within a province, and the area list
 * loaded for a level.
 */
package unnamed;

import com.dalrotia.data.bean.AreaBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AreaListener {
    void onProvinceSelected(int provinceId);
    void onCitySelected(int provinceId, int cityId);
    void onAreasLoaded(int level, @NotNull List<AreaBean> areaList);
}
