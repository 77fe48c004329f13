/*
 * Holds the list of feed tab modules. Each module has an id, a display name, a red-dot flag and a
 * sub value, all with plain getters and setters.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

import java.util.List;

public class DynamicTabBean {
    /**
     * module_id : 1
     * name : YCMS测试模板
     * red_dot : 1
     * sub : 1->1、1->2、1->3、1->4、1->3->1
     */

    public List<ModuleBean> module;

    /**
     * Null until set; callers iterating it must check first.
     */
    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    public static class ModuleBean {
        public int module_id;
        public String name;
        /**
         * An int flag with no range check here; any nonzero value is stored as given.
         */
        public int red_dot;
        /**
         * Typed int, so only a single number can be stored here.
         */
        public int sub;

        public int getModule_id() {
            return module_id;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRed_dot() {
            return red_dot;
        }

        public void setRed_dot(int red_dot) {
            this.red_dot = red_dot;
        }

        public int getSub() {
            return sub;
        }

        public void setSub(int sub) {
            this.sub = sub;
        }
    }
}
