/*
 * Holds one pager page: a material, its ids and number type, multi-material contents, attachment
 * files and questions. The file and question lists start empty.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料题：一段材料和它下面的题目，在做题页中占一页。
 */
public class MaterialExercise extends BaseExercise {

    public int materialId;

    public String materialContent;

    public String materialNumType;

    public List<MaterialContentBean> multiMaterialContent;

    public String multiMaterialId;

    public ArrayList<AccessoriesFileBean> fileBeans = new ArrayList<>();

    public List<Exercise> exercises = new ArrayList<>();
}
