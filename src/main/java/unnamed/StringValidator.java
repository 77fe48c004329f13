package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidator {

    public static Pattern pattern;
    public static Matcher matcher;

    /**
     * 判断字符串是否为空，或者达是字符串等于null（此处空格不算）
     * @param str
     * @return
     */
    public static boolean isEmpty(Object str) {
        // Returns true for null, "", the literal text "null", an empty List or an empty Map, and
        // also for any other type. A string of spaces counts as not empty.
        if (str == null) {
            return true;
        }
        if (str instanceof String) {
            String strIn = String.valueOf(str);
            return TextUtils.isEmpty(strIn) || strIn.equals("null");
        }
        else if (str instanceof List) {
            return ((List) str).size() == 0;
        }
        else if (str instanceof Map) {
            return ((Map) str).size() == 0;
        }
        return true;
    }

    /**
     * 判断字符串中是否包含非法的xml字符
     * @param content String
     * @return boolean
     */
    public static boolean containsInvalidChar(String content) {
        int length = content.length();
        for (int i = 0; i < length; ++i) {
            char ch = content.charAt(i);
            if (Character.isHighSurrogate(ch) && i + 1 < length && Character.isLowSurrogate(content.charAt(i + 1))) {
                ++i; // a surrogate pair is one supplementary character, which XML allows
                continue;
            }
            if (isInvalidXmlChar(ch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为非法的xml字符（'\0' 不算非法）
     */
    public static boolean isInvalidXmlChar(char ch) {
        // Allowed are tab, LF, CR, 0x20-0xD7FF and 0xE000-0xFFFD, and NUL is also let through.
        // Each UTF-16 unit is checked on its own, so a lone surrogate half is invalid; pairs are
        // let through by containsInvalidChar.
        return ch != 0x0 &&
                ch != 0x9 && ch != 0xA && ch != 0xD &&
                (ch < 0x20 || ch > 0xD7FF) &&
                (ch < 0xE000 || ch > 0xFFFD);
    }

    public static boolean isLengthInRange(String data, int minLength, int maxLength) {
        // null, "" and "null" are rejected before the length test. Both bounds are inclusive.
        if (isEmpty(data)) {
            return false;
        }
        return data.length() >= minLength && data.length() <= maxLength;
    }


    /**
     * 判断是否为全角字符，如果是返回对应的半角，如"Ｃ"返回"C"
     * @param input 待转换的字符串
     * @return
     */
    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') { //全角空格 > 普通空格
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248); //65248 是全角字符与对应半角字符的差值
            }
        }
        return new String(c);
    }

    /**
     * 判断字符串中是否出现标记字符串（标记前后可带单词字符）
     * @param input         input  string.
     * @param start_flag    mark string.
     * @return
     */
    public static synchronized boolean containsMarker(String input, String start_flag) {
        // start_flag is quoted, so it is matched as literal text.
        String flag = Pattern.quote(start_flag);
        String start = flag + "\\w|\\w"+flag+"\\w|\\w"+ flag +"|"+ flag ;
        pattern = Pattern.compile(start);
        matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * 检查字符串是否全部由"0"组成（空串也返回true）
     * @param content 判断的字符串
     * @return
     */
    public static synchronized boolean isAllZeros(String content) {
        // matches() must cover the whole string: "" and "000" pass, "0 0" fails.
        pattern = Pattern.compile("[0]*");
        matcher = pattern.matcher(content);
        return matcher.matches();
    }

    /**
     * 邮箱格式判断
     * @param data 判断的字符串
     * @return
     */
    public static synchronized boolean isEmail(String data){
        String START = "[a-z0-9A-Z_]";
        String DOMEL_SUFFIX = "[a-z0-9A-Z]+(-[a-z0-9A-Z]+)?";
        // The local part allows only letters, digits and underscore. Each domain label may hold
        // one hyphenated segment, and the top-level part needs at least 2 letters. Both ends
        // are anchored, so the whole text must match.
        String PARTERN = "^("+START+"?)"+"+"+START+"@"+"("+DOMEL_SUFFIX+"\\.)+[a-zA-Z]{2,}$";
        pattern = Pattern.compile(PARTERN);
        matcher = pattern.matcher(data);
        return matcher.find();
    }

    /**
     * 手机号格式验证
     * @param data
     * @return
     */
    public static synchronized boolean isPhoneNumber(String data){
        String START = "^[1]";
        String STRING = "[0-9]";
        String END = "{9}$";
        // Builds "^[1][0-9][0-9]{9}$": exactly 11 digits, the first being 1.
        String PARTERN = START + STRING + STRING + END;
        pattern = Pattern.compile(PARTERN);
        matcher = pattern.matcher(data);
        return matcher.find();
    }

    public static synchronized boolean isSevenOrElevenDigits(String data){
        String START = "^";
        String STRING = "[\\d]";
        // The alternation is grouped, so ^ and $ bind to both the 7-digit and the 11-digit
        // branch.
        String PARTERN = START + "(" + STRING + "{7}|" + STRING + "{11})" + "$";
        pattern = Pattern.compile(PARTERN);
        matcher = pattern.matcher(data);
        return matcher.find();
    }

    public static synchronized boolean isDigitsInRange(int min,int max,String data){
        String START = "^\\d{";
        String mid = "," ;
        String END = "}$";

        // Both counts are inclusive. For example, (4, 6) gives "^\d{4,6}$".
        pattern = Pattern.compile(START + min + mid + max + END);
        matcher = pattern.matcher(data);
        return matcher.find();
    }

    /**
     不是身份证号码格式
     * @param idCard 判断的字符串
     * @return
     */
    public static synchronized boolean isNotIdCard(String idCard) {
        // 17 digits followed by a digit or x/X. The result is inverted, so true means the text
        // does not match.
        pattern = Pattern.compile("^(\\d{17})(\\d|[xX])$");
        matcher = pattern.matcher(idCard);
        boolean matchFlag = matcher.matches();
        return !matchFlag;
    }

}
