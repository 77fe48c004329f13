/*
 * Wraps a single ParamBean held in the param field, a flat set of ids, type codes, a name and a
 * url. The outer class does nothing beyond reading and replacing that reference, so getParam
 * returns null until setParam is called or the field is assigned.
 */
package com.dalrotia.onlinesdk.learningpackage.beans;

public class ZxResponseBean {
    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public ParamBean param;
    /**
     * Every field is public and also has an accessor. None is validated, so a value that is never
     * set stays 0 for ints and null for strings.
     */
    public static class ParamBean {
        public int type;
        public int subType;

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        /**
         * Held as an int, so it can store values only up to 2147483647. IIPPackageInfo keeps its
         * package_id as a long.
         */
        public int package_id;

        public String getMock_id() {
            return mock_id;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public String mock_id;
        /**
         * An int, while mock_id, paper_id and practice_id are strings, so copying between them
         * needs an explicit conversion.
         */
        public int mock_paper_id;
        public int origin;
        public String exercise_name;
        public String paper_id;
        public String record_id;
        public String practice_id;
        public String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public int getMock_paper_id() {
            return mock_paper_id;
        }

        public void setMock_paper_id(int mock_paper_id) {
            this.mock_paper_id = mock_paper_id;
        }

        public int getOrigin() {
            return origin;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public String getExercise_name() {
            return exercise_name;
        }

        public void setExercise_name(String exercise_name) {
            this.exercise_name = exercise_name;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(String practice_id) {
            this.practice_id = practice_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
