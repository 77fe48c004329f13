/*
 * Handles one action event for a PinyinDemo, reading from and writing to the owner's fields. The
 * first character of the owner's char text is passed to rl6.d, f, g, e, h and c; each result is
 * joined into lines and shown in its own field. Then the three combo box selections pick values
 * into a yl6, and rl6.c(c, format) fills field 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

// 自定义事件监听
// 依赖于Demo对象的字段
public final class PinyinActionListener implements ActionListener {
    /**
     * The demo whose text, combo boxes, option arrays and output fields this listener uses.
     */
    public final PinyinDemo owner;

    public PinyinActionListener(PinyinDemo owner) {
        this.owner = owner;
    }

    /**
     * Puts the platform line separator after every item, the last one included. Example: {"a","b"}
     * gives "a\nb\n" on a "\n" system; a null or empty array gives "".
     */
    private String join(String[] items) {
        final StringBuffer ret = new StringBuffer();

        if ((items == null) || (items.length <= 0)) {
            // do nothing
        }
        else {
            for (int i = 0; i < items.length; i++) {
                ret.append(items[i]);
                ret.append(System.getProperty("line.separator"));
            }
        }

        return ret.toString();
    }

    /**
     * Results go to fixed fields: d to the default field, then f, g, e, h and c to fields 2 to 6.
     */
    private void showPinyinNormalizely(char c) {
        // 按默认选项显示拼音
        String[] pinyins = rl6.d(c);
        String py_str = this.join(pinyins);
        PinyinDemo.getDefaultPinyinField(owner).setText(py_str);

        pinyins = rl6.f(c);
        py_str = this.join(pinyins);
        PinyinDemo.getpinyinField2(owner).setText(py_str);

        pinyins = rl6.g(c);
        py_str = this.join(pinyins);
        PinyinDemo.getpinyinField3(owner).setText(py_str);

        pinyins = rl6.e(c);
        py_str = this.join(pinyins);
        PinyinDemo.getpinyinField4(owner).setText(py_str);

        pinyins = rl6.h(c);
        py_str = this.join(pinyins);
        PinyinDemo.getpinyinField5(owner).setText(py_str);

        pinyins = rl6.c(c);
        py_str = this.join(pinyins);
        PinyinDemo.getpinyinField6(owner).setText(py_str);
    }

    /**
     * Each option group maps a selection to one yl6 value. When no entry in a group matches, that
     * group's setter is not called and format keeps the value its constructor gave it.
     */
    private void showPinyinWithOptions(char c, String strToneMarkTag, String strUCharType, String strCaseTag) {
        yl6 format = new yl6();

        if (owner.toneMarkOptions[0] == strToneMarkTag) {
            format.a(zl6.b);
        }
        else if (owner.toneMarkOptions[1] == strToneMarkTag) {
            format.a(zl6.c);
        }
        else if (owner.toneMarkOptions[2] == strToneMarkTag) {
            format.a(zl6.d);
        }

        if (owner.uCharOptions[0] == strUCharType) {
            format.a(am6.b);
        }
        else if (owner.uCharOptions[1] == strUCharType) {
            format.a(am6.c);
        }
        else if (owner.uCharOptions[2] == strUCharType) {
            format.a(am6.d);
        }

        if (owner.caseOptions[0] == strCaseTag) {
            format.a(xl6.c);
        }
        else if (owner.caseOptions[1] == strCaseTag) {
            format.a(xl6.b);
        }


        // 按当前选中的选项显示拼音
        String[] pinyins = null;
        // If the format is rejected, pinyins stays null, join returns "" and field 1 is cleared.
        try {
            pinyins = rl6.c(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination ex) {
            ex.printStackTrace();
        }

        String py_str = this.join(pinyins);

        PinyinDemo.getpinyinField1(owner).setText(py_str);
    }


    public void actionPerformed(ActionEvent e) {
        // Only the first character is used; any further characters in the text are ignored.
        final char c = PinyinDemo.getCharText(owner).charAt(0);

        this.showPinyinNormalizely(c);

        this.showPinyinWithOptions(c,
                (String)PinyinDemo.getToneMarkComboBox(owner).getSelectedItem(),
                (String)PinyinDemo.getUCharComboBox(owner).getSelectedItem(),
                (String)PinyinDemo.getCaseTypeComboBox(owner).getSelectedItem());
    }
}
