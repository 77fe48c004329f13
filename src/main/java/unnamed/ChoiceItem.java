/*
 * Holds a choice's text with its index and total, and filters arrays of choices down to the names
 * of those that pass validation.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceItem {
    public String text;

    public int index;

    public int total;

    public ChoiceItem(String text, int index, int total) {
        this.text = text;
        this.index = index;
        this.total = total;
    }

    /**
     * Valid only when the text is non-empty and both total and index are non-zero. For example,
     * index 0 is rejected.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getName()) && getTotal() != 0 && getIndex() != 0;
    }

    public int getTotal() {
        return total;
    }

    public String getName() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public static String[] getValidNames(ChoiceItem[] choiceItems) {
        // Returns null, not an empty array, for null or empty input. The elements themselves must
        // not be null, since each one is called.
        if (choiceItems == null || choiceItems.length == 0) {
            return null;
        }
        List<String> choiceItemList = new ArrayList<String>();
        for (ChoiceItem item : choiceItems) {
            if (item.isValid()) {
                choiceItemList.add(item.getName());
            }
        }

        return ListUtils4.toArray(choiceItemList, String.class);
    }
}
