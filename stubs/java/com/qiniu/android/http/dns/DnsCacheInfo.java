// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
package com.qiniu.android.http.dns;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ItemInfo2;

/** The DNS cache as saved to disk: version, cache key and host -> addresses, as JSON. */
public class DnsCacheInfo {
    private final String currentTime;
    private final String cacheKey;
    private Map<String, List<ItemInfo2>> info;

    public DnsCacheInfo(String currentTime, String cacheKey, Map<String, List<ItemInfo2>> info) {
        this.currentTime = currentTime;
        this.cacheKey = cacheKey;
        this.info = info;
    }

    public static DnsCacheInfo createDnsCacheInfoByData(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject hosts = json.getJSONObject("info");
            Map<String, List<ItemInfo2>> info = new HashMap<>();
            for (Iterator<String> it = hosts.keys(); it.hasNext(); ) {
                String host = it.next();
                JSONArray array = hosts.getJSONArray(host);
                List<ItemInfo2> addresses = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject a = array.getJSONObject(i);
                    addresses.add(new DnsNetworkAddress(a.optString("hostValue", null), a.optString("ipValue", null),
                            a.has("ttlValue") ? a.getLong("ttlValue") : null, a.optString("sourceValue", null),
                            a.has("timestampValue") ? a.getLong("timestampValue") : null));
                }
                info.put(host, addresses);
            }
            return new DnsCacheInfo(json.optString("currentTime", null), json.optString("cacheKey", null), info);
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] toJsonData() {
        try {
            JSONObject hosts = new JSONObject();
            for (Map.Entry<String, List<ItemInfo2>> entry : info.entrySet()) {
                JSONArray array = new JSONArray();
                for (ItemInfo2 a : entry.getValue()) {
                    JSONObject json = new JSONObject();
                    json.put("hostValue", a.getTitle());
                    json.put("ipValue", a.getImage());
                    json.put("ttlValue", a.getUpdateTime());
                    json.put("sourceValue", a.getUrl());
                    json.put("timestampValue", a.getId());
                    array.put(json);
                }
                hosts.put(entry.getKey(), array);
            }
            JSONObject json = new JSONObject();
            json.put("currentTime", currentTime);
            json.put("cacheKey", cacheKey);
            json.put("info", hosts);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public String cacheKey() {
        return cacheKey;
    }

    public Map<String, List<ItemInfo2>> getInfo() {
        return info;
    }

    public void setInfo(Map<String, List<ItemInfo2>> info) {
        this.info = info;
    }
}
