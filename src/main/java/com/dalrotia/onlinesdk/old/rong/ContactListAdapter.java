/*
 * Shows contacts in a RecyclerView, one row per ImUserEntity, with an alphabetic heading only on
 * the first row of each run of equal first characters. A row shows its heading when
 * findPositionByFirstChar, given that row's own character from getFirstCharAt, returns the row
 * itself. The items must therefore be kept sorted by first character for each group to get a
 * single heading. Avatars load through Glide, and tapping a row opens UserDetailActivity for any
 * user other than the logged-in one.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.dalrotia.onlinesdk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImUserManager;
import unnamed.ListUtils4;

/**
 * Function  : 通信录
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {
    public Context context;
    /**
     * Replaced outright by the constructor and by setItems, not copied.
     */
    public List<ImUserEntity> items = new ArrayList<>();


    public ContactListAdapter(Context context, List<ImUserEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Linear scan that returns the first index whose first character equals firstChar, or -1 for
     * an empty list or no match. Null entries and entries with an empty first character are
     * skipped, so an empty firstChar never matches.
     */
    public int findPositionByFirstChar(String firstChar) {
        if (this.items == null || this.items.size() == 0) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            ImUserEntity imUserEntity = this.items.get(i);
            if (imUserEntity == null) {
                continue;
            }
            String header = imUserEntity.getFirstChar();
            if (!TextUtils.isEmpty(header) && header.equals(firstChar)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the row's first character, or "" when the list is empty or the entry or its
     * character is missing. position must be in range, since items.get is called directly.
     */
    public String getFirstCharAt(int position){
        if(!ListUtils4.isEmpty(items)){
            ImUserEntity imUserEntity = items.get(position);
            if(imUserEntity != null){
                String header = imUserEntity.getFirstChar();
                if(!TextUtils.isEmpty(header)){
                    return header;
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ImUserEntity> items) {
        // Swaps in the new list and redraws every row, because each row's heading depends on the
        // rows above it.
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null row binds nothing, so its holder keeps whatever it showed before.
        if (items == null || items.get(position) == null) {
            return;
        }
        //当前的这一项item
        ImUserEntity item = items.get(position);

        // For example, with rows A, A, B, row 1 looks up "A", finds index 0 and hides its heading,
        // while row 2 finds B at index 2 and shows it. A row with no first character gets "",
        // which never matches, so -1 hides its heading.
        if((position == findPositionByFirstChar(getFirstCharAt(position)))){
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(item.getFirstChar());
        }else {
            holder.categoryView.setVisibility(View.GONE);
            // Also clears the text, so a reused holder carries no stale heading.
            holder.categoryView.setText("");
        }

        // The divider line is hidden for entries flagged as last.
        if (item.isLast()){
            ViewHolder.getLineView(holder).setVisibility(View.GONE);
        }else {
            ViewHolder.getLineView(holder).setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_teacher).error(R.drawable.icon_teacher);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.nameView.setText(item.getImDisPlayName());
        // Avatar strings that start with "file" are parsed as a Uri before loading, and all others
        // go to Glide as plain strings. Both paths share the same placeholder, error image and
        // cache setting.
        if (item.getAvatar().startsWith("file")) {
            Uri uri = Uri.parse(item.getAvatar());
            Glide.with(context).load(uri).apply(options).into(holder.avatarView);
        } else {
            Glide.with(context).load(item.getAvatar()).apply(options).into(holder.avatarView);
        }

        // A new listener is set on every bind so it captures the item currently in this holder.
        ViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logged-in user's own row does nothing.
                if(!ImUserManager.getInstance().isLoginUser(item.getUser_id())){
                    Intent intent = new Intent(context, UserDetailActivity.class);
                    intent.putExtra("user_id", item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contact_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView nameView;
        public TextView categoryView;
        public CircleImageView avatarView;
        public LinearLayout itemLayout;
        public View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            categoryView = itemView.findViewById(R.id.tv_category);
            avatarView = itemView.findViewById(R.id.rc_img);
            itemLayout = itemView.findViewById(R.id.ll_item);
            lineView = itemView.findViewById(R.id.view_line);
        }

        /**
         * Static accessors for the holder's fields, called from onBindViewHolder.
         */
        public static LinearLayout getItemLayout(ViewHolder view) {
            return view.itemLayout;
        }

        public static View getLineView(ViewHolder view) {
            return view.lineView;
        }
    }
}
