/*
 * Receives a WebView to bind and reports security checks with a parameter map and an AgentWeb
 * security type.
 */
package unnamed;

import android.webkit.WebView;

import androidx.collection.ArrayMap;

import com.just.agentweb.AgentWeb;

public interface AgentWebCallback {
   void bindWebView(WebView webView);

   void onSecurityCheck(ArrayMap<String, Object> params, AgentWeb.SecurityType securityType);
}
