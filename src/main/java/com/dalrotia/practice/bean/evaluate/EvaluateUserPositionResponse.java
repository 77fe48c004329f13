/*
 * Describes a user's exam and position selection: a position record, an exam record and an int
 * isPosition. The position record nests a department and an inner position, so data is read
 * through two levels, such as getPosition().getPosition().getPosition_name(). The nested
 * DepartmentBean and ExamBean share names with package-level classes but are separate types, and
 * they store ids as Strings where those classes use ints.
 */
package com.dalrotia.practice.bean.evaluate;

/**
 * Estimate页面--用户信息
 */
public class EvaluateUserPositionResponse {



    /**
     * position : {"create_time":1522487403,"department":{"department_name":"政策法规部","id":"126","office_code":"1","pinyin":"zcfgb"},"department_id":"126","examine_id":"4","id":"2","position":{"department_id":"126","id":"13","job_code":"B0003","office_code":"2","pinyin":"zcbairshu","position_name":"主任科员及以下"},"position_id":"13"}
     * exam : {"exam_type":1,"id":"25","name":"中级经济师工商管理","subject_id":"1"}
     * isPosition : 1
     */

    public PositionBeanX position;
    /**
     * Inside this class, ExamBean resolves to the nested ExamBean below, because a member type
     * shadows a same-named type in the package. This one keeps id and subject_id as Strings.
     */
    public ExamBean exam;
    /**
     * isPosition is an int, 1 in the sample, and reads as 0 if never set.
     */
    public int isPosition;

    public PositionBeanX getPosition() {
        return position;
    }

    public ExamBean getExam() {
        return exam;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public void setPosition(PositionBeanX position) {
        this.position = position;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    /**
     * Links a department and a position both by id strings and by nested objects. department_id
     * and position_id repeat the ids held inside department and position (126 and 13 in the
     * sample), and nothing here keeps each pair in step.
     */
    public static class PositionBeanX {
        /**
         * create_time : 1522487403
         * department : {"department_name":"政策法规部","id":"126","office_code":"1","pinyin":"zcfgb"}
         * department_id : 126
         * examine_id : 4
         * id : 2
         * position : {"department_id":"126","id":"13","job_code":"B0003","office_code":"2","pinyin":"zcbairshu","position_name":"主任科员及以下"}
         * position_id : 13
         */

        public int create_time;
        /**
         * Resolves to the nested DepartmentBean below, not the package-level one. This one stores
         * id and office_code as Strings, while the package-level one uses ints, so objects of the
         * two types cannot be swapped.
         */
        public DepartmentBean department;
        public String department_id;
        public String examine_id;
        public String id;
        /**
         * A PositionBean nested inside a PositionBeanX, so the inner position name is two
         * getPosition calls deep from the response.
         */
        public PositionBean position;
        public String position_id;
        /**
         * user_id does not appear in the sample, so it stays null unless something sets it.
         */
        public String user_id;

        public int getCreate_time() {
            return create_time;
        }

        public DepartmentBean getDepartment() {
            return department;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getExamine_id() {
            return examine_id;
        }

        public String getId() {
            return id;
        }

        public PositionBean getPosition() {
            return position;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public void setExamine_id(String examine_id) {
            this.examine_id = examine_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Static nested type used only by PositionBeanX.department. All four of its fields are
         * Strings.
         */
        public static class DepartmentBean {
            /**
             * department_name : 政策法规部
             * id : 126
             * office_code : 1
             * pinyin : zcfgb
             */

            public String department_name;
            public String id;
            public String office_code;
            public String pinyin;

            public String getDepartment_name() {
                return department_name;
            }

            public String getId() {
                return id;
            }

            public String getOffice_code() {
                return office_code;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOffice_code(String office_code) {
                this.office_code = office_code;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }
        }

        /**
         * Carries its own department_id and office_code, which need not match the department
         * object. In the sample, office_code is 2 here but 1 in the department.
         */
        public static class PositionBean {
            /**
             * department_id : 126
             * id : 13
             * job_code : B0003
             * office_code : 2
             * pinyin : zcbairshu
             * position_name : 主任科员及以下
             */

            public String department_id;
            public String id;
            /**
             * job_code is kept as opaque text, such as the sample value, and is never checked
             * here.
             */
            public String job_code;
            public String office_code;
            public String pinyin;
            public String position_name;

            public String getDepartment_id() {
                return department_id;
            }

            public String getId() {
                return id;
            }

            public String getJob_code() {
                return job_code;
            }

            public String getOffice_code() {
                return office_code;
            }

            public String getPinyin() {
                return pinyin;
            }

            public String getPosition_name() {
                return position_name;
            }

            public void setDepartment_id(String department_id) {
                this.department_id = department_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJob_code(String job_code) {
                this.job_code = job_code;
            }

            public void setOffice_code(String office_code) {
                this.office_code = office_code;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setPosition_name(String position_name) {
                this.position_name = position_name;
            }
        }
    }

    /**
     * Static nested type where exam_type is an int but id and subject_id are Strings, the reverse
     * of the package-level ExamBean, whose id and subject_id are ints.
     */
    public static class ExamBean {
        /**
         * exam_type : 1
         * id : 25
         * name : 中级经济师工商管理
         * subject_id : 1
         */

        public int exam_type;
        public String id;
        public String name;
        public String subject_id;

        public int getExam_type() {
            return exam_type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }
    }
}
