/*
 * Carries an exercise type string that starts null; MATERIAL_TYPE is a fixed value declared beside
 * it.
 */
package com.dalrotia.practice.event;

public class MaterialEvent {
    public static final String MATERIAL_TYPE = "material";
    public String exerciseType;

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }
}
