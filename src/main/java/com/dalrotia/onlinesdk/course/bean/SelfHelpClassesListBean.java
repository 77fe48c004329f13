/*
 * Models a two-level structure: a description_url plus named groups (ListBean), each holding
 * InfoBean entries with coding, a start and end time, a name, show_time, time_range and
 * system_order. Nothing here sorts, filters or validates. Lists that were never set stay null, so
 * callers must check before iterating.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

public class SelfHelpClassesListBean {

    /**
     * Read and written through getDescription and setDescription rather than through accessors
     * named after the field.
     */
    public String description_url;
    /**
     * Null until set; getList returns it as it is, with no empty-list fallback.
     */
    public List<ListBean> list;

    public String getDescription() {
        return description_url;
    }

    public void setDescription(String description_url) {
        this.description_url = description_url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no enclosing SelfHelpClassesListBean.
     */
    public static class ListBean {

        public String name;
        /**
         * Null until setInfo is called; getInfo does not replace a missing list.
         */
        public List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class InfoBean {

            public String coding;
            /**
             * start_time and end_time are long while show_time is int. No code here relates them
             * or checks that the start comes before the end.
             */
            public long start_time;
            public long end_time;
            public String name;
            public int show_time;
            public String time_range;
            public String system_order;

            public String getCoding() {
                return coding;
            }

            public void setCoding(String coding) {
                this.coding = coding;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getShow_time() {
                return show_time;
            }

            public void setShow_time(int show_time) {
                this.show_time = show_time;
            }

            public String getTime_range() {
                return time_range;
            }

            public void setTime_range(String time_range) {
                this.time_range = time_range;
            }

            public String getSystem_order() {
                return system_order;
            }

            public void setSystem_order(String system_order) {
                this.system_order = system_order;
            }
        }
    }
}
