/*
 * Shows a list of strings in a RecyclerView, one text row per entry, and reports taps on a row to
 * a listener together with that row's string and index. setData copies the given strings into the
 * adapter's own list and redraws every row. The type passed to the constructor is compared with
 * TikuDialogView's SHOW_TYPE_LETTER to choose how each row's text is set. Rows are inflated with
 * the context of the RecyclerView passed to the constructor.
 */
package com.dalrotia.tikulib.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.widget.TikuDialogView;

import java.util.ArrayList;
import java.util.List;

public class TikuDialogRvAdapter extends RecyclerView.Adapter<TikuDialogRvAdapter.RecyclerHolder> {

    /**
     * setData copies entries into this list instead of keeping the caller's list, so later edits
     * to the caller's list do not show up here.
     */
    public List<String> dataList = new ArrayList<>();
    public Context mContext;
    public onRecyclerItemClickerListener mListener;
    public int showType;

    public TikuDialogRvAdapter(RecyclerView recyclerView,int type) {
        this.showType = type;
        // Kept so onCreateViewHolder can inflate rows without needing a context from the parent.
        mContext = recyclerView.getContext();
    }

    /**
     * Returns the live internal list, not a copy; edits made through it are not drawn until the
     * adapter is notified.
     */
    public List<String> getDataList(){
        return  dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null argument leaves the current rows untouched; otherwise the old entries are cleared
     * before the new ones are added, so nothing is duplicated.
     */
    public void setData(List<String> data){
        if (data!=null){
            dataList.clear();
            dataList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void setItemListener(onRecyclerItemClickerListener listener){
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder,final int position) {
        if(showType == TikuDialogView.getInstance().SHOW_TYPE_LETTER){
            holder.textView.setText(dataList.get(position));

        }else {
            holder.textView.setText(""+dataList.get(position));

        }
        // The handler reads the entry at the index seen at bind time; setItemListener must have
        // been called before a row is tapped, since the listener is called without a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              mListener.onRecyclerItemClick(v,dataList.get(position),position);
          }
          });
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent while RecyclerView
        // itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tiku_layout_dialog_rv_item,parent,false);
        return new RecyclerHolder(view);
    }

    public class RecyclerHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        private RecyclerHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

    /**
     * The tapped string arrives typed as Object, together with the row view and its index.
     */
    public interface onRecyclerItemClickerListener{
        void onRecyclerItemClick(View view,Object data, int position);
    }
}
