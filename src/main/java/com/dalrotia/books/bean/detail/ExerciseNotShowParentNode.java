package com.dalrotia.books.bean.detail;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the catalogue shown without its parent levels: a header row carries the combined title,
 * a content row carries its leaf in t.
 */
public class ExerciseNotShowParentNode extends SectionEntity<ExerciseDetialLevelThird> {

    public ExerciseNotShowParentNode(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
