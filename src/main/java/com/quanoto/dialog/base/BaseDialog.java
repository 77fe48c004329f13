/*
 * A DialogFragment whose content, size, gravity and cancel flag come from a DialogParams that the
 * nested Builder fills in. Each Builder setter records its value in params.mEventMap, keyed by
 * view id, and also applies it at once through the DialogViewHolder. build hands params to the
 * dialog, and showIfAbsent adds the dialog through the chosen FragmentManager. When the system
 * recreates the fragment, params comes back from the saved Bundle, onCreateView inflates the
 * layout again, and onStart replays the recorded texts, images and click listeners onto the new
 * view.
 */
package com.quanoto.dialog.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanoto.dialog.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DialogViewHolder;

public class BaseDialog extends DialogFragment {

    /**
     * Bundle key under which onSaveInstanceState stores params and from which onCreate reads it
     * back; the other three keys name the maps inside mEventMap.
     */
    public static final String KEY_DIALOG = "dialog";
    public static final String KEY_TEXT = "text";
    public static final String KEY_DRAWABLE = "drawable";
    public static final String KEY_LISTENER = "listener";

    public static final String TAG = BaseDialog.class.getSimpleName();
    public DialogParams params;

    /**
     * Set only in onCreate when a saved state exists, and onStart replays mEventMap only when it
     * is true.
     */
    public boolean restored = false;

    public static class Builder {
        public BaseDialog dialog;
        public DialogParams params;
        public DialogViewHolder holder;
        public Context context;

        /**
         * The dialog is created first so the holder can be bound to it. The three maps are
         * installed up front so that setText3, setImage, setImageResource and setOnClickListener3
         * can call get on them without a null check.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new BaseDialog();
            params = new DialogParams();
            holder = new DialogViewHolder(dialog);
            params.mHolder = holder;
            params.mEventMap.put(KEY_TEXT, new HashMap<Integer, Object>());
            params.mEventMap.put(KEY_DRAWABLE, new HashMap<Integer, Object>());
            params.mEventMap.put(KEY_LISTENER, new HashMap<Integer, Object>());
        }

        /**
         * Inflates right away with no parent, so the holder has the view before any setter runs.
         * mLayoutId is kept because onCreateView inflates it again after a restore.
         */
        public Builder setLayout(int layoutId) {
            this.params.mLayoutId = layoutId;
            this.params.mContentView = LayoutInflater.from(this.context).inflate(params.mLayoutId, null);
            params.mHolder.setContentView(params.mContentView);
            return this;
        }

        public Builder setFullWidth() {
            this.params.mWidth = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.params.mGravity = gravity;
            return this;
        }

        /**
         * Resets mLayoutId to 0, which onCreateView reads as a dialog that cannot be rebuilt after
         * a restore, so it dismisses the dialog.
         */
        public Builder setContentView(View view) {
            this.params.mContentView = view;
            this.params.mLayoutId = 0;
            this.params.mHolder.setContentView(params.mContentView);
            return this;
        }

        public Builder setCancelable3(boolean isCancelable) {
            this.params.isCancelable = isCancelable;
            return this;
        }

        public Builder setFragmentManager(FragmentManager manager) {
            this.params.mFragmentManager = manager;
            return this;
        }

        /**
         * Entries are recorded by view id, so a second call with the same id replaces the first
         * and only the last text is replayed in onStart.
         */
        public Builder setText3(int viewId, CharSequence text) {
            params.mEventMap.get(KEY_TEXT).put(viewId, text);
            params.mHolder.setText(viewId, text);
            return this;
        }

        public Builder setImage(int viewId, Bitmap bitmap) {
            params.mEventMap.get(KEY_DRAWABLE).put(viewId, bitmap);
            params.mHolder.setImageBitmap(viewId, bitmap);
            return this;
        }

        /**
         * The resource id is stored as an Integer, so on restore onStart takes its instanceof
         * Integer branch and calls setImageResource. setImage stores the Bitmap itself and takes
         * the Bitmap branch instead. Context.getDrawable exists from API 21, and older devices use
         * the Resources call.
         */
        public Builder setImageResource(int viewId, int drawableId) {
            params.mEventMap.get(KEY_DRAWABLE).put(viewId, drawableId);
            Drawable drawable = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = context.getDrawable(drawableId);
            } else {
                drawable = context.getResources().getDrawable(drawableId);
            }
            params.mHolder.setImageDrawable(viewId, drawable);
            return this;
        }

        /**
         * Unlike the other image setters, nothing is put in mEventMap here, so this image is not
         * replayed in onStart after a restore.
         */
        @Deprecated
        public Builder setImageDrawable(int viewId, Drawable drawable) {
            params.mHolder.setImageDrawable(viewId, drawable);
            return this;
        }

        public Builder setOnClickListener3(int viewId, DialogListener listener) {
            params.mEventMap.get(KEY_LISTENER).put(viewId, listener);
            params.mHolder.setOnClickListener(viewId, listener);
            return this;
        }

        /**
         * Returns the same dialog object the constructor created, so calling build again returns
         * that instance with the same params.
         */
        public BaseDialog build() {
            dialog.params = params;
            return dialog;
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public <T extends View> T findView(int viewId) {
        return params.mHolder.getView(viewId);
    }

    /**
     * isAdded() keeps a second call from adding the fragment twice. setFragmentManager must have
     * been called, or mFragmentManager is null. commitNowAllowingStateLoss adds the fragment at
     * once and lets this run after the host saved its state.
     */
    public void showIfAbsent() {
        if (!isAdded()) {
            FragmentTransaction transaction = params.mFragmentManager.beginTransaction();
            transaction.add(this, TAG);
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * setStyle has to run in onCreate, before the dialog is made, and 0 is STYLE_NORMAL. On a
     * restore, the saved params fill the field on the new instance the framework creates, and
     * setCancelable then reads that restored params.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.StyleDialog);
        if (savedInstanceState != null) {
            params = (DialogParams) savedInstanceState.getSerializable(KEY_DIALOG);
            restored = true;
        }
        setCancelable(params.isCancelable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = params.mContentView;
        // After a restore the builder's view is not reused; a new one is inflated from mLayoutId
        // and stored back into params. A dialog built from a view (setContentView, mLayoutId 0)
        // has no layout to inflate again, so it is closed instead.
        if (savedInstanceState != null) {
            if (params.mLayoutId == 0) {
                dismissAllowingStateLoss();
                return null;
            }
            view = LayoutInflater.from(getContext()).inflate(params.mLayoutId, null);
            params.mContentView = view;
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The whole DialogParams, including mEventMap, goes into the Bundle, and this is what lets
        // onCreate and onStart rebuild the dialog.
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_DIALOG, params);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and gravity are applied on every start, whether restored or not; for example,
        // setFullWidth sets mWidth to MATCH_PARENT.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(params.mWidth, params.mHeight);
        dialogWindow.setGravity(params.mGravity);

        if (!restored) return;

        //重新关联数据
        Map<Integer, Object> text = params.mEventMap.get(KEY_TEXT);
        // Each recorded id must name a TextView in the re-inflated layout; otherwise findViewById
        // returns null and setText throws.
        for (Map.Entry<Integer, Object> entry : text.entrySet()) {
            TextView textView = (TextView) params.mContentView.findViewById(entry.getKey());
            textView.setText((CharSequence) entry.getValue());
        }

        Map<Integer, Object> drawable = params.mEventMap.get(KEY_DRAWABLE);
        for (Map.Entry<Integer, Object> entry : drawable.entrySet()) {
            ImageView view = (ImageView) params.mContentView.findViewById(entry.getKey());
            // The view is made visible before the image is set, and a value that is neither an
            // Integer nor a Bitmap only changes visibility.
            view.setVisibility(View.VISIBLE);
            if (entry.getValue() instanceof Integer) {
                view.setImageResource((Integer) entry.getValue());
            } else if (entry.getValue() instanceof Bitmap) {
                view.setImageBitmap((Bitmap) entry.getValue());
            }
        }

        Map<Integer, Object> listener = params.mEventMap.get(KEY_LISTENER);
        // The entry is final so the anonymous listener can capture it. On the restored view, each
        // click runs the stored DialogListener and then dismisses the dialog.
        for (final Map.Entry<Integer, Object> entry : listener.entrySet()) {
            View view = params.mContentView.findViewById(entry.getKey());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DialogListener) entry.getValue()).onClick(v);
                    dismiss();
                }
            });
        }


    }
}
