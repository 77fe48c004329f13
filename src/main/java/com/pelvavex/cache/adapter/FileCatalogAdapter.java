/*
 * Lists the entries of a folder, given as names relative to filePath. Each row shows the entry's
 * name, an icon and a size. A directory row shows a folder icon and the recursive total from
 * getFileSizes. A file row gets its icon from the file-name extension and shows the file's own
 * length. Clicks report the entry name and its current adapter position to the listener set
 * through setOnItemClickListener. Replacing the list or the path only stores the new value, so
 * rows change only when they are rebound.
 */
package com.pelvavex.cache.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.file.ResourceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileCatalogAdapter extends RecyclerView.Adapter<FileCatalogAdapter.FileViewHolder> {



    /**
     * Uses the file length as the size. If the file does not exist, 0 is returned.
     */
    private long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                size = file.length();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * Adds up the lengths of all files below f, going into subfolders. For example, a folder
     * holding a.txt of 100 bytes and a subfolder with b.txt of 50 bytes gives 150. If listFiles
     * returns null, as for a plain file or an unreadable folder, the null access is caught and 0
     * is returned. A failure inside a subfolder is caught in that call, so its partial sum still
     * counts.
     */
    public final long getFileSizes(@NotNull File f) {

        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSizes(flist[i]);
                } else {
                    size = size + getFileSize(flist[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }


    /**
     * Stays null until setOnItemClickListener is called; clicks check for null before using it.
     */
    public OnItemClickListener mOnItemClickListener;
    @Nullable
    public Context mContext;
    @NotNull
    public List<String> list;

    @NotNull
    @Override
    public FileViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.module_cache_item_coursedatial_xiazaimulu, parent, false);

        return new FileViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull FileViewHolder p0, final int position) {

        try {
            // Each list entry is resolved against filePath, joined with "/".
            File file = new File(filePath + "/" + list.get(position));
            if (file.isDirectory()) {


                LogUtils.e(file.getAbsoluteFile());
                TextView sizeView = p0.itemView.findViewById(R.id.module_cache_kechengshijian);
                // Directory rows walk the whole subtree every time they bind, to get the total.
                sizeView.setText(Formatter.formatFileSize(mContext, getFileSizes(file)));
                ImageView iconView = p0.itemView.findViewById(R.id.lessontype_img);
                iconView.setImageResource(R.drawable.module_cache_icon_lesson_file);
            } else {
                String name = file.getName();
                // Splits the file name on "." and takes the last piece. For example,
                // "notes.pdf" gives "pdf", and "v1.2.pdf" gives "pdf". A name with no dot
                // gives an empty type.
                List<String> filetypes = StringsKt.split((CharSequence) name, new String[]{"."}, false, 0);
                String faleType = filetypes.size() > 1 ? filetypes.get(filetypes.size() - 1) : "";
                ImageView iconView = p0.itemView.findViewById(R.id.lessontype_img);
                iconView.setImageResource(ResourceUtils.getSmallFileIconRes(faleType));
                TextView sizeView = p0.itemView.findViewById(R.id.module_cache_kechengshijian);
                sizeView.setText(Formatter.formatFileSize(mContext, file.length()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The name and click handler are set in their own try block. A failure while sizing the
        // entry or choosing its icon still leaves the row named and clickable.
        try {
            TextView ziliaolist_item_name = p0.itemView.findViewById(R.id.ziliaolist_item_name);

            ziliaolist_item_name.setText(list.get(position));
            p0.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not taken from the bind
                    // argument, so the reported entry matches where the row is now. NO_POSITION,
                    // which RecyclerView returns when the row has no current adapter position, is
                    // ignored.
                    int position = p0.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(list.get(position), position);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(@Nullable Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    public final List<String> getList() {
        return this.list;
    }

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller has to ask for a
     * refresh.
     */
    public final void setList(@NotNull List<String> list) {
        this.list = list;
    }

    public FileCatalogAdapter(@NotNull Context mContext, @NotNull List<String> list, @NotNull String filePath) {
        super();
        // The fields first get an empty list and an empty path, and the constructor arguments then
        // replace both.
        List<String> emptyList = Collections.emptyList();
        this.list = emptyList;
        this.filePath = "";
        this.mContext = mContext;
        this.list = list;
        this.filePath = filePath;
    }

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(@NotNull String filePath) {
        this.filePath = filePath;
    }

    public int getItemCount() {
        return this.list.size();
    }


    /**
     * Only stores the path. Rows already bound keep sizes and icons worked out from the old path
     * until they are bound again.
     */
    public final void resetFilePath(@NotNull String newPath) {
        this.filePath = newPath;
    }

    public final void setOnItemClickListener(@NotNull FileCatalogAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NotNull
    public String filePath;

    public static final class FileViewHolder extends RecyclerView.ViewHolder {

        public FileViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the entry's name as stored in the list, not a full path, together with its
         * adapter position.
         */
        void onItemClick(@NotNull String t, int position);
    }
}
