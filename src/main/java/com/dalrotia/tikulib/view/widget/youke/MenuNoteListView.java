/*
 * Shows a closable list of document entries in a vertical RecyclerView and opens a tapped document
 * as a PDF. Both constructors inflate the layout and then attach listeners, so the adapter exists
 * before its click listener is set. Callers fill the list with update(), which swaps in a new
 * non-empty list and the course title shown in tvName. setFromNewYouke() switches taps from the
 * CourseListBean route to the ComponentModel route, using the stored model as a template. Tapping
 * llNoteMenu hides the whole view.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.MenuNoteAdapter;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuNoteListView extends RelativeLayout {
    /**
     * Starts empty and is handed to the adapter in initUi(); update() later replaces this
     * reference and gives the new list to the adapter through setNewData.
     */
    public List<DocumentBean> listBeans = new ArrayList<>();
    public MenuNoteAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public ComponentModel currentModel;
    public ImageView ivBack;
    public LinearLayout llNoteMenu;
    public Context mContext;
    /**
     * False until setFromNewYouke() is called, and nothing in this class sets it back to false; it
     * decides which screen a tapped item opens.
     */
    public boolean isNewYouke = false;
    public TextView tvName;

    public MenuNoteListView(Context context) {
        super(context);
        this.mContext = context;
        // initUi() must run before setListener(), because setListener() uses mAdapter and
        // llNoteMenu, which initUi() creates.
        initUi();
        setListener();
    }

    public MenuNoteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUi();
        setListener();
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    private void initUi() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout, so the findViewById calls below search this view's own tree.
        View v = layoutInflater.inflate(R.layout.menu_note_list_layout, this);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.menu_recyclerView);
        ivBack = (ImageView) v.findViewById(R.id.iv_menu_back);
        llNoteMenu = (LinearLayout) v.findViewById(R.id.ll_note_menu);
        tvName = v.findViewById(R.id.tv_name);
        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MenuNoteAdapter(R.layout.layout_menu_video_item, listBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mAdapter.setClickItemListener(new MenuNoteAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(DocumentBean documentBean, int position) {
                if (isNewYouke) {
                    // Builds the model from a copy of currentModel when one is set, otherwise from
                    // a blank model, then fills in this document's fields.
                    ComponentModel componentModel = assembleData(documentBean);
                    ActionUtil.toLearnPdfActivity(mContext, componentModel);
                } else {
                    // Builds a CourseListBean with lType 4, using the document URL as both
                    // download URL and data path and the title in tvName as course name; the cast
                    // below requires the view's context to be an Activity.
                    CourseListBean courseListBean = new CourseListBean(false,"");
                    courseListBean.setDocumentBean(documentBean);
                    courseListBean.setlType(4);
                    courseListBean.setName(documentBean.getName());
                    courseListBean.setCourseName(tvName.getText().toString());
                    courseListBean.setDownloadUrl(documentBean.getUrl());
                    courseListBean.setDataPath(documentBean.getUrl());
                    ActionUtil.toPdfView((Activity) getContext(), courseListBean);
                }
            }
        });

        llNoteMenu.setOnClickListener(view -> {
            // Hides the entire list view without clearing it, so showing it again brings back the
            // same items.
            setVisibility(GONE);
        });
    }

    /**
     * Only sets the mode and stores the template; the list is not refreshed, so update() is still
     * needed to show documents.
     */
    public void setFromNewYouke(ComponentModel componentModel) {
        isNewYouke = true;
        currentModel = componentModel;
    }

    /**
     * 组装数据到课件播放类中
     *
     * @param documentBean
     */
    private ComponentModel assembleData(DocumentBean documentBean) {
        // Starting from a copy of currentModel carries over its other fields; with no template a
        // blank model is used and only the six fields below are set.
        ComponentModel componentModel = null;
        if (currentModel != null) {
            componentModel = currentModel.cloneItem();
        } else {
            componentModel = new ComponentModel(false, "");
        }
        componentModel.setUrl(documentBean.getUrl());
        componentModel.setDownload_url(documentBean.getUrl());
        componentModel.setName(documentBean.getName());
        componentModel.setDocumentId(documentBean.getId());
        componentModel.setFile_size(documentBean.getSize());
        // Module type is fixed at 7 for every document opened this way.
        componentModel.setModule_type(7);
        return componentModel;
    }

    public void update(List<DocumentBean> listBeans, String name) {
        // When ListUtils.isEmpty reports the list empty, nothing changes: the previous items and
        // title stay on screen.
        if (!ListUtils.isEmpty(listBeans)) {
            this.listBeans = listBeans;
            tvName.setText(name);
            mAdapter.setNewData(this.listBeans);
        }
    }
}
