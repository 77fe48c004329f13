/*
 * Holds the ability section of a data report: a list of AbilityBean entries, a rank and a pre
 * score string. ObjectBox stores only the id and the pre score.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import java.util.List;

import unnamed.FieldAssignable;
import io.objectbox.annotation.Transient;

@Entity
public class AbilityInfoBean {

    @Transient
    public List<AbilityBean> ability;
    @FieldAssignable
    public Long id;
    /**
     * Gson fills this field from the JSON key pre_score.
     */
    @SerializedName("pre_score")
    public String preScore;

    @Transient
    public RankBean rank;

    public List<AbilityBean> getAbility() {
        return ability;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns "-" for null or empty, so callers, including the cursor's put, never get an empty
     * value; the field itself keeps whatever was set.
     */
    public String getPreScore() {
        if(TextUtils.isEmpty(preScore))
        {
            return "-";
        }
        return preScore;
    }

    public RankBean getRank() {
        return rank;
    }

    public void setAbility(List<AbilityBean> ability) {
        this.ability = ability;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPreScore(String preScore) {
        this.preScore = preScore;
    }

    public void setRank(RankBean rank) {
        this.rank = rank;
    }
}
