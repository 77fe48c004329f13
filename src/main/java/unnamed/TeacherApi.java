/*
 * Retrofit description of teacher endpoints: each method issues a GET to a relative path with its
 * query parameters and yields one BaseJson-wrapped response as an RxJava Single.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CompositeCourseEntity;
import com.pelvavex.mini.model.data.TeacherDetailsEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeacherApi {

    @GET("app/short/zbCourse/teacherCourse")
    @NotNull
    Single<BaseJson<List<CompositeCourseEntity>>> fetchTeacherCourses(@Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("tid") @NotNull String tid,
                                                                      @Query("province") @NotNull String province);

    /**
     * The Java parameter teacherId is sent under the query name teacherID.
     */
    @GET("app/short/teacher/detail")
    @NotNull
    Single<BaseJson<TeacherDetailsEntity>> fetchTeacherDetails(@NotNull @Query("teacherID") String teacherId);
}
