package com.dalrotia.onlinesdk.mock;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** Class mock exams: all of the user's mocks, then only the ended ones (filter 已结束). */
@RunWith(AppTestRunner.class)
public class ClassMockListActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheMocksAndFiltersTheEnded() throws Exception {
        StudyLogin.login();
        ClassMockListActivity screen = Robolectric.buildActivity(ClassMockListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_class_online_mock_list);
        List<Object> shown = ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
        waitFor(() -> shown.size() == 2);
        assertEquals(2, shown.size());

        ViewGroup filter = screen.findViewById(R.id.mock_filter_view);
        TextView ended = (TextView) filter.getChildAt(3);
        assertEquals("已结束", ended.getText().toString());
        ended.performClick();
        List<Object> endedOnly = ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
        assertEquals(1, endedOnly.size());
        assertEquals("2023国考行测全真模考", ((com.dalrotia.onlinesdk.mock.bean.ClassMockListBean) endedOnly.get(0)).getSimulate_name());
    }
}
