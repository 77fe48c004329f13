/*
 * Shows a list of teachers and classmates in a RecyclerView, one row per TeacherListBean. Each row
 * has an avatar, a nickname, a role tag, and a last-message area. onCreateViewHolder inflates a
 * row, and onBindViewHolder fills it from the list entry at that position. A click on a row is
 * passed to the listener set through setItemClickListener, so that listener must be set before
 * rows can be clicked. The list is read directly on every count and bind, so the list given to the
 * constructor or setTeachers must be non-null.
 */
package com.pelvavex.livingroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;
import com.pelvavex.itc_wx.live.bean.TeacherListBean;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;
import com.pelvavex.livingroom.utils.ImageLoader;

import java.util.List;

import unnamed.DateUtil;

/**
 * desc   : 老师列表适配器
 */
public class TalkWithTeacherAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<TeacherListBean> teachers;
    public OnItemClickListener itemClickListener;

    public TalkWithTeacherAdapter(Context context, List<TeacherListBean> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    /**
     * Calls the listener with no null check, so it relies on setItemClickListener having been
     * called first.
     */
    private void dispatchItemClick(int i, View v) {
        itemClickListener.onItemClick(i, v);
    }


    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View teacherView = LayoutInflater.from(context).inflate(R.layout.livingroom_teacherslist_item, viewGroup, false);
        return new TeacherViewHolder(teacherView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates TeacherViewHolder instances.
        bindTeacherViewHolder((TeacherViewHolder) viewHolder, i);
    }

    public void bindTeacherViewHolder(@NonNull TeacherViewHolder holder, final int i) {
        final TeacherListBean item = teachers.get(i);

        String teacher_img = item.getAvatar();
        // Loads the avatar URL into the circular image view through the shared loader instance.
        ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(teacher_img, holder.teacherImg, true);
        holder.teacherName.setText(item.getNickname()); //昵称
        // Role "4" shows the 老师 tag; "5" or "6" shows 助教; any other non-null role shows 同学. The
        // last two share the same background.
        if (item.getRole() != null) {
            if (item.getRole().equals("4")) {
                holder.teacherTagTv.setText("老师");
                holder.teacherTagTv.setBackground(context.getResources().getDrawable(R.drawable.livingroom_shape_teacher_list_tag_mainteacher));
            } else if (item.getRole().equals("5") || item.getRole().equals("6")) {
                holder.teacherTagTv.setText("助教");
                holder.teacherTagTv.setBackground(context.getResources().getDrawable(R.drawable.livingroom_shape_teacher_list_tag_helpteacher));
            } else {
                holder.teacherTagTv.setText("同学");
                holder.teacherTagTv.setBackground(context.getResources().getDrawable(R.drawable.livingroom_shape_teacher_list_tag_helpteacher));
            }
        }
        // A row counts as "not yet asked" when either the unread content is empty or null, or no
        // time is present. It then shows the start-talking icon and a greeting instead of a
        // message.
        if (TextUtils.isEmpty(item.getUnContent()) || item.getTime() == null) {
            //未提问
            holder.starttalkingImg.setVisibility(View.VISIBLE);
            holder.notReadMessagesNumTv.setVisibility(View.GONE);
            holder.lastMessgaeTimeTv.setVisibility(View.GONE);
            holder.lastMessgaeContentTv.setText("Hi,有什么问题就尽管问我吧");
        } else {
            //已提问
            holder.starttalkingImg.setVisibility(View.GONE);
            holder.lastMessgaeTimeTv.setVisibility(View.VISIBLE);
            holder.lastMessgaeContentTv.setText(item.getNickname() + ":" + item.getUnContent()); //最后一条消息内容
            // The time is divided by 1000 and passed as seconds, so it is treated as milliseconds.
            // Only the text from the last space to the end of the formatted value is kept, leading
            // space included. For example, a formatted value "A B" is shown as " B".
            holder.lastMessgaeTimeTv.setText(DateUtil.formatDateTimeFromSeconds(item.getTime() / 1000 + "").substring(DateUtil.formatDateTimeFromSeconds(item.getTime() / 1000 + "").lastIndexOf(" "), DateUtil.formatDateTimeFromSeconds(item.getTime() / 1000 + "").length())); //最后一条消息时间

            // The unread badge appears only for a count above zero. A zero or negative count hides
            // it.
            if (item.getUnreadCount() > 0) {
                holder.notReadMessagesNumTv.setVisibility(View.VISIBLE);
                holder.notReadMessagesNumTv.setText(item.getUnreadCount() + "");
            } else {
                holder.notReadMessagesNumTv.setVisibility(View.GONE);
            }
        }
        // Captures the position at bind time. A click reports the index the row had when it was
        // last bound.
        holder.itemView.setOnClickListener((v) -> dispatchItemClick(i, v));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void setTeachers(List<TeacherListBean> teachers) {
        this.teachers = teachers;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, using the ids listed
     * in each annotation.
     */
    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.teacherImg)
        public CircleImageView teacherImg;
        @BindView(R2.id.teacher_name)
        public TextView teacherName;
        @BindView(R2.id.teacher_tag_tv)
        public TextView teacherTagTv;
        @BindView(R2.id.last_messgae_time_tv)
        public TextView lastMessgaeTimeTv;
        @BindView(R2.id.last_messgae_content_tv)
        public TextView lastMessgaeContentTv;
        @BindView(R2.id.not_read_messages_num_tv)
        public TextView notReadMessagesNumTv;
        @BindView(R2.id.starttalking_img)
        public ImageView starttalkingImg;

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position and the clicked row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, View v);
    }
}
