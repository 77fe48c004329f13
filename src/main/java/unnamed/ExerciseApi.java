package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CardEntity;
import com.pelvavex.mini.model.data.ReportEntity;
import com.pelvavex.mini.model.data.SubjectEntity;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The quiz after a video: its questions, and the answer card sent back (answered by the report).
 */
public interface ExerciseApi {
    @GET("app/short/exercise/list")
    Single<BaseJson<List<SubjectEntity>>> getSubjectList(@Query("videoId") int videoId);

    @POST("app/short/exercise/commit")
    Single<BaseJson<ReportEntity>> commit(@Body CardEntity card);
}
