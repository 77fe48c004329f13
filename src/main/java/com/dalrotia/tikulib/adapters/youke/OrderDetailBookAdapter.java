/*
 * A plain RecyclerView adapter that shows one book name per row from a list the owner replaces
 * through setList, which swaps the reference and redraws every row.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OrderDetailBookBean;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.List;

public class OrderDetailBookAdapter extends RecyclerView.Adapter<OrderDetailBookAdapter.BookViewHolder> {


    public Context mContext;

    public List<OrderDetailBookBean> list;


    public OrderDetailBookAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Returning zero whenever ListUtils.isEmpty reports the list empty means onBindViewHolder
        // is only asked for indexes inside list.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setList(List<OrderDetailBookBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        holder.tvBookName.setText(list.get(position).getBookName());

    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches rows itself.
        View book = LayoutInflater.from(mContext).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(book);
    }


    public class BookViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvBookName;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
        }
    }


}
