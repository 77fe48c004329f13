/*
 * Builds request signatures from a parameter map. Entries are sorted by key, those with an empty
 * value are dropped, and the rest are joined as key=value&. The SDK secret from TikuSdkConfig is
 * appended, and the whole string goes to SignUtils.createSign. nwnSortMap first writes appid,
 * version and platform into the caller's map, so that map is changed and those three values are
 * signed and stay in it for sending; sortMap signs the map as given.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import com.dalrotia.tikulib.sdk.TikuSdkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import unnamed.LogUtils2;
import unnamed.SignUtils;

public class APPIDUtils {
    /**
     * 添加appid、version、platform公共参数后生成签名
     */
    public static String nwnSortMap(Map hashMap) {
        // These puts overwrite any appid, version or platform entry the caller already put in the
        // map.
        hashMap.put("appid", TikuSdkConfig.getAppId());
        hashMap.put("version", SystemUtils.getSdkVersion());
        hashMap.put("platform", "Android");
        LogUtils2.log("上传", hashMap.toString());
        //输入SIGN
        StringBuilder sb = new StringBuilder();
        // Keys and values are read as Strings, so the map must hold only String keys and values; a
        // null key fails in compareTo during the sort.
        ArrayList<Map.Entry<String, String>> arrayList = new ArrayList(hashMap.entrySet());
        Collections.sort(arrayList, new Comparator<Map.Entry<String, String>>() {//正序
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        for (Map.Entry<String, String> ary : arrayList) {
            String value = ary.getValue();
            //跳过value为空的参数
            if (!TextUtils.isEmpty(value)) {
                // For {b=2, a=1, c=""} this loop builds a=1&b=2&, and the secret then follows the
                // last & with no separator of its own.
                sb.append((ary.getKey() + "=" + value + "&"));
            }
        }
        sb.append(TikuSdkConfig.getSecret());
        String sign = sb.toString();

        String secret = SignUtils.createSign(sign);
        LogUtils2.log("上传secret", secret);

        return secret;
    }

    /**
     * 生成请求签名
     */
    public static String sortMap(Map hashMap) {
        //输入SIGN
        StringBuilder sb = new StringBuilder();
        // Same sort-join-secret steps as nwnSortMap, without adding the common parameters, so the
        // caller must already have put every value the server checks.
        ArrayList<Map.Entry<String, String>> arrayList = new ArrayList(hashMap.entrySet());
        Collections.sort(arrayList, new Comparator<Map.Entry<String, String>>() {//正序
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        for (Map.Entry<String, String> ary : arrayList) {
            String value = ary.getValue();
            //跳过value为空的参数
            if (!TextUtils.isEmpty(value)) {
                sb.append(ary.getKey() + "=" + value + "&");
            }
        }
        sb.append(TikuSdkConfig.getSecret());

        String sign = sb.toString();

        String secret = SignUtils.createSign(sign);
        LogUtils2.log("上传secret", secret);
        return secret;
    }
}
