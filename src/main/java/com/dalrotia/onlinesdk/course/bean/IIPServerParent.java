/*
 * Wraps a response whose list holds service packages and child units, using the nested static
 * IIPServerParentList type.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.ArrayList;

public class IIPServerParent{

    public IIPServerParentList list;

    public IIPServerParentList getList() {
        return list;
    }

    /**
     * A static nested class, so it needs no outer instance. It has the same name and fields as the
     * top-level IIPServerParentList, but it is a different type, and values of one cannot be
     * assigned to the other.
     */
    public static class IIPServerParentList{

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
}
