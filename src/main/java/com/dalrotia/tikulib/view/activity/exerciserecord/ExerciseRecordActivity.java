/*
 * Sets up a two-tab exercise-record screen: a pager holding an ExerciseRecordFragment and an
 * ErrorExerciseRecordFragment, labelled from the exerciseRecord string array and tied to the
 * indicator. The title bar's left button finishes the activity, and its middle title follows the
 * collapsing app bar: cleared when fully expanded, shown at full opacity when collapsed, dimmed to
 * 0.2 alpha in between. initData is empty because all setup happens in initView.
 */
package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.TabPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.fragment.exerciserecord.ErrorExerciseRecordFragment;
import com.dalrotia.tikulib.view.fragment.exerciserecord.ExerciseRecordFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExerciseRecordActivity extends BaseActivity {


    @BindView(R2.id.tab_layout)
    public DalrotiaMagicIndicator tabLayout;
    @BindView(R2.id.vp_excise_record)
    public NoScrollViewPager vpExciseRecord;
    @BindView(R2.id.appBar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.titleBar)
    public CommonTitleBar commonTitleBar;

    @BindView(R2.id.tv_exercise_record)
    public TextView tvExerciseRecord;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Same click-reporting pattern as the other activities: finish runs inside try and the
        // join point reaches ViewOnClickAspect in finally.
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            private final Factory factory = new Factory("ExerciseRecordActivity.java", getClass());
            private final JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dalrotia.tikulib.view.activity.exerciserecord.ExerciseRecordActivity$1",
                            "android.view.View", "v", "", "void"), 69);

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(staticPart, this, this, v);
                try {
                    finish();
                } finally {
                    // report the click to the tracking aspect
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The text is set only on reaching COLLAPSED and cleared only on reaching
                // EXPANDED, so while scrolling back from collapsed it stays visible but dimmed,
                // and while scrolling up from expanded there is no text yet for the dimming to
                // affect.
                if(state == State.EXPANDED){
                    //展开状态
                    commonTitleBar.setMiddleText("");
                }else if(state == State.COLLAPSED){
                    //折叠了个状态
                    setMiddleTitle();
                    commonTitleBar.getMiddleTextView().setAlpha(1.0f);//设置标题完全展示
                }else{
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);//设置标题未完全展示
                }
            }
        });
    }

    @Override
    public void initView() {
        // The labels and fragments go to the adapter as two parallel collections; fragments are
        // added in tab order, the record list at 0 and the error list at 1.
        String[] exerciseRecord = UIUtils.getStringArray(R.array.exerciseRecord);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExerciseRecordFragment());
        fragments.add(new ErrorExerciseRecordFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), exerciseRecord, fragments);
        vpExciseRecord.setAdapter(adapter);
        tabLayout.bindViewPager(vpExciseRecord);
        vpExciseRecord.setCurrentItem(0);
        // The bar has an icon-and-text left side, a text middle and nothing on the right; the left
        // text is the "me" page name.
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleColor(R.color.black);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(R.string.main_me);
    }

    /**
     * Called by the app-bar listener when the bar fully collapses.
     */
    public void setMiddleTitle() {
        commonTitleBar.setMiddleText(getString(R.string.tiku_main_exercise_record));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exercise_record;
    }
}
