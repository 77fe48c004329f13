package com.dalrotia.practice.widget.accessoriesfile;

public class AccessoriesFileLayout extends android.widget.LinearLayout {
}
