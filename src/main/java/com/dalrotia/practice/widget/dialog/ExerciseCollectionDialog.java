/*
 * Shows a bottom action sheet listing the user's collection folders and lets them either pick one
 * or switch to a form that creates a new one. The caller passes a CollectFoldeListBean to
 * showFolders, which fills the list and shows the sheet. Picks and new names go out through
 * FolderListener, which must be set before any tap. The list view and the create form share the
 * sheet, and setCreateMode swaps which one is visible. Creating is capped at 10 folders and
 * 20-character names.
 */
package com.dalrotia.practice.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.DialogExerciseCollectAdapter;
import com.dalrotia.practice.bean.CollectFoldeBean;
import com.dalrotia.practice.bean.CollectFoldeListBean;
import com.dalrotia.view.widget.ActionSheetDialog;

import java.util.List;

import unnamed.StringUtils;
import unnamed.ToastUtils3;

public class ExerciseCollectionDialog extends ActionSheetDialog implements View.OnClickListener {

    public ImageView clearButton;
    public TextView createButton;
    public EditText folderNameInput;
    public TextView cancelButton;
    public TextView commitButton;
    public DialogExerciseCollectAdapter folderAdapter;
    public FolderListener folderListener;
    public CollectFoldeListBean folderListBean;
    public RecyclerView folderList;
    public LinearLayout createFolderLayout;
    public LinearLayout folderListLayout;
    /**
     * Kept for the layout manager; the inflater and system services use getContext() instead.
     */
    public Context context;

    public ExerciseCollectionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    // true while fewer than 10 folders exist, i.e. another one may still be created
    private boolean isFolderLimitReached() {
        // For example, a count of 9 gives true and the form opens, while 10 gives false and a
        // toast appears. folderListBean must already be set by showFolders.
        return Integer.valueOf(folderListBean.getCount()) < 10;
    }

    /**
     * Runs from onCreateContentView. It must run before showFolders, which uses folderAdapter.
     */
    private void initView(View view) {
        createButton = view.findViewById(R.id.tv_create);
        folderList = view.findViewById(R.id.rv_list);
        commitButton = view.findViewById(R.id.tv_commit);
        cancelButton = view.findViewById(R.id.tv_cancle);
        clearButton = view.findViewById(R.id.iv_clear);
        folderNameInput = view.findViewById(R.id.et_foldername);
        folderListLayout = view.findViewById(R.id.ll_folderlist);
        createFolderLayout = view.findViewById(R.id.ll_create_folder);

        createButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        folderList.setLayoutManager(manager);

        folderAdapter = new DialogExerciseCollectAdapter();
        folderList.setAdapter(folderAdapter);

        setItemClickListener();
    }

    public void setFolderListener(FolderListener folderListener) {
        this.folderListener = folderListener;
    }

    /**
     * The adapter's data is replaced each time, and show is called only if the sheet is hidden, so
     * this can refresh a sheet that is already open.
     */
    public void showFolders(CollectFoldeListBean folderListBean) {
        this.folderListBean = folderListBean;
        List<CollectFoldeBean> list = folderListBean.getList();
        folderAdapter.replaceData(list);
        if (!isShowing()) {
            show();
        }
    }

    public void setItemClickListener() {
        folderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The folder id is passed to the listener as a string, and then the sheet closes.
                CollectFoldeBean item = (CollectFoldeBean) adapter.getItem(position);
                int folderId = item.getId();
                folderListener.onFolderClick(folderId + "");
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_create) {
            if (isFolderLimitReached()) {
                setCreateMode(true);
            } else {
                ToastUtils3.showToast("最多只能创建10个文件夹");
            }
        } else if (v.getId() == R.id.tv_commit) {
            String folderName = folderNameInput.getText().toString();
            if (StringUtils.isEmpty(folderName)) {
                ToastUtils3.showToast("请输入文件夹名称");
                return;
            }
            if (!isFolderLimitReached()) {
                ToastUtils3.showToast("最多只能创建10个文件夹");
                return;
            }
            if (folderName.length() > 20) {
                ToastUtils3.showToast("字数超过限制");
                return;
            }
            folderListener.onCommit(folderName);
        } else if (v.getId() == R.id.tv_cancle) {
            toggleKeyboard(false);
            setCreateMode(false);
        } else if (v.getId() == R.id.iv_clear) {
            folderNameInput.setText("");
        }
    }

    @Override
    public View onCreateContentView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exercise_collect, null);
        initView(content);
        return content;
    }

    /**
     * Showing uses toggleSoftInput, which flips the keyboard's state rather than forcing it open.
     * Hiding uses the name field's window token.
     */
    private void toggleKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(folderNameInput.getWindowToken(), 0);
        }
    }

    public void setCreateMode(boolean isCreate) {
        if (isCreate) {
            // Clears any earlier name, swaps the form in for the list, then focuses the field
            // before raising the keyboard.
            folderNameInput.setText("");
            createFolderLayout.setVisibility(View.VISIBLE);
            folderListLayout.setVisibility(View.GONE);
            folderNameInput.requestFocus();
            toggleKeyboard(true);
        } else {
            createFolderLayout.setVisibility(View.GONE);
            folderListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard before dismissing while the name field is still attached to the window.
     */
    public void closeDialog() {
        toggleKeyboard(false);
        this.dismiss();
    }

    public interface FolderListener {
        void onCommit(String str);

        void onFolderClick(String str);
    }
}
