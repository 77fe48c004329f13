/*
 * The constructor builds the dialog's views in code. A vertical, horizontally centred column holds
 * the image, wrapped in a MaxHeightView and loaded by Glide from the ad's image url. Below it sits
 * a 40 dp close mark with a 16 dp gap above it. Both the image and the mark dismiss the dialog,
 * but only the image calls back.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrotia.cp_ad.image.MaxHeightView;

/**
 * The page's pop-up ad: the ad image (at most 0.6 of the screen high) and a close mark below it.
 * A tap on the image closes the dialog and reports "ad" with the ad's link.
 */
public class AdDialog extends Dialog {

    public AdDialog(Activity activity, final AdEntity ad, final ClickCallback clickListener) {
        super(activity);
        // A transparent window background removes the dialog's own frame, so only the image and
        // the close mark show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        MaxHeightView imageBox = new MaxHeightView(activity);
        ImageView image = new ImageView(activity);
        // adjustViewBounds lets the wrap-content ImageView resize its bounds to keep the picture's
        // aspect ratio when its size is limited.
        image.setAdjustViewBounds(true);
        imageBox.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(imageBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(activity).load(ad.getImageUrl()).into(image);
        image.setOnClickListener(v -> {
            // Dismissing comes first, so the dialog closes even when clickListener is null.
            dismiss();
            if (clickListener != null) {
                clickListener.onClick("ad", ad.getLinkUrl());
            }
        });

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        // Sizes in dp are multiplied by density. For example, at density 3 the mark is 120 px
        // square with a 48 px gap above it.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        closeParams.topMargin = (int) (16 * density);
        content.addView(close, closeParams);

        setContentView(content);
    }
}
