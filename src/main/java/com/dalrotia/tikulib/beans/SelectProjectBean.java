/*
 * Plain data holder for two int counters and a subject id and name, with public fields and
 * pass-through accessors except getSubject_id.
 */
package com.dalrotia.tikulib.beans;

public class SelectProjectBean {
    public int has_note_num;
    public int num;

    public String subject_id;
    public String subject_name;

    public int getHas_note_num() {
        return has_note_num;
    }

    public int getNum() {
        return num;
    }

    public String getSubject_id() {
        // A null id reads as "-1" through the getter, whether subject_id was never set or was set
        // to null. Reading the public field directly still gives null.
        if (subject_id==null){
            return "-1";
        }
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setHas_note_num(int has_note_num) {
        this.has_note_num = has_note_num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
