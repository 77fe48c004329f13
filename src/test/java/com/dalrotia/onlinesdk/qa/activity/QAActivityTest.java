package com.dalrotia.onlinesdk.qa.activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.qa.fragment.AnswerDoneFragment;
import com.dalrotia.onlinesdk.qa.bean.ListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** My questions: the waiting one on the first page (待解答), the answered one with the teacher's reply on the second (已解答), rated once. */
@RunWith(AppTestRunner.class)
public class QAActivityTest {

    @SuppressWarnings("unchecked")
    static List<ListBean> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        return ((BaseQuickAdapter<ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void waitingAndAnsweredQuestions() throws Exception {
        StudyLogin.login();
        QAActivity qa = Robolectric.buildActivity(QAActivity.class).setup().get();
        List<Fragment> pages = qa.getSupportFragmentManager().getFragments();
        waitFor(() -> !rows(pages.get(0)).isEmpty() && !rows(pages.get(1)).isEmpty());
        List<ListBean> waiting = rows(pages.get(0));
        assertEquals(1, waiting.size());
        assertEquals("片段阅读的主旨题有什么技巧？", waiting.get(0).getAsk().getUser_ask());
        List<ListBean> answered = rows(pages.get(1));
        assertEquals(1, answered.size());
        assertEquals("工程问题里合作完成的时间怎么算？", answered.get(0).getAsk().getUser_ask());
        assertEquals(1, answered.get(0).getTeacher_replay().size());

        AnswerDoneFragment done = (AnswerDoneFragment) pages.get(1);
        done.setRequestId(answered.get(0).request_id);   // 评价 on the row, then five stars
        done.onEvaluate(5);
        waitFor(() -> answered.get(0).enable_eval == 0);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        done.onEvaluate(4);                               // a second rating is refused
        waitFor(() -> "该答疑不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该答疑不能评价", ShadowToast.getTextOfLatestToast());
    }
}
