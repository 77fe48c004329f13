/*
 * Groups a service label and name with its work packages and unit list, and defines two list-row
 * types that report a view type to multi-type adapters through MultiItemEntity.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class IIPServerLabel {

    public String service_label;
    public String service_name;
    public ArrayList<IIPServerWorkPackage> service_package_list;
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> unit_list;

    public String getService_label() {
        return service_label;
    }

    public String getService_name() {
        return service_name;
    }

    public ArrayList<IIPServerWorkPackage> getService_package_list() {
        return service_package_list;
    }

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> getUnit_list() {
        return unit_list;
    }

    /**
     * This inner class is not static, so each instance needs an enclosing IIPServerLabel, created
     * as label.new IIPServerLabelUILineImp(type). Its view type is whatever the constructor
     * received.
     */
    public class IIPServerLabelUILineImp implements MultiItemEntity {

        public int type;

        public IIPServerLabelUILineImp(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Also non-static. Its view type is fixed at 9, and its service_name field is its own,
     * separate from the outer label's service_name.
     */
    public class IIPServerLabelUIImp implements MultiItemEntity {

        public String service_name;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }
        @Override
        public int getItemType() {
            return 9;
        }
    }
}
