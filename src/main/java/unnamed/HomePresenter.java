/*
 * Loads each section of the study home page over HTTP and forwards it to HomeContract.View. Every
 * request is built by get or post, which add the gateway token header and the user's sso_id, and
 * each is registered with addSubscription. Each callback fetches the view again and does nothing
 * when none is attached. Most failures go through ViewSubscriber to the view's exception handling.
 * Course state changes, unread clearing and the member entry report failure through their own view
 * methods instead.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.course.live.bean.DayLiveLesson;
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean;
import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean;
import com.dalrotia.onlinesdk.course.study.bean.LiveDayBean;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder;
import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform;
import com.dalrotia.onlinesdk.course.study.bean.StudyReport;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin_base.base.BasePresenter;
import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.request.GetRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 学习主页：课程（全部、收藏、归档）、近期课程、学习平台、学习服务、会员入口、学习报告与最近学习记录。
 */
public final class HomePresenter extends BasePresenter<HomeContract.View> {

    /**
     * Sends every GET to the study base URL with the session token header and the sso_id
     * parameter; callers add only their own parameters.
     */
    private static GetRequest get(String path) {
        return SmartHttp.get(ApiPaths.studyBaseUrl + path)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId());
    }

    /**
     * POST counterpart of get, carrying the same header and sso_id.
     */
    private static PostRequest post(String path) {
        return SmartHttp.post(ApiPaths.studyBaseUrl + path)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId());
    }

    /** 失败时交给页面处理（登录失效、网络错误）并结束刷新 */
    private abstract class ViewSubscriber<T> extends BaseSubscriber<T> {
        /**
         * Shared failure path: ends the loading state and lets the view show the exception. If the
         * view has gone, the error is dropped. Subclasses supply only onNext.
         */
        @Override
        public void onError(ApiException e) {
            HomeContract.View view = getMRootView();
            if (view != null) {
                view.dismissLoading();
                view.showException(e);
            }
        }
    }

    /** 学习服务 */
    public void loadBusinessClasses() {
        // The anonymous TypeToken keeps the element type List<BusinessClassBean>, which a Class
        // literal cannot express, so the ApiResult wrapper is parsed into a typed list.
        addSubscription(get(ApiPaths.BUSINESS_COURSE_LIST)
                .execute(new ResultTypeToken<ApiResult<List<BusinessClassBean>>, List<BusinessClassBean>>(new TypeToken<List<BusinessClassBean>>() {
                }.getType()) {
                })
                .subscribeWith(new ViewSubscriber<List<BusinessClassBean>>() {
                    @Override
                    public void onNext(List<BusinessClassBean> list) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            // The view takes an ArrayList, so the list is copied into one.
                            view.showBusinessClasses(new ArrayList<>(list));
                        }
                    }
                }));
    }

    /** 全部课程，以及近期课程的日历 */
    public void loadAllShopList(CacheMode cacheMode, long cacheTime) {
        // The course list and the calendar are requested at the same time and arrive
        // independently. Only the course reply dismisses loading, and an error in either goes to
        // ViewSubscriber.
        addSubscription(courseRequest(cacheMode, cacheTime, "0")
                .subscribeWith(new ViewSubscriber<NewShopOrder>() {
                    @Override
                    public void onNext(NewShopOrder order) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.dismissLoading();
                            view.showAllShopList(toItems(order));
                        }
                    }
                }));
        addSubscription(get(ApiPaths.HOME_CALENDAR)
                .execute(LiveDayBean.class)
                .subscribeWith(new ViewSubscriber<LiveDayBean>() {
                    @Override
                    public void onNext(LiveDayBean bean) {
                        List<String> days = new ArrayList<>();
                        HashMap<String, List<Lesson>> dayLessons = new HashMap<>();
                        // Days are keyed as yyyy-MM-dd text, the format the contract promises the
                        // view.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        if (bean.calendar != null) {
                            for (DayLiveLesson day : bean.calendar) {
                                // Date expects milliseconds, so timestamp is taken as seconds and
                                // multiplied by 1000, then formatted in the device's time zone. If
                                // two entries fall on the same day, the key is added to days twice
                                // while the map keeps the later list.
                                String key = format.format(new Date(day.timestamp * 1000));
                                days.add(key);
                                // A missing lesson list becomes an empty one, so every key in days
                                // maps to a non-null list.
                                dayLessons.put(key, day.list == null ? new ArrayList<Lesson>() : day.list);
                            }
                        }
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showDayTimeListAndLesson(days, dayLessons);
                        }
                    }
                }));
    }

    /** 收藏（"1"）或归档（"2"）的课程 */
    public void loadShopListByAction(CacheMode cacheMode, long cacheTime, final String action) {
        // action is passed back so the view can tell whether this is the collected or the archived
        // list.
        addSubscription(courseRequest(cacheMode, cacheTime, action)
                .subscribeWith(new ViewSubscriber<NewShopOrder>() {
                    @Override
                    public void onNext(NewShopOrder order) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showCollectGoneShopList(toItems(order), action);
                        }
                    }
                }));
    }

    /**
     * Builds the course request shared by the all, collected and archived lists; loadAllShopList
     * asks with action "0". The cache key joins action and user id, for example home_course_1_
     * followed by the id. Each list and each user therefore keeps a separate cached copy under the
     * caller's cache mode and lifetime.
     */
    private io.reactivex.Observable<NewShopOrder> courseRequest(CacheMode cacheMode, long cacheTime, String action) {
        return post(ApiPaths.HOME_COURSE_V3)
                .params("action", action)
                .cacheKey("home_course_" + action + "_" + UserSession.getSsoUserId())
                .cacheMode(cacheMode)
                .cacheTime(cacheTime)
                .execute(NewShopOrder.class);
    }

    /**
     * A reply without course yields an empty list, never null. Course entries are added as they
     * are, as MultiItemEntity rows.
     */
    private static ArrayList<MultiItemEntity> toItems(NewShopOrder order) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        if (order.course != null) {
            items.addAll(order.course);
        }
        return items;
    }

    /**
     * 收藏（"1"）、归档（"2"）或恢复（"0"）一门课程；preAction 为课程原来的状态。
     */
    public void changeOrderState(String systemOrderNum, final String action, final String preAction, final NewShopOrder.NewShopOrderBean item) {
        // Uses a plain BaseSubscriber, so a failure is reported as collectGoneSuccess(false)
        // rather than through the exception screen. action, preAction and item are echoed back so
        // the view can move or restore that item.
        addSubscription(post(ApiPaths.ORDER_COLLECT)
                .params("system_order_num", systemOrderNum)
                .params("action", action)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.collectGoneSuccess(true, action, preAction, item);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.collectGoneSuccess(false, action, preAction, item);
                        }
                    }
                }));
    }

    /** 学习平台（带未读数的入口）；type 0 为刷新，1 为回到页面 */
    public void loadStudyPlatform(int type) {
        // Uses the same typed-list parsing as loadBusinessClasses; type is sent as its decimal
        // text.
        addSubscription(get(ApiPaths.HOME_RED_DOT)
                .params("type", String.valueOf(type))
                .execute(new ResultTypeToken<ApiResult<List<StudyPlatform>>, List<StudyPlatform>>(new TypeToken<List<StudyPlatform>>() {
                }.getType()) {
                })
                .subscribeWith(new ViewSubscriber<List<StudyPlatform>>() {
                    @Override
                    public void onNext(List<StudyPlatform> list) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showStudyPlatformData(new ArrayList<>(list));
                        }
                    }
                }));
    }

    /** 点击学习平台入口后清除它的未读数 */
    public void loadByKey(String key, String value, int position) {
        // Only key is sent; value and position do not reach the request. The view learns just
        // success or failure through updateStudyPlatformData.
        addSubscription(post(ApiPaths.HOME_RED_DOT_UPDATE)
                .params("key", key)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.updateStudyPlatformData(true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.updateStudyPlatformData(false);
                        }
                    }
                }));
    }

    /** 会员入口 */
    public void loadBusinessUrl() {
        // A failed request shows no error; the view gets null, which the contract treats as no
        // member entry.
        addSubscription(get(ApiPaths.HOME_CARD)
                .execute(BusinessUrlBean.class)
                .subscribeWith(new BaseSubscriber<BusinessUrlBean>() {
                    @Override
                    public void onNext(BusinessUrlBean bean) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showBusinessUrl(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showBusinessUrl(null);
                        }
                    }
                }));
    }

    /** 最近一次学习记录 */
    public void loadStudyRecord() {
        // Uses ViewSubscriber, so an error in the record request goes to the view's exception
        // handling.
        addSubscription(get(ApiPaths.HOME_LAST_STUDY_RECORD)
                .execute(StudyBean.StudyRecordList.StudyRecordListItem.class)
                .subscribeWith(new ViewSubscriber<StudyBean.StudyRecordList.StudyRecordListItem>() {
                    @Override
                    public void onNext(StudyBean.StudyRecordList.StudyRecordListItem record) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showFirstStudyRecord(record);
                        }
                    }
                }));
    }

    /** 学习报告 */
    public void loadStudyReport() {
        // Parsed directly into StudyReport and passed on unchanged; errors go through
        // ViewSubscriber as well.
        addSubscription(get(ApiPaths.HOME_STUDY_REPORT)
                .execute(StudyReport.class)
                .subscribeWith(new ViewSubscriber<StudyReport>() {
                    @Override
                    public void onNext(StudyReport report) {
                        HomeContract.View view = getMRootView();
                        if (view != null) {
                            view.showStudyReport(report);
                        }
                    }
                }));
    }
}
