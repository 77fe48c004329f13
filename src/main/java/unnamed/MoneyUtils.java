/*
 * Converts money amounts between cents and yuan, using BigDecimal for numeric amounts and
 * digit-string editing for yuan text.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * des 由金额工具类
 */
public class MoneyUtils {

    //正则表达式:验证整数0-9
    public static final String INTEGER_PATTERN = "\\-?[0-9]+";
    /**
     * 将分为单位的转换为元 （除100）
     */
    public static String centsToYuan(Long amount) throws Exception {
        if (!amount.toString().matches(INTEGER_PATTERN)) {
            throw new Exception("金额格式有误");
        }
        int scale = 2;//保留2位小数
        // Divides by 100 at scale 2 and strips trailing zeros. For example, 12345 gives "123.45",
        // 1200 gives "12" and -5 gives "-0.05".
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100), scale,
                BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    public static String yuanToCents(Long yuan) {
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).toString();
    }

    /**
     * 保留两位小数
     */
    public static String parseYuanToCents(String yuan){
        //去掉",$，¥"
        String targetStr = yuan.replaceAll("\\$|\\￥|\\¥|\\,","");
        //找到小数点的位置
        int index = targetStr.indexOf(".");
        //字符串长度
        int len = targetStr.length();
        Long amLong = 0L;
        //没有小数部分
        if(index == -1){
            // The symbols and commas are stripped first, so "¥1,234" becomes "123400". Any other
            // non-digit text makes Long.valueOf throw NumberFormatException.
            amLong = Long.valueOf(targetStr+"00");
        }else{
            //小数位数
            int decimals = len - index;
            //两位及以上小数，直接截取
            if(decimals >= 3){
                // decimals counts the point as well, so 3 means two digits after it. "12.345"
                // becomes "1234", "1234.5" becomes "123450" and "7." becomes "700". Extra digits
                // are cut off, not rounded.
                amLong = Long.valueOf(targetStr.substring(0,index+3).replace(".",""));
                //一位小数，需要补一个零
            }else if(decimals == 2){
                amLong = Long.valueOf(targetStr.substring(0,index+2).replace(".","")+"0");
                //没有小数
            }else{
                amLong = Long.valueOf(targetStr.substring(0,index+1).replace(".","")+"00");
            }
        }
        return amLong.toString();
    }

}
