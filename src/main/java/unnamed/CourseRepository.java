/*
 * Repository over CourseRemoteApi that checks its non-null string arguments and forwards subject
 * and course queries, each returning an RxJava Single of a BaseJson-wrapped list. The $default
 * helpers fill omitted arguments from a bitmask and then call the full methods. getFilteredCourses
 * packs the stage values and a ShopSelectType into one JsonObject body instead of passing separate
 * parameters.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CompositeCourseEntity;
import com.pelvavex.mini.model.data.ShopSelectType;
import com.pelvavex.mini.model.data.SubjectBean;
import com.pelvavex.mini.model.data.UserInfoVo;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CourseRepository {

    @NotNull
    public final CourseRemoteApi remote;

    public CourseRepository(@NotNull CourseRemoteApi remote) {
        iy5.e(remote, "remote");
        this.remote = remote;
    }

    @NotNull
    public final Single<BaseJson<List<SubjectBean>>> getSubjectsByStage(@NotNull String courseStage) {
        iy5.e(courseStage, "courseStage");
        return remote.getSubjects(courseStage);
    }

    @NotNull
    public final Single<BaseJson<List<SubjectBean>>> getAllSubjects() {
        return remote.getAllSubjects();
    }

    /**
     * Fills defaults by bit in i6: 2 sets courseStage to "", 32 sets subjectId to "", 64 sets
     * pageSize to 10, and 128 takes the province from the stored user info; all other arguments
     * are used as passed. Example: i6 = 192 (64 + 128) keeps both strings and uses page size 10
     * with the account's saved province.
     */
    public static /* synthetic */ Single getCompositeCourses$default(CourseRepository courseRepository, int i, String str, int i2, int i3, int i4, String str2, int i5, String str3, int i6, Object obj) {
        String str4;
        int i7;
        if ((i6 & 2) != 0) {
            str = "";
        }
        if ((i6 & 32) != 0) {
            str2 = "";
        }
        if ((i6 & 64) != 0) {
            i7 = 10;
        } else {
            i7 = i5;
        }
        if ((i6 & 128) != 0) {
            // The user info is read only when bit 128 is set, so callers that pass a province
            // never reach AccountUtils here.
            UserInfoVo b2 = AccountUtils.INSTANCE.getUserInfo();
            iy5.a(b2);
            str4 = b2.getProvinceSave();
        } else {
            str4 = str3;
        }
        return courseRepository.getCompositeCourses(i, str, i2, i3, i4, str2, i7, str4);
    }

    @NotNull
    public final Single<BaseJson<List<CompositeCourseEntity>>> getCompositeCourses(int pageIndex, @NotNull String courseStage, int filedSort, int stageType, int bughkey, @NotNull String subjectId, int pageSize, @NotNull String provinceName) {
        iy5.e(courseStage, "courseStage");
        iy5.e(subjectId, "subjectId");
        iy5.e(provinceName, "province");
        // The remote call takes the arguments in another order: page index, page size and province
        // first, then subject, stage, sort, stage type and bughkey; keep this mapping when adding
        // parameters.
        return remote.getCompositeCourses(pageIndex, pageSize, provinceName, subjectId, courseStage, filedSort, stageType, bughkey);
    }

    /* synthetic */ public static Single getFilteredCourses$default(CourseRepository courseRepository, int i, int i2, int i3, ShopSelectType shopSelectType, int i4, Object obj) {
        // Only bit 1 is checked, and it defaults pageIndex to 1; stage, stage type and selection
        // are always passed through.
        if ((i4 & 1) != 0) {
            i = 1;
        }
        return courseRepository.getFilteredCourses(i, i2, i3, shopSelectType);
    }

    @NotNull
    public final Single<BaseJson<List<CompositeCourseEntity>>> searchCourses(int pageIndex, int pageSize, @NotNull String keywords) {
        iy5.e(keywords, "keywords");
        return remote.searchCourses(pageIndex, pageSize, keywords);
    }

    @NotNull
    public final Single<BaseJson<List<CompositeCourseEntity>>> getFilteredCourses(int pageIndex, int courseStage, int stageType, @NotNull ShopSelectType selectType) {
        Pair pair;
        iy5.e(selectType, "selectType");
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("courseStage", Integer.valueOf(courseStage));
        jsonObj.addProperty("stageType", Integer.valueOf(stageType));
        jsonObj.addProperty("filedSort", Integer.valueOf(selectType.getShopOrderType()));
        // The discount flag is sent as 1 or 0, not as a boolean.
        jsonObj.addProperty("preferYn", Integer.valueOf(selectType.getDisCountSelected() ? 1 : 0));
        jsonObj.addProperty("protocolYn", Integer.valueOf(selectType.getProtocolType()));
        jsonObj.addProperty("subjectId", Integer.valueOf(selectType.getSubjectId()));
        // price range in cents for the selected price type
        switch (selectType.getPriceType()) {
            // Type 1 gives (9900, 99900); type 2 gives lowPrice 99900 with highPrice 0; an
            // unlisted type such as 5 sends 0 for both bounds.
            case 0:
                pair = new Pair(0, 9900);
                break;
            case 1:
                pair = new Pair(9900, 99900);
                break;
            case 2:
                pair = new Pair(99900, 0);
                break;
            default:
                pair = new Pair(0, 0);
                break;
        }
        // Pair holds boxed values, so each component is read as a Number and unboxed.
        jsonObj.addProperty("lowPrice", Integer.valueOf(((Number) pair.component1()).intValue()));
        jsonObj.addProperty("highPrice", Integer.valueOf(((Number) pair.component2()).intValue()));
        // isCheck is always 0 and pageSize always 10 here; only pageNo changes with paging.
        jsonObj.addProperty("isCheck", Integer.valueOf(0));
        jsonObj.addProperty("pageNo", Integer.valueOf(pageIndex));
        jsonObj.addProperty("pageSize", Integer.valueOf(10));
        return remote.getFilteredCourses(jsonObj);
    }
}
