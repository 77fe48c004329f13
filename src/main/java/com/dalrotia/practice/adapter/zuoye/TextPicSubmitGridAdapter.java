/*
 * Shows picked pictures in a grid followed by one add tile, and uploads each picture when it is
 * bound. The view type is chosen by class. The backing list must hold PicItem entries with a
 * single AddPicItem last. Binding a picture that is not yet uploaded starts FileUploader. The
 * uploading set blocks a second upload of the same item, and the results are posted to the UI
 * thread. There, the row's tag decides whether the holder still shows that item. The activity must
 * be an EBaseActivity, because the loading-dialog helpers cast it.
 */
package com.dalrotia.practice.adapter.zuoye;

import android.app.Activity;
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
 * 文图作业Adapter
 */

public class TextPicSubmitGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list holding PicItem and AddPicItem objects, shared with the caller rather than copied.
     */
    public ArrayList items = new ArrayList();
    public Activity activity;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_ADD_PIC = 2;
    /**
     * Holds items whose upload is in flight, matched by identity since PicItem overrides neither
     * equals nor hashCode. Each callback removes its item.
     */
    private final Set<PicItem> uploading = new HashSet<>();
    public TextPicSubmitGridAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is not a PicItem is treated as the add tile, and onBindViewHolder then
        // casts it to AddPicItem. So no other type may go in the list.
        if (item instanceof PicItem)
            return TYPE_ITEM;
        return TYPE_ADD_PIC;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object item = items.get(i);
        int viewType = getItemViewType(i);
        switch (viewType){
            case TYPE_ITEM:
                bindItem((VH) viewHolder, (PicItem) item);
                break;
            case TYPE_ADD_PIC:
                bindAddPic((AddPicVH) viewHolder, (AddPicItem) item);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i){
            case TYPE_ITEM:
                return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_txtpic_submit_grid, null));
            case TYPE_ADD_PIC:
                return new AddPicVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_txtpic_submit_grid_addpic, null));
        }

        return null;
    }

    public void addItem(PicItem item){
        // With an empty list there is no add tile to keep last, so nothing is added.
        if (items.size() == 0)
            return;
        // Both branches insert just before the last entry, since index size - 1 is 0 when the size
        // is 1. For example, [P1, Add] becomes [P1, P2, Add]. No notify is sent.
        if (items.size() == 1){
            items.add(0, item);
        } else {
            items.add(items.size() - 1, item);
        }
    }

    private void bindItem(VH viewHolder, PicItem item){
        // Upload callbacks run later and compare against this tag to tell whether the holder has
        // since been recycled for another item.
        viewHolder.itemView.setTag(item);
        Glide.with(viewHolder.itemView.getContext()).load(item.file).into(viewHolder.imageView);
        viewHolder.deleteView.setOnClickListener(v -> {
            items.remove(item);
            notifyDataSetChanged();
        });
        viewHolder.retryHint.setOnClickListener(v -> {
            uploadImage(viewHolder, item);
        });

        // Every bind of a picture that is not yet uploaded tries an upload; the guard in
        // uploadImage stops repeats while one is running.
        if (!item.uploaded){
            uploadImage(viewHolder, item);
        }
    }

    private void uploadImage(VH viewHolder, PicItem item) {
        if (item.uploaded || uploading.contains(item)) return;
        uploading.add(item);

        showLoadingDialog();
        viewHolder.retryHint.setVisibility(View.GONE);
        // Both callbacks post their work to the UI thread before touching views, the item or the
        // uploading set.
        FileUploader.upload(item.file.getAbsolutePath(), new UploadCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        uploading.remove(item);
                        if (viewHolder.itemView.getTag() == item) {
                            viewHolder.maskView.setVisibility(View.GONE);
                            viewHolder.retryHint.setVisibility(View.GONE);
                        }
                        // The returned path is joined to a fixed base address to form the
                        // picture's full URL.
                        item.url = "https://static.example/"+url;
                        item.uploaded = true;
                    }
                });
            }

            @Override
            public void onError(String reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        uploading.remove(item);
                        // On failure only the mask and retry hint change, and uploaded stays
                        // false. The next bind or a retry tap therefore uploads again.
                        if (viewHolder.itemView.getTag() == item) {
                            viewHolder.maskView.setVisibility(View.VISIBLE);
                            viewHolder.retryHint.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });
    }

    private void bindAddPic(AddPicVH viewHolder, AddPicItem item) {
        // Ten entries means nine pictures plus the add tile, so the tile hides at nine pictures.
        viewHolder.addPicLayout.setVisibility(items.size() == 10 ? View.GONE : View.VISIBLE);
        viewHolder.addPicLayout.setOnClickListener(v -> {
            //添加图片
            CameraManager.getInstance().showSelectDialog(activity);
        });

        // With only the add tile present, the prompt text shows; otherwise the count of pictures
        // out of nine appears, so 4 entries give "3/9".
        viewHolder.addPicText.setText(items.size() == 1 ? "添加图片" :
         (items.size() - 1)+"/9");
    }

    /**
     * Both dialog helpers need an EBaseActivity and do nothing when the activity is null.
     */
    private void showLoadingDialog(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((EBaseActivity)activity).showLoadingDialog();
                }
            });
        }
    }

    private void dismissLoadingDialog(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((EBaseActivity)activity).dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * With no activity the runnable is dropped, so the state changes inside it never happen.
     */
    private void runOnUiThread(Runnable runnable){
        if(activity != null){
            activity.runOnUiThread(runnable);
        }
    }

    public static class AddPicItem{

    }

    public static class AddPicVH extends RecyclerView.ViewHolder{
        public RelativeLayout addPicLayout;
        public TextView addPicText;
        public AddPicVH(@NonNull View view) {
            super(view);
            addPicLayout = (RelativeLayout) view.findViewById(R.id.add_pic_rl);
            addPicText = (TextView) view.findViewById(R.id.add_pic_tv);
        }
    }

    /**
     * A picture entry. url is set only after a successful upload, and constructing it with
     * uploaded true skips the upload on bind.
     */
    public static class PicItem{
        public File file;
        public String url;
        public boolean uploaded;
        public PicItem(File file, boolean uploaded) {
            this.file = file;
            this.uploaded = uploaded;
        }
    }

    /**
     * The mask and retry hint show after a failed upload and hide after a successful one.
     */
    public static class VH extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public ImageView deleteView;
        public ImageView maskView;
        public TextView retryHint;
        public VH(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            deleteView = (ImageView) view.findViewById(R.id.delete);
            maskView = (ImageView) view.findViewById(R.id.mask_view);
            retryHint = (TextView) view.findViewById(R.id.retryHint);
        }
    }
}
