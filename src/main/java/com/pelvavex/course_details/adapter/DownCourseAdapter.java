/*
 * Lists course catalog entries inside a download dialog, showing each lesson's cached-download
 * state, type icon, description and selection highlight. For a logged-in account, each bind looks
 * up the lesson id in the local download table and stores the status on the bean before styling
 * the row. Selection comes from the shared selectedIds list, and every lesson bind also rewrites
 * the dialog's cache and select-all texts through callback. Row clicks and touches are forwarded
 * to the registered listeners with the position taken from the row's tag, and each click is also
 * reported to ViewOnClickAspect.
 */
package com.pelvavex.course_details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;
import com.pelvavex.course_details.view.CourseDownloadDialog;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.pelvavex.zhibo.aboutcourse.catalog.CourseCatalogUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 课程内容列表
 */
public class DownCourseAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnTouchListener{

    /**
     * Optional; while it is null, row clicks are only reported to the aspect and do nothing else.
     */
    public ItemClickListener itemClickListener = null;
    public ItemTouchListener itemTouchListener = null;
    public Context context;

    /**
     * Every bind of a lesson row updates this dialog's button texts.
     */
    public CourseDownloadDialog callback;
    public List<CourseMuluLessonsBean> lessons;
    /**
     * Lesson ids compared with each entry's id. The adapter only reads this list, so whoever
     * changes it must rebind rows to refresh highlights and button texts.
     */
    public List<String> selectedIds;

    // 下载列表
    public DownEntityGenDao downEntityDao;


    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }

    public interface ItemTouchListener{
        void OnItemTouchListener(View v, int position, MotionEvent event);
    }

    public DownCourseAdapter(Context context, CourseDownloadDialog callback, List<CourseMuluLessonsBean> lessons, List<String> selectedIds ) {
        this.context = context;
        this.callback = callback;
        this.lessons = lessons;
        this.selectedIds = selectedIds;


        // The DAO is fetched only for a logged-in account; bindViewHolder queries it only after
        // AccountUtil.isLogin() returns true again.
        if(AccountUtil.isLogin()){
            downEntityDao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_details_item_download, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter is the click and touch listener for every row. The position comes from the
        // tag set in bindViewHolder, not from the holder.
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView downloadStateImg;
        public ImageView lessonTypeImg;
        public TextView nameText;
        public TextView timeText;
        public LinearLayout allLayout;

        public ViewHolder(View view){
            super(view);
            downloadStateImg = view.findViewById(R.id.downloading_state_img);
            lessonTypeImg = view.findViewById(R.id.lessontype_img);
            nameText = view.findViewById(R.id.ziliaolist_item_name);
            timeText = view.findViewById(R.id.kechengshijian);
            allLayout = view.findViewById(R.id.all_layout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lessons == null ? 0 : lessons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder, position);

    }

    public void bindViewHolder(ViewHolder holder, int position) {

        CourseMuluLessonsBean catalog = lessons.get(position);

        // Only entries of type "lesson" are filled in; rows of any other type get no values and no
        // tag here.
        if (!TextUtils.isEmpty(catalog.getType()) && catalog.getType().equals("lesson")){


            // 查询下载状态
            if (AccountUtil.isLogin()) {
                try {
                    // unique() returns the one matching record or null. If more than one record
                    // matches it throws, and the catch then leaves the bean's earlier down_status
                    // in place.
                    DownEntityGen entity = downEntityDao.queryBuilder().where(DownEntityGenDao.Properties.Id.eq(catalog.getId())).unique();
                    if (entity != null) {
                        catalog.setDown_status(entity.getDownload_status());
                    } else {
                        // With no download record the status is cleared, so an earlier status on
                        // the bean is not shown.
                        catalog.setDown_status("");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                catalog.setDown_status("");
            }



            // 文字颜色设置
            if (!TextUtils.isEmpty(catalog.getDown_status())){
                holder.downloadStateImg.setVisibility(View.VISIBLE);
                // "complete" gets the done icon and a lighter name colour, "pause" gets the stop
                // icon, and any other non-empty status gets the downloading icon. Each case sets
                // the name colour, so recycled rows are reset.
                switch (catalog.getDown_status()) {
                        case "complete":
                            holder.downloadStateImg.setImageResource(R.drawable.course_details_icon_cache_done);
                            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.course_details_color_9));
                            break;
                        case "pause":
                            holder.downloadStateImg.setImageResource(R.drawable.course_details_icon_cache_stop);
                            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.course_details_color_555555));
                            break;
                        default:
                            holder.downloadStateImg.setImageResource(R.drawable.course_details_icon_cache_downloading);
                            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.course_details_color_555555));
                    }
            }else{
                holder.downloadStateImg.setVisibility(View.GONE);
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.course_details_color_555555));
            }




            // The time text shows the lesson description, or is cleared when that is empty.
            if (!TextUtils.isEmpty(CourseCatalogUtils.Companion.getLessonDesc(catalog))){
                holder.timeText.setText(CourseCatalogUtils.Companion.getLessonDesc(catalog));
            } else {
                holder.timeText.setText("");
            }

            holder.lessonTypeImg.setImageResource(CourseCatalogUtils.Companion.getLessonTypeIcon(catalog.getLesson_type()));

            // 选中状态
            boolean isSelected = false;
                // Linear scan comparing each selected id with the lesson id; it stops at the first
                // match, and an empty list skips it.
                if (selectedIds.size() != 0) {
                    for (int i = 0; i < selectedIds.size(); i++) { //判断是选中的
                        if (selectedIds.get(i).equals(catalog.getId())) {
                            isSelected = true;
                            break;
                        }
                    }
                }

            // Unselected rows are reset to white, so a recycled row loses an earlier highlight.
            holder.allLayout.setBackgroundColor(isSelected ? 0xFFEFF9FF
                    : Color.WHITE
            );
            // With 3 ids selected, the cache button gets the confirm text ending in "（3）". With
            // none selected, it gets the view-cache text and the select-all button is reset.
            if (selectedIds.size() > 0) {
                callback.setCacheButtonText("确定缓存（" + selectedIds.size() + "）");
            } else {
                callback.setCacheButtonText("查看缓存");
                callback.setAllSelectText("全选");
            }
            // The name shows the entry number, a space, then the name; a null value is printed as
            // "null" by string concatenation.
            holder.nameText.setText(catalog.getNumber()+" "+catalog.getName());
            // onClick and onTouch cast this tag back to Integer to report the position.
            holder.itemView.setTag(position);

        }


    }

    @Override
    public void onClick(View v) {
        // The join point is built before the listener runs and passed to the aspect in finally, so
        // the aspect is notified even if the listener throws.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            if(itemClickListener != null){
                itemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    @Override
    public boolean onTouch(View v,MotionEvent e) {

        if(itemTouchListener != null){
            itemTouchListener.OnItemTouchListener(v, (Integer) v.getTag(), e);
        }

        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap.
        return false;
    }

    /**
     * 设置item的点击监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemTouchListener(ItemTouchListener listener){
        this.itemTouchListener = listener;
    }

    static {
        // Runs when the class loads. The field declared below has no initializer, so the join
        // point assigned here is kept and is ready before any onClick.
        initJoinPoints();
    }

    public static JoinPoint.StaticPart onClickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", DownCourseAdapter.class);
        // Describes onClick as a void method on this class taking one View; onClick builds each
        // click's join point from this static part.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.course_details.adapter.DownCourseAdapter", "android.view.View", "arg0", "", "void"), 0);
    }

}
