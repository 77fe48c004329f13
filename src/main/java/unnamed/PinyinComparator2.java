package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Comparator;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinComparator2 implements Comparator<Object> {
    public String toPinyin(String str) {
        String str2 = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            for (char c : str.trim().toCharArray()) {
                // Only characters in U+4E00..U+9FA5 are converted, using the first reading
                // returned.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    str2 = str2 + net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
                } else if (c >= 'A' && c <= 'Z') {
                    str2 = str2 + Character.toString(c);
                    str2 = str2.toLowerCase();
                }
                // The original character follows its pinyin. For example, 重庆 builds zhong重qing庆,
                // which the lines below rewrite to chong重qing庆.
                str2 = str2 + Character.toString(c);
                BuglyLog.e("排序拼音", "===" + str2);
                // Correct the readings of polyphonic characters in these place names
                str2 = str2.replace("zhong重qing庆", "chong重qing庆");
                str2 = str2.replace("zhang长ning宁qu区", "chang长ning宁qu区");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // Both arguments must be Strings, or the cast throws ClassCastException.
        return toPinyin((String) obj).compareTo(toPinyin((String) obj2));
    }
}
