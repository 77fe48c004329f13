/*
 * Shows a bottom popup where the user picks one package of a combined class from a tag list, then
 * reopens the course detail screen for that package. showDialog stores the activity and opens the
 * popup. The popup dims the activity window, fills its header from CourseCache, and builds one tag
 * per package label through AggeSortAdapter. The adapter shares viewList with the click handler so
 * the selection can be cleared. Tapping an enabled tag records its index and refreshes the header,
 * and the confirm button writes that package into CourseData and CourseCache, starts
 * CourseDetailActivity and finishes the current activity.
 */
package com.pelvavex.zhibo.aboutcourse.dialogs;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.Agge_Package;
import com.pelvavex.course_details.utils.CourseCache;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 集合班切换套餐
 */
public final class AggeDialog {

    /**
     * Index into the package list of the last enabled tag tapped; -1 means none, and the confirm
     * button then only closes the popup.
     */
    public int currentPos = -1;
    /**
     * Must be set before setBackgroundAlpha runs, because that method reads this field rather than
     * a parameter; showDialog assigns it before opening the popup.
     */
    @NotNull
    public Activity activity;

    /**
     * 设置窗口背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is open, then 1
        // again on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initAndRefreshSorstUI(View popView, String title, String addr) {
        ((TextView) popView.findViewById(R.id.course_name)).setText(title);
        ((TextView) popView.findViewById(R.id.course_price)).setText(addr);
        CourseData courseDataUtils = CourseData.getInstance();
        // The spike label is visible only while CourseData reports a spike as active, and is
        // rechecked on each header refresh.
        if (courseDataUtils.isSpikeActive()) {
            ((TextView) popView.findViewById(R.id.tv_spike)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) popView.findViewById(R.id.tv_spike)).setVisibility(View.GONE);
        }
    }

    private void openSortWindow(final Activity activity, View view, final List<? extends Agge_Package> agge_packages) {

        final ArrayList<TextView> viewList = new ArrayList<>();
        // Inflated without a parent, so the PopupWindow below sets the size: full width and
        // content height.
        final View popView = LayoutInflater.from(activity).inflate(R.layout.course_details_agge_sort, null);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

// 设置点击窗口外边窗口消失
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        // Anchored to the root view, so the popup sits at the bottom of the whole screen whichever
        // view was passed in.
        window.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        window.setAnimationStyle(R.style.course_details_PopAnimation);
        // Every way of closing the popup ends here and undoes the dimming: an outside tap, the
        // close icon or the confirm button.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        setBackgroundAlpha(0.5f);
        // The header starts from the cached lesson type and lesson name. The confirm button fills
        // these with the chosen package's title and price, so the header shows the last confirmed
        // package.
        String title = CourseCache.getInstance().getLessonType();
        String price = CourseCache.getInstance().getLessonName();
        initAndRefreshSorstUI(popView, title, price);
        // Labels are kept in package order, so a tag's position is also its index into
        // agge_packages.
        final ArrayList<String> strings = new ArrayList<>();
        for (Agge_Package agge_package : agge_packages) {
            strings.add(agge_package.getLabel());
        }
        ((TagFlowLayout) popView.findViewById(R.id.sort_list_ry)).setAdapter(new AggeSortAdapter(activity, viewList, strings, strings));
        ((TagFlowLayout) popView.findViewById(R.id.sort_list_ry)).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only packages with status "1" can be chosen. Tapping any other package keeps the
                // current selection and shows a toast.
                if ("1".equals(agge_packages.get(position).getStatus())) {
                    // Clears every label view the adapter has created, including one it
                    // preselected, before marking the tapped tag.
                    for (int i = 0, iMax = viewList.size(); i < iMax; i++) {
                        viewList.get(i).setSelected(false);
                    }
                    currentPos = position;
                    view.setSelected(true);
                    initAndRefreshSorstUI(popView, agge_packages.get(position).getTitle(), agge_packages.get(position).getPrice());
                } else {
                    ToastHelper.getInstance().showToast("该分类已禁用");
                }
                return true;
            }

        });

        ((ImageView) popView.findViewById(R.id.iv_close)).setOnClickListener(new DismissClickListener(window));

        ((TextView) popView.findViewById(R.id.textSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha even when no package was chosen.
                window.dismiss();
                if (currentPos > -1) {
                    // Example: tapping the third tag, if enabled, sets currentPos to 2. Package
                    // 2's course id, label, price, title and image are then stored, the detail
                    // screen starts with that course id and the AGGE source, and this activity
                    // finishes.
                    CourseData.getInstance().setCourseId(agge_packages.get(currentPos).getCourse_id());
                    CourseCache.getInstance().setTitle(agge_packages.get(currentPos).getPackage_course_id());
                    CourseCache.getInstance().setId(agge_packages.get(currentPos).getLabel());
                    CourseCache.getInstance().setLessonName(agge_packages.get(currentPos).getPrice());
                    CourseCache.getInstance().setLessonType(agge_packages.get(currentPos).getTitle());
                    CourseCache.getInstance().setLessonId(agge_packages.get(currentPos).getImage());
                    CourseDetailActivity.start(activity, CourseData.getInstance().getCourseId(), CourseFrom.AGGE, CourseDetailActivity.class);
                    activity.finish();
                }
            }
        });


    }



    @NotNull
    public final Activity getActivity() {
        return activity;
    }

    public final int getCurrentPos() {
        return this.currentPos;
    }

    public final void setActivity(@NotNull Activity activity) {
        this.activity = activity;
    }

    public final void setCurrentPos(int i) {
        this.currentPos = i;
    }


    public final void showDialog(@NotNull Activity activity, @NotNull View view, @NotNull List<? extends Agge_Package> agge_package) {
        this.activity = activity;
        openSortWindow(activity, view, agge_package);
    }
}
