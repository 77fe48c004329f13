// Stand-in backend for the home components: the component api the home, open-class and 刷题 tabs
// call (unnamed.ApiService on ApiConfig.BASE_URL), answered in their envelope {code:0,msg,data}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {
    /** phone -> (order number -> spu id) of the user's orders; only free products can be ordered here */
    private static final Map<String, Map<String, String>> ORDERS = new HashMap<>();
    /** station id -> the filter label the user chose last (specifi_id, id), kept in memory */
    private static final Map<String, int[]> CHOSEN = new HashMap<>();

    /** client id -> the navigation sort rules and filter records it posted, kept in memory */
    private static final Map<String, List<JsonObject>> SCORES = new HashMap<>();
    private static final Map<String, List<JsonObject>> RECORDS = new HashMap<>();
    private static final Map<String, List<JsonObject>> STUDIES = new HashMap<>();
    private static final Map<String, List<JsonObject>> COURSES = new HashMap<>();

    /** user id / component / option -> the category ids the user added, in tab order */
    private static final Map<String, List<Integer>> OPTIONS = new HashMap<>();

    private HomeRoutes() {
    }

    public static void register() {
        StandInServer.route("/apiv3/visitor/navigation", (q, b, t) -> navigation(param(q, b, "type")));
        StandInServer.route("/apiv3/visitor/page", (q, b, t) -> page(param(q, b, "page_id"), param(q, b, "exam_id"), num(q, b, "page", 1), num(q, b, "page_size", 20)));
        StandInServer.route("/apiv3/visitor/setting", (q, b, t) -> setting(param(q, b, "adcode")));
        StandInServer.route("/apiv3/visitor/new/product/list", (q, b, t) -> products(q, b));
        StandInServer.route("/apiv3/visitor/product/search", (q, b, t) -> search(q, b));
        StandInServer.route("/apiv3/visitor/product/detail", (q, b, t) -> productDetail(num(q, b, "id", 0)));
        StandInServer.route("/apiv3/visitor/product/category/child", (q, b, t) -> categoryChildren(param(q, b, "parent_id")));
        StandInServer.route("/apiv3/visitor/product/buy/status", (q, b, t) -> buyStatus(param(q, b, "phone"), param(q, b, "spuid")));
        StandInServer.route("/apiv3/visitor/product/order", (q, b, t) -> order(param(q, b, "phone"), param(q, b, "spu_id")));
        StandInServer.route("/apiv3/visitor/product/course", (q, b, t) -> course(param(q, b, "system_order")));
        StandInServer.route("/apiv3/visitor/live/list", (q, b, t) -> lives(b));
        StandInServer.route("/apiv3/visitor/article/list", (q, b, t) -> articles(param(q, b, "category_id"), param(q, b, "keyword"), num(q, b, "page", 1), num(q, b, "page_size", 20)));
        StandInServer.route("/apiv3/visitor/school/near", (q, b, t) -> campuses(param(q, b, "province"), param(q, b, "city"), param(q, b, "longitude"), param(q, b, "latitude")));
        StandInServer.route("/apiv3/visitor/school/nearest", (q, b, t) -> nearest(campuses(param(q, b, "province"), param(q, b, "city"), param(q, b, "longitude"), param(q, b, "latitude"))));
        StandInServer.route("/apiv3/visitor/area/list", (q, b, t) -> areas());
        StandInServer.route("/apiv3/visitor/filter/label/state", (q, b, t) -> labelState(param(q, b, "specifi_id"), param(q, b, "id"), param(q, b, "station_id")));
        StandInServer.route("/apiv3/visitor/product/option/category", (q, b, t) -> optionCategory(optionKey(q, b)));
        StandInServer.route("/apiv3/visitor/product/option/save", (q, b, t) -> saveOptions(optionKey(q, b), b));
        StandInServer.route("/apiv3/visitor/sso", (q, b, t) -> sso(StandInServer.userOf(t)));
        StandInServer.route("/apiv3/visitor/link", (q, b, t) -> filterLink(param(q, b, "url"), param(q, b, "type_id")));
        StandInServer.route("/apiv3/visitor/record/score", (q, b, t) -> record(SCORES, param(q, b, "client_id"), q, b));
        StandInServer.route("/apiv3/visitor/record/order", (q, b, t) -> record(RECORDS, param(q, b, "client_id"), q, b));
        StandInServer.route("/apiv3/visitor/record/study", (q, b, t) -> record(STUDIES, param(q, b, "token"), q, b));
        StandInServer.route("/apiv3/visitor/record/course", (q, b, t) -> record(COURSES, param(q, b, "token"), q, b));
        StandInServer.route("/apiv3/visitor/navigation/url", (q, b, t) -> navigationUrl(param(q, b, "shop_id")));
        StandInServer.route("/apiv3/visitor/practice/list", (q, b, t) -> practiceList(param(q, b, "practice_ids")));
        StandInServer.route("/apiv3/visitor/uimodel/page", (q, b, t) -> page(param(q, b, "lesson_id"), null, num(q, b, "page", 1), num(q, b, "page_size", 20)));
        StandInServer.route("/apiv3/visitor/product/spec", (q, b, t) -> spec(param(q, b, "spu_id")));
        StandInServer.route("/apiv3/visitor/product/buystatus", (q, b, t) -> buyStatus(param(q, b, "phone"), param(q, b, "spu_id")));
    }

    private static JsonObject home() throws IOException {
        return StandInServer.data("home.json").getAsJsonObject();
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.result(0, "success", data);
    }

    private static JsonObject navigation(String type) throws IOException {
        JsonElement nav = home().getAsJsonObject("navigations").get(type == null ? "1" : type);
        return nav == null ? StandInServer.result(1, "无此导航", null) : ok(nav);
    }

    /** The home link of a shop: its first navigation's page, opened in place (link_type 2, internal 1, jump 1). */
    private static JsonObject navigationUrl(String shopId) throws IOException {
        for (Map.Entry<String, JsonElement> e : home().getAsJsonObject("navigations").entrySet()) {
            JsonObject nav = e.getValue().getAsJsonObject();
            if (nav.get("shop_id").getAsString().equals(shopId)) {
                JsonObject url = new JsonObject();
                url.addProperty("link_type", 2);
                url.addProperty("internal_link", 1);
                url.addProperty("jump_type", 1);
                url.addProperty("link_content", nav.get("page_id").getAsString());
                url.addProperty("shop_id", nav.get("shop_id").getAsString());
                url.addProperty("station_id", nav.get("station_id").getAsString());
                url.addProperty("title", home().getAsJsonObject("pages").getAsJsonObject(nav.get("page_id").getAsString()).get("page_name").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("exam_id", nav.get("exam_id").getAsInt());
                data.add("url", url);
                return ok(data);
            }
        }
        return StandInServer.result(1, "店铺不存在", null);
    }

    /** Whether a product is sold in specifications (has_specification 2) or as one item (1). */
    private static JsonObject spec(String spuId) throws IOException {
        JsonObject g = product(spuId);
        if (g == null) return StandInServer.result(1, "商品不存在", null);
        JsonObject item = new JsonObject();
        item.addProperty("spu_id", spuId);
        item.addProperty("has_specification", g.has("has_specification") ? g.get("has_specification").getAsInt() : 1);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The page's components in their order, page by page; the product components list the products of the exam. */
    private static JsonObject page(String pageId, String examId, int page, int size) throws IOException {
        JsonObject p = pageId == null ? null : home().getAsJsonObject("pages").getAsJsonObject(pageId);
        if (p == null) {
            return StandInServer.result(1, "页面不存在", null);
        }
        JsonArray all = p.getAsJsonArray("list");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            if (item.get("type").getAsInt() == 9) {
                JsonObject detail = item.getAsJsonObject("detail");
                JsonArray goods = new JsonArray();
                for (JsonElement e : home().getAsJsonArray("products")) {
                    JsonObject g = e.getAsJsonObject();
                    boolean free = detail.has("free") && detail.get("free").getAsBoolean();
                    if ((examId == null || examId.isEmpty() || g.get("exam_id").getAsString().equals(examId) || free) && (!free || g.get("free").getAsBoolean())
                            && goods.size() < detail.get("pageSize").getAsInt()) {
                        goods.add(g);
                    }
                }
                detail.add("list", goods);
                component(detail, goods);
            }
            if (item.get("type").getAsInt() == 6) {
                // the article component carries its first page of articles (ArticleListViewHelper reads items)
                JsonObject detail = item.getAsJsonObject("detail");
                JsonObject found = articles(StandInServer.str(detail, "category_id"), null, 1,
                        detail.has("page_size") ? detail.get("page_size").getAsInt() : 20).getAsJsonObject("data");
                detail.add("items", found.get("list"));
                detail.addProperty("visible", true);
            }
            if (item.get("type").getAsInt() == 13) {
                // the live component carries the lives by day (LiveView shows the first day's)
                item.getAsJsonObject("detail").add("list", lives(null).getAsJsonObject("data").get("list"));
            }
            if (item.get("type").getAsInt() == 7) {
                // the map component carries the campus nearest to its place (MapViewHelper shows school, address, phone, distance)
                JsonObject detail = item.getAsJsonObject("detail");
                JsonArray near = campuses(StandInServer.str(detail, "province"), StandInServer.str(detail, "city"),
                        StandInServer.str(detail, "longitude"), StandInServer.str(detail, "latitude")).getAsJsonObject("data").getAsJsonArray("list");
                if (near.size() > 0) {
                    JsonObject c = near.get(0).getAsJsonObject();
                    detail.add("school", c.get("name"));
                    detail.addProperty("address", c.get("district").getAsString() + c.get("address").getAsString());
                    detail.add("phone", c.get("phone"));
                    detail.add("consult_url", c.get("consult_url"));
                    detail.add("distance", c.get("distance"));
                    detail.addProperty("visible", true);
                }
            }
            if (item.get("type").getAsInt() == 8) {
                // the cube's entries show their pictures only (CubeViewHelper gives no title): each picture carries its word
                for (JsonElement cubePage : item.getAsJsonObject("detail").getAsJsonArray("items")) {
                    for (JsonElement c : cubePage.getAsJsonObject().getAsJsonArray("children")) served(c.getAsJsonObject(), "img");
                }
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (page == 1 && p.has("floats")) {
            for (JsonElement f : p.getAsJsonArray("floats")) {
                served(f.getAsJsonObject(), "img_up", "img_down");      // the button's pictures closed and open
            }
            data.add("floats", p.get("floats"));
        }
        JsonObject config = new JsonObject();
        config.addProperty("page_name", p.get("page_name").getAsString());
        data.add("pageConfig", config);
        data.addProperty("current_timestamp", System.currentTimeMillis() / 1000);
        return ok(data);
    }

    /** The pictures named at keys (files in data/home_images) turned into the addresses the stand-in serves them at. */
    private static void served(JsonObject o, String... keys) throws IOException {
        for (String key : keys) {
            String name = o.get(key).getAsString();
            o.addProperty(key, StandInServer.keep("home_images/" + name,
                    Files.readAllBytes(new File(StandInServer.dataFile().getParentFile(), "home_images/" + name).toPath())));
        }
    }

    /** The customer-service setting of the region whose adcode starts the same as a known one. */
    private static JsonObject setting(String adcode) throws IOException {
        JsonObject regions = home().getAsJsonObject("regions");
        String id = regions.get("").getAsString();
        if (adcode != null && adcode.length() >= 2) {
            for (Map.Entry<String, JsonElement> e : regions.entrySet()) {
                if (!e.getKey().isEmpty() && e.getKey().startsWith(adcode.substring(0, 2))) {
                    id = e.getValue().getAsString();
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("settingId", id);
        return ok(data);
    }

    /**
     * A product list as the products view asks for it in its body: the component's products (all when
     * product_component_id names none), those of the chosen exam tab (second_row_new[0].items, exam ids), with the
     * key words (key_words, Base64) in the title, under each category or area chosen (select_direct's items and the
     * picker's first_row_new items, numbered as category/child numbers them), sorted by price or newest date
     * (default_sort's items), page by page.
     */
    private static JsonObject products(Map<String, String> q, JsonObject b) throws IOException {
        String id = StandInServer.str(b, "product_component_id");
        JsonObject component = productDetail(id == null ? 0 : Integer.parseInt(id));
        JsonArray all = component.get("code").getAsInt() == 0
                ? component.getAsJsonObject("data").getAsJsonObject("detail").getAsJsonArray("list") : home().getAsJsonArray("products");
        String keyword = keyWords(b);
        List<String> tab = b.has("second_row_new")
                ? java.util.Arrays.asList(b.getAsJsonArray("second_row_new").get(0).getAsJsonObject().get("items").getAsString().split(",")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject g = e.getAsJsonObject();
            boolean match = (keyword == null || g.get("title").getAsString().contains(keyword)) && (tab == null || any(g.getAsJsonArray("exams"), tab));
            for (JsonElement f : chosen(b, "select_direct", "first_row_new")) {
                List<String> chosen = new ArrayList<>();
                f.getAsJsonObject().getAsJsonArray("items").forEach(x -> chosen.add(x.getAsJsonObject().get("id").getAsString()));
                match &= any(directIds(g), chosen);
            }
            // 更多 (select_more): the price range "min,max" (an end left open is empty), and 是否免费's chosen ids ("1" free, "0" paid)
            for (JsonElement f : chosen(b, "select_more")) {
                String name = f.getAsJsonObject().get("specifi_name").getAsString();
                if ("price_range".equals(name)) {
                    String[] range = f.getAsJsonObject().get("items").getAsString().split(",", -1);
                    int price = g.get("price").getAsInt();
                    match &= (range[0].isEmpty() || price >= Double.parseDouble(range[0])) && (range[1].isEmpty() || price <= Double.parseDouble(range[1]));
                } else if ("is_free".equals(name)) {
                    match &= java.util.Arrays.asList(f.getAsJsonObject().get("items").getAsString().split(",")).contains(g.get("free").getAsBoolean() ? "1" : "0");
                }
            }
            if (match) found.add(g);
        }
        String sort = b.has("default_sort") ? b.getAsJsonObject("default_sort").get("items").getAsString() : null;
        if ("price".equals(sort)) {
            found.sort((x, y) -> Integer.compare(x.get("price").getAsInt(), y.get("price").getAsInt()));
        } else if ("date".equals(sort)) {
            found.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        }
        JsonObject data = pageOf(found, num(q, b, "page", 1), num(q, b, "page_size", 20));
        return ok(component(data, data.getAsJsonArray("list")));
    }

    /** The key words the products view sends (Base64 of the text), or null when it sends none. */
    private static String keyWords(JsonObject b) {
        return b != null && b.has("key_words")
                ? new String(java.util.Base64.getMimeDecoder().decode(b.get("key_words").getAsString()), java.nio.charset.StandardCharsets.UTF_8).trim() : null;
    }

    /** The filters the body holds under these keys (each an array of {specifi_name, id, items}), one list. */
    private static JsonArray chosen(JsonObject b, String... keys) {
        JsonArray all = new JsonArray();
        for (String key : keys) {
            if (b.has(key)) all.addAll(b.getAsJsonArray(key));
        }
        return all;
    }

    /** Whether one of the ids is among those wanted. */
    private static boolean any(Iterable<JsonElement> ids, List<String> wanted) {
        for (JsonElement id : ids) {
            if (wanted.contains(id.getAsString())) return true;
        }
        return false;
    }

    /** The ids category/child gives the product's category and its area under it. */
    private static JsonArray directIds(JsonObject g) throws IOException {
        JsonArray ids = new JsonArray();
        for (JsonElement c : categoryChildren(null).getAsJsonObject("data").getAsJsonArray("list")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(g.get("category").getAsString())) {
                ids.add(c.getAsJsonObject().get("id"));
                for (JsonElement a : categoryChildren(ids.get(0).getAsString()).getAsJsonObject("data").getAsJsonArray("list")) {
                    if (a.getAsJsonObject().get("name").getAsString().equals(g.get("area").getAsString())) ids.add(a.getAsJsonObject().get("id"));
                }
            }
        }
        return ids;
    }

    /** A product as the app's product component reads it (ProductDetailBean.Goods). */
    private static JsonObject goods(JsonObject g) {
        JsonObject o = new JsonObject();
        int price = g.get("price").getAsInt();
        boolean free = g.get("free").getAsBoolean();
        o.addProperty("spu_id", g.get("spu_id").getAsString());
        o.addProperty("name", g.get("title").getAsString());
        o.addProperty("goods_type", 1);
        o.addProperty("is_free", free ? 1 : 0);
        o.addProperty("display_price", price);
        o.addProperty("min_price", price);
        o.addProperty("max_price", price);
        o.addProperty("class_date", g.get("date").getAsString());
        o.addProperty("category_id", g.get("category").getAsString());
        JsonArray points = new JsonArray();
        points.add(g.get("area").getAsString());
        points.add(g.get("category").getAsString());
        o.add("sell_point_arr", points);
        return o;
    }

    /** Adds to a component's detail what ProductDetailBean reads: its products as items, and its "more" link. */
    private static JsonObject component(JsonObject detail, JsonArray products) {
        JsonArray items = new JsonArray();
        for (JsonElement e : products) {
            items.add(goods(e.getAsJsonObject()));
        }
        detail.add("items", items);
        if (!detail.has("styleType")) detail.addProperty("styleType", 1);
        if (detail.has("showMore")) {
            JsonObject more = new JsonObject();
            more.addProperty("visible", detail.get("showMore").getAsBoolean());
            JsonObject url = new JsonObject();
            url.addProperty("link_type", 3);
            url.addProperty("title", detail.has("title") ? detail.get("title").getAsString() : "");
            more.add("url", url);
            detail.add("moreSetting", more);
        }
        return detail;
    }

    /**
     * Search results as one product component ({type 9, detail}), titled with the keyword, with the filter bar of
     * home.json's searchFilter; no keyword: the component itself.
     */
    private static JsonObject search(Map<String, String> q, JsonObject b) throws IOException {
        if ("1".equals(param(q, b, "type"))) {
            return liveComponent(num(q, b, "product_component_id", 0));
        }
        String keyword = param(q, b, "keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            // a product component's page opens with no keyword: the component with its own products
            return productDetail(num(q, b, "product_component_id", 0));
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : home().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(keyword.trim())) found.add(e);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", num(q, b, "product_component_id", 0));
        detail.addProperty("title", "“" + keyword.trim() + "”的搜索结果");
        // the filter bar over the results (selectshow, sortlist, first_row's menus)
        for (Map.Entry<String, JsonElement> f : home().getAsJsonObject("searchFilter").entrySet()) {
            detail.add(f.getKey(), f.getValue());
        }
        detail.add("first_row_new", picker());          // the shop's category picker, shown on the search page's bar (searchshow)
        detail.addProperty("searchshow", true);
        JsonObject item = new JsonObject();
        item.addProperty("type", 9);
        item.add("detail", component(detail, found));
        return ok(item);
    }

    /** The category picker (first_row_new) of the product component that has one, or null. */
    private static JsonElement picker() throws IOException {
        for (Map.Entry<String, JsonElement> page : home().getAsJsonObject("pages").entrySet()) {
            for (JsonElement e : page.getValue().getAsJsonObject().getAsJsonArray("list")) {
                if (e.getAsJsonObject().getAsJsonObject("detail").has("first_row_new")) return e.getAsJsonObject().getAsJsonObject("detail").get("first_row_new");
            }
        }
        return null;
    }

    /**
     * Type 1 searches today's lives: the live component of this show type as a product component
     * ({type 9, detail}) whose date row (second_row, shown with selectshow) holds the days with lives; the lives come from live/list.
     */
    private static JsonObject liveComponent(int showType) throws IOException {
        for (Map.Entry<String, JsonElement> page : home().getAsJsonObject("pages").entrySet()) {
            for (JsonElement e : page.getValue().getAsJsonObject().getAsJsonArray("list")) {
                JsonObject live = e.getAsJsonObject().getAsJsonObject("detail");
                if (e.getAsJsonObject().get("type").getAsInt() != 13 || !live.has("show_type") || live.get("show_type").getAsInt() != showType) {
                    continue;
                }
                JsonArray days = new JsonArray();
                for (JsonElement d : lives(null).getAsJsonObject("data").getAsJsonArray("list")) {
                    String date = d.getAsJsonObject().get("date").getAsString();
                    JsonObject day = new JsonObject();
                    day.addProperty("live_name", Integer.parseInt(date.substring(0, 2)) + "月" + Integer.parseInt(date.substring(3)) + "日");
                    day.addProperty("live_time", date);
                    day.addProperty("specifi_name", "直播日期");
                    day.addProperty("tab_type", 1);
                    days.add(day);
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("id", showType);
                detail.add("title", live.get("title"));
                detail.addProperty("selectshow", true);
                detail.add("second_row", days);
                JsonObject item = new JsonObject();
                item.addProperty("type", 9);
                item.add("detail", detail);
                return ok(item);
            }
        }
        return StandInServer.result(1, "直播组件不存在", null);
    }

    /** The product component with this id, from any page, as the page lists it ({type 9, detail}). */
    private static JsonObject productDetail(int id) throws IOException {
        for (java.util.Map.Entry<String, JsonElement> page : home().getAsJsonObject("pages").entrySet()) {
            JsonObject p = page.getValue().getAsJsonObject();
            JsonObject answer = page(page.getKey(), null, 1, p.getAsJsonArray("list").size());
            for (JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("type").getAsInt() == 9 && item.getAsJsonObject("detail").has("id")
                        && item.getAsJsonObject("detail").get("id").getAsInt() == id) {
                    return ok(item);
                }
            }
        }
        return StandInServer.result(1, "产品组件不存在", null);
    }

    /** The categories under a parent (0 or none = the top level), from the products' categories and areas. */
    private static JsonObject categoryChildren(String parentId) throws IOException {
        List<String> categories = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("products")) {
            String c = e.getAsJsonObject().get("category").getAsString();
            if (!categories.contains(c)) categories.add(c);
        }
        int parent = parentId == null || parentId.isEmpty() ? 0 : Integer.parseInt(parentId);
        JsonArray items = new JsonArray();
        if (parent == 0) {
            for (int i = 0; i < categories.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("name", categories.get(i));
                o.addProperty("has_child", 1);
                items.add(o);
            }
        } else if (parent <= categories.size()) {
            List<String> areas = new ArrayList<>();
            for (JsonElement e : home().getAsJsonArray("products")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("category").getAsString().equals(categories.get(parent - 1)) && !areas.contains(g.get("area").getAsString())) {
                    areas.add(g.get("area").getAsString());
                }
            }
            for (int i = 0; i < areas.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", parent * 100 + i + 1);
                o.addProperty("name", areas.get(i));
                o.addProperty("has_child", 0);
                items.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("list", items);
        return ok(data);
    }

    private static JsonObject product(String spuId) throws IOException {
        for (JsonElement e : home().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("spu_id").getAsString().equals(spuId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Whether the user holds an order for the product; price and id for a new order. */
    private static synchronized JsonObject buyStatus(String phone, String spuId) throws IOException {
        JsonObject g = product(spuId);
        if (g == null) return StandInServer.result(1, "商品不存在", null);
        String systemSn = null;
        for (Map.Entry<String, String> o : ORDERS.getOrDefault(phone, new HashMap<>()).entrySet()) {
            if (o.getValue().equals(spuId)) systemSn = o.getKey();
        }
        JsonObject data = new JsonObject();
        data.addProperty("isHaveBuy", systemSn != null);
        data.addProperty("systemSn", systemSn == null ? "" : systemSn);
        data.addProperty("price", g.get("price").getAsInt());
        data.addProperty("goodsId", spuId);
        return ok(data);
    }

    /** Orders a free product for the user; paid products need payment, which this stand-in never grants. */
    private static synchronized JsonObject order(String phone, String spuId) throws IOException {
        JsonObject g = product(spuId);
        if (g == null) return StandInServer.result(1, "商品不存在", null);
        if (phone == null || phone.isEmpty()) return StandInServer.result(1, "请先登录", null);
        if (!g.get("free").getAsBoolean()) return StandInServer.result(1, "请先完成支付", null);
        Map<String, String> orders = ORDERS.computeIfAbsent(phone, k -> new HashMap<>());
        String systemSn = "SO" + (100000 + orders.size() + 1) + phone.substring(Math.max(0, phone.length() - 4));
        orders.put(systemSn, spuId);
        JsonObject data = new JsonObject();
        data.addProperty("system_order", systemSn);
        data.addProperty("loading_time", 0);
        return ok(data);
    }

    /** The course an order grants. */
    private static synchronized JsonObject course(String systemSn) {
        for (Map<String, String> orders : ORDERS.values()) {
            String spuId = orders.get(systemSn);
            if (spuId != null) {
                JsonObject data = new JsonObject();
                data.addProperty("systemSn", systemSn);
                data.addProperty("coding", spuId);
                data.addProperty("orderNum", systemSn);
                data.addProperty("packageId", spuId);
                data.addProperty("menuId", "");
                return ok(data);
            }
        }
        return StandInServer.result(1, "订单不存在", null);
    }

    /** Lives grouped by day (MM-dd), times in seconds from now; the select_live day and key_words filter them. */
    private static JsonObject lives(JsonObject b) throws IOException {
        String day = null;
        if (b != null && b.has("select_live") && b.getAsJsonObject("select_live").has("items")) {
            day = b.getAsJsonObject("select_live").get("items").getAsString();
        }
        String keyword = keyWords(b);
        long now = System.currentTimeMillis() / 1000;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.CHINA);
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        long today = midnight.getTimeInMillis() / 1000;
        Map<String, JsonArray> byDay = new java.util.TreeMap<>();
        for (JsonElement e : home().getAsJsonArray("lives")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            long in = l.remove("start_in_minutes").getAsLong() * 60, start = now + in;
            if (in > -86400 && in < 86400) {    // a live due within a day is kept on today (the app lists the first day's)
                start = Math.min(Math.max(start, today), now + (today + 86400 - now) / 2);
            }
            long end = start + l.remove("minutes").getAsLong() * 60;
            String date = format.format(new java.util.Date(start * 1000));
            if ((day != null && !day.isEmpty() && !date.equals(day)) || (keyword != null && !keyword.isEmpty() && !l.get("live_name").getAsString().contains(keyword))) {
                continue;
            }
            l.addProperty("start_time", start);
            l.addProperty("end_time", end);
            l.addProperty("liveStatus", now < start ? 1 : now < end ? 2 : 3);
            l.addProperty("liveStatusText", now < start ? "未开始" : now < end ? "直播中" : "已结束");
            byDay.computeIfAbsent(date, k -> new JsonArray()).add(l);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> d : byDay.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d.getKey());
            o.add("live_info", d.getValue());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject articles(String categoryId, String keyword, int page, int size) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ((categoryId == null || categoryId.isEmpty() || a.get("category_id").getAsString().equals(categoryId))
                    && (keyword == null || keyword.isEmpty() || a.get("title").getAsString().contains(keyword))) {
                found.add(articleRow(a));
            }
        }
        return ok(pageOf(found, page, size));
    }

    /** The exercise books component's books (books.json), in the order of the ids asked: {list: [{practice_id, title, ...}]}. */
    private static JsonObject practiceList(String ids) throws IOException {
        JsonObject books = StandInServer.data("books.json").getAsJsonObject().getAsJsonObject("books");
        JsonArray list = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject book = books.getAsJsonObject(id.trim());
            if (book == null) {
                continue;
            }
            JsonObject msg = book.getAsJsonObject("practiceMsg");
            int questions = 0;
            for (JsonElement chapter : book.getAsJsonArray("catalog")) {
                JsonObject c = chapter.getAsJsonObject();
                for (JsonElement section : c.has("mSubItems") ? c.getAsJsonArray("mSubItems") : new JsonArray()) {
                    JsonObject sec = section.getAsJsonObject();
                    questions += sec.has("questions") ? sec.getAsJsonArray("questions").size() : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("practice_id", id.trim());
            row.add("title", msg.get("big_title"));
            row.add("app_practice_name", msg.get("practice_name"));
            row.add("tiny_title", msg.get("small_title"));
            row.add("brief_desc", msg.get("practice_detail"));
            row.add("student_free", msg.get("student_free"));
            row.addProperty("total_count", questions);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** An article as the list rows read it: article_id, title, update_time, column_name, keywords, detail_url. */
    private static JsonObject articleRow(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.add("article_id", a.get("id"));
        r.add("update_time", a.get("date"));
        r.addProperty("column_name", "备考资讯");
        JsonArray keywords = new JsonArray();
        keywords.add(a.get("summary"));
        r.add("keywords", keywords);
        r.addProperty("detail_url", "https://news.example/article/" + a.get("id").getAsString());
        return r;
    }

    /** Campuses of the city (else the province), nearest to the given point first, with their distance as shown (距离您0.7km). */
    private static JsonObject campuses(String province, String city, String lon, String lat) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("campuses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean inCity = city != null && !city.isEmpty() && (c.get("city").getAsString().equals(city) || c.get("district").getAsString().equals(city));
            boolean inProvince = (city == null || city.isEmpty()) && province != null && c.get("province").getAsString().equals(province);
            if (inCity || inProvince) {
                c.add("school", c.get("name"));
                if (lon != null && lat != null && !lon.isEmpty() && !lat.isEmpty()) {
                    c.addProperty("distance", Math.round(distance(Double.parseDouble(lat), Double.parseDouble(lon),
                            c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble())));
                }
                found.add(c);
            }
        }
        found.sort((x, y) -> Long.compare(x.has("distance") ? x.get("distance").getAsLong() : 0, y.has("distance") ? y.get("distance").getAsLong() : 0));
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            // the app shows the distance as served: the text, with its unit
            if (c.has("distance")) c.addProperty("distance", String.format(java.util.Locale.ROOT, "距离您%.1fkm", c.get("distance").getAsLong() / 1000.0));
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The map's nearest branch: {list: the first campus} (no list when there is none). */
    private static JsonObject nearest(JsonObject campuses) {
        JsonArray list = campuses.getAsJsonObject("data").getAsJsonArray("list");
        JsonObject data = new JsonObject();
        if (list.size() > 0) {
            data.add("list", list.get(0));
        }
        return ok(data);
    }

    /** Provinces with the cities that have a campus: {list: [{province, area: [city, ...]}]}. */
    private static JsonObject areas() throws IOException {
        Map<String, JsonObject> provinces = new java.util.LinkedHashMap<>();
        for (JsonElement e : home().getAsJsonArray("campuses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = provinces.computeIfAbsent(c.get("province").getAsString(), n -> {
                JsonObject o = new JsonObject();
                o.addProperty("province", n);
                o.add("area", new JsonArray());
                return o;
            });
            JsonArray cities = p.getAsJsonArray("area");
            if (!cities.contains(c.get("city"))) {
                cities.add(c.get("city"));
            }
        }
        JsonArray list = new JsonArray();
        provinces.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /**
     * After the user chose label id of row specifi_id, which labels of the other rows still go with
     * it (a known combination holds both).
     */
    private static JsonObject labelState(String specifiId, String id, String stationId) throws IOException {
        if (specifiId == null || id == null) {
            return StandInServer.result(1, "缺少标签", null);
        }
        int chosen = Integer.parseInt(id);
        CHOSEN.put(stationId == null ? "" : stationId, new int[]{Integer.parseInt(specifiId), chosen});
        JsonObject home = home();
        JsonArray rows = home.getAsJsonObject("navigations").getAsJsonObject("3").getAsJsonObject("globalNav").getAsJsonArray("hasSpecifiChildren");
        JsonArray out = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            if (row.get("specifi_id").getAsString().equals(specifiId)) {
                continue;
            }
            JsonObject states = new JsonObject();
            for (JsonElement l : row.getAsJsonArray("child")) {
                int labelId = l.getAsJsonObject().get("id").getAsInt();
                boolean goes = false;
                for (JsonElement comb : home.getAsJsonArray("labelCombinations")) {
                    List<Integer> ids = new ArrayList<>();
                    comb.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
                    goes |= ids.contains(chosen) && ids.contains(labelId);
                }
                states.addProperty(String.valueOf(labelId), goes);
            }
            JsonObject item = new JsonObject();
            item.addProperty("specifi_id", row.get("specifi_id").getAsInt());
            item.add("list", states);
            out.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", out);
        return ok(data);
    }

    /** The SDK user of the host's account (the phone is sent as course_id). */
    private static JsonObject sso(String phone) {
        JsonObject user = StandInServer.user(phone);
        if (user == null) {
            return StandInServer.result(1, "用户不存在", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", user.get("id").getAsString());
        info.addProperty("phone", phone);
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        return ok(data);
    }

    private static String optionKey(Map<String, String> q, JsonObject b) {
        return param(q, b, "user_id") + "/" + param(q, b, "product_component_id") + "/" + param(q, b, "select_option_id");
    }

    /** The category tree of the option picker, each category marked alreadyAdd if the user has it among the tabs. */
    private static synchronized JsonObject optionCategory(String key) throws IOException {
        JsonObject tree = home().getAsJsonObject("optionCategories").deepCopy();
        List<Integer> added = OPTIONS.get(key);
        if (added == null) {
            added = new ArrayList<>();
            for (JsonElement id : tree.getAsJsonArray("defaultAdded")) {
                added.add(id.getAsInt());
            }
        }
        markAdded(tree.getAsJsonArray("categoryList"), added);
        JsonObject list = new JsonObject();
        list.add("depth", tree.get("depth"));
        list.add("categoryList", tree.get("categoryList"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** Marks each added category; a parent that cannot be added itself is marked when one of its children is. */
    private static boolean markAdded(JsonArray categories, List<Integer> added) {
        boolean any = false;
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean mark = added.contains(c.get("id").getAsInt());
            if (c.has("children")) {
                mark |= markAdded(c.getAsJsonArray("children"), added) && !c.get("canAdd").getAsBoolean();
            }
            c.addProperty("alreadyAdd", mark);
            any |= mark;
        }
        return any;
    }

    private static synchronized JsonObject saveOptions(String key, JsonObject b) {
        if (b == null || !b.has("ids")) {
            return StandInServer.result(1, "缺少选项", null);
        }
        List<Integer> ids = new ArrayList<>();
        b.getAsJsonArray("ids").forEach(x -> ids.add(x.getAsInt()));
        OPTIONS.put(key, ids);
        return ok(null);
    }

    /** The page the confirmed filter labels (a JSON array of {id, specifi_id, level}) lead to, with its exam. */
    private static JsonObject filterLink(String labels, String stationId) throws IOException {
        List<Integer> chosen = new ArrayList<>();
        if (labels != null) {
            com.google.gson.JsonParser.parseString(labels).getAsJsonArray().forEach(l -> chosen.add(l.getAsJsonObject().get("id").getAsInt()));
        }
        for (JsonElement e : home().getAsJsonArray("filterLinks")) {
            JsonObject link = e.getAsJsonObject();
            List<Integer> ids = new ArrayList<>();
            link.getAsJsonArray("labels").forEach(x -> ids.add(x.getAsInt()));
            if (!chosen.isEmpty() && ids.containsAll(chosen) && chosen.containsAll(ids)) {
                JsonObject url = new JsonObject();
                url.addProperty("link_type", 1);
                url.addProperty("internal_link", 1);
                url.addProperty("jump_type", 1);
                url.addProperty("page_id", link.get("page_id").getAsString());
                url.addProperty("station_id", stationId == null ? "" : stationId);
                url.addProperty("title", link.get("title").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("exam_id", link.get("exam_id").getAsInt());
                data.add("url", url);
                return ok(data);
            }
        }
        return StandInServer.result(1, "该组合暂无内容", null);
    }

    /** Keeps what the client posted (sort rule or filter record) under its client id. */
    private static synchronized JsonObject record(Map<String, List<JsonObject>> store, String clientId, Map<String, String> q, JsonObject b) {
        JsonObject rec = new JsonObject();
        if (b != null) {
            b.entrySet().forEach(en -> rec.add(en.getKey(), en.getValue()));
        }
        q.forEach(rec::addProperty);
        store.computeIfAbsent(clientId == null ? "" : clientId, k -> new ArrayList<>()).add(rec);
        return ok(null);
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return data;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String param(Map<String, String> q, JsonObject b, String key) {
        String v = q.get(key);
        return v != null ? v : StandInServer.str(b, key);
    }

    private static int num(Map<String, String> q, JsonObject b, String key, int def) {
        String v = param(q, b, key);
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
