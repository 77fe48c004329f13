/*
 * Supplies a default download listener when the caller passes none, building it from the activity
 * behind the web view's context and the AgentWeb instance stored by setAgentWeb, then lets the
 * base client wrap it. setAgentWeb must be called before a null listener arrives, since the
 * default reads the stored instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

public class AgentWebDelegate extends BaseWebClient {
    public AgentWeb agentWeb;

    @Override
    public WebViewBinder wrapDownloadListener(WebView webView, DownloadListener downloadListener) {
        if (downloadListener == null) {
            downloadListener = DownloadListenerFactory.create(findActivity(webView.getContext()), webView, this.agentWeb.i());
        }
        return super.wrapDownloadListener(webView, downloadListener);
    }

    @Override
    public void setAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /**
     * Peels ContextWrapper layers until an Activity appears. Returns null when the chain ends at a
     * context that is neither.
     */
    private Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }
}
