/*
 * Clickable span that stores its url but hands only the tapped view to the listener, so the
 * listener gets no url from this call.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 富文本中的链接：点击交给 OnLinkClickListener
 */
public class LinkSpan extends ClickableSpan {

    public interface OnLinkClickListener {
        void onLinkClick(View widget);
    }

    public String url;
    public OnLinkClickListener listener;

    public LinkSpan(String url, OnLinkClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onLinkClick(widget);
        }
    }
}
