/*
 * Binds a sectioned list of course entries. Header rows show their header text. Each ordinary row
 * shows a name, plus a type label, icon and status widgets chosen by the item's numeric type.
 * convert first hides every optional widget, then one showViewYouke* helper turns on the widgets
 * that apply, so a recycled row never keeps what its previous item showed. Two adapter-wide fields
 * steer the helpers: isEditStatus switches rows to a download-selection icon, and playPosition
 * marks the video row that is playing. Taps on the download icon, the more button and the row go
 * to one OnClickItemListener along with the bound item.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CourseListAdapter extends BaseSectionQuickAdapter<CourseListBean, BaseViewHolder> {

    /**
     * Receives download-icon, more-button and row taps; while it is null, taps do nothing.
     */
    public OnClickItemListener clickItemListener;
    /**
     * Layout position of the video row drawn as playing; -1 matches no row, since layout positions
     * start at 0.
     */
    public int playPosition = -1;
    /**
     * When true, rows show the download-selection icon in place of the more button. setEditStatus
     * does not refresh the list, so the caller must notify the adapter for rows already on screen
     * to change.
     */
    public boolean isEditStatus = false;

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        // Redraws every row so the previously playing row loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    /**
     * sectionHeadResId is the layout for header rows, and layoutResId is the layout for ordinary
     * rows.
     */
    public CourseListAdapter(int layoutResId, int sectionHeadResId, List<CourseListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CourseListBean item) {
        holder.setText(R.id.tv_course_name, item.getName());
        int type = item.getlType();
        // Every optional view is set to GONE before the type helper runs. Rows are recycled, so
        // without this a view shown for one item would stay visible for the next.
        holder.setGone(R.id.tv_video_status, false);
        holder.setGone(R.id.tv_video_duration, false);
        holder.setGone(R.id.view_course_divider, false);
        holder.setGone(R.id.iv_image_living, false);
        holder.setGone(R.id.iv_course_more, false);
        holder.setGone(R.id.iv_select_download, false);
        holder.setGone(R.id.tv_video_playing, false);

        ImageView imageView = holder.getView(R.id.iv_course_type);
        // Types 1 to 6 each set a label, an icon and a helper. Any other type gets only the name,
        // with the views above hidden; the type label and icon are left as the recycled row had
        // them.
        switch (type) {
            case 1://直播
                showViewYoukeLive(holder, item);
                holder.setText(R.id.tv_item_type, R.string.string_live);
                imageView.setImageResource(R.mipmap.icon_course_live);
                break;
            case 2://直播回放
                showViewYoukePlayBack(holder, item);
                holder.setText(R.id.tv_item_type, R.string.string_live_past);
                imageView.setImageResource(R.mipmap.icon_course_live);
                break;
            case 3://视频
                showViewYoukeVideo(holder, item);
                holder.setText(R.id.tv_item_type, R.string.string_video);
                imageView.setImageResource(R.mipmap.icon_course_video);
                break;
            case 4://文档
                showViewYoukeDocument(holder, item);
                holder.setText(R.id.tv_item_type, R.string.string_word);
                imageView.setImageResource(R.mipmap.icon_course_word);
                break;
            case 5://笔记
                holder.setText(R.id.tv_item_type, R.string.string_ppt);
                imageView.setImageResource(R.mipmap.icon_course_ppt);
                showViewYoukeNote(holder, item);
                break;
            case 6://客户服务
                holder.setText(R.id.tv_item_type, R.string.string_server);
                imageView.setImageResource(R.mipmap.icon_course_link);
                showViewYoukeService(holder, item);
                break;
            default:
                break;
        }
        // Listeners are set on every bind so that each one captures the item now bound to this
        // row, replacing the listener set for the row's previous item.
        ImageView ivDownload = holder.getView(R.id.iv_select_download);


        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reports the click to the click aspect once handled
                Factory factory = new Factory("CourseListAdapter.java", getClass());
                // The static part names this anonymous class's onClick with its View argument; the
                // join point pairs it with this listener and the clicked view.
                JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalrotia.tikulib.adapters.youke.CourseListAdapter$1",
                                "android.view.View", "v", "", "void"), 101);
                JoinPoint point = Factory.makeJP(staticPart, this, this, v);
                // The aspect call sits in finally, so it is reached even when the listener throws.
                try {
                    if (clickItemListener != null) {
                        clickItemListener.onDownloadClick(item);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });

        // Unlike the download icon, these two listeners are not reported to the aspect.
        holder.getView(R.id.iv_course_more).setOnClickListener(v -> {
            if (clickItemListener != null) {
                clickItemListener.onMoreClick(item);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (clickItemListener != null) {
                clickItemListener.onItemClick(item);
            }
        });
    }

    /**
     * In edit mode the first matching state picks the icon: an empty download URL gives forbidden,
     * a selected item gives select, download status 2 gives done, and anything else gives normal.
     * For example, a selected item with status 2 shows select, because selection is tested first.
     * Outside edit mode the more button appears only when a download URL exists.
     */
    private void showViewYoukeDocument(BaseViewHolder holder, CourseListBean item) {
        ImageView ivDownload = holder.getView(R.id.iv_select_download);
        if (isEditStatus) {
            ivDownload.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getDownloadUrl())) {//无资源判断
                ivDownload.setImageResource(R.mipmap.icon_you_ke_download_forbid);
            } else if (item.isDownloadSelected()) {
                ivDownload.setImageResource(R.mipmap.icon_you_ke_download_select);
            } else if (item.getDownloadStatus() == 2) {
                ivDownload.setImageResource(R.mipmap.icon_you_ke_download_done);
            } else {
                ivDownload.setImageResource(R.mipmap.icon_you_ke_download_normal);
            }
        } else {
            if (!TextUtils.isEmpty(item.getDownloadUrl())) {
                holder.setGone(R.id.iv_course_more, true);
            }
        }
    }

    /**
     * A non-empty date fills the duration slot and shows its divider. Live status 2 loads
     * icon_live_playing through Glide and shows the live-playing text in the cff6000 colour. In
     * edit mode the icon is always the forbidden one, and outside edit mode the more button stays
     * hidden.
     */
    private void showViewYoukeLive(BaseViewHolder holder, CourseListBean item) {
        if (!TextUtils.isEmpty(item.getDate())) {
            holder.setGone(R.id.tv_video_duration, true);
            holder.setGone(R.id.view_course_divider, true);
            holder.setText(R.id.tv_video_duration, item.getDate());
        } else {
            holder.setGone(R.id.tv_video_duration, false);
            holder.setGone(R.id.view_course_divider, false);
        }
        ImageView livingImage = holder.getView(R.id.iv_image_living);
        if (item.getLive_status() == 2) {
            livingImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_live_playing).into(livingImage);
            holder.setGone(R.id.tv_video_playing, true);
            holder.setTextColor(R.id.tv_video_playing, ContextCompat.getColor(mContext, R.color.cff6000));
            holder.setText(R.id.tv_video_playing, mContext.getString(R.string.string_live_playing));
        }
        ImageView ivLiveDownload = holder.getView(R.id.iv_select_download);
        if (isEditStatus) {
            ivLiveDownload.setVisibility(View.VISIBLE);
            ivLiveDownload.setImageResource(R.mipmap.icon_you_ke_download_forbid);
        } else {
            holder.setGone(R.id.iv_course_more, false);
        }
    }

    /**
     * Content is judged by getAllList being non-empty. An empty list gives the forbidden icon in
     * edit mode and no more button outside it. Otherwise the same select, done (status 2), normal
     * order as for documents applies.
     */
    private void showViewYoukeNote(BaseViewHolder holder, CourseListBean item) {
        ImageView ivNote = holder.getView(R.id.iv_select_download);
        List allList = item.getAllList();
        if (isEditStatus) {
            //是否显示编辑状态
            ivNote.setVisibility(View.VISIBLE);
            if (allList.size() > 0) {
                if (item.isDownloadSelected()) {
                    ivNote.setImageResource(R.mipmap.icon_you_ke_download_select);
                } else if (item.getDownloadStatus() == 2) {
                    ivNote.setImageResource(R.mipmap.icon_you_ke_download_done);
                } else {
                    ivNote.setImageResource(R.mipmap.icon_you_ke_download_normal);
                }
            } else {
                ivNote.setImageResource(R.mipmap.icon_you_ke_download_forbid);
            }
        } else {
            if (allList.size() > 0) {
                holder.setGone(R.id.iv_course_more, true);
            }
        }
    }

    private void showViewYoukePlayBack(BaseViewHolder holder, CourseListBean item) {
        ImageView ivPlayBack = holder.getView(R.id.iv_select_download);
        if (isEditStatus) {
            ivPlayBack.setVisibility(View.VISIBLE);
            int live_type = item.getLive_type();
            // A playback row counts as downloadable only when live_type is 1 and hasPlayback is 1.
            // For example, live_type 1 with hasPlayback 0 shows the forbidden icon in edit mode,
            // and no more button outside it.
            if (live_type == 1 && item.getHasPlayback() == 1) {
                if (item.isDownloadSelected()) {
                    ivPlayBack.setImageResource(R.mipmap.icon_you_ke_download_select);
                } else if (item.getDownloadStatus() == 2) {
                    ivPlayBack.setImageResource(R.mipmap.icon_you_ke_download_done);
                } else {
                    ivPlayBack.setImageResource(R.mipmap.icon_you_ke_download_normal);
                }
            } else {
                ivPlayBack.setImageResource(R.mipmap.icon_you_ke_download_forbid);
            }
        } else {
            int live_type = item.getLive_type();
            if (live_type == 1 && item.getHasPlayback() == 1) {
                holder.setGone(R.id.iv_course_more, true);
            }
        }
    }

    /**
     * Service rows show the forbidden icon in edit mode. Outside edit mode nothing is added to
     * convert's resets, so they have no more button.
     */
    private void showViewYoukeService(BaseViewHolder holder, CourseListBean item) {
        ImageView ivService = holder.getView(R.id.iv_select_download);
        if (isEditStatus) {
            ivService.setVisibility(View.VISIBLE);
            ivService.setImageResource(R.mipmap.icon_you_ke_download_forbid);
        }
    }

    /**
     * Edit mode uses the same icon order as documents and leaves the duration, progress and
     * playing mark hidden. Outside edit mode, those widgets and the more button are added as
     * follows.
     */
    private void showViewYoukeVideo(BaseViewHolder holder, CourseListBean item) {
        ImageView imageView = holder.getView(R.id.iv_select_download);
        if (isEditStatus) {
            imageView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getDownloadUrl())) {
                imageView.setImageResource(R.mipmap.icon_you_ke_download_forbid);
            } else if (item.isDownloadSelected()) {
                imageView.setImageResource(R.mipmap.icon_you_ke_download_select);
            } else if (item.getDownloadStatus() == 2) {
                imageView.setImageResource(R.mipmap.icon_you_ke_download_done);
            } else {
                imageView.setImageResource(R.mipmap.icon_you_ke_download_normal);
            }
        } else {
            String duration = item.getDuration();
            // A duration of "0" is treated the same as an empty one, so no duration or divider is
            // shown.
            if (!TextUtils.isEmpty(duration) && !duration.equals("0")) {
                holder.setGone(R.id.tv_video_duration, true);
                holder.setGone(R.id.view_course_divider, true);
                holder.setText(R.id.tv_video_duration, item.getDuration());
            }
            // The status line is always shown outside edit mode; for a showProgress result of 0 its
            // text is cleared here.
            holder.setGone(R.id.tv_video_status, true);
            String progress = item.getProgress();
            int i = showProgress(progress);
            // 0 clears the text, 1 shows the progress string as given inside the learn-progress
            // text, 2 shows the done label.
            switch (i) {
                case 1:
                    holder.setText(R.id.tv_video_status, mContext.getString(R.string.string_video_learn_progress, progress));
                    break;
                case 0:
                    holder.setText(R.id.tv_video_status, "");
                    break;
                case 2:
                    holder.setText(R.id.tv_video_status, mContext.getString(R.string.smart_done));
                    break;
            }
            ImageView livingImage = holder.getView(R.id.iv_image_living);
            // Layout position also counts section header rows, so playPosition must be given in
            // the same terms.
            if (holder.getLayoutPosition() == playPosition) {
                livingImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.icon_play).into(livingImage);
                holder.setTextColor(R.id.tv_video_playing, ContextCompat.getColor(mContext, R.color.tikusdk_color_main));
                holder.setGone(R.id.tv_video_playing, true);
                holder.setText(R.id.tv_video_playing, mContext.getString(R.string.string_playing));
            }
            if (!TextUtils.isEmpty(item.getDownloadUrl())) {
                //显示更多
                holder.setGone(R.id.iv_course_more, true);
            }
        }
    }

    /**
     * Header rows show only the item's header text.
     */
    @Override
    public void convertHead(BaseViewHolder holder, CourseListBean item) {
        holder.setText(R.id.tv_icon_text_view, item.header);
    }

    /**
     * Each callback receives the item bound to the row that was tapped.
     */
    public interface OnClickItemListener {
        void onDownloadClick(CourseListBean item);

        void onMoreClick(CourseListBean item);

        void onItemClick(CourseListBean item);
    }

    /**
     * Reads the integer before the first "%" and sorts it into three buckets: below 1 gives 0, 1
     * to 97 gives 1, and 98 or more gives 2. For example, "45%" gives 1, "98%" gives 2, and "0%"
     * or "-5%" gives 0. A string with no "%", with nothing before it, or whose prefix
     * Integer.valueOf cannot parse (such as "12.5%") returns 0.
     */
    private int showProgress(String progress) {
        int pg = 0;
        if (!TextUtils.isEmpty(progress)) {
            try {
                int indexOf = progress.indexOf("%");
                if (indexOf != -1) {
                    String substring = progress.substring(0, indexOf);
                    if (!TextUtils.isEmpty(substring)) {
                        int parseInt = Integer.valueOf(substring);
                        if (parseInt < 1) {
                            pg = 0;
                        } else if (parseInt < 98) {
                            pg = 1;
                        } else {
                            pg = 2;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return pg;
    }

}
