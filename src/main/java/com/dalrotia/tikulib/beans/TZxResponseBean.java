/*
 * Wraps a single ParamBean whose fields carry ids, a url and int codes, as plain mutable data
 * without logic. The outer object only holds the reference, which is null until set. Because
 * getParam() can return null, callers need to check it before reading any parameter. Every
 * accessor in ParamBean reads or assigns its public field and does nothing else.
 */
package com.dalrotia.tikulib.beans;

public class TZxResponseBean {

    public ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Ids come in two forms: package_id is an int, while paper_id, mock_id, mock_subject_id,
     * record_id, record_sub_id and mock_sub_id are Strings, so comparing across the two needs a
     * conversion. Unset int fields read 0 and unset Strings read null.
     */
    public static class ParamBean {
        /**
         * origin, subType and type are int codes whose values are not checked here; any int is
         * accepted.
         */
        public int origin;

        public String paper_id;
        public int subType;
        public String url;
        public String mock_id;
        public String mock_subject_id;
        public int package_id;
        public int type;
        public String record_id;
        public String record_sub_id;
        public String mock_sub_id;

        public int getOrigin() {
            return origin;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMock_id() {
            return mock_id;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public String getMock_subject_id() {
            return mock_subject_id;
        }

        public void setMock_subject_id(String mock_subject_id) {
            this.mock_subject_id = mock_subject_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getRecord_sub_id() {
            return record_sub_id;
        }

        public void setRecord_sub_id(String record_sub_id) {
            this.record_sub_id = record_sub_id;
        }

        public String getMock_sub_id() {
            return mock_sub_id;
        }

        public void setMock_sub_id(String mock_sub_id) {
            this.mock_sub_id = mock_sub_id;
        }
    }
}
