/*
 * POST request whose body handling comes wholly from BaseBodyRequest.
 */
package lib_smart_http.request;

/**
 * POST 请求
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }
}
