/*
 * Orders strings by a pinyin key. toPinyin builds the key one character at a time, and compare
 * casts both arguments to String and compares their keys lexicographically, so any other argument
 * type throws ClassCastException.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Comparator;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinComparator2 implements Comparator<Object> {
    public String toPinyin(String str) {
        String pinyin = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // Each character of the trimmed input is always appended after any romanization. So
            // "重" yields "zhong重", and "A" yields "aA": the capital is added, the whole key is
            // lowercased, then the capital is appended again.
            for (char c : str.trim().toCharArray()) {
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // Takes only the first reading of a character, in lowercase, without tones and
                    // with ü written as v.
                    pinyin = pinyin + net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
                } else if (c >= 'A' && c <= 'Z') {
                    pinyin = pinyin + Character.toString(c);
                    pinyin = pinyin.toLowerCase();
                }
                pinyin = pinyin + Character.toString(c);
                BuglyLog.e("排序拼音", "===" + pinyin);
                // Correct the readings of polyphonic characters in these place names
                pinyin = pinyin.replace("zhong重qing庆", "chong重qing庆");
                pinyin = pinyin.replace("zhang长ning宁qu区", "chang长ning宁qu区");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyin;
    }

    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return toPinyin((String) o1).compareTo(toPinyin((String) o2));
    }
}
