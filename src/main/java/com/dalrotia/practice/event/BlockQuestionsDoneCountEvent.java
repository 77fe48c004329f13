/*
 * Wraps a list of per-block done results; the list is null until setList runs, and getList returns
 * that same list.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.BlockDoneResult;

import java.util.List;

public class BlockQuestionsDoneCountEvent {
    public List<BlockDoneResult> list;

    public List<BlockDoneResult> getList() {
        return list;
    }

    public void setList(List<BlockDoneResult> list) {
        this.list = list;
    }
}
