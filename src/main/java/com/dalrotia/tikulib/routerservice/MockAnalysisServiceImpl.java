/*
 * Router service at "/question/skip/page" that opens the goods detail page for the first code in a
 * list, using the Context stored by init.
 */
package com.dalrotia.tikulib.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrotia.router.MockAnalysisCourseService;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.List;

@Route(path = "/question/skip/page")
public class MockAnalysisServiceImpl implements MockAnalysisCourseService {
    public Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void jumpAnalysisCourse(List<String> coding) {
        // When ListUtils reports the list empty, nothing happens. Only element 0 is used and the
        // rest are ignored. mContext is set only in init, so init must have run before this call.
        if (!ListUtils.isEmpty(coding)) {
            ActionUtil.youKeGoodsDetail(mContext, coding.get(0));
        }
    }
}
