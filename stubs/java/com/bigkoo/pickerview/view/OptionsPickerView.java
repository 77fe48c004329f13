// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** One wheel of options, or two linked wheels (the second lists the entries of the first's choice). */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(NumberPicker.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2Items != null) {
                wheel2.setValue(0);
                setWheelItems(wheel2, texts(options2Items.get(newVal)));
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        setWheelItems(wheel1, texts(options1Items));
        setSelectOptions(option1);
        if (options2Items != null) {
            wheel2.setVisibility(NumberPicker.VISIBLE);
            setWheelItems(wheel2, texts(options2Items.get(wheel1.getValue())));
        }
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (options1Items != null && option1 < options1Items.size()) {
            wheel1.setValue(option1);
        }
    }

    /** Hands the current choice to the OnOptionsSelectListener. */
    public void returnData() {
        int second = options2Items != null ? wheel2.getValue() : 0;
        // The third option is always 0 here because this stub has at most two wheels, while the
        // library can link a third one.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), second, 0, contentContainer);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
