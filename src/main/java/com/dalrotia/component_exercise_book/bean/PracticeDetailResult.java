/*
 * Models a practice detail result: an id, a type and a nested DetailBean. The DetailBean carries
 * an id, name, title, subtitle, style type, a MoreSetting, a visibility flag, a practice id string
 * and an untyped item list. Numbers and the flag are boxed, so each may be null.
 */
package com.dalrotia.component_exercise_book.bean;

import com.dalrotia.data.bean.MoreSetting;

import java.util.List;

public class PracticeDetailResult {

    public DetailBean detail;
    /**
     * Boxed Integer, so an unset id is null and unboxing it into an int throws
     * NullPointerException; the same holds for type and for the nested id and styleType.
     */
    public Integer id;
    public Integer type;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public static class DetailBean {

        public Integer id;
        public String name;
        public String title;
        public String subtitle;
        public Integer styleType;
        public MoreSetting moreSetting;
        /**
         * Boxed Boolean with three states, true, false or null; unboxing a null throws
         * NullPointerException.
         */
        public Boolean visible;
        /**
         * Kept as one String; this class does not split it into separate ids.
         */
        public String practiceIDs;
        /**
         * Elements are typed as Object, so callers must check and cast each item themselves.
         */
        public List<Object> items;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public Integer getStyleType() {
            return styleType;
        }

        public void setStyleType(Integer styleType) {
            this.styleType = styleType;
        }

        public MoreSetting getMoreSetting() {
            return moreSetting;
        }

        public void setMoreSetting(MoreSetting moreSetting) {
            this.moreSetting = moreSetting;
        }

        public Boolean getVisible() {
            return visible;
        }

        public void setVisible(Boolean visible) {
            this.visible = visible;
        }

        public String getPracticeIDs() {
            return practiceIDs;
        }

        public void setPracticeIDs(String practiceIDs) {
            this.practiceIDs = practiceIDs;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
