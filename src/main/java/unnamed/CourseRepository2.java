/*
 * Wraps the remote course API and returns each remote Single or Observable unchanged. Most methods
 * only forward their arguments. The others first fill in shared state: the logged-in user's saved
 * province and id from AccountUtils, the current lesson id from CurrentLesson, and the order
 * origin fields from OrderSource. Several methods build Gson request bodies by hand. The static
 * $default methods apply Kotlin-style default arguments, chosen by a bit mask, and then call the
 * matching instance method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.AddressShopEntity;
import com.pelvavex.mini.model.data.BannerEntity;
import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CompositeCourseEntity;
import com.pelvavex.mini.model.data.CourseCouponEntity;
import com.pelvavex.mini.model.data.CourseInfoEntity;
import com.pelvavex.mini.model.data.CourseResEntity;
import com.pelvavex.mini.model.data.CourseSelectEntity;
import com.pelvavex.mini.model.data.CourseToOrderEntity;
import com.pelvavex.mini.model.data.CoursewareEntity;
import com.pelvavex.mini.model.data.MyCourseEntity;
import com.pelvavex.mini.model.data.ProgressEntity;
import com.pelvavex.mini.model.data.ProtocolEntity;
import com.pelvavex.mini.model.data.RecordDetailsEntity;
import com.pelvavex.mini.model.data.RecordEntity;
import com.pelvavex.mini.model.data.ShareEntity;
import com.pelvavex.mini.model.data.TodayLiveEntity;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.model.data.VideoEntity;
import com.pelvavex.mini.model.local.IndexRecommendVideoDao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CourseRepository2 {
    /**
     * Every network call here goes through this API, and its result comes back as the API's own
     * Single or Observable.
     */
    @NotNull
    public final CourseApi remote;
    /**
     * Local video DAO; in this class it is only handed out through getLocalDao.
     */
    @NotNull
    public final IndexRecommendVideoDao local;

    @NotNull
    public final Single<BaseJson<ArrayList<CoursewareEntity>>> getCoursewareByDay(@NotNull String day) {
        Intrinsics.checkNotNullParameter(day, "day");
        return this.remote.getCoursewareByDay(day);
    }

    /**
     * 已购买课程
     */
    @NotNull
    public final Single<BaseJson<MyCourseEntity>> getMyCourses(int page, int type) {
        return this.remote.getMyCourses(page,type);
    }

    /**
     * 已购买课程
     */
    @NotNull
    public final Single<BaseJson<MyCourseEntity>> getMyCourseList() {
        return this.remote.getMyCourseList();
    }

    /**
     * Both dependencies are required: the Kotlin parameter checks fail fast on null before either
     * field is assigned.
     */
    public CourseRepository2(@NotNull CourseApi remote, @NotNull IndexRecommendVideoDao local) {
        super();
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(local, "local");
        this.remote = remote;
        this.local = local;
    }

    @NotNull
    public final IndexRecommendVideoDao getLocalDao() {
        return this.local;
    }

    @NotNull
    public final Single<BaseJson<CourseSelectEntity>> getCourseSelect(int cid) {
        return this.remote.getCourseSelect(cid);
    }

    @NotNull
    public final Observable<BaseJson<List<VideoEntity>>> getVideoList() {
        return this.remote.getVideoList();
    }

    @NotNull
    public final Single<BaseJson<Integer>> getRecommendCount() {
        return this.remote.getRecommendCount();
    }

    /**
     * Requires a logged-in user. The saved province from AccountUtils filters the lives, and
     * checkNotNull throws if getUserInfo returns null.
     */
    @NotNull
    public final Single<BaseJson<List<TodayLiveEntity>>> getTodayLives() {
        if (Intrinsics.areEqual("institution","qida")) {
            CourseApi api = this.remote;
            UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
            Intrinsics.checkNotNull(userInfo);
            return api.getInstitutionTodayLives(userInfo.getProvinceSave());
        } else {
            CourseApi api = this.remote;
            UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
            Intrinsics.checkNotNull(userInfo);
            return api.getTodayLives(userInfo.getProvinceSave());
        }
    }

    @NotNull
    public final Single<BaseJson<ArrayList<String>>> getSubjectNames() {
        return this.remote.getSubjectNames();
    }

    @NotNull
    public final Single<BaseJson<ArrayList<String>>> getSubjectNames(int cid) {
        return this.remote.getSubjectNames(cid);
    }

    /**
     * Same course lookup as getCourseInfo(int), but for a given day; day must be non-null.
     */
    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getCourseInfo(int courseId, @NotNull String day) {
        Intrinsics.checkNotNullParameter(day, "day");
        return remote.getCourseInfo(courseId, day);
    }

    /**
     * Four-argument form; getCourseResources$default calls it with type 10 when the caller leaves
     * type out.
     */
    @NotNull
    public final Single<BaseJson<List<CourseResEntity>>> getCourseResources(int courseId, int subjectId, int page, int type) {
        return remote.getCourseResources(courseId, subjectId, page, type);
    }

    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getCourseInfo(int courseId) {
        return this.remote.getCourseInfo(courseId);
    }

    @NotNull
    public final Single<BaseJson<CourseCouponEntity>> getCourseCoupon(int courseId) {
        return this.remote.getCourseCoupon(courseId);
    }

    @NotNull
    public final Single<BaseJson<ProtocolEntity>> getProtocol() {
        return this.remote.getProtocol();
    }

    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getCourseDetail(int courseId) {
        return this.remote.getCourseDetail(courseId);
    }

    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getCourseSummary(int courseId) {
        return this.remote.getCourseSummary(courseId);
    }

    @NotNull
    public final Single<BaseJson<RecordDetailsEntity>> getRecordDetails(int courseId) {
        return this.remote.getRecordDetails(courseId);
    }

    /**
     * i acts as a switch. -1 ignores courseId and asks for the latest course; any other value
     * fetches courseId. For example, (12, -1) gives the latest course and (12, 0) gives course 12.
     */
    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getLatestCourseInfo(int courseId, int i) {
        return i == -1 ? this.remote.getLatestCourseInfo() : this.remote.getCourseInfo(courseId);
    }

    /**
     * Only the lesson id, played seconds and duration seconds are read from the record and sent.
     */
    @NotNull
    public final Single<BaseJson<Object>> saveRecord(@NotNull RecordEntity recordEntity) {
        Intrinsics.checkNotNullParameter(recordEntity, "recordEntity");
        return this.remote.saveRecord(recordEntity.getLessonID(), recordEntity.getPlayedSec(), recordEntity.getDurationSec());
    }

    @NotNull
    public final Single<BaseJson<ShareEntity>> getShare(int courseId) {
        return this.remote.getShare(courseId);
    }

    /**
     * Default-argument bridge: bit 8 of mask marks type as left out and sets it to 10. For
     * example, mask 8 with type 0 requests type 10.
     */
    public static Single getCourseResources$default(CourseRepository2 receiver, int courseId, int subjectId, int page, int type, int mask, Object marker) {
        if ((mask & 8) != 0) {
            type = 10;
        }
        return receiver.getCourseResources(courseId, subjectId, page, type);
    }

    @NotNull
    public final Single<BaseData> updateRecord(@NotNull RecordEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        CourseApi api = this.remote;
        // A non-positive lesson id falls back to the lesson held by CurrentLesson. For example,
        // getLessonID() of 0 uses CurrentLesson's id, while 37 is kept.
        int lessonId = entity.getLessonID() > 0 ? entity.getLessonID() : CurrentLesson.INSTANCE.getLessonId();

        UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
        // Needs a logged-in user with a non-null id; if either is missing, checkNotNull throws.
        Intrinsics.checkNotNull(userInfo);
        String userId = userInfo.getId();
        Intrinsics.checkNotNull((Object) userId);
        return api.updateRecord(lessonId, userId, entity.getStatus());
    }

    @NotNull
    public final Single<BaseJson<AddressShopEntity>> getAddressShop() {
        return this.remote.getAddressShop();
    }

    /**
     * Banners are filtered by the logged-in user's saved province and by position; getUserInfo
     * must not return null.
     */
    @NotNull
    public final Single<BaseJson<List<BannerEntity>>> getBanners(int position) {
        CourseApi api = this.remote;
        UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
        Intrinsics.checkNotNull(userInfo);
        return api.getBanners(userInfo.getProvinceSave(), position);
    }

    /**
     * Bit 1 of mask means position was left out, so it defaults to 1.
     */
    public static Single getBanners$default(CourseRepository2 receiver, int position, int mask, Object marker) {
        if ((mask & 1) != 0) {
            position = 1;
        }
        return receiver.getBanners(position);
    }

    /**
     * Bits 2, 4 and 8 default the second to fourth arguments to an empty string, 0 and an empty
     * string. The second argument becomes createOrder's addressId, so mask 2 leads to the order
     * request without an address.
     */
    public static Single createOrder$default(CourseRepository2 receiver, int cid, String courseStage, int costType, String subjectId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            courseStage = "";
        }
        if ((mask & 4) != 0) {
            costType = 0;
        }
        if ((mask & 8) != 0) {
            subjectId = "";
        }
        return receiver.createOrder(cid, courseStage, costType, subjectId);
    }

    /**
     * 创建订单
     *
     * @param cid
     * @param addressId
     * @param costType
     * @param subjectId
     */
    @NotNull
    public final Single<BaseJson<Object>> createOrder(int cid,
                                                      @NotNull String addressId,
                                                      int costType,
                                                      @NotNull String subjectId) {
        Intrinsics.checkNotNullParameter(addressId, "addressId");
        Intrinsics.checkNotNullParameter(subjectId, "subjectId");
        // An empty addressId picks the remote overload without an address. Both requests add
        // OrderSource's source, plus its id and extra turned into strings, with null sent as an
        // empty string; for example, an id of 15 is sent as "15".
        if (addressId.length() == 0) {
            return this.remote.createOrder(cid, costType, subjectId, OrderSource.INSTANCE.getSource(),
                    OrderSource.INSTANCE.getSourceId() == null ? "" : String.valueOf(OrderSource.INSTANCE.getSourceId()),
                  OrderSource.INSTANCE.getSourceExtra() == null ? "" : String.valueOf(OrderSource.INSTANCE.getSourceExtra()));
        } else {
            CourseApi api = this.remote;
            return api.createOrder(cid, addressId, costType, subjectId, OrderSource.INSTANCE.getSource(),
                    OrderSource.INSTANCE.getSourceId() == null ? "" : String.valueOf(OrderSource.INSTANCE.getSourceId()),
                    OrderSource.INSTANCE.getSourceExtra() == null ? "" : String.valueOf(OrderSource.INSTANCE.getSourceExtra()));
        }
    }

    @NotNull
    public final Single<BaseJson<Object>> queryCourses(int position, int subjectId, int courseStage) {
        return this.remote.saveRecord(position, subjectId, courseStage);
    }

    @NotNull
    public final Single<BaseData> removeRecord(int courseId) {
        return this.remote.removeRecord(courseId);
    }

    /**
     * 根据科目 获取课程详情
     *
     * @param cid
     * @param position
     * @param subjectId
     */
    @NotNull
    public final Single<BaseJson<CourseInfoEntity>> getCourseInfoBySubject(int cid, int position, @NotNull String subjectId) {
        Intrinsics.checkNotNullParameter(subjectId, "subjectId");
        return this.remote.getCourseInfoBySubject(cid, position, subjectId);
    }

    /**
     * Default bits: 2 gives an empty courseStage, 32 an empty subjectId, 64 a pageSize of 10, and
     * 128 the logged-in user's saved province. The province is read only when bit 128 is set, and
     * then user info must exist. courseType, costType and playType have no defaults.
     */
    public static Single getCompositeCourseList$default(CourseRepository2 receiver, int position, String courseStage, int courseType, int costType, int playType, String subjectId, int pageSize, String province, int mask, Object marker) {
        if ((mask & 2) != 0) {
            courseStage = "";
        }
        if ((mask & 32) != 0) {
            subjectId = "";
        }
        if ((mask & 64) != 0) {
            pageSize = 10;
        }
        if ((mask & 128) != 0) {
            UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
            Intrinsics.checkNotNull(userInfo);
            province = userInfo.getProvinceSave();
        }
        return receiver.getCompositeCourseList(position, courseStage, courseType, costType, playType, subjectId, pageSize, province);
    }

    /**
     * 课程组合/获取组合课
     */
    @NotNull
    public final Single<BaseJson<List<CompositeCourseEntity>>> getCompositeCourseList(int position,
                                                                                      @NotNull String courseStage,
                                                                                      int courseType,
                                                                                      int costType,
                                                                                      int playType,
                                                                                      @NotNull String subjectId,
                                                                                      int pageSize,
                                                                                      @NotNull String province) {
        Intrinsics.checkNotNullParameter(courseStage, "courseStage");
        Intrinsics.checkNotNullParameter(subjectId, "subjectId");
        Intrinsics.checkNotNullParameter(province, "province");
        // The remote call takes the same values in a different order, with pageSize and province
        // right after position. Keep this mapping in step when adding parameters.
        return this.remote.getCompositeCourseList(position, pageSize, province, subjectId, courseStage, courseType, costType, playType);
    }

    @NotNull
    public final Single<BaseJson<List<CourseInfoEntity>>> submitCourseOrders(@NotNull List<CourseToOrderEntity> ids,
                                                                             boolean isMember) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        // Builds one JSON object per entry into commodities; an empty list sends an empty array.
        CourseApi api = this.remote;
        JsonArray commodities = new JsonArray();
        Iterator<CourseToOrderEntity> iterator = ids.iterator();
        while(iterator.hasNext()) {
            CourseToOrderEntity entity = iterator.next();
            JsonObject item = new JsonObject();

            // cid keeps the type returned by getCourseId, while sid and num are sent as strings;
            // for example, sid 2 and num 1 become "2" and "1".
            item.addProperty("cid", entity.getCourseId());
            item.addProperty("sid", String.valueOf(entity.getSid()));

            item.addProperty("num", String.valueOf(entity.getNum()));
            commodities.add(item);
        }
        // isMember is sent as a number flag: true gives 1 and false gives 0.
        return api.submitCourseOrders(commodities, isMember ? 1 : 0);
    }

    /**
     * 我的课程
     */
    @NotNull
    public final Single<BaseJson<MyCourseEntity>> getMyCourseSummary() {
        return this.remote.getMyCourseSummary();
    }

    /**
     * 课程列表
     */
    @NotNull
    public final Single<BaseJson<List<CoursewareEntity>>> getCoursewareList(int provinceSave, int subjectId, int type, int page, int size) {
        return this.remote.getCoursewareList(provinceSave, subjectId, type, page, size);
    }

    @NotNull
    public final Single<BaseJson<ProgressEntity>> getProgress(@NotNull String userId, int courseId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.remote.getProgress(userId, courseId);
    }

    /**
     * 获取课程组合
     *
     * @param position
     * @param courseStage
     * @param costType
     * @param playType
     */
    @NotNull
    public final Single<BaseJson<List<CompositeCourseEntity>>> getCompositeCourses(int position, int courseStage, int costType, int playType) {
        // Builds the request body by hand: pageNo comes from position, while pageSize is fixed at
        // 10 and isCheck at 0, so callers cannot change the page size.
        JsonObject args = new JsonObject();
        args.addProperty("courseStage", courseStage);
        args.addProperty("costType", costType);
        args.addProperty("playType", playType);
        args.addProperty("isCheck", 0);
        args.addProperty("pageNo", position);
        args.addProperty("pageSize", 10);
        return this.remote.getCompositeCourses(args);
    }
}
