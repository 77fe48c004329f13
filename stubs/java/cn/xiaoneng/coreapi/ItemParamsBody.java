// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.coreapi;

public class ItemParamsBody {
    public int clientgoodsinfo_type;
    public int appgoodsinfo_type;
    public String goods_id;
    public int clicktoshow_type;
}
