/*
 * Builds an emoji picker as a swipeable pager with a dot indicator. Each page is a RecyclerView
 * with a seven-column grid, showing a slice of file names built from an index. Each slice is
 * handed to ZGLEmotionAdapter, and the pages are handed to ZGLEmotionPagerAdapter. The indicator
 * is styled as borderless dots and bound to the pager after the pages are set.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLEmotionAdapter;
import com.pelvavex.live.adapter.ZGLEmotionPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZGLInputEmotionView extends LinearLayout {

    public ZGLInputEmotionView(Context context) {
        super(context);
        init(context);
    }

    public ZGLInputEmotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLInputEmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLInputEmotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ViewPager mViewPager;
    public CirclePageIndicator mPageIndicator;
    /**
     * Filled once by initViewPager, in page order; it is the page list handed to the pager
     * adapter.
     */
    public List<View> mViewPagerViewList = new ArrayList<>();

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.zgl_view_emotion, null);
        addView(view);

        mViewPager = findViewById(R.id.view_pager);
        mPageIndicator = findViewById(R.id.circle_indi);

        //border
        mPageIndicator.setStrokeWidth(0);

        // The fill colour marks the current page dot; the page colour is used for the other dots.
        mPageIndicator.setFillColor(getResources().getColor(android.R.color.black));
        mPageIndicator.setPageColor(getResources().getColor(R.color.color_99999a));

        initViewPager();

    }

    /**
     * TOTAL_COUNT is the number of faces and PAGE_SIZE the number per page. With the three pages
     * built below, the indices 0 to 59 are covered, so a TOTAL_COUNT above 60 would leave faces
     * out.
     */
    public static final int TOTAL_COUNT = 48;
    public static final int PAGE_SIZE = 20;

    private void initViewPager() {
        // Any exception is printed and swallowed, which can leave the pager with no adapter or
        // with only some pages.
        try {
            //绑定数据
            for (int i = 0; i < 3; i++) {

                RecyclerView recyclerView = new RecyclerView(getContext());
                // At seven columns, a full page of 20 faces fills three rows, the last one with
                // six faces.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));

                List<String> datas = new ArrayList<>();
                // Page i holds indices i*20 up to i*20+19, clipped to TOTAL_COUNT. Example: page 0
                // gets 0 to 19, page 1 gets 20 to 39, and page 2 gets only 40 to 47.
                for (int j = i * PAGE_SIZE; j < (i + 1) * PAGE_SIZE; j++) {
                    if (j < TOTAL_COUNT) {
                        // A fixed locale keeps the digits in the file names the same whatever the
                        // device language.
                        datas.add(String.format(Locale.CHINA, "face_%d.png", j));
                    }
                }

                ZGLEmotionAdapter adapter = new ZGLEmotionAdapter(getContext(), datas);
                recyclerView.setAdapter(adapter);

                mViewPagerViewList.add(recyclerView);
            }

            ZGLEmotionPagerAdapter pagerAdapter = new ZGLEmotionPagerAdapter(mViewPagerViewList);
            mViewPager.setAdapter(pagerAdapter);

            // Bound after setAdapter so the indicator can read the final page count.
            mPageIndicator.setViewPager(mViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
