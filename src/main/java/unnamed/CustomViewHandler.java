/*
 * Contract for showing, querying and hiding a custom view passed in from a WebChromeClient.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

public interface CustomViewHandler {
  void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

  boolean isCustomViewShowing();

  void onHideCustomView();
}
