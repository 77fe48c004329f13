package com.dalrotia.onlinesdk.mock.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
    bv = {1, 0, 3},
    d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0017\b\u0016\u0012\u000e\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u0002H\u0014\u00a8\u0006\u000b"},
    d2 = {"Lcom/dalrotia/onlinesdk/mock/adapter/ClassMockListAdapter;", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/dalrotia/onlinesdk/mock/bean/ClassMockListBean;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "data", "", "(Ljava/util/List;)V", "convert", "", "helper", "item", "onlineclass_release"},
    k = 1,
    mv = {1, 4, 1}
)
public final class ClassMockListAdapter extends BaseQuickAdapter<ClassMockListBean, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ClassMockListBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tv_show_name, item.getSimulate_name());
        helper.setText(R.id.tv_show_belong, item.getPack_name());
        helper.setText(R.id.tv_show_time, item.startTime() + " - " + item.endTime());
        if (item.is_new() == 1) {
            helper.setGone(R.id.shape_text_view, true);
        } else {
            helper.setGone(R.id.shape_text_view, false);
        }

        TextView tvShowInfo = (TextView) helper.getView(R.id.tv_show_info);
        if (item.getSignup_num() == 0) {
            Intrinsics.checkNotNullExpressionValue(tvShowInfo, "tvShowInfo");
            tvShowInfo.setText("未报名模考");
        } else if (item.getSignup_num() == item.getSignup_subjects_num()) {
            Intrinsics.checkNotNullExpressionValue(tvShowInfo, "tvShowInfo");
            tvShowInfo.setText("报名了 " + item.getSignup_num() + " 场考试，已全部参加");
        } else {
            String infoText;
            if (item.getSignup_subjects_num() == 0) {
                infoText = "报名了 " + item.getSignup_num() + " 场考试，已参加 " + item.getSignup_subjects_num() + " 场";
            } else {
                infoText = "报名了 " + item.getSignup_num() + " 场考试，已参加 " + item.getSignup_subjects_num() + " 场:" + item.getSubjects();
            }

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(-65536);
            SpannableStringBuilder builder = new SpannableStringBuilder(infoText);
            builder.setSpan(colorSpan, 4, 5, 33);
            Intrinsics.checkNotNullExpressionValue(tvShowInfo, "tvShowInfo");
            tvShowInfo.setText(builder);
        }

        if (item.getNo_click_num() == 0) {
            helper.setGone(R.id.tv_show_mock_check, false);
        } else {
            helper.setText(R.id.tv_show_mock_check, "新增已批改科目*" + item.getNo_click_num());
            helper.setGone(R.id.tv_show_mock_check, true);
        }

    }

    public ClassMockListAdapter(@Nullable List<ClassMockListBean> list) {
        super(R.layout.item_class_online_mock, list);
    }
}
