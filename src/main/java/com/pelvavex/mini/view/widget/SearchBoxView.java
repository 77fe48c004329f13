/*
 * Builds a search bar and a keyword panel in code and keeps the history in shared preferences as
 * one newline-joined string. Focus drives the panel: gaining focus rebuilds it from the stored
 * list, and losing focus hides it. search is the one path to a result: it trims the keyword,
 * mirrors it into the input, moves it to the front of the history, and only after leaving the
 * input tells the listener. leaveInput is shared by search and handleBackPressed, and its
 * clearFocus also reaches the focus listener.
 */
package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search screen's box: an input and a cancel button. While the input has focus, the earlier
 * keywords (newest first) cover the content below it, at the height the screen gives with
 * setContextHeight; a tap on one searches it again. A search (keyboard search key or a keyword)
 * is remembered and handed to the listener.
 */
public class SearchBoxView extends LinearLayout {

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnFocusListener {
        void onFocusChanged(boolean hasFocus);
    }

    private static final String PREFS = "mini_search_history";
    private static final String KEY = "keywords";
    private static final int MAX_HISTORY = 10;

    private final ClearEditText input;
    private final ScrollView historyPanel;
    private final LinearLayout historyList;
    private OnSearchListener searchListener;
    private OnCancelListener cancelListener;
    private OnFocusListener focusListener;

    public SearchBoxView(Context context) {
        this(context, null);
    }

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, 0, 0, 0);
        input = new ClearEditText(context);
        input.setHint("搜索视频、栏目");
        input.setSingleLine(true);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 gives the input all the width that the cancel button leaves.
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        bar.addView(cancel);
        // The bar is a fixed 56 dp; at density 2.75, dp gives 154 px.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));

        historyPanel = new ScrollView(context);
        historyPanel.setBackgroundColor(0xFFFFFFFF);
        // The panel starts hidden and becomes visible only when the input gains focus while
        // history is stored.
        historyPanel.setVisibility(GONE);
        historyList = new LinearLayout(context);
        historyList.setOrientation(VERTICAL);
        historyPanel.addView(historyList);
        addView(historyPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's search action or a hardware Enter counts. For Enter only the
            // press searches, not the release.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(input.getText() == null ? "" : input.getText().toString());
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run.
                return true;
            }
            return false;
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showHistory();
            } else {
                historyPanel.setVisibility(GONE);
            }
            if (focusListener != null) {
                focusListener.onFocusChanged(hasFocus);
            }
        });
    }

    public void setOnClickSearch(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setCancelBack(OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setFocusCallBacck(OnFocusListener listener) {
        focusListener = listener;
    }

    /** The height of the content the keyword list covers. */
    public void setContextHeight(int height) {
        // The panel's layout params exist from construction, when it was added, so the height is
        // changed in place and requestLayout applies it.
        historyPanel.getLayoutParams().height = height;
        historyPanel.requestLayout();
    }

    /** Leaves the input (closing the keyword list and the keyboard); false when it had no focus. */
    public boolean handleBackPressed() {
        if (!input.hasFocus()) {
            return false;
        }
        leaveInput();
        return true;
    }

    private void search(String text) {
        String keyword = text.trim();
        // A blank or all-space entry is dropped without touching the history or the listener.
        if (keyword.isEmpty()) {
            return;
        }
        // The input is rewritten only when it differs, as for a tapped history row or text that
        // lost spaces in the trim, and the cursor moves to the end.
        if (!keyword.equals(String.valueOf(input.getText()))) {
            input.setText(keyword);
            input.setSelection(keyword.length());
        }
        List<String> history = loadHistory();
        // Removing an earlier copy moves a repeated keyword to the front instead of listing it
        // twice. With ten stored, a new eleventh keyword pushes the oldest, last entry out.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // apply updates the in-memory preferences at once, so the next loadHistory already sees
        // the new order.
        prefs().edit().putString(KEY, TextUtils.join("\n", history)).apply();
        leaveInput();
        // The listener runs last, after the keyboard and panel are gone.
        if (searchListener != null) {
            searchListener.onSearch(keyword);
        }
    }

    private void leaveInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        input.clearFocus();
        historyPanel.setVisibility(GONE);
    }

    private void showHistory() {
        // Rows are rebuilt from scratch each time, so the panel matches the stored list.
        historyList.removeAllViews();
        List<String> history = loadHistory();
        if (history.isEmpty()) {
            historyPanel.setVisibility(GONE);
            return;
        }
        LinearLayout head = new LinearLayout(getContext());
        TextView title = row("历史搜索");
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView clear = row("清空");
        clear.setOnClickListener(v -> {
            // Clearing removes the key and rebuilds, which finds an empty list and hides the
            // panel.
            prefs().edit().remove(KEY).apply();
            showHistory();
        });
        head.addView(clear);
        historyList.addView(head);
        for (String keyword : history) {
            TextView item = row(keyword);
            // Tapping a row searches it again, which also moves it to the front.
            item.setOnClickListener(v -> search(keyword));
            historyList.addView(item);
        }
        historyPanel.setVisibility(VISIBLE);
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private List<String> loadHistory() {
        String saved = prefs().getString(KEY, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that search can
            // reorder and trim.
            list.addAll(Arrays.asList(saved.split("\n")));
        }
        return list;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
