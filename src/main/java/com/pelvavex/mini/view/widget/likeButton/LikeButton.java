package com.pelvavex.mini.view.widget.likeButton;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like (heart) button of a video: shows the liked or unliked icon; onClick turns it to liked
 * with a short pop animation (callers that unlike set liked back through setLiked).
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public void onClick(View v) {
        setLiked(true);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1.2f, 1f));
        set.setDuration(300L);
        set.start();
    }
}
