/*
 * Passes a LikeButton instance to whoever implements this single-method callback.
 */
package unnamed;

import com.pelvavex.mini.view.widget.likeButton.LikeButton;

/**
 * 返回 LikeButton 的回调
 */
public interface LikeButtonCallback {

    void bindLikeButton(LikeButton likeButton);

}
