package com.dalrotia.practice.adapter.task;

public class AttachmentItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
