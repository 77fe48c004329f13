package com.pelvavex.course.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.pelvavex.router.services.CourseService;

/**
 * The host's side of CourseService: the address selector is the SDK's GoodsAddressActivity, and a
 * lesson's paper opens in the practice engine ("/exercise/do").
 */
@Route(path = "/course_sdk/course_service")
public class CourseServiceImpl implements CourseService {
    public Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void openAddressSelect(String addressJson, int requestCode) {
        ARouter.getInstance().build("/address/GoodsAddressActivity")
                .withString("address", addressJson)
                .withInt("sourceType", 1)
                .navigation(ActivityUtils.getTopActivity(), requestCode);
    }

    /** The answer id is still open: the paper continues that answer. */
    @Override
    public void openPaperWhenValid(int type, String answerId, String paperId, String name, String courseId, String lessonId) {
        openPaper(paperArgument(answerId, paperId, name), type);
    }

    /** The answer id is no longer open: the paper starts a new answer. */
    @Override
    public void openPaperWhenInvalid(int type, String answerId, String paperId, String name, String courseId, String lessonId) {
        openPaper(paperArgument(null, paperId, name), type);
    }

    private void openPaper(DoPaperArgument argument, int practiceType) {
        ARouter.getInstance().build("/exercise/do")
                .withInt("practice_type", practiceType)
                .withString("pager_title", argument.getPaperTitle())
                .withSerializable("paper_practice_arguments", argument)
                .navigation();
    }

    private DoPaperArgument paperArgument(String answerId, String paperId, String name) {
        DoPaperArgument argument = new DoPaperArgument();
        argument.setWorkId(answerId);
        argument.setPaperId(paperId);
        argument.setPaperName(name);
        argument.setPaperTitle(name);
        return argument;
    }
}
