package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import lombok.Getter;
import lombok.Setter;

import unnamed.FieldAssignable;

//youkeExamId,level1NavsData
@Entity
@Getter
@Setter
public class YouKeLevel1NavCacheBean {
    /**
     * Leave null before the first put; the cursor fills it in.
     */
    @FieldAssignable
    public Long id;
    public String youkeExamId;
    public String level1NavsData;


}
