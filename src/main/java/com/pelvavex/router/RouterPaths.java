/*
 * Route strings for ARouter, built by joining a group prefix with a screen segment, so changing a
 * prefix moves every route built from it. By default ARouter takes the first path segment as a
 * route's group, which is why each screen path starts with one of the prefix constants. Each
 * string is an exact-match key. It must equal the path its target registers, letter case included,
 * as with the upper-case video and playback segments.
 */
package com.pelvavex.router;

public interface RouterPaths {

    String wxAppPath = "/wx_app";
    String testPath = "/test";
    String coursePath = "/course";
    String courseCachePath = "/course_cache";
    String kernelUserPath = "/kernel_user";
    String kernelCoursePath = "/kernel_course";
    String livingRoomPath = "/living_room";
    String videoPath = "/VIDEO";
    String playbackPath = "/PLAYBACK";
    String messagePath = "/message";
    String orderPath = "/order";
    String addressPath = "/address";

    //README 公共服务
    String wxServicePath = "/wx_service";
    /**
     * Resolves to "/kernel_user/wx_service/userinfo", a three-segment path whose group is
     * kernel_user.
     */
    String userInfoPath = kernelUserPath + wxServicePath + "/userinfo";
    /**
     * Resolves to "/kernel_course/wx_service/KernelLifeCycle", in the kernel_course group.
     */
    String kernelLifeCyclePath = kernelCoursePath + wxServicePath + "/KernelLifeCycle";


    /**
     * Main-app screens share the wx_app group, so this resolves to "/wx_app/login".
     */
    String wxAppLoginPath = wxAppPath + "/login";
    /**
     * This route is separate from livingRoomMainPath, which lives in the living_room group. The
     * two strings lead to different targets.
     */
    String wxAppLivingRoomPath = wxAppPath + "/LivingRoomActivity";
    String wxAppLiveRoomReplayBackPath = wxAppPath + "/LiveRoomReplayBackActivity";
    String wxAppDailyPracticePath = wxAppPath + "/DailyPracticeActivity";
    String wxAppReportCardPath = wxAppPath + "/ReportCardActivity";
    String wxAppSettingPath = wxAppPath + "/SettingActivity";
    String wxAppOffinePlayPath = wxAppPath + "/OffinePlayActivity";
    String wxAppWebViewPath = wxAppPath + "/WebViewActivity";

    //README 直播间
    String livingRoomMainPath = livingRoomPath + "/MAIN";

    //README 回放
    String liveRoomReplayBackPath = playbackPath + "/LiveRoomReplayBackActivity";

    //README 视频播放
    String onLineVideoPath = videoPath + "/ON_LINE";
    /**
     * Resolves to "/VIDEO/OFF_LINE". Its sibling onLineVideoPath resolves to "/VIDEO/ON_LINE".
     */
    String offLineVideoPath = videoPath + "/OFF_LINE";
    String videoFragmentPath = videoPath + "/FRAGMENT";


    //README 消息
    String messageServicePath = messagePath + "/service";
    String messageCenterPath = messagePath + "/center";
    String groupChatPath = messagePath + "/GroupChatActivity";

    //README 订单
    String orderConfirmPath = orderPath + "/OrderConfirmActivity";
    String allOrderPath = orderPath + "/AllOrderActivity";

    //README 地址
    String goodsAddressPath = addressPath + "/GoodsAddressActivity";

    //README 测试
    String testWxServiceInfoPath = testPath + wxServicePath + "TESTINFO";
    String testMainPath = testPath + "/main";
    String testZmPath = testPath + "/zm";
    String testAboutPath = testPath + "/about";

    //README 课程
    String courseDetailsPath = coursePath + "/CourseDetailsActivity";
    /**
     * Resolves to "/course/wx_serviceinfo".
     */
    String courseWxServiceInfoPath = coursePath + wxServicePath + "info";
    String wenzhangPath = coursePath + "/WenzhangActivity";
    String myCollectedPath = coursePath + "/MyCollectedActivity";


    //README 离线缓存
    String cacheFragmentPath = courseCachePath + "/CacheFragment";
    String offlineCacheActivityPath = courseCachePath + "/OfflineCacheActivity";
    String myCacheActivityPath = courseCachePath + "/MyCacheActivity";
    String downloadingActivityPath = courseCachePath + "/DownloadingActivity";
    String downCourseActivityPath = courseCachePath + "/DownCourseActivity";
    String materialActivityPath = courseCachePath + "/MaterialActivity";
    /**
     * The string segment differs from the constant's name, and only the string has to match the
     * target's registered path.
     */
    String fileDirectoryActivityPath = courseCachePath + "/WenjianmuluActivity";
    String allow4GActivityPath = courseCachePath + "/Allow4GActivity";
}
