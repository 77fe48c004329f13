/*
 * Builds an MD5 request signature from a parameter map. Entries are sorted by key, non-empty
 * values are joined as key=value& pairs, and the app secret from SdkGlobals is appended. All
 * spaces, tabs and line breaks are stripped before hashing. sign and signParams run the same
 * steps, and a value whose text starts with { and ends with } is first serialised as
 * pretty-printed JSON through Gson.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 签名生成算法
 */

public class SignatureUtils2 {
    public static String sign(Map mRequestParamsMap) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(mRequestParamsMap.entrySet());
        //对key键值按字典升序排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys compare by String.compareTo on UTF-16 code units, so uppercase sorts before
                // lowercase: "B" comes before "a".
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, String> item : infoIds) {
            String value="";
            Object tempObj=item.getValue();
            // Pretty printing adds line breaks and indentation, which removeWhitespace strips
            // before hashing.
            if (tempObj.toString().startsWith("{") && tempObj.toString().endsWith("}")){
                value = toPrettyJson(tempObj);
            }else {
                value = String.valueOf(item.getValue());
            }
            // An empty value drops the whole pair, key included, so such a key signs the same as
            // an absent one.
            if (!TextUtils.isEmpty(value)){
                stringBuilder.append(item.getKey() + "=" +value + "&");
            }
        }
        // Example: {b=2, a=1} with secret S produces the text a=1&b=2&S, where the last & is the
        // only separator before the secret.
        stringBuilder.append(SdkGlobals.getUiParams().app_sercret);
        return Md5Utils2.md5Hex(removeWhitespace(stringBuilder.toString()));
    }
    public static String signParams(Map mRequestParamsMap) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(mRequestParamsMap.entrySet());
        //对key键值按字典升序排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, String> item : infoIds) {
            String value="";
            Object tempObj=item.getValue();
            if (tempObj.toString().startsWith("{") && tempObj.toString().endsWith("}")){
                value = toPrettyJson(tempObj);
            }else {
                value = String.valueOf(item.getValue());
            }
            if (!TextUtils.isEmpty(value)){
                stringBuilder.append(item.getKey() + "=" +value + "&");
            }
        }
        stringBuilder.append(SdkGlobals.getUiParams().app_sercret);
        return Md5Utils2.md5Hex(removeWhitespace(stringBuilder.toString()));
    }
    /**
     * Returns a JsonPrimitive's raw string form, otherwise the entry's value through
     * String.valueOf; obj is used only for the type test.
     */
    public static String entryValueToString(Map.Entry<String, String> item,Object obj) {
        if (obj instanceof JsonPrimitive){
            JsonPrimitive primitive=((JsonPrimitive) obj);
            return  primitive.getAsString();
        }
        return  String.valueOf(item.getValue());
    }

    public static String removeWhitespace(String str) {
        String dest = str.toString().replace(" ", "");//去掉空格
        // 去掉缩进符、回车符、换行符
        String regE = "\t|\r|\n";
        Pattern pattern = Pattern.compile(regE);
        Matcher matcher = pattern.matcher(dest);
        dest = matcher.replaceAll("");
        return dest;
    }

    public static String toPrettyJson(Object ob){
        GsonBuilder gsonBuilder= new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        return gsonBuilder.create().toJson(ob);
    }
}
