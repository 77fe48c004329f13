/*
 * EditText whose input filters are always replaced by one DecimalInputFilter, with the
 * constructor's Context kept in a public field.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.DecimalInputFilter;

public class AmountEditText extends AppCompatEditText {

    public Context context;

    public AmountEditText(Context context) {
        super(context);
        setContext(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    // 忽略传入的过滤器，始终只使用金额输入过滤器
    @Override
    public void setFilters(InputFilter[] filters) {
        // The TextView constructor also calls setFilters, so an XML maxLength is dropped too and
        // the decimal filter is active from the start; every call creates a fresh filter instance.
        DecimalInputFilter amountInputFilter = new DecimalInputFilter();
        InputFilter[] inputFilters = {amountInputFilter};
        super.setFilters(inputFilters);
    }


}
