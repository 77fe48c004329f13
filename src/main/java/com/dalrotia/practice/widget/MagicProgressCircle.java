package com.dalrotia.practice.widget;

public class MagicProgressCircle extends android.view.View {
}
