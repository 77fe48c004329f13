package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import lombok.Getter;
import lombok.Setter;

import unnamed.FieldAssignable;

//youkeExamId,level1NavId,resData
@Entity
@Getter
@Setter
public class YouKeGetCateGoodsResCacheBean {

    /**
     * Leave null before the first put; the cursor writes the assigned id back here.
     */
    @FieldAssignable
    public Long id;
    public String youkeExamId;
    public String level1NavId;
    public String resData;


}
