package com.dalrotia.cp_product.data;

import androidx.annotation.Keep;

/**
 * The exam-choice list inside ExamChooseDataEntity. Nothing in the app reads its contents.
 */
@Keep
public final class ExamChooseEntity {
}
