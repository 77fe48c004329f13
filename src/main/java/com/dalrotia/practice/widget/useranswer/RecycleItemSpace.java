package com.dalrotia.practice.widget.useranswer;

public class RecycleItemSpace extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
