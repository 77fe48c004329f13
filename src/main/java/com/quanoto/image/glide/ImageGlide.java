package com.quanoto.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide loading with one RequestManager per owner, so a list can pause and resume its requests.
 */
public class ImageGlide {

    public RequestManager requestManager;

    public ImageGlide(Context context) {
        requestManager = Glide.with(context);
    }

    /** Loads url into the view without the cross-fade; placeholder may be null. */
    public void loadNoAnimate(ImageView imageView, String url, Drawable placeholder) {
        RequestBuilder<Drawable> builder = requestManager.load(url).dontAnimate();
        if (placeholder != null) {
            builder = builder.placeholder(placeholder);
        }
        builder.into(imageView);
    }
}
