/*
 * Shows video rows whose look follows each UploadEntity's status, and wires each row to the shared
 * UploadController through one listener per upload key. Binding a row points that key's listener
 * at the holder and detaches any other listener still pointing at it. Later progress, error and
 * success events therefore rebind only the row now showing that entity. A status of 2 runs
 * VideoManager.mediaCreate. Its failure without a remote URL marks the key in needsUploadKeys,
 * which makes a retry tap upload directly instead of running mediaCreate again.
 */
package com.dalrotia.practice.adapter.zuoye;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.upload.UploadController;
import com.lanrazo.weixinrecorded.util.VideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import unnamed.TaggedListener;
import unnamed.UploadEntity;

public class VideoSubmitGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Must hold only UploadEntity objects; the constructor takes a raw list and shares it with the
     * caller.
     */
    public ArrayList<UploadEntity> entities = new ArrayList<>();
    public Activity activity;
    public String maxDuration = "10";
    /**
     * One listener per upload key, reused across binds and removed when its entity is deleted.
     */
    public HashMap<String, VideoUploadListener> listeners = new HashMap<>();
    /**
     * Holds the latest compress result from any row. Retry taps use needsUploadKeys, which is kept
     * per upload key.
     */
    public boolean needsUpload = false;
    /**
     * Upload keys whose last mediaCreate failed while the entity had no remote URL.
     */
    private final HashSet<String> needsUploadKeys = new HashSet<>();

    public VideoSubmitGridAdapter(Activity activity, ArrayList entities) {
        this.activity = activity;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        UploadEntity item = entities.get(i);
        // Registering before binding makes events for this entity reach this holder from now on.
        registerUploadListener(viewHolder, item);
        AddVideoViewHolder vh = (AddVideoViewHolder) viewHolder;
        Glide.with(vh.itemView.getContext()).load(item.getImageUrl()).into(vh.imageView);
        // The adapter does not remove the entity itself. The delete listener has to remove it and
        // refresh, and with no listener set the tap does nothing.
        vh.deleteView.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.itemDeleteListener(item);
            }
        });
        bindItem(viewHolder, item);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AddVideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_video_submit_grid, null));
    }

    /**
     * Sets the row's views from the entity's status. Listener callbacks also call it, passing
     * whichever holder they currently point at.
     */
    private void bindItem(BaseViewHolder viewHolder, UploadEntity uploadEntity) {
        ImageView deleteView = viewHolder.getView(R.id.delete_video);
        ImageView imageView = viewHolder.getView(R.id.image_view_video);
        ImageView maskView = viewHolder.getView(R.id.mask_view_video);
        TextView retryHint = viewHolder.getView(R.id.retry_hint_video);
        // 上传状态
        int status = uploadEntity.getStatus();
        // Statuses other than 0 to 3 change no view. Status 1 keeps whatever mask visibility the
        // row already has.
        switch (status) {
            case 0:
                imageView.setVisibility(View.VISIBLE);
                retryHint.setVisibility(View.GONE);
                maskView.setVisibility(View.VISIBLE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                retryHint.setVisibility(View.GONE);
                double height = imageView.getLayoutParams().height;
                ViewGroup.LayoutParams layoutParams = maskView.getLayoutParams();
                // The mask shrinks as the uploaded size grows. A 300 px thumbnail with 25 of 100
                // uploaded gives 300 × (1 − 0.25) = 225 px. The float cast keeps the division from
                // truncating to 0.
                layoutParams.height = (int) (height * (1 - (float) uploadEntity.getUploadedSize() / uploadEntity.getTotalSize()));
                maskView.setLayoutParams(layoutParams);
                break;
            case 2:
                // mediaCreate runs again every time a row with this status is bound.
                compressAndUpload(uploadEntity, imageView, maskView, retryHint);
                break;
            case 3:
                showMaskState(imageView, maskView, retryHint);
                retryHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keys left by a failed mediaCreate go straight to the upload; all other
                        // entities run mediaCreate again.
                        if (needsUploadKeys.contains(uploadEntity.getUploadKey())) {
                            UploadController.Companion.getInstance().upload(uploadEntity);
                        } else {
                            compressAndUpload(uploadEntity, imageView, maskView, retryHint);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 注册上传监听
     *
     * @param viewHolder
     * @param item
     */
    private void registerUploadListener(@NotNull BaseViewHolder viewHolder, UploadEntity item) {
        String tag = item.getUploadKey();
        for (VideoUploadListener other : listeners.values()) {
            // A recycled holder may still be referenced by the listener of the entity it showed
            // before. Detaching that listener stops its events from overwriting this row.
            if (other.holder == viewHolder && !other.tag.equals(tag)) {
                other.setHolder(null);
            }
        }
        VideoUploadListener listener = listeners.get(tag);
        if (listener == null) {
            listener = new VideoUploadListener(tag, viewHolder);
            listeners.put(tag, listener);
        } else {
            listener.setHolder(viewHolder);
        }
        UploadController.Companion.getInstance().registerListener(tag, listener);
    }

    public void addEntity(UploadEntity entity) {
        // An empty list is left unchanged. Otherwise the entity goes just before the last entry,
        // so [A, B] becomes [A, C, B]. Nothing is notified.
        if (entities.size() == 0) return;

        if (entities.size() == 1) {
            entities.add(0, entity);
        } else {
            entities.add(entities.size() - 1, entity);
        }
    }

    private void showMaskState(ImageView imageView, ImageView maskView, TextView retryHint) {
        imageView.setVisibility(View.GONE);
        retryHint.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
    }

    private void showImageState(ImageView imageView, ImageView maskView, TextView retryHint) {
        imageView.setVisibility(View.VISIBLE);
        retryHint.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
    }

    private void compressAndUpload(UploadEntity uploadEntity,
                                   ImageView imageView, ImageView maskView, TextView retryHint) {
        VideoManager.getInstance().mediaCreate(uploadEntity.getFilePath(), String.valueOf(uploadEntity.getFileType()), maxDuration,
                new VideoManager.MediaCreateResultListener() {
                    @Override
                    public void onFailed() {
                        // An entity that already has a remote URL is shown as done even though
                        // mediaCreate failed, and its retry mark is cleared.
                        if (uploadEntity.getRemoteUrl() != null && !uploadEntity.getRemoteUrl().isEmpty()) {
                            showImageState(imageView, maskView, retryHint);
                            needsUpload = false;
                            needsUploadKeys.remove(uploadEntity.getUploadKey());
                        } else {
                            // Without a remote URL the row shows retry, and the key is kept so the
                            // retry tap uploads instead of calling mediaCreate.
                            showMaskState(imageView, maskView, retryHint);
                            needsUpload = true;
                            needsUploadKeys.add(uploadEntity.getUploadKey());
                        }
                    }

                    @Override
                    public void onSuccess(String mediaId) {
                        // The media id mediaCreate answers with is the one the answer sends as
                        // media_id; the remote URL stays the uploaded file's.
                        uploadEntity.setMediaId(mediaId);
                        showImageState(imageView, maskView, retryHint);
                        needsUpload = false;
                        needsUploadKeys.remove(uploadEntity.getUploadKey());
                    }
                });
    }

    public static class AddVideoViewHolder extends BaseViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public ImageView maskView;
        public TextView retryHint;

        public AddVideoViewHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_view_video);
            deleteView = (ImageView) view.findViewById(R.id.delete_video);
            maskView = (ImageView) view.findViewById(R.id.mask_view_video);
            retryHint = (TextView) view.findViewById(R.id.retry_hint_video);
        }
    }

    /**
     * 视频上传监听
     */
    public class VideoUploadListener extends TaggedListener {
        /**
         * The holder that this key's events rebind. While it is null, progress, error and success
         * events are ignored.
         */
        public BaseViewHolder holder;
        /**
         * Same key as given to the base class; events whose entity key differs are ignored.
         */
        public String tag;

        public VideoUploadListener(@NotNull String tag, BaseViewHolder viewHolder) {
            super(tag);
            this.tag = tag;
            holder = viewHolder;
        }

        public void setHolder(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onUploadProgress(@NotNull UploadEntity entity) {
            if (tag.equals(entity.getUploadKey()) && holder != null) {
                bindItem(holder, entity);
            }
        }

        @Override
        public void onError(@NotNull UploadEntity entity) {
            if (tag.equals(entity.getUploadKey()) && holder != null) {
                bindItem(holder, entity);
            }
        }

        @Override
        public void onSuccess(@NotNull UploadEntity entity) {
            if (tag.equals(entity.getUploadKey()) && holder != null) {
                bindItem(holder, entity);
            }
        }

        @Override
        public void onDelete(@NotNull UploadEntity entity) {
            // Deleting drops this listener from the map, so a later bind under the same key
            // creates a fresh one.
            if (tag.equals(entity.getUploadKey())) {
                listeners.remove(entity.getUploadKey());
            }
        }
    }

    public interface ItemDeleteListener {
        void itemDeleteListener(UploadEntity entity);
    }

    public ItemDeleteListener deleteListener;

    public void setItemDeleteListener(ItemDeleteListener listener) {
        deleteListener = listener;
    }
}
