/*
 * Looks up views in a dialog's content view by id, caching each lookup in a SparseArray, and sets
 * text, images and click handlers on them. setContentView must be called before getView, because
 * lookups go through contentView. It also empties the cache, so views from an older layout are not
 * returned. All fields are transient, so a deserialized holder comes back without its dialog, view
 * or cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.dialog.base.BaseDialog;
import com.quanoto.dialog.base.DialogListener;

import java.io.Serializable;

/**
 * Finds and caches the views of a BaseDialog's content view, and sets texts, images and click
 * listeners on them. A click runs the listener and then dismisses the dialog.
 */
public class DialogViewHolder implements Serializable {

    public transient BaseDialog dialog;
    public transient View contentView;
    /**
     * Keyed by view id. An id that is not found caches null, so the next get misses and searches
     * again.
     */
    public transient SparseArray<View> views = new SparseArray<>();

    public DialogViewHolder(BaseDialog dialog) {
        this.dialog = dialog;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        views.clear();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = contentView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast: a view of another type fails with ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = getView(viewId);
        // The view is made visible before the image is set, so an image view hidden in the layout
        // shows once it gets a picture.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    public void setOnClickListener(int viewId, final DialogListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // Dismissing after the listener returns lets the listener still see the dialog
                // open. A null listener throws before the dismiss is reached.
                dialog.dismiss();
            }
        });
    }
}
