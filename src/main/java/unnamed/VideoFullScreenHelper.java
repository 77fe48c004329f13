/*
 * Shows a WebView's full-screen custom view over the activity and later restores the page.
 * onShowCustomView forces landscape, turns on window flags, hides the WebView and places the view
 * in a black container on the decor view. onHideCustomView undoes each step and informs the
 * WebView through its callback. customView marks whether full screen is active and savedFlags
 * records which flags to undo, so show and hide are meant to alternate.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class VideoFullScreenHelper implements CustomViewHandler, FullScreenVideoController {
   public static final String TAG = "k12";
   public WebChromeClient.CustomViewCallback customViewCallback;
   // Window flags set for full screen, as (flag, value to restore) pairs
   public Set<Pair<Integer, Integer>> savedFlags = null;
   public View customView = null;
   public ViewGroup fullscreenContainer = null;
   public Activity activity;
   public WebView webView;

   public VideoFullScreenHelper(Activity activity, WebView webView) {
      this.activity = activity;
      this.webView = webView;
      this.savedFlags = new HashSet<>();
   }

   @Override
   public boolean event() {
      // Returns true only when it hid a showing view; otherwise it returns false so the caller can
      // handle the event itself.
      if (this.isCustomViewShowing()) {
         this.onHideCustomView();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean isCustomViewShowing() {
      return this.customView != null;
   }

   @Override
   public void onHideCustomView() {
      if (this.customView == null) {
         return;
      }
      Activity activity = this.activity;
      // 1 is the portrait orientation, requested only when it is not already set.
      if (activity != null && activity.getRequestedOrientation() != 1) {
         this.activity.setRequestedOrientation(1);
      }

      if (!this.savedFlags.isEmpty()) {
         Iterator<Pair<Integer, Integer>> iterator = this.savedFlags.iterator();

         while (iterator.hasNext()) {
            Pair<Integer, Integer> flag = iterator.next();
            // Each pair is (flag, 0), so setFlags(0, flag) clears just that bit. Flags that were
            // already on before showing were never recorded, so they stay on.
            this.activity.getWindow().setFlags(flag.second.intValue(), flag.first.intValue());
         }

         // Cleared so the next show records its flags from scratch.
         this.savedFlags.clear();
      }

      // 8 is View.GONE. The view is hidden and detached before the WebView's callback is notified.
      this.customView.setVisibility(8);
      ViewGroup container = this.fullscreenContainer;
      if (container != null) {
         View view = this.customView;
         if (view != null) {
            container.removeView(view);
         }
      }

      ViewGroup hiddenContainer = this.fullscreenContainer;
      if (hiddenContainer != null) {
         hiddenContainer.setVisibility(8);
      }

      WebChromeClient.CustomViewCallback callback = this.customViewCallback;
      if (callback != null) {
         callback.onCustomViewHidden();
      }

      this.customView = null;
      WebView webView = this.webView;
      if (webView != null) {
         webView.setVisibility(0);
      }
   }

   @Override
   public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
      Activity activity = this.activity;
      if (activity != null && !activity.isFinishing()) {
         // 0 is landscape, and it is requested before checking whether a view is already showing.
         activity.setRequestedOrientation(0);
         Window window = activity.getWindow();
         // A flag is recorded only when it was off, so hiding restores the original state. For
         // example, a window that already kept the screen on still keeps it.
         if ((window.getAttributes().flags & 128) == 0) {
            Pair<Integer, Integer> keepScreenOn = new Pair<>(128, 0);
            window.setFlags(128, 128);
            this.savedFlags.add(keepScreenOn);
         }

         if (Build.VERSION.SDK_INT >= 11 && (window.getAttributes().flags & 16777216) == 0) {
            Pair<Integer, Integer> hardwareAccelerated = new Pair<>(16777216, 0);
            window.setFlags(16777216, 16777216);
            this.savedFlags.add(hardwareAccelerated);
         }

         // A second view that arrives while one is showing is refused at once through its own
         // callback. The flags set above are left in place.
         if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
         }

         WebView webView = this.webView;
         if (webView != null) {
            webView.setVisibility(8);
         }

         if (this.fullscreenContainer == null) {
            // The container is created once, on the first show, with an opaque black background,
            // and reused afterwards. The decor view must be a FrameLayout or the cast throws.
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            this.fullscreenContainer = new FrameLayout(activity);
            this.fullscreenContainer.setBackgroundColor(-16777216);
            decorView.addView(this.fullscreenContainer);
         }

         this.customViewCallback = callback;
         ViewGroup container = this.fullscreenContainer;
         // Setting customView makes isCustomViewShowing true. 0 is View.VISIBLE.
         this.customView = view;
         container.addView(view);
         this.fullscreenContainer.setVisibility(0);
      }
   }
}
