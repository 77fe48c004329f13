/*
 * Rebuilds, on each setDataList call, a vertical stack from a list of pages. Each page adds a
 * full-width picture that Glide loads from its answer url, followed by an EditorModuleInfoView of
 * its media parts. A tap on a picture reports that page's url. A tap on a part is relayed from the
 * nested view's listener to this view's ClickListen, which is read at tap time.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.SingleDataToServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of a picture answer: each page's picture followed by its media parts. A tap on
 * a picture reports its url, a tap on a part reports the part.
 */
public class EditorModuleView extends LinearLayout {

    public List<SingleDataToServer> dataList = new ArrayList<>();
    public ClickListen clickListen;

    public EditorModuleView(Context context) {
        this(context, null);
    }

    public EditorModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListen(ClickListen clickListen) {
        this.clickListen = clickListen;
    }

    public List<SingleDataToServer> getDataList() {
        return dataList;
    }

    public void setDataList(List<SingleDataToServer> list) {
        // A null list becomes an empty one and leaves the view with no children.
        dataList = list == null ? new ArrayList<SingleDataToServer>() : list;
        // Clears the pictures and part lists of any earlier call before building new ones.
        removeAllViews();
        for (final SingleDataToServer page : dataList) {
            ImageView image = new ImageView(getContext());
            // With the WRAP_CONTENT height below, this lets the picture keep its aspect ratio at
            // full width.
            image.setAdjustViewBounds(true);
            // Glide loads the picture asynchronously, so each image view fills in once its url has
            // loaded.
            Glide.with(getContext()).load(page.getAnswer_pic()).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListen != null) {
                        clickListen.onImageClick(page.getAnswer_pic());
                    }
                }
            });
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            EditorModuleInfoView parts = new EditorModuleInfoView(getContext());
            // A page whose part list is null still adds an empty part view, because
            // EditorModuleInfoView turns null into an empty list.
            parts.setDataList(page.getAnswer_part());
            // Relays part taps upward; the outer listener is checked on each tap, so one set after
            // setDataList still receives them.
            parts.setClickListen(new EditorModuleInfoView.ClickListen() {
                @Override
                public void onStickerClick(DoodleStickerData stickerData) {
                    if (clickListen != null) {
                        clickListen.onStickerClick(stickerData);
                    }
                }
            });
            addView(parts);
        }
    }

    public interface ClickListen {
        void onImageClick(String imageUrl);

        void onStickerClick(DoodleStickerData stickerData);
    }
}
