/*
 * Builds alphabetical index data for beans shown with an index bar. c fills each bean that needs
 * pinyin with the upper-case pinyin of its target and a one-letter tag, or # when the first
 * character is not A to Z; b calls c and then sorts the list in place. The one-argument a
 * recomputes tags from pinyin already set, and the two-argument a collects distinct tags in list
 * order. Each method returns this so calls can chain.
 */
package unnamed;

import com.github.promeg.pinyinhelper.Pinyin;
import com.pelvavex.mini.view.widget.indexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

public class PinyinIndexHelper implements IndexHelper {
    @Override
    public IndexHelper a(List<? extends BaseIndexPinyinBean> source) {
        if (source != null && !source.isEmpty()) {
            int i = 0;
            for (int size = source.size(); i < size; i++) {
                BaseIndexPinyinBean indexBean = source.get(i);
                if (indexBean.isNeedToPinyin()) {
                    // Requires the pinyin to be set and non-empty; only its first character is
                    // tested, so ZHANG gives Z and 3D gives #.
                    String tagString = indexBean.getBaseIndexPinyin().toString().substring(0, 1);
                    if (tagString.matches("[A-Z]")) {
                        indexBean.setBaseIndexTag(tagString);
                    } else {
                        indexBean.setBaseIndexTag("#");
                    }
                }
            }
        }
        return this;
    }

    @Override
    public IndexHelper b(List<? extends BaseIndexPinyinBean> source) {
        if (source != null && !source.isEmpty()) {
            ///1.汉字转换为拼音
            c(source);
            ///2.排序
            Collections.sort(source, (BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) -> {
                // Beans that skip pinyin sort first and keep their relative
                // order.
                if (!lhs.isNeedToPinyin() || !rhs.isNeedToPinyin()) {
                    return Boolean.compare(lhs.isNeedToPinyin(), rhs.isNeedToPinyin());
                }
                // Among pinyin beans, # tags sort after all letter tags and compare by pinyin
                // among themselves; the rest sort by full pinyin, so LISI comes before ZHANGSAN.
                if (lhs.getBaseIndexTag().equals("#")) {
                    return rhs.getBaseIndexTag().equals("#") ? lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin()) : 1;
                } else if (rhs.getBaseIndexTag().equals("#")) {
                    return -1;
                } else {
                    return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
                }
            });
        }
        return this;
    }

    @Override
    public IndexHelper c(List<? extends BaseIndexPinyinBean> source) {
        if (source != null && !source.isEmpty()) {
            int i = 0;
            for (int size = source.size(); i < size; i++) {
                BaseIndexPinyinBean indexBean = source.get(i);
                StringBuilder stringBuilder = new StringBuilder();
                if (indexBean.isNeedToPinyin()) {
                    String baseString = indexBean.getTarget();
                    // This one target is spelled out directly instead of character by character.
                    if (baseString.equals("重庆市")) {
                        stringBuilder.append("CHONGQINGSHI");
                    } else {
                        int j = 0;
                        for (int length = baseString.length(); j < length; j++) {
                            String pinyin;
                            char aChar = baseString.charAt(j);
                            // Each character is converted on its own and upper-cased, so the
                            // syllables are joined with no separator.
                            pinyin = Pinyin.toPinyin(aChar);
                            stringBuilder.append(pinyin.toUpperCase());
                        }
                    }
                    indexBean.setBaseIndexPinyin(stringBuilder.toString());
                    // An empty target leaves an empty pinyin, which gets the tag #.
                    String tagString = stringBuilder.length() > 0 ? indexBean.getBaseIndexPinyin().toString().substring(0, 1) : "";
                    if (tagString.matches("[A-Z]")) {
                        indexBean.setBaseIndexTag(tagString);
                    } else {
                        indexBean.setBaseIndexTag("#");
                    }
                }
            }
        }
        return this;
    }

    @Override
    public IndexHelper a(List<? extends BaseIndexPinyinBean> sourceList, List<String> tags) {
        if (sourceList != null && !sourceList.isEmpty()) {
            int i = 0;
            for (int size = sourceList.size(); i < size; i++) {
                String baseIndexTag = sourceList.get(i).getBaseIndexTag();
                // tags is appended to in place and must be non-null; tags already present,
                // including ones added earlier in this loop, are skipped.
                if (!tags.contains(baseIndexTag)) {
                    tags.add(baseIndexTag);
                }
            }
        }
        return this;
    }
}
