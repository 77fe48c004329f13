/*
 * Holds a course's filter parameters: a course id plus two trees, regions and specials, in which
 * each node can carry a list of child nodes of its own type. Field names are snake_case keys.
 * Every field is public, so the getters and setters are only extra access paths and do no
 * checking.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.List;

public class LiveCourseParamsEntity {

    /**
     * Top-level wrapper. It stays null until assigned, and getData returns it without checks.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Carries the course id and the two parameter trees. Either list may be null when the payload
     * leaves it out.
     */
    public static class DataBean {

        public String course_id;
        public List<RegionsBean> regions;
        public List<SpecialBean> specials;

        public String getCourse_id() {
            return course_id;
        }

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public List<SpecialBean> getSpecials() {
            return specials;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setRegions(List<RegionsBean> regions) {
            this.regions = regions;
        }

        public void setSpecials(List<SpecialBean> specials) {
            this.specials = specials;
        }

        /**
         * Self-nesting node: sub_specials holds children of the same type, so a tree of any depth
         * fits. Walking it needs recursion or a stack that stops on a null or empty list.
         */
        public  static class SpecialBean {

            public String special_id;
            public String special_name;
            public List<SpecialBean> sub_specials;

            public String getSpecial_id() {
                return special_id;
            }

            public String getSpecial_name() {
                return special_name;
            }

            public List<SpecialBean> getSub_specials() {
                return sub_specials;
            }

            public void setSpecial_id(String special_id) {
                this.special_id = special_id;
            }

            public void setSpecial_name(String special_name) {
                this.special_name = special_name;
            }

            public void setSub_specials(List<SpecialBean> sub_specials) {
                this.sub_specials = sub_specials;
            }

        }

        /**
         * Region node that links down through sub_regions and also keeps parent_id. The tree can
         * therefore be walked downward through the lists or matched upward by comparing ids.
         */
        public static class RegionsBean {

            public String region_id;
            public String parent_id;
            public List<RegionsBean> sub_regions;
            public String region_name;

            public String getParent_id() {
                return parent_id;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public List<RegionsBean> getSub_regions() {
                return sub_regions;
            }


            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public void setSub_regions(List<RegionsBean> sub_regions) {
                this.sub_regions = sub_regions;
            }
        }


    }
}
