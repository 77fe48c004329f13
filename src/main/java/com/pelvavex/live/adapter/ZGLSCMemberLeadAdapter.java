/*
 * Shows the lead side's member list for a small class as a RecyclerView, with one row per member
 * plus one online-count header row. Callers change mList through addAll, add, remove,
 * addAndStateOnline or removeAndStateOffline, and each change is followed by convert2InnerData,
 * which rebuilds mInnerData and refreshes the view. Row count, view types and bound members all
 * come from mInnerData. The header's number is counted from mList at bind time. clear empties both
 * lists directly.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLScLeadMemberTypeBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringValidator;

/**
 * @desc 小班课主播端当前列表显示适配器
 */
public class ZGLSCMemberLeadAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Source members in display order; the sorting methods reorder this list in place, so it must
     * be mutable.
     */
    public List<ZGLSmallClassMemberBean> mList;
    public static final int TYPE_LEAD_NORMAL = 1;//成员数据
    public static final int TYPE_LEAD_ONLINE = 2;//在线人数标题
    public static final int TYPE_LEAD_LINE = 3;//标记离线数据
    /**
     * Rows actually shown: one TYPE_LEAD_NORMAL row per member in mList, plus at most one
     * TYPE_LEAD_ONLINE header, rebuilt by convert2InnerData.
     */
    public List<ZGLScLeadMemberTypeBean> mInnerData;//内部列表数据

    public ZGLSCMemberLeadAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInnerData = new ArrayList<>();
    }

    public ZGLSCMemberLeadAdapter(Context context, List<ZGLSmallClassMemberBean> list) {
        mContext = context;
        // Keeps the caller's list itself, so later add, remove and sort calls change that same
        // list.
        mList = list;
        mInnerData = new ArrayList<>();
    }

    /**
     * Builds a fresh row list in two passes, first one normal row per member and then a single
     * header inserted at the first index where students begin. The header is inserted at the
     * member's own index, which is valid because every row before it is still a normal row.
     */
    private void convert2InnerData() {
        if (!StringValidator.isEmpty(mList)) {
            mInnerData.clear();
            List<ZGLScLeadMemberTypeBean> innerList = new ArrayList<>();
            for (ZGLSmallClassMemberBean bean : mList) {
                innerList.add(new ZGLScLeadMemberTypeBean(TYPE_LEAD_NORMAL, bean));
            }

            for (int i = 0; i < mList.size(); i++) {
                ZGLSmallClassMemberBean bean = mList.get(i);
                // Finds where students start. Example: mList [teacher, studentA, studentB] fails
                // at i=0 and matches at i=1, giving rows [teacher, header, studentA, studentB]. If
                // the list starts with a student, the header goes at 0.
                if ((i == 0 && bean.isStudent()) || (i > 0 && bean.isStudent() && !mList.get(i - 1).isStudent())) {
                    innerList.add(i, new ZGLScLeadMemberTypeBean(TYPE_LEAD_ONLINE));
                    // Stops after the first match, so later student runs that follow a non-student
                    // get no second header. A list with no students gets no header at all.
                    break;
                }
            }

            // Replaces the row list object rather than filling the old one, so a reference to the
            // previous mInnerData taken elsewhere no longer matches what is shown.
            mInnerData = innerList;
            notifyDataSetChanged();

        } else {
            // With no members, all rows, including the header, are dropped.
            mInnerData.clear();
            notifyDataSetChanged();
        }

    }

    public void addAll(List<ZGLSmallClassMemberBean> list) {
        // Takes the given list as is, without sorting it, and shares it rather than copying it.
        mList = list;
        convert2InnerData();
    }


    public void add(ZGLSmallClassMemberBean bean) {
        mList.add(bean);
        // Re-sorts after appending so the new member lands in comparator order before the header
        // position is recomputed.
        Collections.sort(mList, ZGLUtils.getMemberSortComparator());
        convert2InnerData();
    }

    /**
     * Only acts on a member already in mList (found by equals). The entry stays in the list,
     * marked offline, and is re-sorted before the rows are rebuilt; nothing happens for an unknown
     * member.
     */
    public void removeAndStateOffline(ZGLSmallClassMemberBean offMember) {
        if (mList.contains(offMember)) {
            int index = mList.indexOf(offMember);
            offMember.setIsOnline(false);
            mList.set(index, offMember);
            Collections.sort(mList, ZGLUtils.getMemberSortComparator());
            addAll(mList);
        }
    }

    /**
     * Marks a known member online and re-sorts, or appends an unknown one and re-sorts. Either way
     * the rows are rebuilt afterwards.
     */
    public void addAndStateOnline(ZGLSmallClassMemberBean onMember) {
        if (mList.contains(onMember)) {
            int index = mList.indexOf(onMember);
            onMember.setIsOnline(true);
            mList.set(index, onMember);
            Collections.sort(mList, ZGLUtils.getMemberSortComparator());
            addAll(mList);
        } else {
            mList.add(onMember);
            Collections.sort(mList, ZGLUtils.getMemberSortComparator());
            convert2InnerData();
        }
    }

    public void clear() {
        mList.clear();
        mInnerData.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mInnerData != null ? mInnerData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type comes from the row, so positions count the header row too.
        return mInnerData.get(position).type;
    }

    public List<ZGLSmallClassMemberBean> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //获取不同类型的实体类
        ZGLScLeadMemberTypeBean dataBean = mInnerData.get(position);

        // Member row: name, optional role badge, colours by online state, and device icon.
        if (holder instanceof CommonViewHolder) {
            //item_smallclass_member_lead.xml类型布局
            CommonViewHolder viewHolder = (CommonViewHolder) holder;
            TextView tvName = viewHolder.tvName;
            TextView ivType = viewHolder.ivType;
            ImageView ivDevice = viewHolder.ivDevice;
            ZGLSmallClassMemberBean bean = mInnerData.get(position).object;
            ivDevice.setImageResource(bean.getDeviceResByStateOff());

            tvName.setText(bean.getName(ZGLEnumScMode.LEAD));
            int typeInScMode = bean.getTypeResInScMode();
            String typeStrInScMode = bean.getTypeStrInScMode();
            // The badge is shown only when both a background resource (not -1) and a non-empty
            // label exist; otherwise it is removed from layout.
            if (typeInScMode != -1 && !StringValidator.isEmpty((Object) typeStrInScMode)) {
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(typeInScMode);
                ivType.setText(typeStrInScMode);
                // Labels of three or more characters use size 10 instead of 12 so they fit the
                // badge.
                if (typeStrInScMode.length() >= 3) {
                    ivType.setTextSize(10);
                } else {
                    ivType.setTextSize(12);
                }
            } else {
                ivType.setVisibility(View.GONE);
            }
            // Offline members get grey name and badge. Online ones get an orange badge, and an
            // orange name when the member is the current user, otherwise white.
            if (bean.isStateOffline()) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_636363));
                ivType.setTextColor(mContext.getResources().getColor(R.color.color_636363));
            } else {
                ivType.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
                if (bean.isSelf(mContext)) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
                } else {
                    tvName.setTextColor(mContext.getResources().getColor(android.R.color.white));
                }
            }
            ivDevice.setImageResource(bean.getDeviceRes());
        } else if (holder instanceof OnlineViewHolder) {
            // Header row: counts students in mList that are not offline each time it is bound, so
            // it reflects the latest states after any rebuild.
            int onlineCount = 0;
            OnlineViewHolder viewHolder = (OnlineViewHolder) holder;
            if (!StringValidator.isEmpty(mList)) {
                for (ZGLSmallClassMemberBean bean : mList) {
                    if (bean.isStudent() && !bean.isStateOffline()) {
                        onlineCount++;
                    }
                }
            }
            viewHolder.tvOnline.setText("在线：" + onlineCount + "人");
        } else if (holder instanceof OffViewHolder) {
            OffViewHolder viewHolder = (OffViewHolder) holder;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the header or line types falls through to the member layout.
        if (viewType == TYPE_LEAD_ONLINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_smallclass_member_lead_online, parent, false);
            return new ZGLSCMemberLeadAdapter.OnlineViewHolder(view);
        } else if (viewType == TYPE_LEAD_LINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_smallclass_member_lead_line, parent, false);
            return new ZGLSCMemberLeadAdapter.OffViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_smallclass_member_lead, parent, false);
        return new ZGLSCMemberLeadAdapter.CommonViewHolder(view);
    }


    /**
     * Drops the member from mList and rebuilds the rows.
     */
    public void remove(ZGLSmallClassMemberBean bean) {
        mList.remove(bean);
        convert2InnerData();
        notifyDataSetChanged();
    }


    public class OnlineViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOnline;

        public OnlineViewHolder(View itemView) {
            super(itemView);
            tvOnline = itemView.findViewById(R.id.tv_online);
        }
    }

    public class OffViewHolder extends RecyclerView.ViewHolder {
        public OffViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the member row's name, role badge text and device icon views.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView ivType;
        public ImageView ivDevice;

        public CommonViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivType = itemView.findViewById(R.id.iv_type);
            ivDevice = itemView.findViewById(R.id.iv_device);
        }
    }


}
