/*
 * Splits a list of emoticon names into pages of a seven-column grid whose row count fits the given
 * panel size, and shows one grid per page in this pager. Each cell shows the picture from
 * Emotions.getBitmap, or the bare number text when there is none. Tapping a cell inserts the
 * emoticon's name into the EditText at its cursor, wrapped in an ImageSpan when a picture exists.
 * The PageIndicatorView gets the page count and follows page changes. Calling buildEmotionViews
 * again replaces both the adapter and the page listener.
 */
package com.pelvavex.live.imcskit.view.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon panel: pages of emoticon grids sized to the panel, with a page indicator. Tapping an
 * emoticon inserts its name at the cursor of the input field, shown as its picture.
 */
public class EmotionPagerView extends ViewPager {
    private static final int COLUMNS = 7;

    public EmotionPagerView(@NonNull Context context) {
        super(context);
    }

    public EmotionPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void buildEmotionViews(final PageIndicatorView indicator, final EditText editText, List<String> emotions, int width, int height) {
        // Cell side is the width divided by seven, at least 1 so the row division never divides by
        // zero. For example, 700x250 gives cell 100, rows 2 and 14 per page, so 48 emoticons make
        // 4 pages of 14, 14, 14 and 6.
        int cell = Math.max(1, width / COLUMNS);
        int rows = Math.max(1, height / cell);
        int perPage = rows * COLUMNS;
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < emotions.size(); start += perPage) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            // The subList end is clamped to the list size, so the last page holds only the
            // remainder.
            for (final String name : emotions.subList(start, Math.min(emotions.size(), start + perPage))) {
                final Bitmap bitmap = Emotions.getBitmap(getContext(), name);
                View item;
                if (bitmap != null) {
                    ImageView image = new ImageView(getContext());
                    image.setImageBitmap(bitmap);
                    item = image;
                } else {
                    TextView text = new TextView(getContext());
                    text.setGravity(Gravity.CENTER);
                    // The fallback text is the name without its prefix and suffix, e.g.
                    // "face_3.png" shows as "3".
                    text.setText(name.replace("face_", "").replace(".png", ""));
                    item = text;
                }
                // Padding is a fifth of the cell on each side, e.g. 20 px in a 100 px cell.
                item.setPadding(cell / 5, cell / 5, cell / 5, cell / 5);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The inserted text is always the full name, so the message text carries
                        // it; without a picture the plain name is inserted.
                        SpannableString span = new SpannableString(name);
                        if (bitmap != null) {
                            span.setSpan(new ImageSpan(getContext(), bitmap), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // getSelectionStart is -1 when the field has no selection, and clamping to
                        // 0 then inserts at the start.
                        editText.getText().insert(Math.max(0, editText.getSelectionStart()), span);
                    }
                });
                grid.addView(item, new ViewGroup.LayoutParams(cell, cell));
            }
            pages.add(grid);
        }
        // Pages are built once and kept in the list. instantiateItem re-adds the same view and
        // destroyItem only detaches it, so the view itself serves as the page key in
        // isViewFromObject.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setCount(pages.size());
        indicator.setSelection(0);
        // Clearing first keeps repeated builds from stacking listeners that drive an older
        // indicator.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelection(position);
            }
        });
    }
}
