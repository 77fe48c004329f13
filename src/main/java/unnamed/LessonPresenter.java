/*
 * Reports results to a LessonListView. authorizeXiaoyu posts a lesson's extend_xiaoyu value to the
 * authxiaoyu endpoint. loadLessons posts a course query and flattens the returned catalogs into
 * one list, with a header row before each named catalog. It saves that list to storage under the
 * course id and then hands it to the view. Both requests are registered through addDisposable. The
 * callbacks of loadLessons and the authorization success callback check isAttached before they
 * touch the view.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.old.bean.LessonCatalog;
import com.dalrotia.onlinesdk.old.bean.LessonObj;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

public class LessonPresenter extends BasePresenter4<LessonListView> {

  /**
   * Flattened rows, header rows included. The map step fills this list and returns the same
   * instance to onNext, so it must be cleared in onStart before each load.
   */
  public final ArrayList<Lesson> lessons = new ArrayList<>();
  /**
   * Gets exactly the same rows as lessons, in the same order. This is the list saved to storage
   * under the course id.
   */
  public final ArrayList<Lesson> displayLessons = new ArrayList<>();

  public LessonPresenter(LessonListView view) {
    super(view);
  }

  public void authorizeXiaoyu(final Lesson lesson, String eventData,final int position) {
    // A missing lesson or an empty extend_xiaoyu returns without sending a request or calling the
    // view.
    if (lesson == null || TextUtils.isEmpty(lesson.getExtend_xiaoyu())) return;

    // 初始化网络请求参数
    final RequestParams.Builder builder = new RequestParams.Builder();
    builder.add("extend_xiaoyu", lesson.getExtend_xiaoyu());
    builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
    builder.add("Content-Type", "application/json; charset=utf-8");
    // The builder's whole map, including the Content-Type entry, is serialized as the JSON request
    // body.
    final String json = new Gson().toJson(builder.build().toMap());

    addDisposable(
      SmartHttp.post(ApiPaths.studyBaseUrl +
        "/api/v1/student/authxiaoyu")
        .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
        .upJson(json)
        .execute(Xiaoyu.class)
        .subscribeWith(new BaseSubscriber<Xiaoyu>() {

          @Override
          public void onStart() {
          }

          @Override
          public void onError(ApiException e) {
            int code = e.getCode();
            // Codes 1 and 2 go to onError, and 404 and 1009 get a fixed message. showError
            // with e.getMessage() runs for every other code.
            if (code == 1 || code == 2) {
              getView().onApiError(e);
            } else if (code == 404 || code == 1009) {
              getView().showError("\u6682\u65e0\u7f51\u7edc");
            } else {
              getView().showError(e.getMessage());
            }
          }

          @Override
          public void onNext(@NotNull Xiaoyu xiaoyu) {
            super.onNext(xiaoyu);
            if (!isAttached()) return;
            if (xiaoyu != null) {
              // The view gets the caller's position and a fixed 0 along with the lesson. A null
              // response body produces no callback.
              getView().onXiaoyuAuthorized(xiaoyu,position,0,lesson);
            }
          }
        })
    );

  }

  public void loadLessons(final LessonOrderInfo orderInfo,String cid,String status,final String courseType,
		  String eventData,CacheMode mode,long cacheTime) {
    // Without a course id or a course type no request is sent, and the view is simply shown as
    // empty.
    if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(courseType)) {
      getView().showEmpty();
      return;
    }
    // Lessons whose lesson_type is "0". The list belongs to this call and is shared only by this
    // request's map step and onNext.
    final ArrayList<Lesson> mainLessons = new ArrayList<>();

    // 初始化网络请求参数
    RequestParams.Builder builder = new RequestParams.Builder();
    // Course type "3" sends the id as course_id; every other type sends it as cid.
    if (TextUtils.equals(courseType, "3")) {
      builder.add("course_id",cid);
    } else {
      builder.add("cid", cid);
    }
    builder.add("course_type", courseType);
    builder.add("is_buy",status);
    builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
    builder.add("Content-Type", "application/json; charset=utf-8");
    String json = new Gson().toJson(builder.build().toMap());

    // Responses are cached under the course id joined with the user name, so each user's copy of a
    // course is kept apart. The caller chooses the cache mode and cacheTime.
    addDisposable(
      SmartHttp.post(ApiPaths.baseUrl + "/newapi/lesson/mixedlesson")
	      .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
	      .upJson(json)
	      .cacheMode(mode)
	      .cacheKey(cid + UserSession.getUserName())
	      .cacheDiskConverter(new GsonConverter())
	      .cacheTime(cacheTime)
	      .execute(LessonObj.class)
	      .map(new Function<LessonObj, ArrayList<Lesson>>() {
          @Override
          public ArrayList<Lesson> apply(LessonObj lessonObj) throws Exception {
            final List<LessonCatalog> lesson_list = lessonObj.getLesson_list();
            if (!ListUtils4.isEmpty(lesson_list)) {

              // Example: a catalog "Unit 1" holding A (type "0") and B yields the rows [header
              // "Unit 1", A, B]. A and B get sortIndex 0 and 1, and mainLessons becomes [A].
              // sortIndex restarts at 0 in each catalog.
              for (LessonCatalog lessonCatalog : lesson_list) {
                addTitleLesson(lessonCatalog.getCatalog_name());
                List<Lesson> list = lessonCatalog.getList();

                if (!ListUtils4.isEmpty(list)) {
                    int size = list.size();

                    for (int i = 0; i < size; i++) {
                      if (TextUtils.equals(list.get(i).getLesson_type(), "0")) {
                        mainLessons.add(list.get(i));
                      }
                      list.get(i).setSortIndex(i);
                      getLessons().add(list.get(i));

                      getDisplayLessons().add(list.get(i));

                    }
                }
              }

              // Storage is written only when the response has at least one catalog. An empty or
              // missing catalog list leaves the stored data as it was.
              StorageUtil.getInstance(OnlineClassSDK.INSTANCE.getContext())
                .put(cid, getDisplayLessons());
            }

            // Returns the field itself, not a copy, so onNext receives the same list the presenter
            // holds.
            return getLessons();
          }
        })
	      .subscribeWith(new BaseSubscriber<ArrayList<Lesson>>() {
          @Override
          public void onStart() {
            super.onStart();
            if (!isAttached()) return;
            getView().showLoading();
            // onStart runs at subscription, before the map step appends rows. Clearing here stops
            // a repeated load from adding rows onto the previous result.
            getLessons().clear();
            getDisplayLessons().clear();
          }

          @Override
          public void onError(ApiException e) {
            if (!isAttached()) return;
            // The view gets both the message and the exception, whereas authorizeXiaoyu picks one
            // callback by error code.
            getView().showError(e.getMessage());
            getView().onApiError(e);
          }

          @Override
          public void onNext(ArrayList<Lesson> lessons) {
            super.onNext(lessons);
            if (!isAttached()) return;
            // A response that had catalogs but produced no rows, such as unnamed empty catalogs,
            // still ends in showEmpty.
            if (ListUtils4.isEmpty(lessons)) {
              getView().showEmpty();
            } else {
              getView().showContent();
              getView().onLessonsLoaded(lessons,mainLessons, orderInfo);
            }
          }
        })
    );
  }

  private ArrayList<Lesson> getLessons() {
    return lessons;
  }

  private ArrayList<Lesson> getDisplayLessons() {
    return displayLessons;
  }

  /**
   * A header row is a placeholder lesson with only a name and type "1002". An empty catalog name
   * adds no header.
   */
  private void addTitleLesson(String title) {
    if (TextUtils.isEmpty(title)) return;
    Lesson lesson = new Lesson();
    lesson.setLesson_name(title);
    lesson.setLesson_type("1002");
    lessons.add(lesson);
    displayLessons.add(lesson);
  }
}
