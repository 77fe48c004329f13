/*
 * Shows the signed-in user's collection folders in a swipeable list, and lets the user open,
 * create, rename and delete them through remote calls. initView binds the views and registers for
 * events, initData builds the adapter and swipe menu and starts the first fetch, and initListener
 * wires the clicks and the 20-character name limits. The shared collectFolderList backs the
 * adapter: a fetch or a create replaces its contents, a rename edits one entry and a delete
 * removes one. mModifyPosition carries the row picked from the swipe menu through to the rename
 * confirm and its callback. A failed or empty fetch swaps the list for an error view whose retry
 * button fetches again.
 */
package com.dalrotia.tikulib.view.activity.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.mycollect.MyCollectListAapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.mycollect.MyCollectFoldeDetailBean;
import com.dalrotia.tikulib.beans.mycollect.MyCollectFoldeListBean;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.MyPagersActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.ShapeTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.KeyboardUtils;

/**
 * initData and initListener both use view fields that only initView assigns, so initView has to
 * run before either of them.
 */
public class MyCollectListActivity extends BaseActivity implements View.OnClickListener {

    public CommonTitleBar commonTitleBar;
    public ViewErrorView errorView;
    public RelativeLayout rlTop;
    public TextView tvCollectFolderNum;
    public ShapeTextView shapeNewFolder;
    public FrameLayout flFolderNameInput;
    public EditText etFolderName;
    public TextView tvCancelNewFolder;
    public TextView tvConfirmNewFolder;
    public ImageView ivClearContent;

    public FrameLayout flModifyFolderNameInput;
    public EditText etModifyName;
    public ImageView ivClearNewname;
    public TextView tvCancelModifyFolder;
    public TextView tvConfirmModifyFolder;
    public SwipeMenuRecyclerView recyCollectList;
    /**
     * The adapter is built on this exact list instance, and every refresh clears and refills it in
     * place rather than swapping in a new list, so row positions and list indexes stay the same.
     */
    public List<MyCollectFoldeDetailBean> collectFolderList = new ArrayList<>();
    public MyCollectListAapter myCollectListAapter;
    public String TAG = MyCollectListActivity.class.getSimpleName();
    /**
     * Holds the delete confirmation currently shown; each showDeleteDialog call replaces it, and
     * the dialog's buttons dismiss whatever this field holds when they are clicked.
     */
    public CommonDialog collectDialog;
    /**
     * Adapter position of the folder being renamed. It is set when the edit item in the swipe menu
     * is tapped, then read again both when the rename request is built and when it succeeds; it
     * starts at 0.
     */
    public int mModifyPosition;


    @Override
    public int getLayout() {
        return R.layout.activity_my_collect_list;
    }

    @Override
    public void initData() {
        initArgs();

        // The adapter starts with the empty list; rows only appear once getCollectFolderData fills
        // collectFolderList and calls setNewData.
        myCollectListAapter = new MyCollectListAapter(R.layout.item_collect_list_layout, collectFolderList);
        recyCollectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));// 布局管理
        // The creator adds two right-side items to every row, and mMenuItemClickListener tells
        // them apart only by their index, 0 and 1, in the order they are added.
        recyCollectList.setSwipeMenuCreator(swipeMenuCreator);// 菜单创建器。
        recyCollectList.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单点击监听。
        recyCollectList.setAdapter(myCollectListAapter);

        myCollectListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes collectFolderList directly, which relies on adapter
                // rows matching list order one to one.
                MyCollectFoldeDetailBean myCollectFoldeDetailBean = collectFolderList.get(position);
                int id = myCollectFoldeDetailBean.getId();
                String name = myCollectFoldeDetailBean.getName();
                // Opens the folder's contents, passing the folder id as catalogId and its display
                // name as catalogName.
                Intent intent = new Intent(MyCollectListActivity.this, MyPagersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("catalogId", id);
                bundle.putString("catalogName", name);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // 获取收藏夹列表
        getCollectFolderData();
    }

    @Override
    public void initListener() {
        shapeNewFolder.setOnClickListener(this);
        tvCancelNewFolder.setOnClickListener(this);
        tvConfirmNewFolder.setOnClickListener(this);
        ivClearContent.setOnClickListener(this);
        ivClearNewname.setOnClickListener(this);
        tvCancelModifyFolder.setOnClickListener(this);
        tvConfirmModifyFolder.setOnClickListener(this);

        // Caps the new-folder name at 20 characters. If 25 characters are pasted with the cursor
        // at 25, the user sees a toast, the text is cut to its first 20, and the cursor is clamped
        // from 25 to 20; a cursor at 5 stays at 5.
        etFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = etFolderName.getText();
                int len = s.length();
                if (len > 20) {
                    ToastUtils.showToast(getResources().getString(R.string.collect_name_num));
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 20);
                    // setText fires this watcher again, but the second pass sees a length of 20
                    // and skips the branch, so the trim does not loop.
                    etFolderName.setText(newStr);
                    editable = etFolderName.getText();
                    int newLen = editable.length();
                    // setText moves the cursor, so the old selection end is restored here, clamped
                    // so it cannot pass the shortened text.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });

        // Applies the same 20-character cut and cursor clamp to the rename field. Prefilling an
        // existing name up to 20 characters long passes through unchanged.
        etModifyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = etModifyName.getText();
                int len = s.length();
                if (len > 20) {
                    ToastUtils.showToast(getResources().getString(R.string.collect_name_num));
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 20);
                    etModifyName.setText(newStr);
                    editable = etModifyName.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });

    }

    @Override
    public void initView() {
        // The page colour is the status bar's resting state; the open input panels switch it to a
        // darker colour and every close path sets this colour again.
        mImmersionBar.statusBarColor(R.color.cf7f8f9).keyboardEnable(true).init();

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        commonTitleBar = (CommonTitleBar) findViewById(R.id.common_title);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setIvLeftArrow(R.mipmap.nav_back);
        commonTitleBar.setLeftText(getResources().getString(R.string.collect_subject));
        commonTitleBar.setmLeftTvColor(R.color.c27282a);
        commonTitleBar.setleftTextSmall();
        // The back arrow and title only close this page.
        commonTitleBar.setLeftClick(v -> {
            finish();
        });
        commonTitleBar.setBackgroundColor(getResources().getColor(R.color.cf7f8f9));

        errorView = (ViewErrorView) findViewById(R.id.error_view);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        tvCollectFolderNum = (TextView) findViewById(R.id.tv_collect_folder_num);
        shapeNewFolder = (ShapeTextView) findViewById(R.id.shape_new_folder);
        flFolderNameInput = (FrameLayout) findViewById(R.id.fl_folder_name_input);
        etFolderName = (EditText) findViewById(R.id.et_folder_name);
        tvCancelNewFolder = (TextView) findViewById(R.id.tv_cancel_new_folder);
        tvConfirmNewFolder = (TextView) findViewById(R.id.tv_confirm_new_folder);
        ivClearContent = (ImageView) findViewById(R.id.iv_clear_content);
        flModifyFolderNameInput = (FrameLayout) findViewById(R.id.fl_modify_folder_name_input);
        etModifyName = (EditText) findViewById(R.id.et_modify_name);
        ivClearNewname = (ImageView) findViewById(R.id.iv_clear_newname);
        tvCancelModifyFolder = (TextView) findViewById(R.id.tv_cancel_modify_folder);
        tvConfirmModifyFolder = (TextView) findViewById(R.id.tv_confirm_modify_folder);
        recyCollectList = (SwipeMenuRecyclerView) findViewById(R.id.recy_collect_list);

    }


    private void initArgs() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String title = bundle.getString("title");
                int type = bundle.getInt("type");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Handles every click wired in initListener, telling them apart by view id.
        if (id == R.id.shape_new_folder) {
            // 新建收藏夹
            if (collectFolderList != null && collectFolderList.size() >= 10) {
                // 收藏夹数量达到10个
                ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_num));
            } else {
                // 可以新建收藏夹
                if (flFolderNameInput.getVisibility() == View.GONE) {
                    mImmersionBar.statusBarColor(R.color.c3b111111).keyboardEnable(true).init();
                    flFolderNameInput.setVisibility(View.VISIBLE);
                    etFolderName.requestFocus();
                    KeyboardUtils.showSoftInput(this);
                }
            }
        } else if (id == R.id.tv_cancel_new_folder) {
            // 新建收藏夹窗口点击取消--隐藏输入框
            mImmersionBar.statusBarColor(R.color.cf7f8f9).keyboardEnable(true).init();
            etFolderName.clearFocus();
            // Cancel wipes the typed name, so the next open starts empty.
            etFolderName.setText("");
            flFolderNameInput.setVisibility(View.GONE);
            if (KeyboardUtils.isSoftInputShowing(this)) {
                KeyboardUtils.hideSoftInput((Activity) this);
            }
        } else if (id == R.id.tv_confirm_new_folder) {
            // 新建收藏夹窗口点击确认-新建收藏夹
            if (TextUtils.isEmpty(etFolderName.getText().toString().trim())) {
                // 新建收藏夹窗口，确认时输入框文字为空
                ToastUtils.showToast(getResources().getString(R.string.collect_name));
            } else {
                // 隐藏输入框
                mImmersionBar.statusBarColor(R.color.cf7f8f9).keyboardEnable(true).init();
                etFolderName.clearFocus();
                flFolderNameInput.setVisibility(View.GONE);
                if (KeyboardUtils.isSoftInputShowing(this)) {
                    KeyboardUtils.hideSoftInput((Activity) this);
                }
                // 新建收藏夹
                buildCollectFolder(etFolderName.getText().toString().trim());
            }
        } else if (id == R.id.iv_clear_content) {
            // 新建收藏夹文件夹窗口--点击清除输入内容
            etFolderName.setText("");
        } else if (id == R.id.iv_clear_newname) {
            // 修改收藏夹名称窗口--点击清除输入内容
            etModifyName.setText("");
        } else if (id == R.id.tv_cancel_modify_folder) {
            // Cancel for rename clears the field, though showModifyCollectFolderName refills it
            // from the folder's name on the next open anyway.
            mImmersionBar.statusBarColor(R.color.cf7f8f9).keyboardEnable(true).init();
            etModifyName.clearFocus();
            etModifyName.setText("");
            flModifyFolderNameInput.setVisibility(View.GONE);
            if (KeyboardUtils.isSoftInputShowing(this)) {
                KeyboardUtils.hideSoftInput((Activity) this);
            }
        } else if (id == R.id.tv_confirm_modify_folder) {
            // The trimmed name is both checked and sent, so surrounding spaces never reach the
            // server.
            String newName = etModifyName.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                // 修改收藏夹窗口，确认时输入框文字为空
                ToastUtils.showToast(getResources().getString(R.string.collect_name));
            } else {
                // 隐藏修改输入框
                mImmersionBar.statusBarColor(R.color.cf7f8f9).keyboardEnable(true).init();
                etModifyName.clearFocus();
                flModifyFolderNameInput.setVisibility(View.GONE);
                if (KeyboardUtils.isSoftInputShowing(this)) {
                    KeyboardUtils.hideSoftInput((Activity) this);
                }
                // 请求修改收藏夹名称
                getModifyCollectFolderName(newName);
            }
        }
    }


    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both items share one width from the dimension resource and fill the row's full
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.dpsize_90);

            SwipeMenuItem collectItem = new SwipeMenuItem(MyCollectListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.cffcd00))
                    .setImage(R.mipmap.tiku_modify)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(collectItem); // 在右侧菜单中添加一个菜单。

            SwipeMenuItem deleteItem = new SwipeMenuItem(MyCollectListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.tikusdk_swipe_menu_item_bg))
                    .setImage(R.mipmap.local_delete_item)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 在右侧菜单中添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // The adapter position indexes collectFolderList and is passed on to the rename or
            // delete flow.
            int adapterPosition = menuBridge.getAdapterPosition();

            // Index 0 is the edit item and 1 the delete item, matching the order swipeMenuCreator
            // adds them.
            if (menuPosition == 0) {
                // 修改收藏夹名称
                mModifyPosition = adapterPosition;
                showModifyCollectFolderName(adapterPosition);
            } else if (menuPosition == 1) {
                // 删除收藏夹
                showDeleteDialog(adapterPosition);
            }
        }
    };

    /**
     * Asks for confirmation before deleting the folder at the given position. The position is
     * captured when the dialog is built and used when confirm is tapped; either button dismisses
     * the dialog first.
     */
    private void showDeleteDialog(int position) {
        //自己封装的dialog
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    //取消
                    collectDialog.dismiss();

                } else if (id == R.id.tv_confirm) {
                    //确认删除
                    collectDialog.dismiss();
                    MyCollectFoldeDetailBean myCollectFoldeDetailBean = collectFolderList.get(position);
                    // A can_delete of 0 blocks the delete locally with a toast and sends no
                    // request; any other value goes on to deleteCollectData.
                    int can_delete = myCollectFoldeDetailBean.getCan_delete();
                    if (can_delete == 0) {
                        // 该收藏夹不可删除
                        ToastUtils.showToast(getResources().getString(R.string.collect_folder_cant_delete));
                    } else {
                        // 请求删除收藏夹
                        deleteCollectData(position);
                    }
                }
            }
        };
        collectDialog = new CommonDialog.Builder(mActivity)
                .setContentViewLayout(R.layout.dialog_collect_layout)
                .setCanceledOnTouchOutside2(true)
                .setThemeResId(R.style.Dialog)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setText2(R.id.tv_dialog_msg, getString(R.string.collect_is_delete))
                .setTextAndListener(R.id.tv_cancel, getString(R.string.cancel), onClickListener)
                .setTextAndListener(R.id.tv_confirm, getString(R.string.dialog_confirm), onClickListener)
                .create();
        collectDialog.show();
    }

    /**
     * 获取收藏文件夹列表
     */
    private void getCollectFolderData() {
        // Fetches every folder for the logged-in user. A requestCode of 0 counts as success, and
        // the folder data is parsed from the message argument, not from result.
        String loginUserId = LoginUtils.getLoginUserId();
        Call<String> call = getPelvavexApi().getCollectFolderList(loginUserId);

        // A transport failure shows the error view with the failure's own requestCode, after the
        // base callback has handled it.
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int requestCode, String msg) {
                super.onFailed(requestCode, msg);
                showError(requestCode);
            }

            @Override
            public void onSuccess(Call<String> call, int requestCode, String result, String message) {
                // On success a non-empty list brings the header and list back and replaces the
                // local contents; a missing or empty list shows error code 3, and a non-zero
                // requestCode shows code 1.
                if (requestCode == 0) {
                    // 获取收藏列表成功
                    MyCollectFoldeListBean myCollectFoldeList = JsonUtils.fromJson(message, MyCollectFoldeListBean.class);
                    if (myCollectFoldeList != null) {
                        List<MyCollectFoldeDetailBean> list = myCollectFoldeList.getList();
                        if (list != null && list.size() != 0) {
                            errorView.setVisibility(View.GONE);
                            rlTop.setVisibility(View.VISIBLE);
                            recyCollectList.setVisibility(View.VISIBLE);
                            // Clearing and refilling the shared instance keeps the adapter and the
                            // position-based handlers on the same list.
                            collectFolderList.clear();
                            collectFolderList.addAll(list);
                            // The count is passed to the format string as text, so with 3 folders
                            // the header is collect_folder_num filled with "3".
                            tvCollectFolderNum.setText(getString(R.string.collect_folder_num, "" + collectFolderList.size()));
                            myCollectListAapter.setNewData(collectFolderList);

                        } else {
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    showError(1);
                }
            }
        });
    }

    /**
     * 请求新建收藏夹
     */
    private void buildCollectFolder(String name) {
        // Creates a folder with the given trimmed name. On success the server answers with the
        // whole updated folder list, which replaces the local one rather than a single row being
        // added.
        String loginUserId = LoginUtils.getLoginUserId();
        Call<String> call = getPelvavexApi().getBuildCollectFolder(loginUserId, name);

        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int requestCode, String msg) {
                super.onFailed(requestCode, msg);
                // Transport failures only show a toast; the list and the typed name stay as they
                // were.
                ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_fail));
            }

            @Override
            public void onSuccess(Call<String> call, int requestCode, String result, String message) {
                if (requestCode == 0) {
                    // 新建收藏夹成功
                    MyCollectFoldeListBean myCollectFoldeList = JsonUtils.fromJson(message, MyCollectFoldeListBean.class);
                    if (myCollectFoldeList != null) {
                        List<MyCollectFoldeDetailBean> list = myCollectFoldeList.getList();
                        if (list != null && list.size() != 0) {
                            // The input field is only cleared here, once the server has returned a
                            // usable list.
                            etFolderName.setText("");
                            // 接口返回新建文件夹成功  清空输入框
                            ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_success));
                            collectFolderList.clear();
                            collectFolderList.addAll(list);
                            tvCollectFolderNum.setText(getString(R.string.collect_folder_num, "" + collectFolderList.size()));
                            myCollectListAapter.setNewData(collectFolderList);
                        } else {
                            // A success code with an empty or unparsable list is reported to the
                            // user as a failed create.
                            ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_fail));
                        }
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_fail));
                    }
                } else {
                    // 收藏夹数量达到上线
                    ToastUtils.showToast(getResources().getString(R.string.collect_folder_build_num));
                }
            }
        });
    }

    /**
     * 请求修改收藏夹名称
     */
    private void getModifyCollectFolderName(String name) {
        String loginUserId = LoginUtils.getLoginUserId();
        // The folder id goes to the server as a string, taken from the entry at mModifyPosition
        // together with the new name.
        Call<String> call = getPelvavexApi().getModifyCollectFolderName(loginUserId, name, collectFolderList.get(mModifyPosition).getId() + "");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int requestCode, String msg) {
                super.onFailed(requestCode, msg);
                ToastUtils.showToast(getResources().getString(R.string.modify_collect_folder_name_fail));
            }

            @Override
            public void onSuccess(Call<String> call, int requestCode, String result, String message) {
                if (requestCode == 0) {
                    // 接口返回修改收藏夹名称成功
                    collectFolderList.get(mModifyPosition).setName(name);
                    myCollectListAapter.notifyItemChanged(mModifyPosition);
                    ToastUtils.showToast(getResources().getString(R.string.modify_collect_folder_name_success));
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.modify_collect_folder_name_fail));
                }
            }
        });
    }

    /**
     * 请求删除收藏夹
     */
    private void deleteCollectData(int position) {
        String loginUserId = LoginUtils.getLoginUserId();
        // The folder id is sent as a string, read from the position captured by the delete dialog.
        Call<String> deleteCollectFolder = getPelvavexApi().getDeleteCollectFolder(loginUserId, collectFolderList.get(position).getId() + "");
        callEnqueue(deleteCollectFolder, new SimpleCallBackA() {
            @Override
            public void onFailed(int requestCode, String msg) {
                super.onFailed(requestCode, msg);
                ToastUtils.showToast(getResources().getString(R.string.collect_folder_delete_fail));
            }

            @Override
            public void onSuccess(Call<String> call, int requestCode, String result, String message) {
                if (requestCode == 0) {
                    // 删除收藏夹成功
                    ToastUtils.showToast(getResources().getString(R.string.collect_folder_delete_success));
                    // The entry is removed by position and only that row is animated out. If this
                    // leaves the list empty, the list stays visible with a count of 0 and the
                    // error view only appears after a later fetch.
                    collectFolderList.remove(position);
                    myCollectListAapter.notifyItemRemoved(position);
                    // The header count follows the new size, for example 5 becomes 4.
                    tvCollectFolderNum.setText(getString(R.string.collect_folder_num, "" + collectFolderList.size()));
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.collect_folder_delete_fail));
                }
            }
        });
    }

    private void showModifyCollectFolderName(int position) {
        // The rename panel only opens when it is hidden, so a second edit tap while it is open
        // changes neither the text nor the target.
        if (flModifyFolderNameInput.getVisibility() == View.GONE) {
            mImmersionBar.statusBarColor(R.color.c3b111111).keyboardEnable(true).init();
            flModifyFolderNameInput.setVisibility(View.VISIBLE);
            String oldName = collectFolderList.get(position).getName();
            // The field is prefilled with the folder's current name, which also runs it through
            // the 20-character watcher.
            etModifyName.setText(collectFolderList.get(position).getName());
            etModifyName.requestFocus();
            // The cursor goes to the length of the trimmed name, so for "Math " (5 characters) it
            // lands at 4, just after the h.
            etModifyName.setSelection(oldName.trim().length());
            KeyboardUtils.showSoftInput(this);
        }
    }

    /***
     * 显示错误布局
     * @param flag 错误码 */
    private void showError(int flag) {
        // Hides the header and list and shows the error view configured with the given code; only
        // a successful fetch makes them visible again.
        errorView.setVisibility(View.VISIBLE);
        rlTop.setVisibility(View.GONE);
        recyCollectList.setVisibility(View.GONE);
        // Retry runs the full fetch again, which either restores the list or calls showError once
        // more.
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setErrorCode(flag).setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCollectFolderData();
            }
        });
        errorView.setConfig(builder.build());
    }

    /**
     * Refetches the folder list only when a DeleteMyPaperEvent arrives with pagerType 4; any other
     * type is ignored. It is delivered on the main thread because the fetch's results update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        int pagerType = event.getPagerType();
        if (pagerType == 4) {
            // 刷新收藏夹列表
            getCollectFolderData();
        }

    }

    @Override
    public void onDestroy() {
        // Closes the soft keyboard before the activity goes away so it is not left open.
        if (KeyboardUtils.isSoftInputShowing(this)) {
            KeyboardUtils.hideSoftInput((Activity) this);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);  //解除注册
    }

}
