/*
 * Fills each row of a homework list from a HomeWorkDetail. Each bind first hides every action
 * view, and then the status code chooses the status text, a pair of colors and which actions to
 * show again. After that it fills in the name with its status tag, the optional label, the submit
 * time, the divider, the reply badge and the row background. Clicks on the action views are
 * registered here but go to the adapter's child-click listener and are not handled in this class.
 */
package com.dalrotia.homework.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.HomeWorkDetail;
import com.dalrotia.homework.widget.TagTextView;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.BadgeView;

import kotlin.jvm.internal.Intrinsics;

public final class HomeWorkDetailAdapter extends BaseQuickAdapter<HomeWorkDetail, BaseViewHolder> {
    public HomeWorkDetailAdapter(@NotNull List<HomeWorkDetail> data) {
        // Each row inflates the home_work_detail_item_adapter layout, and the given list is the
        // adapter's data backing the rows.
        super(R.layout.home_work_detail_item_adapter, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull HomeWorkDetail item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        BadgeView scanAnswer = helper.getView(R.id.bv_scan_answer);
        TextView reAnswer = helper.getView(R.id.tv_re_answer);
        TextView answerDetail = helper.getView(R.id.tv_answer_detail);
        TextView scanBackCause = helper.getView(R.id.tv_scan_back_cause);
        TextView toAnswer = helper.getView(R.id.tv_to_answer);
        TextView homeworkLabel = helper.getView(R.id.tv_home_work_label);
        // Registering these ids sends taps on them to the item-child click listener with the row
        // position, and that includes the whole-row background view shape_homework_all_bg.
        helper.addOnClickListener(R.id.tv_scan_answer, R.id.tv_re_answer, R.id.tv_answer_detail, R.id.tv_scan_back_cause, R.id.tv_to_answer, R.id.shape_homework_all_bg);

        // Rows are recycled, so a view shown for an earlier item would stay visible unless every
        // action view is reset here before the status branch turns some of them back on.
        scanAnswer.setVisibility(View.GONE);
        reAnswer.setVisibility(View.GONE);
        answerDetail.setVisibility(View.GONE);
        scanBackCause.setVisibility(View.GONE);
        toAnswer.setVisibility(View.GONE);
        TagTextView homeworkName = helper.getView(R.id.tv_home_work_name);

        // The status decides three things together: statusText, preColor and halfColor, which are
        // color resource ids resolved later, and the set of visible actions.
        int status = item.getStatus();
        String statusText;
        int preColor;
        int halfColor;

        //1.待批改 2.已批改 3.已退回 其他:未完成
        switch (status) {
            case 1:
                statusText = mContext.getString(R.string.home_work_wait_correct);
                Intrinsics.checkNotNullExpressionValue(statusText, "mContext.getString(R.str\u2026g.home_work_wait_correct)");

                // Re-answering is offered only when answer_again_sign is exactly 1, and any other
                // value keeps it hidden.
                if (item.getAnswer_again_sign() == 1) {
                    reAnswer.setVisibility(View.VISIBLE);
                } else {
                    reAnswer.setVisibility(View.GONE);
                }
                answerDetail.setVisibility(View.VISIBLE);

                preColor = R.color.cf65d01;
                halfColor = R.color.cffe9d3;
                break;
            case 2:
                statusText = mContext.getString(R.string.home_work_finish);
                Intrinsics.checkNotNullExpressionValue(statusText, "mContext.getString(R.string.home_work_finish)");
                if (item.getAnswer_again_sign() == 1) {
                    reAnswer.setVisibility(View.VISIBLE);
                } else {
                    reAnswer.setVisibility(View.GONE);
                }

                answerDetail.setVisibility(View.VISIBLE);
                // For example, with status 2, answer_again_sign 1 and msg_status 1, the re-answer,
                // answer-detail and scan-answer views all show, while scan-back-cause and
                // to-answer stay hidden.
                if (item.getMsg_status() == 1) {
                    scanAnswer.setVisibility(View.VISIBLE);
                } else {
                    scanAnswer.setVisibility(View.GONE);
                }
                preColor = R.color.c517a51;
                halfColor = R.color.ce1f4e1;
                break;
            case 3:
                statusText = mContext.getString(R.string.home_work_reject);
                Intrinsics.checkNotNullExpressionValue(statusText, "mContext.getString(R.string.home_work_reject)");

                if (item.getAnswer_again_sign() == 1) {
                    reAnswer.setVisibility(View.VISIBLE);
                } else {
                    reAnswer.setVisibility(View.GONE);
                }

                // A rejected item shows the view for the rejection cause instead of answer detail,
                // and it does not show scan-answer.
                scanBackCause.setVisibility(View.VISIBLE);

                preColor = R.color.ce60012;
                halfColor = R.color.cffe9eb;
                break;
            // Status 4 gives exactly the same text, colors and to-answer action as the default
            // branch, so any unknown status looks the same as status 4.
            case 4:
                statusText = mContext.getString(R.string.home_work_no_finish);
                Intrinsics.checkNotNullExpressionValue(statusText, "mContext.getString(R.string.home_work_no_finish)");

                toAnswer.setVisibility(View.VISIBLE);

                preColor = R.color.ce60012;
                halfColor = R.color.cffe9eb;
                break;
            default:
                statusText = mContext.getString(R.string.home_work_no_finish);
                Intrinsics.checkNotNullExpressionValue(statusText, "mContext.getString(R.string.home_work_no_finish)");

                toAnswer.setVisibility(View.VISIBLE);

                preColor = R.color.ce60012;
                halfColor = R.color.cffe9eb;
                break;
        }
        // The name and status text are drawn together by TagTextView, with the two color resource
        // ids turned into color ints against the adapter's context.
        homeworkName.setTagText(item.getHomework_name(), statusText, ContextCompat.getColor(mContext, preColor), ContextCompat.getColor(mContext, halfColor));
        if (!TextUtils.isEmpty(item.getTag())) {
            homeworkLabel.setVisibility(View.VISIBLE);
            homeworkLabel.setText(item.getTag());
        } else {
            homeworkLabel.setVisibility(View.GONE);
        }

        // With BaseViewHolder.setGone, passing true makes the view visible and false makes it
        // gone, so an empty or null submit time hides both the time caption and its value.
        if (TextUtils.isEmpty(item.getHomework_submit_at())) {
            helper.setGone(R.id.tv_time, false);
            helper.setGone(R.id.tv_home_work_end_time, false);
        } else {
            helper.setText(R.id.tv_home_work_end_time, item.getHomework_submit_at());
            helper.setGone(R.id.tv_time, true);
            helper.setGone(R.id.tv_home_work_end_time, true);
        }
        // The divider sits between the submit time and the label, so it appears only when both are
        // non-empty. If either is empty, the divider is hidden.
        if (!TextUtils.isEmpty(item.getHomework_submit_at())
                && !TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.label_divider, true);
        } else {
            helper.setGone(R.id.label_divider, false);
        }

        // When has_new_replay is 0 the badge text is set to null, and for any other value it is
        // set to an empty string.
        if (item.getHas_new_replay() == 0) {
            scanAnswer.setBadgeText(null);
        } else {
            scanAnswer.setBadgeText("");
        }

        LinearLayout llBg = helper.getView(R.id.ll_bg);
        // The first item gets its own background drawable, and every later row uses the shared
        // one.
        if (item.isFirstItem()) {
            llBg.setBackgroundResource(R.drawable.home_work_detail_item_bg0);
        } else {
            llBg.setBackgroundResource(R.drawable.home_work_detail_item_bg);
        }
    }
}
