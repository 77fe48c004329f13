/*
 * Shows each banner page as a grid whose cell size comes from the screen width, the side padding,
 * the adapter's height and the page's row and column counts. onCreateHolder inflates the page
 * layout into a CubeHolder. onBindView sets the column count, works out the cell size, and reuses
 * or rebuilds a CubeGridAdapter cached by page position. A tapped cell reaches ItemClickListener
 * with its index and item bean. Padding and height are read only while binding, so set them before
 * pages bind.
 */
package com.dalrotia.cp_cube.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrotia.cp_cube.R;
import com.dalrotia.cp_cube.entity.CubeDataBean;
import com.dalrotia.cp_cube.youth_banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;

import unnamed.CubeGridAdapter;
import unnamed.DimensDefaults;
import unnamed.ScreenUtils;

/**
 * @Description:魔方广告适配器
 */
public class CubeAdapter extends BannerAdapter<CubeDataBean, CubeHolder> {

    public Context context;
    public ItemClickListener itemClickListener;
    /**
     * One grid adapter per page position, kept across binds so a page returning to view can reuse
     * its adapter.
     */
    public HashMap<Integer, CubeGridAdapter> gridAdapters = new HashMap<>();

    public int screenWidth;
    public float paddingLeft, paddingRight;  // 左右内边距
    /**
     * Full page height shared by the rows; it stays 0 until setHeight is called.
     */
    public int height;

    public CubeAdapter(Context context, List<CubeDataBean> bannerInfoList, ItemClickListener itemClickListener) {
        super(bannerInfoList);
        this.context = context;
        this.itemClickListener = itemClickListener;
        screenWidth = ScreenUtils.getScreenWidth(context);
        gridAdapters.clear();

    }


    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }


    @Override
    public CubeHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cube_layout_cube_item, parent, false);

        return new CubeHolder(view);

    }

    @Override
    public void onBindView(CubeHolder holder, final CubeDataBean dataBean, final int position, int size) {
        holder.gridView.setNumColumns(dataBean.cloumns);
        // Example: width 1080, padding 30 and 30, and 2 columns give (1080 - 3 ×
        // DimensDefaults.ZERO - 60) / 2, truncated to int.
        int cubeGvWidth = (int) ((screenWidth - DimensDefaults.ZERO * (dataBean.cloumns + 1) - paddingLeft - paddingRight) / dataBean.cloumns);
        // Height is split over the rows with rows - 1 gap terms, one between each pair of rows.
        int cubeGvHeight = (int) ((getHeight() - DimensDefaults.ZERO * (dataBean.rows - 1)) / dataBean.rows);

        // 保证每个视图都有对应的适配器
        if (!gridAdapters.containsKey(position) || gridAdapters.get(position) == null
                || gridAdapters.get(position).items != dataBean.dataList
                || gridAdapters.get(position).itemWidth != cubeGvWidth || gridAdapters.get(position).itemHeight != cubeGvHeight) {
            // Sizes and dataList are taken only here, so a cached adapter whose list or sizes no
            // longer match this bean and the current padding and height is replaced.
            CubeGridAdapter gridAdapter = new CubeGridAdapter(context, dataBean.dataList, cubeGvWidth, cubeGvHeight, this.itemClickListener);
            gridAdapters.put(position, gridAdapter);

        }

        holder.gridView.setAdapter(gridAdapters.get(position));


        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the cell index within the grid and shadows the page position,
                // so it picks the tapped item from this page's dataList.
                itemClickListener.onItemSelected(position, dataBean.dataList.get(position));
            }
        });
    }

    public interface ItemClickListener {
        void onItemSelected(int position, CubeDataBean.GridViewItemBean child);
    }
}
