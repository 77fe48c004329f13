/*
 * Binds each homework row in a list, drawing one shared item view in one of two formats: rows that
 * carry an OldDataBean go through initOldList, and all other rows go through initNewDataList.
 * BaseQuickAdapter reuses row views, so both paths set the visibility of each section they touch,
 * and no state from a previously bound row shows through. Taps go to the single OnWorkListClick
 * held in workClick, which the host sets with setWorkClickListener. The listener is read when the
 * tap happens, so setting it after rows are bound still takes effect.
 */
package com.dalrotia.homework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.DataTag;
import com.dalrotia.homework.bean.HomeWorkBean;
import com.dalrotia.homework.bean.OldDataBean;
import com.dalrotia.onlinesdk.course.study.view.AutoLinefeedLayout;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeWorkAdapter extends BaseQuickAdapter<HomeWorkBean, BaseViewHolder> {
    /**
     * Public, so it can also be assigned directly instead of through setWorkClickListener; while
     * null, taps do nothing.
     */
    public HomeWorkAdapter.OnWorkListClick workClick;

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeWorkBean item) {
        // A null item leaves the reused view exactly as the previous row bound it.
        if (item != null) {
            // Old data decides the format whenever it is present, even if the new-format fields
            // are also filled.
            if (item.getOldDataBean() != null) {
                OldDataBean oldDataBean = item.getOldDataBean();
                this.initOldList(helper, oldDataBean);
            } else {
                this.initNewDataList(helper, item);
            }
        }

    }

    /**
     * Old rows hide the status tag, the course-belonging row, both label areas and the horizontal
     * scroll view. Only the name remains, plus the submit time for some unit types.
     */
    private final void initOldList(BaseViewHolder helper, final OldDataBean oldDataBean) {
        helper.setText(R.id.tv_home_work_name, oldDataBean.getName());
        TextView tagView = (TextView)helper.getView(R.id.tv_home_work_status);
        tagView.setVisibility(View.GONE);
        // In BaseQuickAdapter, setGone with false makes the view GONE and with true makes it
        // VISIBLE.
        helper.setGone(R.id.rl_home_worK_course_belong, false);
        helper.setGone(R.id.auto_home_work_label2, false);
        helper.setGone(R.id.auto_home_work_label1, false);
        helper.setGone(R.id.scroll_view, false);
        CharSequence submitTime = oldDataBean.getSubmit_time();
        if (submitTime != null && submitTime.length() != 0) {
            String unitType = oldDataBean.getUnit_type();
            // Only unit types "4" and "5" show the submit time
            switch (unitType) {
                case "4":
                case "5":
                    helper.setGone(R.id.rl_home_worK_course_time, true);
                    submitTime = oldDataBean.getSubmit_time();
                    if (submitTime == null || submitTime.length() == 0) {
                        helper.setGone(R.id.rl_home_worK_course_time, false);
                    } else {
                        helper.setText(R.id.tv_home_work_end_time, oldDataBean.getSubmit_time());
                        helper.setGone(R.id.rl_home_worK_course_time, true);
                    }
                    break;
                // Any other unit type, for example "3", hides the time row even when a submit time
                // is present.
                default:
                    helper.setGone(R.id.rl_home_worK_course_time, false);
                    break;
            }
        } else {
            // A null or empty submit time hides the time row for every unit type.
            helper.setGone(R.id.rl_home_worK_course_time, false);
        }

        // A new listener replaces the one set when this view showed another row, so the tap
        // reports this row's data.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeWorkAdapter.OnWorkListClick listener = workClick;
                if (listener != null) {
                    listener.onOldWorkClick(oldDataBean);
                }
            }
        });
    }

    private final void initNewDataList(BaseViewHolder helper, final HomeWorkBean item) {
        helper.setText(R.id.tv_home_work_name, item.getHomework_package_name());
        final AutoLinefeedLayout autoLinefeedLayout2 = (AutoLinefeedLayout)helper.getView(R.id.auto_home_work_label2);
        TextView tagView = (TextView)helper.getView(R.id.tv_home_work_status);
        tagView.setVisibility(View.VISIBLE);
        // Only the value 1 takes this branch; any other value draws the row with the expired tag
        // below.
        if (item.is_expiration() == 1) {
            tagView.setBackgroundResource(R.drawable.home_work_done_status);
            // The "新" badge takes priority over the finish check. A finished row with no badge
            // hides the tag entirely.
            if (item.is_new() == 1) {
                tagView.setText("新");
            } else if (item.getFinish_status() == 1) {
                tagView.setVisibility(View.GONE);
            } else {
                int total = item.getTotal();
                // For example, undo 2 and total 5 give "未完成(2/5)".
                tagView.setText("未完成(" + item.getUndo() + '/' + total + ')');
                tagView.setVisibility(View.VISIBLE);
            }

            CharSequence belongedLive = item.getBelonged_live();
            if (belongedLive == null || belongedLive.length() == 0) {
                helper.setGone(R.id.rl_home_worK_course_belong, false);
            } else {
                helper.setGone(R.id.rl_home_worK_course_belong, true);
                helper.setText(R.id.tv_work_home_course_belong, item.getBelonged_live());
            }

            CharSequence submitAt = item.getHomework_submit_at();
            if (submitAt == null || submitAt.length() == 0) {
                helper.setGone(R.id.rl_home_worK_course_time, false);
            } else {
                helper.setGone(R.id.rl_home_worK_course_time, true);
                helper.setText(R.id.tv_home_work_end_time, item.getHomework_submit_at());
            }

            int newReplayCount = item.getNew_replay_count();
            int newPiGaiCount = item.getNew_pigai_count();
            int newRejectCount = item.getNew_reject_count();
            // Labels added when this view showed an earlier row are removed first; without this
            // step, labels would pile up on each rebind.
            autoLinefeedLayout2.removeAllViews();
            autoLinefeedLayout2.setVisibility(View.VISIBLE);
            // Counts of zero or less add no label. For example, replay 2, pigai 0 and reject 1 add
            // two labels, the replay label and then the reject label, each formatted from its
            // string resource with its count.
            if (newReplayCount <= 0 && newPiGaiCount <= 0 && newRejectCount <= 0) {
                autoLinefeedLayout2.setVisibility(View.GONE);
            } else {
                autoLinefeedLayout2.setVisibility(View.VISIBLE);
                if (newReplayCount > 0) {
                    View v = LayoutInflater.from(this.mContext).inflate(R.layout.home_work_view_label2_layout, (ViewGroup)null);
                    TextView sell = (TextView)v.findViewById(R.id.tv_label_name);
                    sell.setText(autoLinefeedLayout2.getResources().getString(R.string.home_work_label_replay, newReplayCount));
                    autoLinefeedLayout2.addView(v);
                }

                if (newPiGaiCount > 0) {
                    View v = LayoutInflater.from(this.mContext).inflate(R.layout.home_work_view_label2_layout, (ViewGroup)null);
                    TextView sell = (TextView)v.findViewById(R.id.tv_label_name);
                    sell.setText(autoLinefeedLayout2.getResources().getString(R.string.home_work_label_pigai, newPiGaiCount));
                    autoLinefeedLayout2.addView(v);
                }

                if (newRejectCount > 0) {
                    View v = LayoutInflater.from(this.mContext).inflate(R.layout.home_work_view_label2_layout, (ViewGroup)null);
                    TextView sell = (TextView)v.findViewById(R.id.tv_label_name);
                    sell.setText(autoLinefeedLayout2.getResources().getString(R.string.home_work_label_reject, newRejectCount));
                    autoLinefeedLayout2.addView(v);
                }
            }
        } else {
            // Expired rows keep the belonging row but drop the time row and the count labels. The
            // belonging text is set even when it is null, because the row is hidden in that case.
            tagView.setBackgroundResource(R.drawable.home_work_status_finish);
            tagView.setText("已过期");
            helper.setGone(R.id.rl_home_worK_course_time, false);
            CharSequence expiredBelongedLive = item.getBelonged_live();
            helper.setGone(R.id.rl_home_worK_course_belong, expiredBelongedLive != null && expiredBelongedLive.length() != 0);
            helper.setText(R.id.tv_work_home_course_belong, expiredBelongedLive);
            autoLinefeedLayout2.setVisibility(View.GONE);
        }

        HorizontalScrollView scrollView = (HorizontalScrollView)helper.getView(R.id.scroll_view);
        // getFilterTag must not return null here, since isEmpty is called on its result directly.
        List<DataTag> tag = item.getFilterTag();
        final LinearLayout autoLinefeedLayout = (LinearLayout)helper.getView(R.id.auto_home_work_label1);
        if (!tag.isEmpty()) {
            scrollView.setVisibility(View.VISIBLE);
            autoLinefeedLayout.setVisibility(View.VISIBLE);
            // Cleared before refilling, for the same reuse reason as the count labels.
            autoLinefeedLayout.removeAllViews();

            for (DataTag dataTag : tag) {
                View view = LayoutInflater.from(this.mContext).inflate(R.layout.home_work_view_label_layout, (ViewGroup)null);
                TextView sell = (TextView)view.findViewById(R.id.tv_label_name);
                sell.setText((CharSequence)dataTag.getTag_name());
                autoLinefeedLayout.addView(view);
            }
        } else {
            // Only the scroll view is hidden; the label layout inside it keeps old children, which
            // stay out of sight while their parent is gone.
            scrollView.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeWorkAdapter.OnWorkListClick listener = workClick;
                if (listener != null) {
                    listener.onNewWorkClick(item);
                }
            }
        });
        // The tag strip gets its own handler too, so a tap on the tags also opens the row.
        autoLinefeedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HomeWorkAdapter.OnWorkListClick listener = workClick;
                if (listener != null) {
                    listener.onNewWorkClick(item);
                }
            }
        });
    }

    public final void setWorkClickListener(@NotNull HomeWorkAdapter.OnWorkListClick listener) {
        this.workClick = listener;
    }

    /**
     * The row layout is always home_work_list_item; a null list is passed straight to
     * BaseQuickAdapter.
     */
    public HomeWorkAdapter(@Nullable List<HomeWorkBean> data) {
        super(R.layout.home_work_list_item, data);
    }

    /**
     * Implemented by the host. Each tap on a row calls one of these two methods, matching the
     * format the row was drawn in.
     */
    public interface OnWorkListClick {
        void onNewWorkClick(@NotNull HomeWorkBean data);

        void onOldWorkClick(@NotNull OldDataBean data);
    }
}
