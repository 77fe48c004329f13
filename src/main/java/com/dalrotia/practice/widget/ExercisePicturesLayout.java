/*
 * Shows up to nine thumbnails in a grid inside a FrameLayout, and opens an image pager when one is
 * tapped. setData stores three parallel lists: thumbnails, full-size URIs and size strings. Layout
 * waits until onSizeChanged has set laidOut, because cell sizes depend on getWidth(). updateLayout
 * picks columns and rows from the image count, then shows, sizes and loads a fixed pool of reused
 * ImageViews. It places each one by translation and sets this view's height to fit. onClick turns
 * the tapped slot into a position among the valid items built from dataList and imageSizes.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrotia.exercise.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.PageLauncher;
import unnamed.ChoiceItem;
import unnamed.AspectRatioThresholds;
import unnamed.DisplayUtils;

public class ExercisePicturesLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Thumbnail URIs loaded into the grid; their count is the image count, and a null or empty
     * list hides the whole view.
     */
    public List<Uri> thumbDataList;
    /**
     * Full-size URIs passed to the pager on click; updateLayout throws if this list holds fewer
     * entries than thumbDataList.
     */
    public List<Uri> dataList;
    /**
     * Size strings parallel to dataList; the single-image path splits them on '*', while
     * toImageInfos and toValidIndex expect the form "w * h" with spaces.
     */
    public List<String> imageSizes;
    public final int singleImageSize;
    public final int gap;
    /**
     * One params object shared by every visible ImageView and by moreCountView, so each
     * updateLayout pass resizes all of them together.
     */
    public final FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public final List<ImageView> imageViews = new ArrayList<ImageView>();
    public final TextView moreCountView;
    /**
     * Maps slot number to its visible ImageView; it is rebuilt on each layout pass so onClick can
     * recover which slot was tapped.
     */
    public final SparseArray<ImageView> imageViewIndex = new SparseArray<ImageView>();
    /**
     * Set by the first size change; before that getWidth() gives no usable width, so setData only
     * stores the lists.
     */
    public boolean laidOut;
    public static final int MAX_SHOW_COUNT = 9;


    public ExercisePicturesLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 216dp rounded to the nearest pixel by the +0.5f; used as the cell size when there is
        // exactly one image.
        singleImageSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216, dm) + 0.5f);
        gap = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm) + 0.5f);
        // Creates the fixed pool of nine views once; updateLayout only shows, hides and
        // repositions them.
        for (int i = 0; i < MAX_SHOW_COUNT; i++) {
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
            addView(imageView);
            imageViews.add(imageView);
        }
        moreCountView = new TextView(context);
        moreCountView.setTextColor(0xffffffff);
        moreCountView.setTextSize(24);
        moreCountView.setGravity(Gravity.CENTER);
        moreCountView.setBackgroundColor(0x66000000);
        moreCountView.setVisibility(GONE);
        // Added after the nine image views, so the FrameLayout draws it on top of the last slot.
        addView(moreCountView);
    }


    private void updateLayout() {
        final int size = thumbDataList != null ? thumbDataList.size() : 0;
        if (thumbDataList == null || thumbDataList.size() < 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (thumbDataList.size() > dataList.size()) {
            throw new IllegalArgumentException("dataList.size(" + dataList.size()
                    + ") > thumbDataList.size(" + thumbDataList.size() + ")");
        }
        final int itemsPerRow;
        final int rows;
        // Columns and rows follow from the count: 1 gives 1x1, 4 gives 2x2, 2 or 3 give one row of
        // three columns, 5 or 6 give two rows, and 7 or more give three rows of three.
        if (size == 1) {
            itemsPerRow = 1;
        } else if (size == 4) {
            itemsPerRow = 2;
        } else {
            itemsPerRow = 3;
        }
        if (size <= 6) {
            if (size > 3) {
                rows = 2;
            } else {
                rows = 1;
            }
        } else {
            rows = 3;
        }
        final int imgSize;
        if (size == 1) {
            imgSize = singleImageSize;
        } else {
            // Cells split the width minus the gaps; e.g. width 1000px, gap 11px, 3 per row gives
            // (1000 - 22) / 3 = 326px.
            imgSize = (int) (((getWidth() * 1.0f - gap * (itemsPerRow - 1)) / itemsPerRow));
        }
        imageLayoutParams.width = imgSize;
        imageLayoutParams.height = imgSize;
        // A single image replaces the square cell with a size taken from its "w*h" string. An
        // empty string returns here, leaving the view visible with no thumbnail loaded and no
        // height set.
        if (size == 1) {
            final String sizeStr = imageSizes.get(0);
            if (TextUtils.isEmpty(sizeStr)){
                return;
            }
           String[] tempSize = sizeStr.split("[*]");
            if (tempSize.length==2){
                // Integer.parseInt throws NumberFormatException on a non-numeric part; a string
                // that does not split into exactly two parts keeps the 216dp square.
                imageLayoutParams.width = Integer.parseInt(tempSize[0].trim());
                imageLayoutParams.height = Integer.parseInt(tempSize[1].trim());
                //宽长
                if (imageLayoutParams.width>imageLayoutParams.height){
                    //比例未超过阈值 按宽192dp等比缩放
                    if (imageLayoutParams.width/(double)imageLayoutParams.height<=AspectRatioThresholds.LANDSCAPE_MAX_RATIO){
                        // Example: 400*300 has ratio 1.33; within the threshold, height becomes
                        // 300/400 of DisplayUtils.dpToPx(192) and width becomes that value.
                        imageLayoutParams.height =(int)(imageLayoutParams.height/(double)imageLayoutParams.width*DisplayUtils.dpToPx(192));
                        imageLayoutParams.width = DisplayUtils.dpToPx(192);

                        //超长 固定为192*108dp
                    }else if (imageLayoutParams.width/(double)imageLayoutParams.height>AspectRatioThresholds.LANDSCAPE_MAX_RATIO){
                        imageLayoutParams.width = DisplayUtils.dpToPx(192);
                        imageLayoutParams.height = DisplayUtils.dpToPx(108);
                    }

                }else if (imageLayoutParams.width<imageLayoutParams.height){
                    //过窄的长图 固定为72*216dp
                    if (imageLayoutParams.width/(double)imageLayoutParams.height<AspectRatioThresholds.PORTRAIT_MIN_RATIO){
                        imageLayoutParams.height =DisplayUtils.dpToPx(216);
                        imageLayoutParams.width = DisplayUtils.dpToPx(72);
                        //范围内的长图 按高216dp等比计算宽度
                    }else if (imageLayoutParams.width/(double)imageLayoutParams.height>=AspectRatioThresholds.PORTRAIT_MIN_RATIO){
                        imageLayoutParams.width = (int)(imageLayoutParams.width/(double)imageLayoutParams.height*DisplayUtils.dpToPx(216));
                        imageLayoutParams.height = DisplayUtils.dpToPx(200);
                    }

                }else{
                    //1:1 固定为192dp
                    imageLayoutParams.width = DisplayUtils.dpToPx(192);
                    imageLayoutParams.height =DisplayUtils.dpToPx(192);
                }
            }
        }


        // With more than nine images the overlay shows the hidden count, e.g. 12 images give "+
        // 3"; the text is set even while the overlay is hidden.
        moreCountView.setVisibility(size > MAX_SHOW_COUNT ? VISIBLE : GONE);
        moreCountView.setText("+ " + (size - MAX_SHOW_COUNT));
        moreCountView.setLayoutParams(imageLayoutParams);

        imageViewIndex.clear();
        // Loops over all nine views rather than just size, so views left over from an earlier,
        // longer list are hidden.
        for (int i = 0, count = imageViews.size(); i < count; ++i) {
            final ImageView imageView = imageViews.get(i);
            if (i < size) {
                if (size == 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                imageView.setVisibility(VISIBLE);
                // Keys are inserted in ascending slot order, so indexOfValue in onClick returns
                // the slot number itself.
                imageViewIndex.put(i, imageView);
                final Uri imgUrl = thumbDataList.get(i);
                // Appends resize query parameters carrying the cell's pixel height and width to
                // the thumbnail URI.
                String url = imgUrl+"?x-oss-process=image/resize,m_fill,h_"+imageLayoutParams.height+",w_"+
                        imageLayoutParams.width;
                imageView.setLayoutParams(imageLayoutParams);
                RequestOptions options = new RequestOptions();
                imageView.setBackgroundResource(R.mipmap.dynamic_placeholder);
                options.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.dynamic_placeholder)
                        .error(R.mipmap.dynamic_placeholder).dontAnimate().override(imageLayoutParams.width, imageLayoutParams.height);
                // Glide's override decodes the image to exactly the cell size; the placeholder
                // serves as the background, the loading image and the error image.
                Glide.with(getContext()).asDrawable().load(url).apply(options).into(imageView);
                // Places each view by translation from the top-left corner: with 326px cells and
                // an 11px gap, slot 4 in a 3-column grid lands at x = 337, y = 337.
                imageView.setTranslationX(i % itemsPerRow * (gap + imgSize));
                imageView.setTranslationY(i / itemsPerRow * (gap + imgSize));
            } else {
                imageView.setVisibility(GONE);
            }
            // The overlay position is computed from slot 8 on every pass; it is visible only with
            // more than nine images, where three columns put it on the bottom-right cell.
            if (i == MAX_SHOW_COUNT - 1) {
                moreCountView.setTranslationX(i % itemsPerRow * (gap + imgSize));
                moreCountView.setTranslationY(i / itemsPerRow * (gap + imgSize));
            }
        }
        // Total height is rows of cells plus the gaps between them, e.g. 2 * 326 + 11 = 663px;
        // this assumes the parent has already assigned layout params.
        getLayoutParams().height = imgSize * rows + gap * (rows - 1);
        if (size == 1 ) {
            getLayoutParams().height = imageLayoutParams.height;
        }

    }

    @Override
    public void onClick(View v) {
        if (dataList == null || dataList.size() == 0)
            return;
        // toImageInfos returns null when dataList and imageSizes differ in length, which makes the
        // click do nothing.
        ChoiceItem[] imageInfos = toImageInfos(dataList, imageSizes);
        if (imageInfos == null || imageInfos.length <= 0)
            return;
        final int clickIndex;
        if (v instanceof ImageView) {
            final ImageView imageView = (ImageView) v;
            clickIndex = imageViewIndex.indexOfValue(imageView);
        } else {
            clickIndex = 0;
        }
        // Converts the tapped slot into a position among valid items: if slot 1 of three is
        // invalid, tapping slot 2 opens the pager at index 1. A view not in the index gives -1,
        // which falls back to 0.
        int selectedIndex = clickIndex >= 0 ? toValidIndex(clickIndex) : 0;
        // Clamps to the last valid item when the counted index runs past the filtered array.
        if (selectedIndex >= imageInfos.length) {
            selectedIndex = imageInfos.length - 1;
        }
        if (imageInfos[selectedIndex].isValid()) {
            String[] imageList = ChoiceItem.getValidNames(imageInfos);
            if (imageList == null || imageList.length <= 0)
                return;
            PageLauncher.openImagePager(getContext(),
                    Arrays.asList(imageList), selectedIndex);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        laidOut = true;
        // Every size change, including the first, recomputes cell sizes from the new width.
        updateLayout();
    }



    public void setData(List<Uri> thumbDataList, List<Uri> dataList, List<String> imageSizes) {
        this.thumbDataList = thumbDataList;
        this.dataList = dataList;
        this.imageSizes = imageSizes;
        // Before the first size change the lists are only stored, and onSizeChanged lays them out
        // later.
        if (laidOut) {
            updateLayout();
        }
    }

    /**
     * 将图片网络地址和二维尺寸合并，列表为空或长度不一致时返回null
     */
    private ChoiceItem[] toImageInfos(List<Uri> dataList, List<String> sizeList) {
        // Null lists, or lists of different length, return null. Items whose isValid() is false
        // are dropped, so array indices can fall behind slot numbers.
        if (dataList == null || sizeList == null || dataList.size() != sizeList.size()) {
            return null;
        }
        List<ChoiceItem> imageInfoList = new ArrayList<>();
        for (int i = 0, len = dataList.size(); i < len; i++) {
            String data = sizeList.get(i);
            // Splits on " * " with spaces. A string without it leaves one part, so sizes[1] throws
            // ArrayIndexOutOfBoundsException; non-numeric parts throw NumberFormatException.
            String[] sizes = data.split(" \\* ");
            ChoiceItem imageInfo = new ChoiceItem(dataList.get(i).toString(), Integer.valueOf(sizes[0].trim()), Integer.valueOf(sizes[1].trim()));
            if (imageInfo.isValid()) {
                imageInfoList.add(imageInfo);
            }
        }
        ChoiceItem[] images = ListUtils4.toArray(imageInfoList, ChoiceItem.class);
        return images;
    }

    /**
     * Counts the valid items before slot, rebuilding each ChoiceItem the same way toImageInfos
     * does, so the result matches an index into the filtered array. dataList and imageSizes must
     * have at least slot entries.
     */
    private int toValidIndex(int slot) {
        int valid = 0;
        for (int i = 0; i < slot; i++) {
            String[] sizes = imageSizes.get(i).split(" \\* ");
            if (new ChoiceItem(dataList.get(i).toString(), Integer.valueOf(sizes[0].trim()), Integer.valueOf(sizes[1].trim())).isValid()) {
                valid++;
            }
        }
        return valid;
    }
}
