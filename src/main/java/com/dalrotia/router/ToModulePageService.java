package com.dalrotia.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 跳转到宿主模块页面的服务（/question/skip/page）
 */
public interface ToModulePageService extends IProvider {

    /**
     * @param index 要显示的页面序号
     */
    void skipToPage(int index);
}
