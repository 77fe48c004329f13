/*
 * Renders a TaskIdeaReferenceBean tree into a vertical container. Each node gets a title chosen by
 * its level, optional rich-text content, attachment lists grouped by file type, and then one
 * nested TaskPracticeView per child, built recursively. Audio, video/image and attachment lists
 * each get their own RecyclerView, and all three adapters report clicks to this view's
 * onItemClick, which forwards the clicked AccessoriesFileBean to the listener. Children copy the
 * listener when they are built, so setOnItemClickListener has to be called before bind for nested
 * nodes to report clicks.
 */
package com.dalrotia.practice.widget.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.task.AttachmentItemDecoration;
import com.dalrotia.practice.adapter.task.AudioItemDecoration;
import com.dalrotia.practice.adapter.task.TaskAttachmentAdapter;
import com.dalrotia.practice.adapter.task.TaskAudioAdapter;
import com.dalrotia.practice.adapter.task.TaskVideoImageAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.RichTextHelper;

/**
 * Implements the adapter click interface so that the audio, video/image and attachment adapters
 * all share one click handler.
 */
public class TaskPracticeView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept so the dynamically built text views, RecyclerViews and child views can be created and
     * styled.
     */
    public final Context context;
    public RelativeLayout titleLayout;
    public ImageView parentIcon;
    public TextView parentTitle;
    public TextView childTitle;
    /**
     * Holds everything bind adds, in the order it adds them, and is emptied at the start of each
     * bind.
     */
    public LinearLayout container;

    /**
     * Callback for items in the attachment lists; taps on the content text do not go through it.
     */
    public interface OnAttachmentClickListener {
        void onAttachmentClick(AccessoriesFileBean attachment);
    }

    /**
     * May be null, in which case attachment clicks are ignored; bind hands the current value to
     * each child view it creates.
     */
    public OnAttachmentClickListener listener;

    /**
     * 不设置标题图标
     */
    public static final int TYPE_CHILD = 0;

    /**
     * 立意解析
     */
    public static final int TYPE_IDEA = 1;

    /**
     * 参考
     */
    public static final int TYPE_REFERENCE = 2;

    public TaskPracticeView(Context context) {
        this(context, null);
    }

    public TaskPracticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so the layout is inflated for both code-created and
     * XML-created views.
     */
    public TaskPracticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Inflating with this view as root attaches the layout inside the FrameLayout, so the
        // lookups below find views within this instance.
        View parent = View.inflate(context, R.layout.exercise_task_practice_view, this);
        titleLayout = parent.findViewById(R.id.rl_parent_title);
        parentIcon = parent.findViewById(R.id.iv_parent_title);
        parentTitle = parent.findViewById(R.id.tv_parent_title);
        childTitle = parent.findViewById(R.id.tv_child_title);
        container = parent.findViewById(R.id.ll_container);
    }

    /**
     * Must run before bind to reach nested views, because addChildViews copies the listener only
     * at creation time.
     */
    public void setOnItemClickListener(OnAttachmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * The call order fixes the vertical order in the container: content text, then attachments,
     * then children. With null data the container stays empty, but the title views keep the
     * visibility from the previous bind.
     */
    public void bind(TaskIdeaReferenceBean data, int type){
        if(container != null){
            container.removeAllViews();
        }
        if(data == null){
            return;
        }
        bindTitle(data, type);
        addContentText(data);
        addAttachments(data.getExplain_append());
        addChildViews(data.getChildren());
    }

    /**
     * Level 0 hides both titles. Level 1 shows the title row with an icon chosen by type. Any
     * other level, such as 2, shows only the smaller child title.
     */
    private void bindTitle(TaskIdeaReferenceBean data, int type){
        if(data.getLevel() == 0){
            titleLayout.setVisibility(GONE);
            childTitle.setVisibility(GONE);
        }else {
            if(data.getLevel() == 1){
                titleLayout.setVisibility(VISIBLE);
                childTitle.setVisibility(GONE);
                parentTitle.setText(data.getTitle());
                // Types other than TYPE_IDEA and TYPE_REFERENCE leave the icon unchanged.
                if(type == TYPE_IDEA){
                    parentIcon.setImageResource(R.mipmap.task_practice_title_icon_idea);
                }else if(type == TYPE_REFERENCE){
                    parentIcon.setImageResource(R.mipmap.task_practice_title_icon_reference);
                }
            }else {
                titleLayout.setVisibility(GONE);
                childTitle.setVisibility(VISIBLE);
                childTitle.setText(data.getTitle());
            }
        }
    }

    private void addContentText(TaskIdeaReferenceBean data){
        // Null or empty content adds no text view, so the first attachment list sits directly
        // under the title.
        if(TextUtils.isEmpty(data.getContent())){
            return;
        }
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp top and 15dp side margins match those of the attachment lists, so text and
        // lists line up.
        layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DisplayUtils.dpToPx(15.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15.0F);
        textView.setLayoutParams(layoutParams);
        // Adds 5dp of extra spacing between lines and keeps the view's current multiplier.
        textView.setLineSpacing(DisplayUtils.dpToPx(5.0F), textView.getLineSpacingMultiplier());
        textView.setTextColor(ContextCompat.getColor(context, R.color.exercise_333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The view is attached first and then filled by the rich-text loader.
        container.addView(textView);
        RichTextHelper.loadRichText(context, data.getContent(), textView);
        // Tapping the text posts a start-exercise event rather than calling the attachment
        // listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    /**
     * Each non-null child becomes a new TaskPracticeView bound as TYPE_CHILD, which in turn adds
     * its own children, so nesting depth follows the data; null entries are skipped.
     */
    private void addChildViews(List<TaskIdeaReferenceBean> data){
        if(data == null || data.size() == 0){
            return;
        }
        for(TaskIdeaReferenceBean bean : data){
            if(bean != null){
                TaskPracticeView taskPracticeView = new TaskPracticeView(context);
                taskPracticeView.setOnItemClickListener(listener);
                taskPracticeView.bind(bean, TYPE_CHILD);
                container.addView(taskPracticeView);
            }
        }
    }

    /**
     * Output order is fixed no matter how the input is ordered. For types [0, 3, 2, 1], the
     * container gets the audio list, then a grid holding the video followed by the image, then the
     * attachment grid.
     */
    private void addAttachments(List<AccessoriesFileBean> data){
        if(data == null || data.size() == 0){
            return;
        }
        List<AccessoriesFileBean> audios = new ArrayList<>();
        List<AccessoriesFileBean> videos = new ArrayList<>();
        List<AccessoriesFileBean> images = new ArrayList<>();
        List<AccessoriesFileBean> attachments = new ArrayList<>();
        // 按文件类型分组，其他类型忽略
        for(AccessoriesFileBean bean : data){
            // Entries are dereferenced without a null check, so the list is expected to contain
            // only non-null beans.
            switch (bean.getFile_type()){
                case 2:
                    audios.add(bean);
                    break;
                case 1:
                    videos.add(bean);
                    break;
                case 0:
                    images.add(bean);
                    break;
                case 3:
                    attachments.add(bean);
                    break;
            }
        }

        addAudioList(audios);
        addVideoImageList(videos, images);
        addAttachmentList(attachments);
    }

    /**
     * Single-column vertical list with a 10dp gap between rows.
     */
    private void addAudioList(List<AccessoriesFileBean> audios){
        if(audios == null || audios.size() == 0){
            return;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DisplayUtils.dpToPx(15.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15.0F);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new AudioItemDecoration(DisplayUtils.dpToPx(10.0F)));
        BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> adapter = new TaskAudioAdapter(R.layout.exercise_task_practice_item_audio, audios);
        // Routes taps to onItemClick in this view.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);
    }

    /**
     * Videos are placed before images in one list, so the grid shows every video ahead of every
     * image; five items fill a row of 3 and then a row of 2.
     */
    private void addVideoImageList(List<AccessoriesFileBean> videos, List<AccessoriesFileBean> images){
        List<AccessoriesFileBean> list = new ArrayList<>();
        if(videos != null){
            list.addAll(videos);
        }
        if(images != null){
            list.addAll(images);
        }
        if(list.size() == 0){
            return;
        }

        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DisplayUtils.dpToPx(15.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15.0F);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration is given the same span count, 3, as the layout manager.
        recyclerView.addItemDecoration(new AttachmentItemDecoration(3, DisplayUtils.dpToPx(10.0F)));
        BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> adapter = new TaskVideoImageAdapter(R.layout.exercise_task_practice_item_video_image, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);
    }

    private void addAttachmentList(List<AccessoriesFileBean> attachments){
        if(attachments == null || attachments.size() == 0){
            return;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.leftMargin = DisplayUtils.dpToPx(15.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(15.0F);
        recyclerView.setLayoutParams(layoutParams);
        // Attachments use a two-column grid, and the decoration span count is also 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new AttachmentItemDecoration(2, DisplayUtils.dpToPx(10.0F)));
        BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> adapter = new TaskAttachmentAdapter(R.layout.exercise_task_practice_item_attachment, attachments);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);
    }

    /**
     * Shared by all three adapters; getItem returns the clicked bean, and the instanceof check
     * skips anything that is not an AccessoriesFileBean.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(listener == null){
            return;
        }
        Object object = adapter.getItem(position);
        if(object instanceof AccessoriesFileBean){
            AccessoriesFileBean bean = (AccessoriesFileBean)object;
            listener.onAttachmentClick(bean);
        }
    }
}
