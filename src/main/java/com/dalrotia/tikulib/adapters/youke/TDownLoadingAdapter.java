/*
 * Renders the list of downloads in progress and keeps each row live through the shared
 * DownloadController. For each row, convert reuses or creates one DownloadListener per entity tag,
 * stores it in listenerMap, points it at the row's holder and registers it with the controller,
 * then draws the row with bind and refresh. When a controller callback carries an entity whose tag
 * matches the listener's tag, the listener calls refresh again on its stored holder, so the status
 * text, sizes and progress bar follow the download. Row clicks start, resume or pause the task
 * through the controller, and finish events are passed on to the optional OnDataChangeListener.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.downloadutils.AllDownloadListener;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogUtils;

/**
 * 下载中的Adapter
 */

public class TDownLoadingAdapter extends BaseQuickAdapter<DownLoadEntity, BaseViewHolder> {
    /**
     * Keyed by entity tag, so a row that is bound again reuses its listener instead of creating
     * another one; clearListener empties it.
     */
    public Map<String, DownloadListener> listenerMap = new HashMap<>();   //储存每个下载任务的回调


    public TDownLoadingAdapter(int layoutResId, @Nullable List<DownLoadEntity> data) {
        super(layoutResId, data);
    }

    // 记录数量改变
    public interface OnDataChangeListener {
        /**
         * Invoked from DownloadListener.onFinish on every finish event the listener receives,
         * whether or not the finished entity's tag matches the row.
         */
        void dataChange();
    }

    /**
     * May stay null, in which case finish events are not passed on.
     */
    public OnDataChangeListener changeListener;

    /**
     * Reached only from the click handler on the position-change icon that refresh installs.
     */
    private void setListPriority(DownLoadEntity entity) {
        // 提高下载优先级，其他任务不做暂停处理
        DownloadController.getController().promotePriority(entity);
    }

    public void setDataChangeListener(OnDataChangeListener listener) {

        changeListener = listener;
    }

    /**
     * Uses the adapter position as the item id, so an entry's id changes when entries before it
     * are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 文件名相关操作------文件的图标
     */
    public void bind(final BaseViewHolder holder, final DownLoadEntity downLoadEntity) {

        // Draws the parts of a row that do not change during a download: the type icon and the
        // name and description lines. refresh draws the parts that do.
        TextView fileName = holder.getView(R.id.tv_file_name);
        TextView fileDescribe = holder.getView(R.id.tv_file_describe);
        ImageView imageFileType = holder.getView(R.id.iv_image_file_type);

        fileDescribe.setVisibility(View.GONE);
        // Types 1 and 4 share the word icon and types 3 and 6 share the video icon; any other type
        // leaves the image view as it is.
        switch (downLoadEntity.getType()) {
            case 1:
                imageFileType.setImageResource(R.mipmap.icon_course_word);
                break;
            case 2:
                //直播类型的 这里对部分图片进行修改
                imageFileType.setImageResource(R.mipmap.icon_course_live);
                break;
            case 3:
            case 6:
                imageFileType.setImageResource(R.mipmap.icon_course_video);
                break;
            case 4:
                imageFileType.setImageResource(R.mipmap.icon_course_word);
                break;
            case 5:
                imageFileType.setImageResource(R.mipmap.icon_course_ppt);
                break;
        }

        // Both lines start hidden and each is shown only when its text is non-empty, so a row with
        // neither shows only the icon.
        fileName.setVisibility(View.GONE);
        fileDescribe.setVisibility(View.GONE);
        String name = downLoadEntity.getFileName();
        String describe = downLoadEntity.getFileDescribe();
        if (!TextUtils.isEmpty(describe)) {
            fileDescribe.setVisibility(View.VISIBLE);
            fileDescribe.setText(describe);
        }

        if (!TextUtils.isEmpty(name)) {
            fileName.setVisibility(View.VISIBLE);
            fileName.setText(name);
        }

    }

    /**
     * Empties the local map and has the controller drop its listeners, so rows bound afterwards
     * create and register new listeners.
     */
    public void clearListener() {
        listenerMap.clear();
        DownloadController.getController().removeAllListener();
    }

    /***
     * 列表信息更新----- 文件的大小 进度 状态相关操作
     * @param helper
     * @param downLoadEntity
     */
    public void refresh(final BaseViewHolder helper, final DownLoadEntity downLoadEntity) {

        final TextView fileStatus = helper.getView(R.id.tv_file_status);    //文件的状态
        final TextView fileProgress = helper.getView(R.id.tv_file_progress);   //文件的进度 大小
        final ImageView imageUnusual = helper.getView(R.id.iv_unusual_image);   //下载错误图片
        final ProgressBar progressBar = helper.getView(R.id.down_load_progress);   //文件下载进度条

        // The status picks the label from string resources, and only status 4 shows the error
        // image. A status outside 0 to 5 leaves the label and image as they were.
        int status = downLoadEntity.getStatus();
        LogUtils.print("download-->更新当前位置:"+helper.getAdapterPosition()+"状态"+status);
        switch (status) {
            case 0:

                fileStatus.setText(mContext.getString(R.string.string_download_prepare));
                imageUnusual.setVisibility(View.GONE);
                break;
            case 1:
                fileStatus.setText(mContext.getString(R.string.string_download_wait));
                imageUnusual.setVisibility(View.GONE);
                break;
            case 2:
                fileStatus.setText(mContext.getString(R.string.string_download_to_pause));
                imageUnusual.setVisibility(View.GONE);
                break;
            case 3:
                fileStatus.setText(mContext.getString(R.string.string_download_pause_on));
                imageUnusual.setVisibility(View.GONE);
                break;
            case 4:
                // 此处显示获取到的推送提示 或者  固定的重试提示
                String hintMessage = downLoadEntity.getHintMessage();
                if (!TextUtils.isEmpty(hintMessage)) {
                    fileStatus.setText(hintMessage);
                } else {
                    fileStatus.setText(mContext.getString(R.string.string_download_retry));
                }

                imageUnusual.setVisibility(View.VISIBLE);
                break;
            case 5:
                fileStatus.setText(mContext.getString(R.string.string_download_done));
                imageUnusual.setVisibility(View.GONE);
                break;
        }

        long currentSize = downLoadEntity.getCurrentSize();
        long totalSize = downLoadEntity.getTotalSize();
        // A total size of -1 hides the size text.
        if (totalSize != -1) {
            String progressText;
            // Types 2 and 6 show the raw counts, so 3 of 10 reads "3/10"; other types pass both
            // values through NumberUtil.formatFileSize.
            if (downLoadEntity.getType() == 2 || downLoadEntity.getType() == 6) {
                progressText = currentSize + "/" + totalSize;
            } else {
                progressText = NumberUtil.formatFileSize(currentSize, true) + "/" + NumberUtil.formatFileSize(totalSize, true);
            }
            fileProgress.setText(progressText);
            fileProgress.setVisibility(View.VISIBLE);
        } else {
            fileProgress.setVisibility(View.GONE);
        }

        //进度条更新---------只显示总进度10000
        progressBar.setMax(10000);
        // Scales the fraction to the maximum of 10000: 512 of 2048 bytes gives 0.25 * 10000 =
        // 2500.
        progressBar.setProgress((int) ((currentSize * 1.0f / totalSize * 10000)));
        // Click listeners are set again on every refresh, so they hold the entity passed in last,
        // which in a callback is the one the controller delivered.
        helper.getView(R.id.iv_file_change_position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后提高
                setListPriority(downLoadEntity);
            }
        });
        helper.getView(R.id.ll_downloading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再次点击 下载该条数据  或者 继续下载
                //对于出错了的 此处需要再次进行下载
                int currentPosition = helper.getAdapterPosition();
                // The status is read at click time rather than at bind time, so the action follows
                // the entity's current state.
                int childDownloadStatus = downLoadEntity.getStatus();

                // Statuses 0, 1, 3 and 4 start or resume the task, status 2 pauses it, and a click
                // in any other status does nothing.
                switch (childDownloadStatus) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        LogUtils.print("download-->当前位置toStart" + currentPosition);
                        DownloadController.getController().toStart(downLoadEntity);
                        break;
                    case 2:
                        LogUtils.print("download-->当前位置" + currentPosition);
                        DownloadController.getController().pauseDownload(downLoadEntity);
                        break;
                }
            }
        });


    }

    @Override
    public void convert(final BaseViewHolder holder, final DownLoadEntity downLoadEntity) {
        final String tag = downLoadEntity.getTag();

        // Keeps RecyclerView from recycling this holder, so the holder held by the tag's listener
        // is not reused for another row while callbacks still write to it.
        holder.setIsRecyclable(false);
        // 已有监听时复用并重新设置holder
        DownloadListener downloadListener = listenerMap.get(tag);
        DownloadListener currentListener = downloadListener;
        // The first bind of a tag creates its listener. Later binds of the same tag only point the
        // existing listener at the new holder, so updates go to the holder bound last.
        if (currentListener == null) {
            currentListener = new DownloadListener(tag, holder);
            listenerMap.put(tag, currentListener);
        } else {
            //注册重新设置holder
            currentListener.setHolder(holder);
        }

        // Registration happens on every bind, for new and reused listeners alike.
        DownloadController.getController().registerListener(tag, currentListener);
        //绑定数据刷新状态
        bind(holder, downLoadEntity);
        refresh(holder, downLoadEntity);
        LogUtils.print(TAG, "列表初始化tag-->" + tag);
    }

    /**
     * 全部的监听回调----用于处理单个文件下载
     */
    public class DownloadListener extends AllDownloadListener {
        /**
         * setHolder replaces it whenever convert binds the tag again, so refresh calls from
         * callbacks reach the holder bound last.
         */
        public BaseViewHolder holder;

        public DownloadListener(String listenTag, BaseViewHolder holder) {
            super(listenTag);
            this.holder = holder;
        }

        @Override
        public void onStart(DownLoadEntity downLoadEntity) {
            // Each callback compares the entity's tag with listenTag, so an event for another
            // download does not redraw this row's holder.
            if (listenTag.equals(downLoadEntity.getTag())) {
                LogUtils.print(TAG + "-----------onStart");
                if (listenTag.equals(downLoadEntity.getTag())) {
                    refresh(holder, downLoadEntity);
                }

            }
        }

        @Override
        public void onFinish(DownLoadEntity downLoadEntity) {
            if (listenTag.equals(downLoadEntity.getTag())) {
                LogUtils.print(TAG + "-----------onFinish");
                refresh(holder, downLoadEntity);
            }
            // This call sits outside the tag check, so the data-change listener fires on every
            // finish event this listener receives, not only on events for its own tag.
            if (changeListener != null) {
                changeListener.dataChange();
            }
        }

        @Override
        public void onPause(DownLoadEntity downLoadEntity) {
            if (listenTag.equals(downLoadEntity.getTag())) {
                refresh(holder, downLoadEntity);
            }
        }

        //设置holder
        public void setHolder(BaseViewHolder currentHolder) {
            this.holder = currentHolder;
        }

        @Override
        public void onDelete(DownLoadEntity deleteEntity) {

            // A delete is only logged; the row is not redrawn here.
            if (listenTag.equals(deleteEntity.getTag())) {
                LogUtils.print(TAG + "-----------onDelete");
            }
        }

        @Override
        public void onLoading(DownLoadEntity downLoadEntity, long speed) {
            // These debug lines log every loading event before the tag check filters it.
            Log.d(TAG, "onLoading: " + listenTag);
            Log.d(TAG, "onLoading--tag: " + downLoadEntity.getTag());
            Log.d(TAG, "onLoading: " + downLoadEntity.getStatus());
            if (listenTag.equals(downLoadEntity.getTag())) {

                LogUtils.print(TAG + "-----------onLoading" + speed);
                LogUtils.print(TAG + "-----------onLoading" + downLoadEntity.getFileName());
                refresh(holder, downLoadEntity);
            }
        }

        @Override
        public void onError(DownLoadEntity downLoadEntity, String message) {
            if (listenTag.equals(downLoadEntity.getTag())) {
                LogUtils.print(TAG + "-----------onError");
                if (listenTag.equals(downLoadEntity.getTag())) {
                    refresh(holder, downLoadEntity);
                }
            }
        }

    }


}
