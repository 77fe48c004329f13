package com.dalrotia.cp_product.data;

/**
 * One date chip of the product list's date row (second_row of the component).
 */
public class DateFilterEntity {
    public int id;
    public String live_name;
    public String live_time;
    public String specifi_name;
    public boolean checked;
    public int tab_type;

    public DateFilterEntity(int id, String live_name, String live_time, String specifi_name, boolean checked, int tab_type) {
        this.id = id;
        this.live_name = live_name == null ? "" : live_name;
        this.live_time = live_time == null ? "" : live_time;
        this.specifi_name = specifi_name;
        this.checked = checked;
        this.tab_type = tab_type;
    }
}
