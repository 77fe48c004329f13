package unnamed;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/** 获取课程url的js回调 */
@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0007J\u000e\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/dalrotia/webjs/CourseIntroductionJavaScriptInterface;", "", "()V", "onShopUrlListener", "Lcom/dalrotia/webjs/CourseIntroductionJavaScriptInterface$OnShopUrlListener;", "goToCourse", "", "jsonStr", "", "setOnShopUrlListener", "listener", "OnShopUrlListener", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class CourseIntroductionJavaScriptInterface {
  public CourseIntroductionJavaScriptInterface.OnShopUrlListener listener;

  @JavascriptInterface
  public final void goToCourse(@Nullable String jsonStr) throws JSONException {
    boolean isEmpty;
    emptyCheck: {
      if(jsonStr != null) {
        CharSequence chars = (CharSequence)jsonStr;
        if(chars.length() != 0) {
          isEmpty = false;
          break emptyCheck;
        }
      }

      isEmpty = true;
    }

    if(!isEmpty) {
      String url = (new JSONObject(jsonStr)).getString("h5Url");
      CourseIntroductionJavaScriptInterface.OnShopUrlListener shopUrlListener = this.listener;
      if(shopUrlListener != null) {
        Intrinsics.checkNotNullExpressionValue(url, "url");
        shopUrlListener.onShopUrl(url);
      }
    }

  }

  public final void setOnShopUrlListener(@NotNull CourseIntroductionJavaScriptInterface.OnShopUrlListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  public interface OnShopUrlListener {
    void onShopUrl(@NotNull String url);

  }
}
