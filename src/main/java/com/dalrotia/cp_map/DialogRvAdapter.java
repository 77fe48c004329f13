/*
 * Lists plain strings in a RecyclerView with one text row each, and hands the tapped string and
 * its position to the registered listener. When the adapter's style equals the picker dialog's
 * phone style, each row carries a call prefix. Any other style shows the string as it is.
 */
package com.dalrotia.cp_map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListPickerDialog;

public class DialogRvAdapter extends RecyclerView.Adapter<DialogRvAdapter.TextViewHolder> {

    public interface OnRecyclerItemClickListener2 {
        void onRecyclerItemClick(View v, Object data, int pos);
    }

    public List<String> dataList = new ArrayList<>();
    public int style;
    public OnRecyclerItemClickListener2 listener;
    public Context context;

    public DialogRvAdapter(@NonNull RecyclerView recyclerView, int style) {
        this.style = style;
        this.context = recyclerView.getContext();
    }

    public List<String> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the items are copied into the
     * adapter's own list and every row is redrawn.
     */
    public void setData(List<String> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnRecyclerItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DialogRvAdapter.TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context taken from the RecyclerView at construction. It passes false so that
        // the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.map_layout_dialog_rv_item, parent, false);
        return new DialogRvAdapter.TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRvAdapter.TextViewHolder holder, int position) {
        // The style given at construction is checked on every bind against phoneStyle of the
        // shared ListPickerDialog instance. In phone style "12345" reads "呼叫 12345"; otherwise it
        // reads "12345".
        if (style == ListPickerDialog.getInstance().phoneStyle) {
            holder.textView.setText("呼叫 " + dataList.get(position));
        } else {
            // Concatenating with an empty string turns a null entry into the text "null" instead
            // of passing null to setText.
            holder.textView.setText("" + dataList.get(position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the raw list string, without the prefix shown on screen.
                // It must be set before a row is tapped.
                listener.onRecyclerItemClick(v, dataList.get(position), position);
            }
        });
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
