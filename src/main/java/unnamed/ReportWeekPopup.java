/*
 * A popup that lists weekly report items in a vertical RecyclerView and passes item clicks and
 * dismissal on to an optional listener. The constructor inflates the layout and binds the items to
 * StudyReportWeekPopupAdapter. It also installs a click handler that reads the listener field at
 * click time, so the listener may be set after construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.studyrecord.adapter.StudyReportWeekPopupAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

//周上课报告弹窗
public class ReportWeekPopup extends BasePopupWindow {

    public Context context;
    public List<StudyWeekReportBean.StudyReportBean> items;

    public ReportWeekPopup(Context context,List<StudyWeekReportBean.StudyReportBean> items) {
        super(context);
        // The content view must be set before the findViewById call below, otherwise rv_list would
        // not be found.
        setContentView(onCreateContentView());
        this.context=context;
        // An alpha of 00 makes the popup background fully transparent.
        setBackgroundColor(Color.parseColor("#00ffffff"));
        this.items=items;

        RecyclerView recyclerView= (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<StudyWeekReportBean.StudyReportBean, BaseViewHolder> adapter = new StudyReportWeekPopupAdapter(R.layout.layout_report_week_popup_item, items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null when no listener has been set, in which case clicks are ignored.
                if(null != listener) {
                    listener.onItemClick5(adapter, view, position);
                }
            }
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_study_report_week);
    }

    public interface OnReportWeekPopupListener{
        void onItemClick5(BaseQuickAdapter adapter, View view, int position);
        void onDismiss();
    }

    public OnReportWeekPopupListener listener;
    public void setOnReportWeekPopupListener(OnReportWeekPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The listener is told only after the base dismiss call returns, and only if one is set.
        super.dismiss();
        if(null != listener) {
            listener.onDismiss();
        }
    }
}
