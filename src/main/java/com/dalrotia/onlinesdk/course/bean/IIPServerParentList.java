/*
 * Holds a list of service packages and a list of child units with plain accessors. It mirrors
 * IIPServerParent.IIPServerParentList field for field, yet the two types are not interchangeable.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.ArrayList;

public class IIPServerParentList {

    public ArrayList<IIPServerPackageList> service_list;
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> children;

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> getChildren() {
        return children;
    }

    public ArrayList<IIPServerPackageList> getService_list() {
        return service_list;
    }

    public void setChildren(ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> children) {
        this.children = children;
    }

    public void setService_list(ArrayList<IIPServerPackageList> service_list) {
        this.service_list = service_list;
    }
}
