/*
 * Kinds of question mix a paper can have, plus UNKNOWN for a pattern outside the three.
 */
package com.dalrotia.constant;

/**
 * 试卷题目构成：纯客观、纯主观、主客观混合（paper_pattern 1、2、3）
 */
public enum PaperQuestionsType {
    PURE_OBJECTIVE,
    PURE_SUBJECTIVE,
    MIXED,
    UNKNOWN
}
