/*
 * Declares the callbacks the study home page implements. HomePresenter loads each section and
 * hands it to the matching method, after first checking that a view is still attached. Course
 * lists arrive as ArrayList<MultiItemEntity>, and an action string tells the collected list from
 * the archived one.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean;
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean;
import com.dalrotia.onlinesdk.course.study.bean.BusinessUrlBean;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder;
import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform;
import com.dalrotia.onlinesdk.course.study.bean.StudyReport;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学习主页
 */
public interface HomeContract {

    /**
     * HomePresenter also calls dismissLoading and showException on this view when a request fails.
     */
    interface View extends IException {
        /** 全部课程 */
        void showAllShopList(ArrayList<MultiItemEntity> shopList);

        /** 收藏（action "1"）或归档（action "2"）课程 */
        void showCollectGoneShopList(ArrayList<MultiItemEntity> shopList, String action);

        /** 收藏、归档或恢复的结果；preAction 为操作前的状态 */
        void collectGoneSuccess(boolean success, String action, String preAction, NewShopOrder.NewShopOrderBean item);

        /** 学习服务 */
        void showBusinessClasses(ArrayList<BusinessClassBean> businessClasses);

        /** 学习平台 */
        void showStudyPlatformData(ArrayList<StudyPlatform> platformData);

        /**
         * Receives true when the request to clear an entry's unread count succeeded, and false
         * when it failed.
         */
        void updateStudyPlatformData(boolean updateSuccess);

        /** 近期课程：有课的日期（yyyy-MM-dd）与每天的课 */
        void showDayTimeListAndLesson(List<String> days, HashMap<String, List<Lesson>> dayLessons);

        /** 会员入口，没有时为 null */
        void showBusinessUrl(BusinessUrlBean url);

        /**
         * Receives the study report, which is delivered only when its request succeeds.
         */
        void showStudyReport(StudyReport studyReport);

        void showCurrentBusiness(F2FBusinessBean business);

        /** 最近一次学习记录 */
        void showFirstStudyRecord(StudyBean.StudyRecordList.StudyRecordListItem studyRecord);
    }
}
