/*
 * Loads an asset text file holding JSON shaped as a three-level map of strings. It turns that JSON
 * into a tree of AreaBean objects: each province maps to its cities, and each city maps to a list
 * of districts. readDeliveryAddressFile supplies the raw text to loadAreaTree. extractCode and
 * extractName split every "name_code" string into a bean. toProvinceList and toCityList flatten
 * one level of keys of the finished tree into lists.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.module_order.bean.AreaBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaDataParser {
    /**
     * Copies the top-level (province) keys of the tree from loadAreaTree into a new list. The
     * order follows HashMap iteration, not the asset file, and an empty map gives an empty list.
     */
    public static List<AreaBean> toProvinceList(Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData) {
        List<AreaBean> result = new ArrayList<>();
        for (AreaBean provinceItem : areaData.keySet()) {
            result.add(provinceItem);
        }
        return result;
    }

    /**
     * Does the same flattening one level down: pass one province's value map to get that
     * province's city beans.
     */
    public static List<AreaBean> toCityList(Map<AreaBean, List<AreaBean>> areaData) {
        List<AreaBean> result = new ArrayList<>();
        for (AreaBean cityItem : areaData.keySet()) {
            result.add(cityItem);
        }
        return result;
    }

    public static Map<AreaBean, Map<AreaBean, List<AreaBean>>> loadAreaTree(Context context) {
        Gson gson = new Gson();
        String json = readDeliveryAddressFile(context);
        Map<String, Map<String, List<String>>> map = gson.fromJson(json, new TypeToken<Map<String, Map<String, List<String>>>>() {
        }.getType());

        Map<AreaBean, Map<AreaBean, List<AreaBean>>> result = new HashMap<>();
        for (String item : map.keySet()) {
            Map<String, List<String>> provinceMap = map.get(item);
            Map<AreaBean, List<AreaBean>> cityMap = new HashMap<>();
            // Each key is a "name_code" string, so "A_11" becomes name "A" and code "11". A key
            // without an underscore gets an empty name and an empty code.
            result.put(new AreaBean(extractCode(item), extractName(item)), cityMap);
            for (String provinceItem : provinceMap.keySet()) {
                List<String> districtList = provinceMap.get(provinceItem);
                List<AreaBean> cityKeyList = new ArrayList<>();
                cityMap.put(new AreaBean(extractCode(provinceItem), extractName(provinceItem)), cityKeyList);
                for (String cityItem : districtList) {
                    cityKeyList.add(new AreaBean(extractCode(cityItem), extractName(cityItem)));
                }
            }
        }
        return result;
    }

    public static String extractCode(String item) {
        // split drops trailing empty strings, so "A_" yields one part and returns an empty code.
        // With extra underscores, "A_11_x" still yields "11", because only index 1 is read.
        if (!item.contains("_")) return "";
        String[] nameCodeArray = item.split("_");
        if (nameCodeArray == null) return "";
        if (nameCodeArray.length < 2) return "";
        return nameCodeArray[1];
    }

    public static String extractName(String item) {
        if (!item.contains("_")) return "";
        String[] nameCodeArray = item.split("_");
        if (nameCodeArray == null) return "";
        if (nameCodeArray.length < 2) return "";
        return nameCodeArray[0];
    }

    public static String readDeliveryAddressFile(Context context) {
        InputStream is = null;
        String res = null;
        try {
            is = context.getResources().getAssets().open("delivery_address.txt");
            // available() is taken as the whole asset length, and a single read() fills the
            // buffer. The bytes are decoded with the platform default charset.
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            res = new String(buffer);
        } catch (IOException e) {
            // On a read failure, res stays null and is returned as it is.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
