/*
 * Orders strings by a lowercase, toneless pinyin key. Each character in U+4E00–U+9FA5 is preceded
 * by its first pinyin reading, and every original character is kept. compare rebuilds both keys on
 * each call.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Comparator;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public   class PinyinComparator implements Comparator<Object> {
	/**
	 * 将字符串中的中文转化为拼音,并保留原字符
	 */
	public  String toPinyin(String inputString) {

		// 默认转换格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		// 設置大小寫格式
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);

		char[] input = inputString.trim().toCharArray();
		String output = "";

		try {
			for (int i = 0; i < input.length; i++) {
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(input[i],
							format);
					output += temp[0];
				} else {
					// An uppercase ASCII letter is appended, the whole key so far is lowercased,
					// and then the letter is appended again, so "AB" gives "aabB".
					if (input[i] >= 'A' && input[i] <= 'Z') {
						output += Character.toString(input[i]);
						output = output.toLowerCase();
					}
				}
				output += Character.toString(input[i]);
				BuglyLog.e("排序拼音","==="+output);
				// Corrects the reading for two fixed place-name sequences; this runs after every
				// character, so a match is replaced once its full sequence has been built.
				output = output.replace("zhong重qing庆", "chong重qing庆");
				output = output.replace("zhang长ning宁qu区", "chang长ning宁qu区");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}

	@Override
	public int compare(Object o1, Object o2) {
		String str1=(String) o1;
		String str2=(String) o2;
		return toPinyin(str1).compareTo(toPinyin(str2));
	}
}
