/*
 * Limits typed text in an Android field to digits with one decimal point and at most `digits`
 * characters after the point; the default is 1. Each edit runs through a chain of checks, and each
 * check may blank the incoming text. A final branch then builds the replacement from the replaced
 * slice of dest plus the surviving input. For plain insertions dstart equals dend, so that slice
 * is empty and only the accepted input is inserted.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @description 小数点后几位的限制
 */
public class DecimalInputFilter implements InputFilter {

    public final static int DECIMAL_DIGITS = 2;
    public final static String ZERO ="0";
    public final static String DECIMAL_POINT = ".";

    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    /** Digits allowed after the point. */
    private int digits = 1;

    public DecimalInputFilter() {
    }

    /**
     * The digits value sets how many characters may follow the point.
     */
    public DecimalInputFilter(int digits) {
        this.digits = digits;
    }

    /**
     * Blanking steps only empty sourceText; the return value is always chosen by the point-count
     * branches at the end.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证输入金额的规则
        //删除等特殊字符，直接返回
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with empty source, and returning empty lets them through.
            return "";
        }
        //以0开头时，整数部分不能在0后面继续输入
        if (destText.startsWith(ZERO)){
            // Blanks the input when the field is just "0" and the input is not a point, so "0"
            // followed by "5" is refused. It also blanks input placed after the leading 0 but
            // before the point, as in "0.5" with the cursor at 1.
            if (!TextUtils.equals(DECIMAL_POINT,source) && destText.length() == 1
                    || (destText.contains(DECIMAL_POINT) ? (dstart <= destText.indexOf(DECIMAL_POINT) && dstart > 0)
                            : !destText.contains(DECIMAL_POINT) && dstart != 0 && destText.length() != 1)) {
                sourceText = "";
            }
        }
        //非空时不能在开头输入0
        if (!TextUtils.isEmpty(destText) && dstart == 0 && TextUtils.equals(ZERO, sourceText) && !(destText.startsWith(DECIMAL_POINT))) {
            // For example, "12" cannot become "012", but ".5" can become "0.5".
            sourceText = "";
        }
        //内容为空时不能直接输入点号
        if (TextUtils.isEmpty(destText) && TextUtils.equals(sourceText,DECIMAL_POINT)) {
            sourceText = "";
        }
        //以点号开头时只能在开头输入
        if (destText.startsWith(DECIMAL_POINT) && dstart != 0) {
            // With ".5", only input at position 0 passes.
            sourceText = "";
        }
        //限制小数点后的位数
        if (!destText.contains(DECIMAL_POINT) && TextUtils.equals(DECIMAL_POINT,sourceText)){ //判断原数据是否包含小数点,如果不包含小数点且即将输入的数据是小数点的话，需要进行位数判断
            // A new point is allowed only when at most `digits` characters follow the cursor. With
            // digits 1 and "123", the cursor at 2 gives "12.3", and the cursor at 1 is refused.
            if (destText.length() - dstart <= digits) {
                //点号后面最多一位,允许输入
                return (dest.subSequence(dstart, dend)+sourceText);
            } else {
                //不允许输入
                return dest.subSequence(dstart, dend).toString();
            }
        }else if (destText.contains(DECIMAL_POINT)){ //原数据包含小数点
            int index = destText.indexOf(DECIMAL_POINT);
            // With "1.2" and digits 1, typing after the point gives 3-1-1+1 = 2, which exceeds 1,
            // so the input is refused; typing at or before the point always passes.
            if (dstart <= index || destText.length()-index-1+sourceText.length() <= digits) { //在小数点前输入，或小数点后还没有数字时允许输入
                return (dest.subSequence(dstart, dend)+sourceText);
            }else {
                return (dest.subSequence(dstart, dend).toString());
            }
        }else {
            // The text has no point and none is being typed, so the possibly blanked input is
            // accepted.
            return (dest.subSequence(dstart, dend)+sourceText);
        }
    }
}
