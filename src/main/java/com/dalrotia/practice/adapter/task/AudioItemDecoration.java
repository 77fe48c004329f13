package com.dalrotia.practice.adapter.task;

public class AudioItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
