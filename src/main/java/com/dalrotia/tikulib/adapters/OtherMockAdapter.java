/*
 * Binds one row of the other-mocks list: the exam type name, the time range, and the title with a
 * signed-up badge when a record exists. The history link opens MockExamListActivity for the exam.
 * Tapping the row reports an event through the ShareManager start callback, then opens
 * MockExamDetailActivity as a make-up mock. Only the first row gets a 5 dp top margin, and other
 * rows reset it to zero because holders are reused.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.OtherMockBeanList;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamListActivity;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ShareManager;
import unnamed.TimeFormatUtils2;

/**
 * 描   述：其他模考
 */

public class OtherMockAdapter extends BaseQuickAdapter<OtherMockBeanList.MockBean, BaseViewHolder> {

    public OtherMockAdapter(int layoutResId, @Nullable List<OtherMockBeanList.MockBean> data) {
        super(layoutResId, data);

    }

    /**
     * @param source 事件名称的字符串资源
     */
    private void clickEvent(int source) {
        // When no start callback is registered, the event is skipped. Otherwise it receives the
        // resolved text of the string resource.
        ShareManager.ShareStartCallback startCallback = ShareManager.getInstance().getStartCallback();
        if (startCallback != null) {
            startCallback.onEvent(mContext, mContext.getString(source));

        }
    }

    @Override
    public void convert(BaseViewHolder helper, final OtherMockBeanList.MockBean item) {
        // A null examinfo shows an empty type name. The row click uses the same fallback.
        helper.setText(R.id.tv_mock_type, item.getExaminfo() != null ? item.getExaminfo().getName() : "");
        helper.setText(R.id.tv_mock_exam_time, TimeFormatUtils2.formatDate(item.getMock_begin()) + " — " + TimeFormatUtils2.formatTime((long) item.getMock_end()));   // a point in time (seconds): its clock time

        helper.getView(R.id.tv_history_mock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MockExamListActivity.class);
                intent.putExtra("exam_id", item.getExam_id());
                intent.putExtra("from", UIUtils.getString(R.string.other_mock));
                mContext.startActivity(intent);
            }
        });
        TextView textView = (TextView) helper.getView(R.id.tv_mock_exam_name);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        // Two spaces are appended, and the last one is later covered by the badge. For a title
        // "Spring", the length is 8, and the span covers index 7 to 8, leaving one plain space
        // before the image.
        SpannableString string = new SpannableString(item.getTitle() + "  ");
        int lenght = string.length();
        // The badge appears only when a record exists and both its status and record_id are
        // non-empty.
        if (item.getRecord() != null && !TextUtils.isEmpty(item.getRecord().getStatus()) && !TextUtils.isEmpty(item.getRecord().getRecord_id())) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.have_to_sign_up);
            // Shifting the bounds 10 px to the right adds a gap between the text and the image.
            drawable.setBounds(10, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            string.setSpan(imageSpan, lenght - 1, lenght, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        textView.setText(string);

        helper.getView(R.id.rl_item).setOnClickListener(view -> {
            clickEvent(R.string.all_to_other_mock);
            Intent intent = new Intent();
            intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
            intent.putExtra("mock_id", String.valueOf(item.getMock_id()));
            intent.putExtra("from", UIUtils.getString(R.string.other_mock));
            intent.putExtra("exam_id", item.getExam_id());
            intent.putExtra("examName", item.getExaminfo() != null ? item.getExaminfo().getName() : "");
            intent.setClass(mContext, MockExamDetailActivity.class);
            mContext.startActivity(intent);
        });
        // Position 0 gets new LayoutParams with a 5 dp top margin. Other rows clear the margin,
        // since their view may earlier have been bound as the first row.
        if (helper.getAdapterPosition() == 0) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil.dpToPx(5);
            helper.getView(R.id.rl_root).setLayoutParams(layoutParams);

        } else if (helper.getView(R.id.rl_root).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.rl_root).getLayoutParams();
            layoutParams.topMargin = 0;
            helper.getView(R.id.rl_root).setLayoutParams(layoutParams);
        }
    }

}
