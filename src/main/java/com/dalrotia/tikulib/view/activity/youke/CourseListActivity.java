/*
 * Hosts a course list fragment and hands it the launching intent's extras as its arguments;
 * without extras the activity closes itself at once.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.os.Bundle;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.youke.CourseListActivityFragment;

public class CourseListActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_layout_youke_course_list;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when no extras were put, so the fragment is only created when
        // there is something to pass on.
        if (bundle != null) {
            CourseListActivityFragment courseListActivityFragment = new CourseListActivityFragment();
            courseListActivityFragment.setArguments(bundle);
            loadRootFragment(R.id.fl_you_ke_course_content, courseListActivityFragment);
        } else {
            finish();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

}
