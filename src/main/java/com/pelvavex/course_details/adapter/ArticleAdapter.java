/*
 * Turns one article's HTML into a list of rows, where each paragraph becomes a text row, an image
 * row or a table row. The constructor splits the HTML on paragraph tags. It then records which
 * paragraphs hold a marker that matches a tab bean's ref or an image bean's key. getItemViewType
 * picks the row kind from those recorded positions, and getView builds a new view for that kind on
 * every call. Image rows load through Glide and call notifyDataSetChanged once, after the last
 * image finishes loading. Tapping an image opens ImageViewSmoothActivity with its source.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.ImageViewSmoothActivity;
import com.pelvavex.course_details.bean.ZiXunDetailBean;
import com.pelvavex.course_details.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab
 * Image
 * 文本
 */
public class ArticleAdapter extends BaseAdapter {
    /**
     * Used for inflating, for resources and for starting activities; Glide calls cast it to
     * Activity, so it must be an Activity.
     */
    public Context context;
    public final String articleHtml;
    /**
     * Indexed in step with imagePositions: the i-th image row in paragraph order uses
     * imageBeans.get(i).
     */
    public final List<ZiXunDetailBean.ImgBean> imageBeans;
    /**
     * Indexed in step with tabPositions in the same way as imageBeans is with imagePositions.
     */
    public final List<ZiXunDetailBean.TabBean> tabBeans;

    public static final int TYPE_TAB = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    public final int TYPE_IGNORED = -2;
    public final int TYPE_DEFAULT = -1;

    /**
     * Scratch references overwritten by each getView call; callbacks capture final locals instead
     * of reading these.
     */
    public TextView textView, cellView;
    public TableLayout table;
    /**
     * tagStart, tagEnd and tagKey are scratch values for the paragraph currently being scanned in
     * parseContent.
     */
    public int tagStart;
    public int tagEnd;
    public int lastIndex;
    public String tagKey;
    /**
     * Pixels added to the inflated text size of each text row.
     */
    public float extraTextSize;// 正文字体增大的效果
    public ZiXunDetailBean.TabBean currentTab;
    /**
     * Segment indexes whose marker matched a tab ref, in ascending order.
     */
    public ArrayList<Integer> tabPositions = new ArrayList<>();//tab
    public ArrayList<Integer> imagePositions = new ArrayList<>();//图片的
    public ArrayList<Integer> textPositions = new ArrayList<>();//文字的
    public ImageView imageView, cellImage;
    public View imageItemView;
    public ArrayList<String> segments;
    /**
     * Lets the first load of the last image trigger exactly one extra notifyDataSetChanged; it is
     * then cleared so the rebuilt rows do not refresh again.
     */
    public boolean needsRefresh = true;
    public boolean dirty;

    public ArticleAdapter(Context context, ZiXunDetailBean ziXunDetailBean) {
        super();
        this.context = context;
        this.articleHtml = ziXunDetailBean.getInfo();
        this.imageBeans = ziXunDetailBean.getImg();
        this.tabBeans = ziXunDetailBean.getTab();
        segments = new ArrayList<>();
        // Runs before any row is requested, so segments and the position lists are complete before
        // getCount or getView is called.
        parseContent(articleHtml);
    }

    private void parseContent(String articleHtml) {
        // Closing tags become opening tags, so both act as separators. For example,
        // "<p>A</p><p>B</p>" splits into "", "A", "", "B", and the empty pieces are dropped below.
        String[] htmls = articleHtml.replace("</p>", "<p>").split("<p>");
        for (int i = 0; i < htmls.length; i++) {
            // Whitespace-only pieces between tags would otherwise become blank rows.
            if (TextUtils.isEmpty(htmls[i].trim())) {
                continue;
            }
            segments.add(htmls[i].trim());

        }
        Log.e("TAGmaterial", "=====all_datas==choice=====" + segments);

        // 含有 <...--> 标签的段落对应表格或图片
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            // A segment such as "x <t1--> y" gives tagStart 2 and tagEnd 5. Its key is "<t1-->",
            // which covers everything from the first "<" through the first "-->".
            if (segment.contains("<") && segment.contains("-->")) {
                tagStart = segment.indexOf("<");
                tagEnd = segment.indexOf("-->");
                tagKey = segment.substring(tagStart, tagEnd + 3);//截取到包含-->字符串
                ZiXunDetailBean.TabBean tabBean = findTabByRef(tagKey);//找到tab
                ZiXunDetailBean.ImgBean imageBean = findImageByKey(tagKey);//获取图片
                // A tab match wins over an image match, so each index goes into at most one list.
                // A marker that matches neither stays a text row and shows its raw text.
                if (tabBean != null) {
                    tabPositions.add(i);
                } else if (imageBean != null) {
                    imagePositions.add(i);
                }
            }
        }
    }

    public void setExtraTextSize(float extraTextSize) {
        this.extraTextSize = extraTextSize;
    }

    /**
     * Linear scan returning the first bean whose ref equals the key exactly; TextUtils.equals also
     * treats two nulls as equal.
     */
    private ZiXunDetailBean.TabBean findTabByRef(String ref) {
        for (ZiXunDetailBean.TabBean tabBean : tabBeans) {
            if (TextUtils.equals(ref, tabBean.getRef()))
                return tabBean;
        }
        return null;
    }

    /**
     * Same exact-match scan over image keys.
     */
    private ZiXunDetailBean.ImgBean findImageByKey(String key) {
        for (ZiXunDetailBean.ImgBean imgBean : imageBeans) {
            if (TextUtils.equals(key, imgBean.getImgkey()))
                return imgBean;
        }
        return null;
    }

    @Override
    public int getCount() {
        return segments == null ? 0 : segments.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item objects; getView reads segments and beans by position directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Image positions are checked before tab positions, and any other index is text. Any entry in
     * textPositions makes every row text.
     */
    @Override
    public int getItemViewType(int position) {
        //文字
        if (textPositions.size() > 0) {
            return TYPE_TEXT;
        }

        //图片
        for (int i = 0; i < imagePositions.size(); i++) {
            if (imagePositions.get(i) == position) {
                return TYPE_IMAGE;
            }
        }

        //tab
        for (int i = 0; i < tabPositions.size(); i++) {
            if (tabPositions.get(i) == position) {
                return TYPE_TAB;
            }
        }

        return TYPE_TEXT;
    }


    /**
     * The recycled view is ignored and a fresh layout is inflated each time. This is why per-row
     * state such as text size starts from the layout default.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_TAB:
                view = View.inflate(context, R.layout.course_details_item_tab_view, null);

                table = view.findViewById(R.id.table1);
                // Finds which tab row this is. The j-th tab marker in paragraph order is paired
                // with tabBeans.get(j), not with the bean whose ref matched.
                for (int j = 0; j < tabPositions.size(); j++) {
                    if (tabPositions.get(j) == position) {
                        currentTab = tabBeans.get(j);
                        break;
                    }
                }

                // Without a size string the inflated layout is returned empty and skips the
                // last-row padding below.
                if (TextUtils.isEmpty(currentTab.getXy())) {

                    return view;
                }

                // The size is "columns*rows". For example, "3*2" builds 2 rows, each with up to 3
                // cells taken from info rows 0 and 1.
                String[] xy = currentTab.getXy().split("\\*");

                int x = Integer.parseInt(xy[0].trim());
                int y = Integer.parseInt(xy[1].trim());


                for (int j = 0; j < y; j++) {
                    //表格某一行的布局
                    TableRow tableRow = new TableRow(context);
                    // Row j of the table's info; a row shorter than x simply gets fewer cells.
                    List<String> tdString = currentTab.getInfo().get(j);


                    for (int k = 0; k < x; k++) {
                        //通过k的值来确定是否长度越界了

                        if (k < tdString.size()) {

                            if (tdString.get(k).contains("</p>")) {

                                // Strips paragraph tags from the cell, so "<p>abc</p>" becomes
                                // "abc".
                                String imageurl = tdString.get(k).replace("</p>", "<p>").replace("<p>", "");

                                cellView = new TextView(context);
                                cellView.setText(imageurl);

                            } else {
                                cellView = new TextView(context);
                                cellView.setText(tdString.get(k));
                            }

                            cellView.setGravity(Gravity.CENTER);
                            cellView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()),
                                    0,
                                    0,
                                    0);

                            // Zero width with weight 1 gives every cell in a row an equal share of
                            // the width.
                            TableRow.LayoutParams tableRowParams =
                                    new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                            cellView.setLayoutParams(tableRowParams);

                            tableRow.addView(cellView);

                            // The background goes on the row; setting it once per cell leaves the
                            // same result.
                            tableRow.setBackgroundResource(R.drawable.course_article_tv_form_shape);

                            tableRow.setGravity(Gravity.CENTER);


                        }

                    }

                    TableLayout.LayoutParams tableParams =
                            new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                    table.addView(tableRow, tableParams);

                }

                // The final row gets 12dp padding on three sides and 40dp at the bottom, so the
                // end of the list is not flush with the screen edge.
                if (position == getCount() - 1) {
                    view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()));

                }

                break;
            case TYPE_IMAGE:
                view = View.inflate(context, R.layout.course_details_item_image_view, null);

                imageView = view.findViewById(R.id.iv_spannable);

                // i is both the image row's rank in imagePositions and its index into imageBeans.
                for (int i = 0; i < imagePositions.size(); i++) {
                    if (imagePositions.get(i) == position) {
                        // An image bean with an empty src leaves the inflated layout without a
                        // request or click handler.
                        if (!TextUtils.isEmpty(imageBeans.get(i).getSrc())) {

                            imageItemView = view;

                            // Final copies are captured so the callbacks keep this row's index and
                            // views after later getView calls overwrite the shared fields.
                            final int lastIndex = i;
                            final View rowView = view;
                            final ImageView rowImageView = imageView;
                            Log.e("inageurl", imageBeans.get(i).getSrc());

                            Glide
                                    .with((Activity) context)
                                    .asDrawable()
                                    .load(imageBeans.get(i).getSrc())
                                    .listener(new RequestListener() {
                                        public boolean checkLastImageLoaded(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Only the request for the row at the last image
                                            // position, with needsRefresh still set, rebuilds the
                                            // list. This happens once, so the rebuilt rows' own
                                            // loads do not loop.
                                            if (position == imagePositions.get(imagePositions.size()-1)&&needsRefresh){

                                                ArticleAdapter.this.notifyDataSetChanged();
                                                needsRefresh = false;
                                            }
                                            // Returning false lets Glide go on and set the
                                            // drawable on the ImageView.
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                            // Shows a toast and returns false, so Glide still
                                            // applies its normal failure handling to the target.
                                            ToastHelper.getInstance().showToast("图片加载失败");
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            return checkLastImageLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
                                        }
                                    })
                                    .into(imageView);


                            // Opens the full-screen viewer with this row's source URL under the
                            // "src" extra.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(context, ImageViewSmoothActivity.class);
                                    intent.putExtra("src", imageBeans.get(lastIndex).getSrc());
                                    context.startActivity(intent);
                                }
                            });
                            // A second load of the same URL as a Bitmap, used to check its pixel
                            // size and then show it.
                            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    showBitmap(resource, transition);

                                }

                                public void showBitmap(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // 过小的图片隐藏整个条目
                                    if (resource.getWidth() < 50 && resource.getHeight() < 50) {
                                        // Hidden only when both sides are under 50px. A 40x40
                                        // image hides the row, while a 40x100 image stays visible.
                                        rowView.setVisibility(View.GONE);
                                    } else {
                                        // Replaces whatever the drawable request put in the
                                        // ImageView with this bitmap and sets the click handler
                                        // again.
                                        BitmapDrawable bd = new BitmapDrawable(resource);

                                        rowView.setVisibility(View.VISIBLE);
                                        rowImageView.setImageDrawable(bd);
                                        rowImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(context, ImageViewSmoothActivity.class);
                                                intent.putExtra("src", imageBeans.get(lastIndex).getSrc());
                                                context.startActivity(intent);
                                            }
                                        });

                                    }

                                }
                            };
                            Glide.with((Activity) context)
                                    .asBitmap()
                                    .load(imageBeans.get(i).getSrc())
                                    .into(simpleTarget);

                            break;
                        }
                    }
                }

                if (position == getCount() - 1) {
                    view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()));
                }
                break;


            case TYPE_TEXT:
                // Paragraphs with no matched marker use the plain text layout.
                view = View.inflate(context, R.layout.course_details_item_text_view, null);

                textView = view.findViewById(R.id.tv_content);

                // The base size is the fresh layout's default in pixels. Because each call
                // inflates anew, the extra size is added once and does not grow with each call.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + extraTextSize);

                // The eight leading spaces indent the paragraph's first line.
                textView.setText("        " + segments.get(position));

                // Only the bottom padding changes here, to 40dp, and the layout's other paddings
                // are kept.
                if (position == getCount() - 1) {
                    textView.setPadding(textView.getPaddingLeft(),
                            textView.getPaddingTop(),
                            textView.getPaddingRight(),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()));
                }

                break;

        }


        return view;
    }

}
