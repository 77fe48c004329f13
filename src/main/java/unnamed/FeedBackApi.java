package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.FeedbackEntity;

import java.util.List;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The user's feedback: send one with its images, list them with the replies (a page of records),
 * ask whether the replies are read.
 */
public interface FeedBackApi {
    @Multipart
    @POST("app/short/feedback/submit")
    Single<BaseJson<String>> submitFeedBack(@Part List<MultipartBody.Part> parts);

    @GET("app/short/feedback/unread")
    Single<BaseJson<Integer>> hasFeedbackRead();

    @GET("app/short/feedback/list")
    Single<BaseJson<FeedbackEntity>> getFeedbackList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
