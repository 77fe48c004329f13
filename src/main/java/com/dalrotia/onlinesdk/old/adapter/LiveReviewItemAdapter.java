/*
 * Lists the study points of one review item, one row per string. Each point starts with a tag
 * ([m], [n], [s] or [u]) that picks the row icon, and the text after the first "]" becomes the
 * label.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;

public class LiveReviewItemAdapter extends RecyclerView.Adapter<LiveReviewItemAdapter.ViewHolder2>{
    /**
     * Refers to the caller's array; a null array yields zero rows.
     */
    public String[] points;
    public final LayoutInflater inflater;
    public Context context;

    public LiveReviewItemAdapter(Context context,String[] points) {
        this.context = context;
        this.points = points;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder2 viewHolder, int i) {
        // Example: "[n]Past tense" splits into "[n" and "Past tense", so the n icon and "Past
        // tense" are shown. The -1 limit keeps a trailing empty piece, so "[s]" gives an empty
        // label, and text that contains a further "]" is cut off at it.
        String point = points[i];
        String name;
        if(point.startsWith("[m]")){
            name = point.split("]", -1)[1];
            viewHolder.icon.setImageResource(R.drawable.m_drawable);
            viewHolder.name.setText(name);

        }else if(point.startsWith("[n]")){
            name = point.split("]", -1)[1];
            viewHolder.icon.setImageResource(R.drawable.n_drawable);
            viewHolder.name.setText(name);
        }else if(point.startsWith("[s]")){
            name = point.split("]", -1)[1];
            viewHolder.icon.setImageResource(R.drawable.s_drawable);
            viewHolder.name.setText(name);
        }else if(point.startsWith("[u]")){
            name = point.split("]", -1)[1];
            viewHolder.icon.setImageResource(R.drawable.u_drawable);
            viewHolder.name.setText(name);
        }


    }

    @Override
    public int getItemCount() {
        if (points == null)
            return 0;
        else
            return points.length;
    }

    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.layout_live_review_item, viewGroup, false);
        ViewHolder2 viewHolder = new ViewHolder2(itemView);
        return viewHolder;
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView name;

        public ViewHolder2(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind reuses the two views without searching for
            // them again.
            icon = (ImageView) itemView.findViewById(R.id.iv_point_type);
            name = (TextView) itemView.findViewById(R.id.tv_point_name);
        }
    }
}
