package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ReportEntity;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The report card of an answered video quiz.
 */
public interface ReportApi {
    @GET("app/short/exercise/report")
    Single<BaseJson<ReportEntity>> getReport(@Query("eid") int eid);
}
