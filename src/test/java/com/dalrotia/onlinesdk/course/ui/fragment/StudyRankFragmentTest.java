package com.dalrotia.onlinesdk.course.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.bean.StudyRankInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import testing.AppTestRunner;
import unnamed.PageType;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** The class's diligence ranking (勤奋榜): the students of the current class in rank order; a class without ranks shows the empty page. */
@RunWith(AppTestRunner.class)
public class StudyRankFragmentTest {

    static StudyRankFragment show(int businessId) {
        PageType.Companion.setBusinessId(businessId);   // the class page being shown
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        StudyRankFragment rank = new StudyRankFragment();
        host.loadRootFragment(android.R.id.content, rank);
        return rank;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ranksTheStudentsOfTheClass() throws Exception {
        StudyLogin.login();
        StudyRankFragment rank = show(11);
        waitFor(() -> rank.getView() != null && ((RecyclerView) rank.getView().findViewById(R.id.rc_study_rank)).getAdapter().getItemCount() == 4);
        RecyclerView list = rank.getView().findViewById(R.id.rc_study_rank);
        List<StudyRankInfo> rows = ((BaseQuickAdapter<StudyRankInfo, ?>) list.getAdapter()).getData();
        assertEquals("张同学", rows.get(0).getName());
        assertEquals("学习8.0小时", rows.get(1).getDiligence_2());

        StudyRankFragment other = show(12);
        waitFor(() -> other.getView() != null && other.getView().findViewById(R.id.empty_study_rank).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, other.getView().findViewById(R.id.empty_study_rank).getVisibility());
    }
}
