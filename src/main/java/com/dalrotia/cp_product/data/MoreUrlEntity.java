package com.dalrotia.cp_product.data;

/**
 * Link behind the "more" entry of a product component (same fields as CommonUrlBean).
 */
public class MoreUrlEntity {
    public int goods_shop_id;
    public int id;
    public int internal_link;
    public int jump_type;
    public String link_content = "";
    public int link_type;
    public String spu_id = "";
    public String link_articel = "";
    public String link_goods19 = "";
    public String link_wxgoods = "";
    public String page_id = "";
    public String page_type = "";
    public String shop_id = "";
    public String station_id = "";
    public String title = "";
}
