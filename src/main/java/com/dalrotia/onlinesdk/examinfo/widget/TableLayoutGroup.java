/*
 * Builds one titled table section. It inflates table_layout_group, puts the title text into
 * data_table, and appends one TableLayoutList per TableDataItemGroup into temp_root. Each list is
 * built from the group's list and time. Everything is built once in the constructor, so changing
 * the public fields afterwards does not rebuild the views.
 */
package com.dalrotia.onlinesdk.examinfo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.TableDataItemGroup;

import java.util.ArrayList;

public class TableLayoutGroup extends LinearLayout {

    public ArrayList<TableDataItemGroup> groups;

    public String title;

    public TableLayoutGroup(Context context, ArrayList<TableDataItemGroup> groups, String title) {
        super(context);
        this.groups = groups;
        this.title = title;
        // buildLayout reads groups and title, so both must be assigned first. An empty groups list
        // yields only the title; a null list throws NullPointerException in the for-each loop.
        buildLayout();
    }

    private void buildLayout() {

        // Inflated with a null parent, so the XML root's layout params are dropped. It is later
        // added with LinearLayout's default params.
        @SuppressLint("InflateParams")
        LinearLayout tableGroupLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.table_layout_group, null);
        TextView tv_date = tableGroupLayout.findViewById(R.id.data_table);
        tv_date.setText(title);
        LinearLayout tempRoot = tableGroupLayout.findViewById(R.id.temp_root);
        for (TableDataItemGroup group : groups) {
            TableLayoutList tableLayoutList = new TableLayoutList(getContext(), group.getList(), group.getTime());
            // Each group list spans the full width and is only as tall as its rows.
            tempRoot.addView(tableLayoutList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        addView(tableGroupLayout);

    }
}
