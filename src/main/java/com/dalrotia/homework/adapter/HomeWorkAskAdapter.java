/*
 * Binds each question row of a homework Q&A list: a numbered heading with the question type, the
 * stem rendered as HTML, and a nested list of replies. The replies are read from getAllList but
 * shown only when getMsg is non-empty. Taps on the ask button and the "more" link are not handled
 * here; they are registered as child clicks for the host to handle.
 */
package com.dalrotia.homework.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.HomeWorkAsKItemBean;
import com.dalrotia.homework.bean.HomeWorkAskBean;
import com.dalrotia.onlinesdk.R;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.EPatternUtils;

public final class HomeWorkAskAdapter extends BaseQuickAdapter<HomeWorkAskBean, BaseViewHolder> {

    public HomeWorkAskAdapter(@NotNull List<HomeWorkAskBean> data) {
        super(R.layout.home_work_ask_item_adapter, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull HomeWorkAskBean item) {
        String typeStr;
        // Each form value maps to a type label. The value 6 and any unknown value give an empty
        // label, so question number 3 with form 6 shows "第3题【】".
        switch (item.getForm()) {
            case 1:
                typeStr = "单选题";
                break;
            case 2:
                typeStr = "不定选题";
                break;
            case 3:
                typeStr = "是非题";
                break;
            case 4:
                typeStr = "主观题";
                break;
            case 5:
                typeStr = "多选题";
                break;
            case 7:
                typeStr = "填空题";
                break;
            case 8:
                typeStr = "连线题";
                break;
            default:
                typeStr = "";
                break;
        }
        helper.setText(R.id.tv_question_type,"第"+item.getNumber()+"题"+"【"+typeStr+"】");
        TextView tvQuestionTitle = ((TextView) helper.getView(R.id.tv_question_title));
        // Literal &nbsp; entities are removed before HTML parsing, so they are dropped rather than
        // shown as spaces. With a null image getter and tag handler, images are not fetched.
        String questionTitle = EPatternUtils.patternStr(item.getStem()).replaceAll("&nbsp;", "");
        tvQuestionTitle.setText(Html.fromHtml(questionTitle, null, null));

        RecyclerView messageRecycler = ((RecyclerView) helper.getView(R.id.home_work_ask_recycle));
        Collection<?> msg = item.getMsg();
        // Hiding the recycler on empty input also hides any reply list left from a previous row.
        if (msg == null || msg.isEmpty()) {
            messageRecycler.setVisibility(View.GONE);
        } else {
            // A new layout manager and child adapter are built on every bind, so each row shows
            // its own replies.
            messageRecycler.setLayoutManager(new LinearLayoutManager(messageRecycler.getContext()));
            List<HomeWorkAsKItemBean> allList = item.getAllList();
            HomeWorkAskItemAdapter adapter = new HomeWorkAskItemAdapter(allList);
            messageRecycler.setAdapter(adapter);
            messageRecycler.setVisibility(View.VISIBLE);
        }

        // Registering these ids sends taps to the listener set with setOnItemChildClickListener,
        // which tells the two apart by view id.
        helper.addOnClickListener(R.id.tv_home_work_to_ask);
        helper.addOnClickListener(R.id.tv_more);
    }
}
