/*
 * Shows the pictures picked for upload in a RecyclerView, followed by an add-picture cell, and
 * uploads each picture not yet uploaded as soon as it is bound. The items list mixes PicItem
 * entries, which are bound to VH, with other objects, which are bound to AddPicVH as the add cell;
 * addItem keeps that cell last. Binding a PicItem tags its view with the item, then uploadItem
 * starts at most one upload per item, guarded by uploadingItems, and shows the activity's loading
 * dialog. Upload callbacks move to the UI thread, clear the guard, and change only views that are
 * still tagged with the same item, because holders are recycled.
 */
package com.dalrotia.practice.adapter.exercise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.CameraManager;
import unnamed.FileUploader;
import unnamed.UploadCallback;

/**
 * Description:订正上传图片列表Adaoter
 */
public class ExerciseTextPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type that getItemViewType returns for every PicItem.
     */
    public static final int TYPE_PIC = 1;          //图片
    /**
     * View type that getItemViewType returns for every entry that is not a PicItem; such entries
     * are bound as the add-picture cell.
     */
    public static final int TYPE_ADD_PIC = 2;      //添加图片
    public static final int TYPE_EXTRA = 3;

    /**
     * Used to open the camera dialog, to post work to the UI thread and, cast to EBaseActivity, to
     * show and hide the loading dialog; the helpers skip their work when it is null.
     */
    public Activity activity;
    /**
     * The constructor replaces this with the caller's list reference, so adds and removes here
     * change the caller's list too; the add cell is expected to be its last element.
     */
    public ArrayList items = new ArrayList();
    /**
     * PicItems whose upload is in flight. Set.add returning false stops a second upload of the
     * same item on rebind or retry. PicItem does not override equals, so matching is by object
     * identity.
     */
    private final Set<PicItem> uploadingItems = new HashSet<>();

    public ExerciseTextPicAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [PicItem, PicItem, AddPicItem] give types 1, 1, 2.
        Object item = items.get(position);
        if (item instanceof PicItem) {
            return TYPE_PIC;
        } else {
            return TYPE_ADD_PIC;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The casts in each case rely on onCreateViewHolder having built the holder class that
        // matches the same view type.
        switch (getItemViewType(position)) {
            case TYPE_PIC:
                bindPicItem((VH) holder, (PicItem) item);
                break;
            case TYPE_ADD_PIC:
                bindAddPicItem((AddPicVH) holder, (AddPicItem) item);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PIC:
                return new VH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_item_view_pic_file_upload, null));
            case TYPE_ADD_PIC:
                return new AddPicVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.exercise_item_view_pic_add_pic, null));
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void bindAddPicItem(AddPicVH holder, AddPicItem item) {
        // items.size() - 1 counts the pictures by leaving out the add cell, so the limit is three.
        // Example: 4 items means 3 pictures, so the add button is GONE and the counter reads 3/3.
        holder.addPicLayout.setVisibility(items.size() - 1 == 3 ? View.GONE : View.VISIBLE);
        holder.picCountText.setText(items.size() - 1 + "/3");
        holder.addPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker or camera choice for this activity; the adapter itself handles
                // no result here.
                CameraManager.getInstance().showSelectDialog(activity);
            }
        });
    }

    private void bindPicItem(final VH holder, final PicItem item) {
        // The tag records which item this recycled holder currently shows, and upload callbacks
        // compare it before they touch the views.
        holder.itemView.setTag(item);
        holder.retryHint.setVisibility(View.GONE);
        // The mask is hidden only for uploaded items; otherwise it keeps whatever visibility the
        // holder last had.
        if (item.uploaded) {
            holder.maskView.setVisibility(View.GONE);
        }
        // A remote url, set by the url constructor or after a successful upload, takes priority
        // over the local file.
        if (item.url != null) {
            Glide.with(holder.itemView.getContext()).load(item.url).into(holder.imageView);
        } else {
            Glide.with(holder.itemView.getContext()).load(item.file).into(holder.imageView);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed by object and the whole list is refreshed, so bindAddPicItem
                // runs again and the counter and add button update.
                items.remove(item);
                notifyDataSetChanged();
            }
        });

        holder.retryHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry works because onError has already removed the item from uploadingItems and
                // uploaded is still false.
                uploadItem(holder, item);
            }
        });

        //上传
        if (!item.uploaded) {
            // Every bind of an item that is not uploaded calls this, so an upload starts when the
            // item is first shown; the uploadingItems guard stops repeats while one is running.
            uploadItem(holder, item);
        }
    }

    private void uploadItem(final VH holder, final PicItem item) {
        // Both checks must pass. An uploaded item is never sent again, and add() only succeeds for
        // an item that is not already uploading.
        if (!item.uploaded && uploadingItems.add(item)) {
            // One loading dialog show per started upload, matched by one hide in either the error
            // or the success callback.
            showLoadingDialog2();
            holder.retryHint.setVisibility(View.GONE);
            // Reads item.file, so any item that reaches this point must have been built with a
            // File.
            FileUploader.upload(item.file.getAbsolutePath(), new UploadCallback() {

                @Override
                public void onProgress(int progress) {
                    Log.i("onUploadProgress", "onUploadProgress: " + progress);
                }

                @Override
                public void onError(String error) {
                    // The callback may arrive on another thread; runOnActivity posts the work to
                    // the UI thread and drops it when there is no activity.
                    runOnActivity(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            // Clearing the guard lets the retry hint start a new upload of this
                            // item.
                            uploadingItems.remove(item);
                            // Reference comparison: if the holder has been rebound to another
                            // item, its views are left unchanged.
                            if (holder.itemView.getTag() == item) {
                                holder.maskView.setVisibility(View.VISIBLE);
                                holder.retryHint.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(final String url) {
                    runOnActivity(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            uploadingItems.remove(item);
                            if (holder.itemView.getTag() == item) {
                                holder.maskView.setVisibility(View.GONE);
                                holder.retryHint.setVisibility(View.GONE);
                            }
                            // Stores the returned path behind a fixed host prefix. With url now
                            // set, the next bind loads the remote image instead of the local file.
                            item.url = "https://s.files.example/" + url;
                            // Setting this to true stops further automatic uploads and makes later
                            // binds hide the mask.
                            item.uploaded = true;
                        }
                    });
                }
            });
        }
    }

    /**
     * Inserts just before the last element so the add cell stays last: with size 1 it inserts at
     * index 0, with size 3 at index 2. On an empty list the item is dropped. No notify call is
     * made here, so the view changes only when the caller notifies.
     */
    public void addItem(PicItem item) {
        if (items.size() == 0) return;

        if (items.size() == 1) {
            items.add(0, item);
        } else {
            items.add(items.size() - 1, item);
        }
    }
    /**
     * Used for the upload callbacks so that view and set changes run on the UI thread.
     */
    private void runOnActivity(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Casts the activity to EBaseActivity, so the adapter must be given one; the dismiss is posted
     * to the UI thread.
     */
    private void hideLoadingDialog() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((EBaseActivity) activity).dismissLoadingDialog();
                }
            });
        }
    }

    private void showLoadingDialog2() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((EBaseActivity) activity).showLoadingDialog();
                }
            });
        }
    }

    /**
     * Marker entry for the add-picture cell; it carries no data of its own.
     */
    public static class AddPicItem {

    }

    /**
     * Built with either a local file (to upload) or a remote url; uploaded decides whether binding
     * starts an upload.
     */
    public static class PicItem {
        public File file;
        public String url;
        public boolean uploaded;

        /**
         * @param file     本地图片文件
         * @param uploaded 是否已上传过
         */
        public PicItem(File file, boolean uploaded) {
            this.file = file;
            this.uploaded = uploaded;
        }

        /**
         * @param url      线上地址
         * @param uploaded 是否已上传过
         */
        public PicItem(String url, boolean uploaded) {
            this.url = url;
            this.uploaded = uploaded;
        }
    }

    /**
     * Holds the views of one picture cell: the image, the delete button, the mask shown on
     * failure, and the retry hint.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteButton;
        public ImageView maskView;
        public TextView retryHint;

        public VH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.error_correction_imageView);
            deleteButton = itemView.findViewById(R.id.error_correction_delete);
            maskView = itemView.findViewById(R.id.error_correction_mask_view);
            retryHint = itemView.findViewById(R.id.error_correction_retryHint);
        }
    }

    /**
     * Holds the views of the add cell: the clickable layout, its icon, and the picture counter.
     */
    public static class AddPicVH extends RecyclerView.ViewHolder {
        public RelativeLayout addPicLayout;
        public ImageView addPicIcon;
        public TextView picCountText;

        public AddPicVH(@NonNull View itemView) {
            super(itemView);
            addPicLayout = itemView.findViewById(R.id.error_correction_add_pic_rl);
            addPicIcon = itemView.findViewById(R.id.error_correction_add_pic_tv);
            picCountText = itemView.findViewById(R.id.error_correction_pic_num_tv);
        }
    }
}
