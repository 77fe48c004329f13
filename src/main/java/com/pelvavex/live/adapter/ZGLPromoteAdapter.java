/*
 * Shows promotion entries, choosing the icon, text and action label from the bean's type string:
 * "text", "qq" or "minip". The action button copies the content to the clipboard with a toast for
 * text and qq, and hands the content to the SDK's static mini-program listener for minip. After
 * the text is set, matches of ZGLConstants.URL_REGEX in it are made clickable, with a scheme added
 * where one is missing.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLPromoteBean;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLConstants;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils3;
import unnamed.ViewHolder2;

/**
 * 推广
 */
public class ZGLPromoteAdapter
        extends BaseRecyclerViewAdapter<ZGLPromoteBean>
{
    public ZGLPromoteAdapter(Context context)
    {
        super(context);
    }

    public ZGLPromoteAdapter(Context context, List<ZGLPromoteBean> list)
    {
        super(context, list);
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_promote;
    }

    @Override public void bindItemViewHolder(ViewHolder2 holder, int position)
    {
        RelativeLayout rlIconCotainer = (RelativeLayout) holder.getView(R.id.iv_type_container);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_type);
        TextView tvContent = holder.getTextView(R.id.tv_content);
        final TextView tvAction = holder.getTextView(R.id.tv_click);

        final ZGLPromoteBean bean = getItem(position);
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if(bean == null)
        { return; }
        // Types are compared with TextUtils.equals, so a null type falls through to the last
        // branch.
        if(TextUtils.equals(bean.getType(), "text"))
        {
            rlIconCotainer.setVisibility(View.GONE);
            tvContent.setText(String.format("%s %s", bean.getContent(), bean.getExtra()));
            tvAction.setText("复制");
        }
        else if(TextUtils.equals(bean.getType(), "qq"))
        {
            rlIconCotainer.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.zgl_ic_operation_qq);
            // For qq the content is the group number and extra follows it; for minip only extra is
            // shown.
            tvContent.setText(String.format("群号：%s; %s", bean.getContent(), bean.getExtra()));
            tvAction.setText("复制QQ号");
        }
        else if(TextUtils.equals(bean.getType(), "minip"))
        {
            rlIconCotainer.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.zgl_ic_operation_wechat);
            tvContent.setText(String.format("%s", bean.getExtra()));
            tvAction.setText("去关注");
        }
        else
        {
            // For an unknown type only the icon is hidden: the text and the action label are not
            // set here, and clicking the action does nothing.
            rlIconCotainer.setVisibility(View.GONE);
        }
        // The listener keeps the bean bound here, and each bind replaces it, so a recycled row
        // acts on its current item.
        tvAction.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                if(TextUtils.equals(bean.getType(), "qq"))
                {
                    AppUtils3.showToast(mContext, "复制QQ号成功");
                    AppUtils3.copyToClipboard(mContext, bean.getContent());
                }
                else if(TextUtils.equals(bean.getType(), "minip"))
                {
                    // The listener is a static field on PelvavexLiveSDK; if none is registered,
                    // the click has no effect.
                    if(PelvavexLiveSDK.sOnJumpMiniProgramListener != null)
                    {
                        PelvavexLiveSDK.sOnJumpMiniProgramListener.onJumpMiniProgram(
                                bean.getContent(), "0");
                    }
                }
                else if(TextUtils.equals(bean.getType(), "text"))
                {
                    AppUtils3.showToast(mContext, "复制成功");
                    AppUtils3.copyToClipboard(mContext, bean.getContent());
                }
            }
        });
        // Runs after setText because Linkify scans the text the view holds at that moment.
        Linkify.addLinks(tvContent,
                Pattern.compile(ZGLConstants.URL_REGEX),
                "",
                null,
                new Linkify.TransformFilter()
                {
                    @Override public String transformUrl(Matcher match, String url)
                    {
                        String result;
                        if(!(url.startsWith("http://") ||
                                url.startsWith("https://") ||
                                url.startsWith("ftp://")))
                        {
                            result = "http://" + url;
                        }
                        else
                        {
                            result = url;
                        }
                        return result;
                    }
                });
    }
}
