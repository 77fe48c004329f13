/*
 * Shows the members of a small class, sorted by the member beans' natural order, with name color
 * showing the online state. addAndStateOnline and removeAndStateOffline find a member by equality,
 * set its online flag, re-sort the whole list and redraw it all. mStageList holds the uuids of
 * members on stage, and each change to it also redraws the whole list.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ViewHolder2;

/**
 * 人员列表
 */

public class ZGLSCMemberAdapter
        extends BaseRecyclerViewAdapter<ZGLSmallClassMemberBean>
{
    /**
     * Duplicates are allowed: adding a uuid twice and removing it once leaves one copy, because
     * List.remove drops the first occurrence.
     */
    public List<String> mStageList = new ArrayList<>();//在讲台上的人的uuid集合

    public ZGLSCMemberAdapter(Context context)
    {
        super(context);
    }

    public void addStageUuid(String uuid)
    {
        this.mStageList.add(uuid);
        notifyDataSetChanged();
    }

    public void removeStageUuid(String uuid)
    {
        this.mStageList.remove(uuid);
        notifyDataSetChanged();
    }

    /**
     * A member already listed (by equals) is replaced by the passed bean, marked online, and the
     * list is re-sorted; an unknown member is appended with its flag unchanged and then sorted in.
     */
    public void addAndStateOnline(ZGLSmallClassMemberBean bean)
    {
        if(mList.contains(bean))
        {
            int index = mList.indexOf(bean);
            bean.setIsOnline(true);
            this.mList.set(index, bean);
            Collections.sort(mList);

            // mList is refilled in place from a sorted copy, so the list object held by the base
            // adapter stays the same.
            List<ZGLSmallClassMemberBean> tempList = new ArrayList<>();
            tempList.addAll(mList);
            mList.clear();
            mList.addAll(tempList);
            notifyDataSetChanged();
            return;
        }

        this.mList.add(bean);
        Collections.sort(mList);

        notifyDataSetChanged();
    }

    /**
     * A member not in the list is ignored here, and nothing is added.
     */
    public void removeAndStateOffline(ZGLSmallClassMemberBean bean)
    {
        if(mList.contains(bean))
        {
            int index = mList.indexOf(bean);
            bean.setIsOnline(false);
            this.mList.set(index, bean);
            Collections.sort(mList);

            List<ZGLSmallClassMemberBean> tempList = new ArrayList<>();
            tempList.addAll(mList);
            mList.clear();
            mList.addAll(tempList);
            notifyDataSetChanged();
        }
    }

    public ZGLSCMemberAdapter(Context context, List<ZGLSmallClassMemberBean> list)
    {
        super(context, list);
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_smallclass_member;
    }

    @Override public void bindItemViewHolder(ViewHolder2 holder, int position)
    {
        TextView nameView = holder.getTextView(R.id.tv_name);
        ImageView identityView = (ImageView) holder.getView(R.id.iv_type);
        ImageView deviceView = (ImageView) holder.getView(R.id.iv_device);

        ZGLSmallClassMemberBean memberBean = getItem(position);

        // Names are always rendered in NORMAL mode here.
        ZGLEnumScMode mode = ZGLEnumScMode.NORMAL;
        nameView.setText(memberBean.getName(mode));

        int identityRes = memberBean.getTypeResInSc();
        // A value of -1 means the member has no identity icon, so the view is hidden and leaves no
        // empty space.
        if(identityRes != -1)
        {
            identityView.setVisibility(View.VISIBLE);
            identityView.setImageResource(identityRes);
        }
        else
        {
            identityView.setVisibility(View.GONE);
        }

        // Offline members use color_303030; online members use color_FF895F when the bean is the
        // current user and white otherwise.
        if(memberBean.isStateOffline())
        {
            nameView.setTextColor(
                    mContext.getResources().getColor(R.color.color_303030));
        }
        else
        {
            if(memberBean.isSelf(mContext))
            {
                nameView.setTextColor(mContext.getResources().getColor(R.color.color_FF895F));
            }
            else
            {
                nameView.setTextColor(mContext.getResources().getColor(android.R.color.white));
            }
        }

        deviceView.setImageResource(memberBean.getDeviceRes());
    }
}
