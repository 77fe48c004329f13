/*
 * Self-nesting region record in which each node holds a code, an id, a name and a list of child
 * Regions, so one type covers every depth of the tree.
 */
package com.dalrotia.onlinesdk.mine.address_manager.bean;

import java.util.List;

public class Regions {

        public String code;
        public String region_id;
        public String region_name;
        public List<Regions> sub_regions;

        /**
         * Unlike the province, city and district beans, these getters return their fields
         * unchanged, null included.
         */
        public String getCode() {
            return code;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<Regions> getSub_regions() {
            return sub_regions;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public void setSub_regions(List<Regions> sub_regions) {
            this.sub_regions = sub_regions;
        }

        /**
         * Includes sub_regions, and printing that list calls each child's toString in turn, so one
         * call prints the whole subtree below this node.
         */
        @Override
        public String toString() {
            return "Regions{" +
                    "code='" + code + '\'' +
                    ", region_id='" + region_id + '\'' +
                    ", region_name='" + region_name + '\'' +
                    ", sub_regions=" + sub_regions +
                    '}';
        }
}
