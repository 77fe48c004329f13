/*
 * Wraps a single ParamBean. ParamBean carries record, practice, paper, package, exercise and mock
 * identifiers together with int type codes and a url, all as public fields with matching getters
 * and setters.
 */
package com.dalrotia.tikulib.learningpackage.beans;

public class ZxResponseBean {

    /**
     * Null until setParam is called or the field is assigned directly; getParam returns it
     * unchanged.
     */
    public ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Static, so it can be created without an enclosing ZxResponseBean. record_id, practice_id,
     * paper_id and mock_id are strings, while package_id and mock_paper_id are ints that read as 0
     * when unset.
     */
    public static class ParamBean {

        public String record_id;
        /**
         * type, origin and subType are plain ints with no range check here, and they read 0 until
         * set.
         */
        public int type;
        public int origin;
        public String practice_id;
        public int subType;
        public String paper_id;
        public int package_id;
        public String exercise_name;
        public int mock_paper_id;
        public String mock_id;
        /**
         * Held as a plain string; nothing in this class parses or validates it.
         */
        public String url;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOrigin() {
            return origin;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public String getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(String practice_id) {
            this.practice_id = practice_id;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getExercise_name() {
            return exercise_name;
        }

        public void setExercise_name(String exercise_name) {
            this.exercise_name = exercise_name;
        }

        public int getMock_paper_id() {
            return mock_paper_id;
        }

        public void setMock_paper_id(int mock_paper_id) {
            this.mock_paper_id = mock_paper_id;
        }

        public String getMock_id() {
            return mock_id;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
