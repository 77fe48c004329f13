/*
 * Shows a list of upload entries as RecyclerView rows, followed by a trailing "select photo" slot
 * while fewer than nine entries exist. Binding a photo row finds or creates an UploadListener for
 * the entry's tag, keeps it in listenerMap, and registers it with the UploadController singleton.
 * That controller's progress, error and success callbacks come back through refreshViewInfo, which
 * sets the row's progress bar and empty overlay from the entry's status. Clicks inside a row go to
 * OnItemChildClickListener with the holder's currentPosition, and a finished upload is reported to
 * OnUploadSuccessListener.
 */
package com.dalrotia.facetoface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.upload.UploadController;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.shape.ShapeLinearLayout;
import ui.shape.ShapeRelativeLayout;

import unnamed.TaggedListener;
import unnamed.UploadEntity;

public final class UploadPhotoAdapter extends RecyclerView.Adapter<UploadPhotoAdapter.UploadViewHolder> {
    /**
     * Used both to inflate each item layout and as the Glide request scope.
     */
    @NotNull
    public Context mContext;
    /**
     * Index i of this list is adapter position i, and the select slot sits at position
     * data.size().
     */
    @NotNull
    public List<UploadEntity> data;
    /**
     * May stay null, and onClick checks for that before forwarding a click.
     */
    public OnItemChildClickListener onItemChildClickListener;
    /**
     * Keyed by entry tag, so rebinding a recycled row reuses that tag's listener instead of making
     * a new one.
     */
    public HashMap<String, UploadListener> listenerMap;
    public OnUploadSuccessListener onUploadSuccessListener;
    /**
     * Once the list holds this many entries, getItemCount stops adding the select slot.
     */
    public static final int MAX_PHOTO_COUNT = 9;
    @NotNull
    public static final Companion Companion = new Companion();
    
    @NotNull
    public final Context getMContext() {
        return mContext;
    }
    
    public final void setMContext(@NotNull Context mContext) {
        this.mContext = mContext;
    }
    
    @NotNull
    public final List<UploadEntity> getData() {
        return data;
    }
    
    /**
     * Swaps the list reference only; getItemCount and later bindings read the new list from then
     * on.
     */
    public final void setData(@NotNull List<UploadEntity> data) {
        this.data = data;
    }
    
    public final void setOnItemChildClickListener(@NotNull OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
    
    /**
     * Passing null stops success reports, since the status 2 branch checks for null.
     */
    public final void setOnUploadSuccessListener(@Nullable OnUploadSuccessListener listener) {
        onUploadSuccessListener = listener;
    }
    
    /**
     * viewType is ignored because photo rows and the select slot share one layout, and
     * onBindViewHolder toggles which part is visible.
     */
    @NotNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout_select_photo_item, null);
        return new UploadViewHolder(view);
    }
    
    /**
     * For example, 3 entries give 4 rows with the select slot last, while 9 entries give exactly 9
     * rows.
     */
    @Override
    public int getItemCount() {
        // one extra slot for the "select photo" item until the limit is reached
        return data.size() < MAX_PHOTO_COUNT ? data.size() + 1 : data.size();
    }
    
    @Override
    public void onBindViewHolder(@NotNull UploadViewHolder holder, int position) {
        // With 3 entries, positions 0 to 2 bind photos and position 3 fails the second test and
        // becomes the select slot; an empty list sends position 0 there too.
        if (data.size() != 0 && data.size() != position) {
            holder.hideSelectImageView(position);
            UploadEntity uploadEntity = data.get(position);
            String tag = uploadEntity.getTag();
            // When this tag already has a listener, updateHolder repoints it at the holder now
            // showing the entry, so later callbacks refresh the visible row.
            UploadListener listener = listenerMap.get(tag);
            if (listener == null) {
                listener = new UploadListener(tag, holder);
                listenerMap.put(tag, listener);
            } else {
                listener.updateHolder(holder);
            }
            // Registration runs on every bind, whether the listener is new or reused.
            UploadController.Companion.getInstance().registerListener(tag, listener);
            refreshViewInfo(holder, uploadEntity);
        } else {
            holder.showSelectImageView();
        }
    }
    
    /**
     * Reached from binding and from each UploadListener callback, so the same status drives both
     * the first draw and live updates.
     */
    private final void refreshViewInfo(UploadViewHolder holder, UploadEntity uploadEntity) {
        ProgressBar pbProgress = (ProgressBar) holder.itemView.findViewById(R.id.pb_progress);
        // status 1 shows the progress, 2 reports success, 3 shows the empty overlay
        switch (uploadEntity.getStatus()) {
            // Status 0 and unknown values only hide the bar, leaving the empty overlay as it was.
            case 0:
                pbProgress.setVisibility(View.GONE);
                break;
            case 1: {
                LinearLayout llEmpty = (LinearLayout) holder.itemView.findViewById(R.id.ll_empty);
                llEmpty.setVisibility(View.GONE);
                String size = uploadEntity.getCurrentSize() + "/" + uploadEntity.getFileSize();
                pbProgress.setVisibility(View.VISIBLE);
                // When totalSize is zero the bar is shown but left unchanged; otherwise 512 of
                // 2048 gives 0.25, which is drawn as 2500 out of a max of 10000.
                if (uploadEntity.getTotalSize() > 0L) {
                    float progress = uploadEntity.getCurrentSize() * 1.0F / uploadEntity.getTotalSize();
                    System.out.println((Object) ("------------>" + progress + "--->size\u2014\u2014\u2014\u2014>" + size));
                    pbProgress.setMax(10000);
                    pbProgress.setProgress((int) (progress * 10000));
                }
                break;
            }
            case 2: {
                // This branch runs on every refresh with status 2, including rebinding a finished
                // row, so one entity can be reported more than once.
                OnUploadSuccessListener listener = onUploadSuccessListener;
                if (listener != null) {
                    listener.onUploadSuccess(uploadEntity);
                }
                pbProgress.setVisibility(View.GONE);
                LinearLayout llEmpty = (LinearLayout) holder.itemView.findViewById(R.id.ll_empty);
                llEmpty.setVisibility(View.GONE);
                break;
            }
            case 3: {
                pbProgress.setVisibility(View.GONE);
                LinearLayout llEmpty = (LinearLayout) holder.itemView.findViewById(R.id.ll_empty);
                llEmpty.setVisibility(View.VISIBLE);
                break;
            }
            default:
                pbProgress.setVisibility(View.GONE);
                break;
        }
    }
    
    /**
     * listenerMap starts empty and fills lazily as photo rows are bound.
     */
    public UploadPhotoAdapter(@NotNull Context mContext, @NotNull List<UploadEntity> data) {
        super();
        this.mContext = mContext;
        this.data = data;
        this.listenerMap = new HashMap<>();
    }
    
    /**
     * Static bridge that replaces listenerMap on the given adapter from outside the instance.
     */
    public static final void access$setListenerMap$p(UploadPhotoAdapter $this, HashMap p1) {
        $this.listenerMap = p1;
    }
    
    public static final void access$assignItemChildClickListener(UploadPhotoAdapter $this, OnItemChildClickListener listener) {
        $this.onItemChildClickListener = listener;
    }
    
    /**
     * Lets UploadListener reach the private refreshViewInfo.
     */
    public static final void access$notifyUploadState(UploadPhotoAdapter $this, UploadViewHolder holder, UploadEntity uploadEntity) {
        $this.refreshViewInfo(holder, uploadEntity);
    }
    
    public static final HashMap access$getListenerMap$p(UploadPhotoAdapter $this) {
        return $this.listenerMap;
    }
    
    public static final OnItemChildClickListener access$getOnItemChildClickListener$p(UploadPhotoAdapter $this) {
        return $this.onItemChildClickListener;
    }
    
    /**
     * One holder serves both row kinds; its click handler is attached to the select panel, the
     * delete icon and the image.
     */
    public final class UploadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Written only by hideSelectImageView, and sent with every click.
         */
        public int currentPosition;
        
        public final int getCurrentPosition() {
            return currentPosition;
        }
        
        public final void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }
        
        /**
         * The clicked view is passed through so the receiver can tell select, delete and image
         * taps apart by view.
         */
        @Override
        public void onClick(@Nullable View v) {
            OnItemChildClickListener listener = UploadPhotoAdapter.access$getOnItemChildClickListener$p(UploadPhotoAdapter.this);
            if (listener != null) {
                listener.onItemChildClick(v, currentPosition);
            }
        }
        
        /**
         * Hides the image area and delete icon and shows the select panel, then wires all three
         * click targets to this holder.
         */
        public final void showSelectImageView() {
            RelativeLayout rlImage = (ShapeRelativeLayout) itemView.findViewById(R.id.rl_image);
            rlImage.setVisibility(View.GONE);
            ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.GONE);
            LinearLayout llSelectPhoto = (ShapeLinearLayout) itemView.findViewById(R.id.ll_select_photo);
            llSelectPhoto.setVisibility(View.VISIBLE);
            ((ShapeLinearLayout) itemView.findViewById(R.id.ll_select_photo)).setOnClickListener(this);
            ((ImageView) itemView.findViewById(R.id.iv_delete)).setOnClickListener(this);
            ((ImageView) itemView.findViewById(R.id.iv_image_content)).setOnClickListener(this);
        }
        
        public final void hideSelectImageView(int position) {
            // Recorded before anything else so a later click reports the index this holder is now
            // bound to.
            currentPosition = position;
            RelativeLayout rlImage = (ShapeRelativeLayout) itemView.findViewById(R.id.rl_image);
            rlImage.setVisibility(View.VISIBLE);
            ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            LinearLayout llSelectPhoto = (ShapeLinearLayout) itemView.findViewById(R.id.ll_select_photo);
            llSelectPhoto.setVisibility(View.GONE);
            ((ShapeLinearLayout) itemView.findViewById(R.id.ll_select_photo)).setOnClickListener(this);
            ((ImageView) itemView.findViewById(R.id.iv_delete)).setOnClickListener(this);
            ((ImageView) itemView.findViewById(R.id.iv_image_content)).setOnClickListener(this);
            // Reads the entry again at this position and loads its file path into the image view,
            // showing the placeholder drawable until the load ends.
            UploadEntity uploadEntity = UploadPhotoAdapter.this.getData().get(position);
            Glide.with(UploadPhotoAdapter.this.getMContext())
                    .load(uploadEntity.getFilePath())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_teacher))
                    .into((ImageView) itemView.findViewById(R.id.iv_image_content));
        }
        
        public UploadViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
    
    /**
     * Holds no state; the shared constant lives on the outer class as MAX_PHOTO_COUNT.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
    
    /**
     * Each callback first compares the entry's tag with its own, so only the matching entity
     * affects the row it drives.
     */
    public final class UploadListener extends TaggedListener {
        public String tag;
        /**
         * Replaced by updateHolder on rebind, and used as the refresh target by the progress,
         * error and success callbacks.
         */
        public UploadViewHolder holder;
        
        public final void updateHolder(@NotNull UploadViewHolder helper) {
            holder = helper;
        }
        
        /**
         * Only drops the map entry, so the next bind for this tag builds a fresh listener.
         */
        @Override
        public void onDelete(@NotNull UploadEntity uploadEntity) {
            if (Objects.equals(tag, uploadEntity.getTag())) {
                UploadPhotoAdapter.access$getListenerMap$p(UploadPhotoAdapter.this).remove(uploadEntity.getTag());
            }
        }
        
        /**
         * Progress, error and success all route to refreshViewInfo, which picks the view state
         * from the entry's status.
         */
        @Override
        public void onUploadProgress(@NotNull UploadEntity uploadEntity) {
            if (Objects.equals(tag, uploadEntity.getTag())) {
                UploadPhotoAdapter.access$notifyUploadState(UploadPhotoAdapter.this, holder, uploadEntity);
            }
        }
        
        @Override
        public void onError(@NotNull UploadEntity uploadEntity) {
            if (Objects.equals(tag, uploadEntity.getTag())) {
                UploadPhotoAdapter.access$notifyUploadState(UploadPhotoAdapter.this, holder, uploadEntity);
            }
        }
        
        @Override
        public void onSuccess(@NotNull UploadEntity uploadEntity) {
            if (Objects.equals(tag, uploadEntity.getTag())) {
                UploadPhotoAdapter.access$notifyUploadState(UploadPhotoAdapter.this, holder, uploadEntity);
            }
        }
        
        /**
         * The tag goes both to the TaggedListener superclass and to the local field used for
         * matching.
         */
        public UploadListener(@NotNull String tag, @NotNull UploadViewHolder helper) {
            super(tag);
            this.tag = tag;
            this.holder = helper;
        }
    }
    
    /**
     * Called from refreshViewInfo whenever an entry is drawn with status 2.
     */
    public interface OnUploadSuccessListener {
        
        void onUploadSuccess(@NotNull UploadEntity uploadEntity);
    }
    
    /**
     * The view may be null, matching the nullable parameter onClick receives.
     */
    public interface OnItemChildClickListener {
        
        void onItemChildClick(@Nullable View view, int position);
    }
}
