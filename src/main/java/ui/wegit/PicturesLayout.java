/*
 * Shows up to nine picture thumbnails as a grid inside a FrameLayout and opens a full-screen
 * gallery on tap. setData stores thumbnail URIs, full URIs and "width*height" size texts. Once the
 * view has a width, updateLayout picks a column count from the picture count, sizes every cell
 * through one shared LayoutParams, loads each thumbnail with Glide and places the cells by
 * translation. A single picture keeps its aspect ratio within fixed dp bounds instead of filling a
 * grid cell. On click, the full URIs and sizes are parsed into PathItems, and the tapped cell is
 * mapped to its position among the valid ones before ImageGalleryActivity is shown.
 */
package ui.wegit;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrotia.androidlib.lib_common.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.dalrotia.tikulib.view.widget.RoundImageView;
import ui.activity.ImageGalleryActivity;

import unnamed.ListUtils4;
import unnamed.DensityUtils;
import unnamed.PathItem;
import unnamed.RatioThresholds;

public class PicturesLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Cells are created once up front; pictures beyond this count are not drawn, only counted on
     * the overlay.
     */
    public static final int MAX_SHOW_COUNT = 9;
    /**
     * Static join-point description of onClick, filled by ajc$preClinit when the class loads and
     * passed to ViewOnClickAspect on each click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * One LayoutParams object is shared by every visible cell and by moreView, so all of them get
     * the same width and height in each layout pass.
     */
    public final FrameLayout.LayoutParams imageParams;
    public final List<ImageView> imageViews;
    /**
     * Maps cell position to the visible ImageView; it is rebuilt in updateLayout with keys
     * 0..count-1 in order, so a value's index equals its cell position.
     */
    public final SparseArray<ImageView> viewIndex;
    public final TextView moreView;
    /**
     * Pixel sizes: imageSize is the 216dp fallback for a single picture, and spacing is the 4dp
     * gap between grid cells.
     */
    public final int imageSize, spacing;
    public List<Uri> thumbDataList;
    public List<Uri> dataList;
    public List<String> sizeList;
    /**
     * Set on the first onSizeChanged; until then getWidth() is not usable, so setData only stores
     * its lists.
     */
    public boolean sizeReady;

    static {
        ajc$preClinit();
    }

    public PicturesLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageViews = new ArrayList<>();
        viewIndex = new SparseArray<>();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The + 0.5f rounds to the nearest pixel; at density 3, 216dp gives 648px and 4dp gives
        // 12px.
        imageSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216, dm) + 0.5f);
        spacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm) + 0.5f);

        ImageView imageView;
        // All nine cells start hidden at the frame's top-left; updateLayout shows the needed ones
        // and moves them with translation rather than with margins.
        for (int i = 0; i < MAX_SHOW_COUNT; ++i) {
            imageView = new RoundImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
            addView(imageView);
            imageViews.add(imageView);
        }

        moreView = new TextView(context);
        moreView.setTextColor(Color.WHITE);
        moreView.setTextSize(24f);
        moreView.setGravity(Gravity.CENTER);
        moreView.setBackgroundColor(0x66000000);
        moreView.setVisibility(GONE);
        // Added after the image views so it draws over the ninth cell as a dimmed "+N" overlay.
        addView(moreView);
    }

    /**
     * Registers onClick's method signature with AspectJ's Factory and stores the resulting static
     * part in ajc$tjp_0 for onClick.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("PicturesLayout.java", PicturesLayout.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "ui.wegit.PicturesLayout", "android.view.View", "v", "", "void"), 229);
    }

    private void updateLayout() {
        ImageView imageView;
        // A null or empty thumbnail list hides the whole layout and skips the rest.
        int size = thumbDataList != null ? thumbDataList.size() : 0;
        if (thumbDataList == null || thumbDataList.size() < 1) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Every thumbnail needs a full-size entry at the same index, and dataList must not be null
        // once there are thumbnails.
        if (thumbDataList.size() > dataList.size())
            throw new IllegalArgumentException("dataList.size(" + dataList.size() + ") > thumbDataList.size(" + thumbDataList.size() + ")");

        // Columns: one picture uses 1, four pictures use a 2x2 grid, and every other count uses 3.
        int col = 3;
        if (size == 1) {
            col = 1;
        } else if (size == 4) {
            col = 2;
        }
        // Rows: 1 for up to three pictures, 2 for up to six, 3 above that; counts over nine still
        // give 3 rows, since only nine cells exist.
        int row = size > 3 ? (size > 6 ? 3 : 2) : 1;
        // Grid cells split the layout width minus the gaps; for 5 pictures, a width of 1000px and
        // spacing of 12px: (1000 - 2*12) / 3 = 325px each.
        int itemSize = size == 1 ? imageSize : (int) ((1f * getWidth() - (col - 1) * spacing) / col);
        imageParams.width = itemSize;
        imageParams.height = itemSize;

        String imageSize;
        if (size == 1) {
            imageSize = sizeList.get(0);
            // The size text is "width*height". Any other shape, an empty one, or a non-numeric
            // part keeps the square 216dp cell.
            String[] wh = TextUtils.isEmpty(imageSize) ? new String[0] : imageSize.split("[*]");
            if (wh.length == 2) try {
                double width = Double.parseDouble(wh[0].trim());
                double height = Double.parseDouble(wh[1].trim());


                imageParams.width = (int) width;
                imageParams.height = (int) height;

                // Landscape up to landscapeRatio gets a width of 192dp, and its height keeps the
                // ratio; for "800*600" the height is 0.75 * dp2px(192). Wider images get a fixed
                // 192x108dp box.
                if (imageParams.width > imageParams.height) {
                    if ((double) imageParams.width / imageParams.height <= RatioThresholds.landscapeRatio) {
                        imageParams.height = (int) ((double) imageParams.height / imageParams.width * DensityUtils.dp2px(192));
                        imageParams.width = DensityUtils.dp2px(192);
                    } else if ((double) imageParams.width / imageParams.height > RatioThresholds.landscapeRatio) {
                        imageParams.width = DensityUtils.dp2px(192);
                        imageParams.height = DensityUtils.dp2px(108);
                    }

                } else if (imageParams.width < imageParams.height) {
                    // Portrait narrower than portraitRatio becomes a fixed 72x216dp strip.
                    // Otherwise width follows the ratio against 216dp and height is set to 216dp.
                    if ((double) imageParams.width / imageParams.height < RatioThresholds.portraitRatio) {
                        imageParams.height = DensityUtils.dp2px(216);
                        imageParams.width = DensityUtils.dp2px(72);
                    } else if ((double) imageParams.width / imageParams.height >= RatioThresholds.portraitRatio) {
                        imageParams.width = (int) ((double) imageParams.width / imageParams.height * DensityUtils.dp2px(216));
                        imageParams.height = DensityUtils.dp2px(216);
                    }

                } else {
                    // Square images are shown at 192x192dp.
                    imageParams.height = DensityUtils.dp2px(192);
                    imageParams.width = DensityUtils.dp2px(192);
                }
            } catch (NumberFormatException ignored) {
            }
        }


        // The overlay is visible only above nine pictures; for 12 pictures it reads "+ 3".
        moreView.setVisibility(size > MAX_SHOW_COUNT ? VISIBLE : GONE);
        moreView.setText("+ " + (size - MAX_SHOW_COUNT));
        moreView.setLayoutParams(imageParams);

        // Cleared so that cells hidden in this pass no longer count in onClick.
        viewIndex.clear();

        for (int i = 0, j = imageViews.size(); i < j; ++i) {
            imageView = imageViews.get(i);
            if (i < size) {
                // A lone picture is fitted whole into its ratio-sized cell, while grid cells are
                // cropped to fill the square.
                if (size == 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                imageView.setVisibility(VISIBLE);
                viewIndex.put(i, imageView);
                // The resize query asks the image server for a filled thumbnail at the cell's
                // pixel size, matching the Glide override below.
                String thumbnail = thumbDataList.get(i) + "?x-oss-process=image/resize,m_fill,h_" + imageParams.height + ",w_" + imageParams.width;
                imageView.setLayoutParams(imageParams);
                RequestOptions requestOptions = new RequestOptions();
                imageView.setBackgroundResource(R.drawable.dynamic_placeholder);
                requestOptions
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.dynamic_placeholder)
                        .error(R.drawable.dynamic_placeholder)
                        .dontAnimate()
                        .override(imageParams.width, imageParams.height);
                Glide.with(getContext()).asDrawable().load(thumbnail).apply(requestOptions).into(imageView);
                // Cells are placed row by row; with 3 columns, itemSize 325 and spacing 12, cell 4
                // sits at x = 337, y = 337.
                imageView.setTranslationX((i % col) * (itemSize + spacing));
                imageView.setTranslationY((i / col) * (itemSize + spacing));
            } else {
                imageView.setVisibility(GONE);
            }

            // The overlay takes the ninth cell's position. It is only visible when size > 9, where
            // col is 3, so it lands bottom-right.
            if (i == MAX_SHOW_COUNT - 1) {
                moreView.setTranslationX((i % col) * (itemSize + spacing));
                moreView.setTranslationY((i / col) * (itemSize + spacing));
            }

        }

        // The frame's height covers all rows and the gaps between them; a single picture uses its
        // computed height instead.
        getLayoutParams().height = row * itemSize + spacing * (row - 1);
        if (size == 1) {
            getLayoutParams().height = imageParams.height;
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built first so that the finally block reports every click to the
        // aspect, even when the body throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, (Object) this, v);
        try {
            if (dataList != null && dataList.size() != 0) {
                PathItem[] pictures = parsePictureInfos(dataList, sizeList);
                if (pictures != null && pictures.length > 0) {
                    int index = 0;

                    if (v instanceof ImageView) {
                        // Cell position of the tapped view, or -1 if it is not a current cell; -1
                        // is clamped to 0 below.
                        index = viewIndex.indexOfValue((ImageView) v);
                        // Entries before the tapped one that fail to parse are not in pictures.
                        if (index > 0) index = parsePictureInfos(dataList.subList(0, index), sizeList.subList(0, index)).length;
                    }
                    if (index < 0) index = 0;
                    // Keeps index inside the parsed array when there are more cells than valid
                    // pictures.
                    if (index >= pictures.length) index = pictures.length - 1;

                    if (pictures[index].isValid()) {
                        String[] pathList = PathItem.getValidPaths(pictures);
                        if (pathList != null && pathList.length > 0) {
                            ImageGalleryActivity.show(getContext(), pathList, index);
                        }
                    }
                }
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(makeJP);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks the width as known before laying out, so later setData calls lay out at once.
        sizeReady = true;
        updateLayout();
    }

    public void setData(List<Uri> thumbDataList, List<Uri> dataList, List<String> sizeList) {
        this.thumbDataList = thumbDataList;
        this.dataList = dataList;
        this.sizeList = sizeList;

        // Before the first size change the lists are only stored, and onSizeChanged applies them.
        if (sizeReady) updateLayout();
    }

    private PathItem[] parsePictureInfos(List<Uri> dataList, List<String> sizeList) {
        // Returns null when either list is null or their lengths differ, which makes onClick do
        // nothing.
        if (dataList != null && sizeList != null && dataList.size() == sizeList.size()) {
            List<PathItem> pictures = new ArrayList<>();
            for (int i = 0, j = dataList.size(); i < j; ++i) {
                try {
                    // Entries whose size text is null, lacks a '*', or has non-integer parts
                    // (decimals such as "1080.5" included) throw and are skipped, as are invalid
                    // PathItems, so the result can be shorter than dataList.
                    String[] wh = sizeList.get(i).split("\\*");
                    PathItem mPhotoItem = new PathItem(dataList.get(i).toString(),
                            Integer.valueOf(wh[0].trim()),
                            Integer.valueOf(wh[1].trim()));
                    if (mPhotoItem.isValid()) pictures.add(mPhotoItem);
                } catch (Exception ignored) {
                }
            }
            return ListUtils4.toArray(pictures, PathItem.class);
        }
        return null;
    }
}
