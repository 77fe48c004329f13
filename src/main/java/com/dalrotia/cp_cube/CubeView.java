/*
 * Builds a banner module from a list of CubeDataBean pages: an optional title bar, a Banner whose
 * pages come from CubeAdapter, and an outer RectangleIndicator below it. Builder gathers the
 * options, and createView copies them onto a new CubeView, then calls init(Context, ViewGroup).
 * That init must run after the setters, because it reads them to fill the title, place the
 * indicator, size the banner and the whole view, and wire item clicks. The constructor inflates
 * cube_layout_cube and binds the views through ButterKnife, so the bound fields exist before any
 * setter or init call.
 */
package com.dalrotia.cp_cube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrotia.cp_cube.adapter.CubeAdapter;
import com.dalrotia.cp_cube.entity.CubeDataBean;
import com.dalrotia.cp_cube.youth_banner.Banner;
import com.dalrotia.cp_cube.youth_banner.indicator.RectangleIndicator;

import java.util.List;

import unnamed.DensityUtils3;
import unnamed.OnBannerClickListener;
import unnamed.ScreenUtils;
import unnamed.ViewBuilder2;
import unnamed.ViewInitializer;

public class CubeView extends LinearLayout implements ViewInitializer {
    public Context context;
    public final float designWidth = 750;
    @BindView(R2.id.titleLayout)
    public ViewGroup mTitleLayout;
    @BindView(R2.id.titleTV)
    public TextView mTitleTV;
    @BindView(R2.id.contentTV)
    public TextView mContentTV;
    @BindView(R2.id.banner)
    public Banner mBanner;

    @BindView(R2.id.outIndicator)
    public RectangleIndicator outIndicator;
    /**
     * Holds the params last applied by applyHeight; each init call replaces them with a new
     * object.
     */
    public LayoutParams layoutParams;

    //显示标题
    public boolean showTitleLayout;
    //标题
    public String title;
    public String subTitle;
    //每个模块上下左右的间距
    public float viewPaddingLeft;
    public float viewPaddingRight;
    //自动翻页
    public boolean autoLoop = false;
    public ViewGroup parentsView;
    //当前模块高度
    public int viewHeight;
    // 显示指示器位置 1为左 2为中 3为右
    public int slideHor;
    // 点击监听
    public OnItemClickListener onItemClick;
    // 模块数据
    public List<CubeDataBean> dataBeanList;
    /**
     * A new adapter is built on every init(Context, ViewGroup) call and handed to the banner
     * there.
     */
    public CubeAdapter adapter;

    public CubeView(Context context) {
        this(context, null);
    }

    public CubeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both init overloads run here; the attribute overload does nothing, and the other inflates
     * and binds, so the child views are ready as soon as construction ends.
     */
    public CubeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        init(context);
    }

    public boolean isShowTitleLayout() {
        return showTitleLayout;
    }

    public List<CubeDataBean> getDataBeanList() {
        return dataBeanList;
    }

    public OnItemClickListener getOnItemClick() {
        return onItemClick;
    }

    public int getSlideHor() {
        return slideHor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public float getViewPaddingLeft() {
        return viewPaddingLeft;
    }

    public float getViewPaddingRight() {
        return viewPaddingRight;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setDataBeanList(List<CubeDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setParentsView(ViewGroup parentsView) {
        this.parentsView = parentsView;
    }

    public void setShowTieleLayout(boolean showTitleLayout) {
        this.showTitleLayout = showTitleLayout;
    }

    public void setSlideHor(int slideHor) {
        this.slideHor = slideHor;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewPaddingLeft(float viewPaddingLeft) {
        this.viewPaddingLeft = viewPaddingLeft;
    }

    public void setViewPaddingRight(float viewPaddingRight) {
        this.viewPaddingRight = viewPaddingRight;
    }

    public boolean isAutoLoop() {
        return autoLoop;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // With attachToRoot true the returned view is this CubeView itself, so the bind call below
        // fills this object's @BindView fields from its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.cube_layout_cube, this, true);
        ButterKnife.bind(view, this);
    }

    // Banner height from the screen width split into columns, scaled by the image ratio and row count
    private int calculateHeight(Context context, int viewHeight) {
        // Only the first page's columns, image size and rows decide the result, and the multiply
        // comes before the divide to keep integer precision. Example at 3x density on a 1080 px
        // screen: 1080 - 2*45 = 990, over 2 columns gives 495; an image 300 wide and 150 high
        // gives 150*495/300 = 247 per row, times 2 rows is 494. An empty list throws
        // IndexOutOfBoundsException, and a zero column count or imgWidth throws
        // ArithmeticException.
        int itemWith = (int) (DensityUtils3.INSTANCE.getScreenWidth(context) - DensityUtils3.INSTANCE.dp2px(15.0F) * 2.0F) / dataBeanList.get(0).cloumns;
        int itemHeight = dataBeanList.get(0).imgHeight * itemWith / dataBeanList.get(0).imgWidth;
        itemHeight = itemHeight * dataBeanList.get(0).rows;
        return itemHeight;
    }

    /**
     * Sizes the banner first, then this whole view from the banner height. The indicator height
     * lph is added only when there is more than one page, matching init, which hides the indicator
     * for a single page.
     */
    private void applyHeight(int viewHeight ,int lph) {
        LayoutParams params2 = (LayoutParams) mBanner.getLayoutParams();
        params2.height = viewHeight;
        mBanner.setLayoutParams(params2);

        float padding = ScreenUtils.dp2px(30);
        int allHeight = viewHeight;
        if (getDataBeanList().size() > 1) {
            allHeight += lph;
        }

        if (isShowTitleLayout()) {
            // Adding the float 30 dp to the int total truncates it; for example, 90.0 becomes 90
            // and 97.5 becomes 97.
            allHeight += padding;
        }

        // Example: banner 494, indicator 30, title shown at 90 and top padding 36 add up to a
        // total height of 650 px.
        allHeight += DensityUtils3.INSTANCE.getDimensionPixelSize(context.getApplicationContext(), R.dimen.cp_cube_padding_top);


        // The width matches the parent, and the computed height replaces whatever params a parent
        // set earlier.
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, allHeight);
        setLayoutParams(layoutParams);
    }

    /**
     * Expects the setters to have run and the page list to hold at least one item, since the
     * height is derived from its first element.
     */
    @Override
    public void init(Context context, ViewGroup viewGroup) {
        mTitleLayout.setVisibility(isShowTitleLayout() ? View.VISIBLE : View.GONE);
        mTitleTV.setText(getTitle());
        mContentTV.setText(getSubTitle());

        LinearLayout.LayoutParams lph = (LinearLayout.LayoutParams) outIndicator.getLayoutParams();
        // Values other than 1, 2 or 3 leave the indicator's gravity as the layout defined it.
        switch (getSlideHor()) {
            case 1:
                lph.gravity = Gravity.LEFT;
                break;
            case 2:
                lph.gravity = Gravity.CENTER;
                break;
            case 3:
                lph.gravity = Gravity.RIGHT;
                break;
        }
        outIndicator.setLayoutParams(lph);

        // The same height sizes both this container and the adapter's pages, so the pages fill the
        // banner exactly.
        int viewHeight = calculateHeight(context, getViewHeight());
        applyHeight(viewHeight ,lph.height);

        adapter = new CubeAdapter(context, getDataBeanList(), new CubeAdapter.ItemClickListener() {

            @Override
            public void onItemSelected(int position, CubeDataBean.GridViewItemBean bean) {
                // The listener is read when a click happens, so it must be set before the first
                // click or this call throws NullPointerException.
                getOnItemClick().onItemClick(position, bean);
            }
        });
        adapter.setHeight(viewHeight);
        // The paddings are stored in dp and converted to pixels only here.
        adapter.setPaddingLeft(ScreenUtils.dp2px(viewPaddingLeft));
        adapter.setPaddingRight(ScreenUtils.dp2px(viewPaddingRight));

        // The cast requires the context to be a LifecycleOwner, and any other context throws
        // ClassCastException here. Banner-level clicks get an empty listener, and item clicks
        // reach onItemClick through the adapter callback above.
        mBanner.setAdapter(adapter, false)
                .addBannerLifecycleObserver((LifecycleOwner) context)
                .setOnBannerListener((OnBannerClickListener<Object>) (data, position) -> {
                });
        mBanner.setAutoLoop(isAutoLoop());
        mBanner.parentView = parentsView;
        // A single page hides the indicator, which agrees with applyHeight leaving the indicator's
        // height out of the total.
        outIndicator.setVisibility(dataBeanList.size() > 1 ? VISIBLE : GONE);
        mBanner.setIndicator(outIndicator, false);
    }

    /**
     * Receives the position and the grid item bean that CubeAdapter reports through
     * onItemSelected.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, CubeDataBean.GridViewItemBean bean);
    }






    /**
     * Collects the module's options through chainable setters, and createView turns them into a
     * configured CubeView.
     */
    public static class Builder extends ViewBuilder2 {

        public ViewGroup parentsView;
        //显示标题
        public boolean showTitleLayout;
        //标题
        public String title;
        public String subTitle;

        //自动翻页
        public boolean autoLoop = false;
        //当前模块高度
        public int viewHeight;
        //显示指示器
        public boolean showIndicator = false;
        // 显示指示器位置 1为左 2为中 3为右
        public int slideHor;
        //每个模块上下左右的间距
        public float viewPaddingLeft;
        public float viewPaddingRight;
        // 点击监听
        public OnItemClickListener onItemClick;
        // 模块数据
        public List<CubeDataBean> dataBeanList;

        public boolean isAutoLoop() {
            return autoLoop;
        }

        public void setAutoLoop2(boolean autoLoop) {
            this.autoLoop = autoLoop;
        }

        public int getViewHeight2() {
            return viewHeight;
        }

        public OnItemClickListener getOnItemClick2() {
            return onItemClick;
        }

        public List<CubeDataBean> getDataBeanList2() {
            return dataBeanList;
        }

        public String getSubTitle2() {
            return subTitle;
        }

        public String getTitle2() {
            return title;
        }

        public ViewGroup getParentsView() {
            return parentsView;
        }

        public float getViewPaddingLeft2() {
            return viewPaddingLeft;
        }

        public float getViewPaddingRight2() {
            return viewPaddingRight;
        }

        public int getSlideHor2() {
            return slideHor;
        }

        public boolean isShowTitleLayout() {
            return showTitleLayout;
        }

        public boolean isShowIndicator() {
            return showIndicator;
        }

        public Builder autoLoop(boolean autoLoop) {
            setAutoLoop2(autoLoop);
            return Builder.this;
        }

        public Builder parentsView(ViewGroup parentsView) {
            this.parentsView = parentsView;
            return Builder.this;
        }

        public Builder onItemClick(OnItemClickListener onItemClick) {
            this.onItemClick = onItemClick;
            return Builder.this;
        }

        public Builder viewHeight(int e) {
            viewHeight = e;
            return Builder.this;
        }

        public Builder showTitleLayout(boolean b) {
            showTitleLayout = b;
            return Builder.this;
        }

        public void setShowIndicator(boolean b) {
            showIndicator = b;
        }

        public Builder viewPaddingLeft(float b) {
            viewPaddingLeft = b;
            return Builder.this;
        }

        public Builder viewPaddingRight(float b) {
            viewPaddingRight = b;
            return Builder.this;
        }


        public Builder title(String s) {
            title = s;
            return Builder.this;
        }

        public Builder subTitle(String s) {
            subTitle = s;
            return Builder.this;
        }


        public Builder slideHor(int i) {
            slideHor = i;
            return Builder.this;
        }


        public Builder dataBeanList(List<CubeDataBean> e) {
            dataBeanList = e;
            return Builder.this;
        }

        @Override
        public ViewBuilder2 attach(Context context, ViewGroup viewGroup) {
            // Adds the created view to viewGroup and returns null rather than the builder, so a
            // call to attach cannot be chained.
            viewGroup.addView(createView(context));
            return null;
        }

        @Override
        public ViewGroup createView(Context context) {
            // Each value is copied before init runs, because init reads them all at once and the
            // view is not refreshed when they change later.
            final CubeView recyclerZoonView = new CubeView(context);

            recyclerZoonView.setOnItemClick(getOnItemClick2());
            recyclerZoonView.setShowTieleLayout(isShowTitleLayout());
            recyclerZoonView.setTitle(getTitle2());
            recyclerZoonView.setSubTitle(getSubTitle2());
            recyclerZoonView.setSlideHor(getSlideHor2());
            recyclerZoonView.setAutoLoop(isAutoLoop());
            recyclerZoonView.setViewHeight(getViewHeight2());
            recyclerZoonView.setViewPaddingLeft(getViewPaddingLeft2());
            recyclerZoonView.setViewPaddingRight(getViewPaddingRight2());
            recyclerZoonView.setDataBeanList(getDataBeanList2());
            recyclerZoonView.setParentsView(getParentsView());
            // The cast selects the overload taking a ViewGroup over init(Context, AttributeSet),
            // since a bare null would match both.
            recyclerZoonView.init(context, (ViewGroup) null);
            return recyclerZoonView;
        }
    }
}
