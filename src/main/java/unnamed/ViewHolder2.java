/*
 * Caches child views of one item view by id in a SparseArray, so findViewById runs once per found
 * id. getHolder stores the holder in the view's tag so that later calls reuse it.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder2 {
    public SparseArray<View> views;
    public View itemView;

    public ViewHolder2(View view) {
        this.itemView = view;
        this.views = new SparseArray<>();
        view.setTag(views);
    }

    public static ViewHolder2 getHolder(View view) {
        ViewHolder2 holder = (ViewHolder2) view.getTag();
        if (holder == null) {
            holder = new ViewHolder2(view);
            // This replaces the tag the constructor set with the holder itself.
            view.setTag(holder);

        }
        return holder;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }


    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which fails the check above, so the lookup runs again on
            // each call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public void setText4(int viewId,CharSequence text){
        TextView textView = getTextView(viewId);
        textView.setText(text);
    }

}
