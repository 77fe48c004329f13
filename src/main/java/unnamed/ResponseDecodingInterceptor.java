/*
 * Reads each response body into a string and logs it with the request URL. Subclasses may replace
 * text or JSON responses: shouldRewrite decides from the response and its content, and
 * rewriteResponse builds the replacement.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseDecodingInterceptor implements Interceptor {

    private boolean isTextOrJson(MediaType mediaType){
        if(mediaType == null){
            return false;
        }else if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        } else if (mediaType.subtype() != null && mediaType.subtype().equals("json")) {
            return true;
        }else {
            return false;
        }
    }

    public abstract boolean shouldRewrite(Response response,String content);

    public abstract Response rewriteResponse(Chain chain,String content);

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Response response = chain.proceed(request);

        ResponseBody body = response.body();
        gt6 source = body.source();
        source.request(Long.MAX_VALUE);
        et6 buffer = source.h();
        Charset UTF8 = HttpConstants2.DEFAULT_CHARSET;
        MediaType contentType = body.contentType();
        if(contentType != null){
            // Uses the content type's charset, and falls back to DEFAULT_CHARSET when the type
            // names none.
            UTF8 = contentType.charset(HttpConstants2.DEFAULT_CHARSET);
        }
        String content = buffer.clone().a(UTF8);
        // Logging comes before the type check, so non-text bodies are decoded and logged too.
        SmartHttpLog.info("网络拦截器:"+content+" host:"+request.url().toString());
        if(!this.isTextOrJson(contentType)){
            return response;
        }else{
            if(this.shouldRewrite(response,content)){
                return this.rewriteResponse(chain,content);
            }else{
                return response;
            }
        }
    }
}
