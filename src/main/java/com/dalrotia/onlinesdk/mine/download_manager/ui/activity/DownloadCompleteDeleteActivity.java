/*
 * Shows downloaded items so the user can pick several and delete them as a batch. initData copies
 * the list held by the AppDataManager singleton into downloadInfos, which the adapter wraps. Taps
 * on rows and on the two toggle controls change the adapter's selection and refresh the count and
 * size label. Delete asks for confirmation, removes each selected lesson's files on an io thread,
 * then closes the screen and posts a DownloadFinishEvent. onDestroy clears the list in
 * AppDataManager and disposes any pending delete observer.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.download.adapter.DownloadDeleteAdapter;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import ui.wegit.SimpleItemDecoration;

import unnamed.AppDataManager;
import unnamed.BasePresenter3;
import unnamed.DownloadFinishEvent;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import unnamed.ToastUtils;

public class DownloadCompleteDeleteActivity extends BaseOnlineActivity implements View.OnClickListener{
    /**
     * The adapter keeps this same list object, so it must be changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    public List<DownloadInfo> downloadInfos=new ArrayList<>();

    /**
     * Field initializers run in declaration order, so downloadInfos already exists when the
     * adapter is built.
     */
    public final DownloadDeleteAdapter adapter=new DownloadDeleteAdapter(R.layout.adapter_download_item,downloadInfos);

    public TextView tvNumSelect;
    /**
     * 全选
     */
    public ImageView ivAllSelect;
    /**
     * 没有完全选择
     */
    public boolean checkAllSelected=false;
    /**
     * 默认全选
     */
    public ImageView ivHasSee;
    /**
     * 未完成全选状态
     */
    public boolean hasSeeSelected=false;

    /**
     * Holds the delete observer so that onDestroy can dispose it.
     */
    public CompositeDisposable disposables=new CompositeDisposable();
    @Override
    public int getLayoutId() {
        return R.layout.activity_download_delete;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the shared list is empty, downloadInfos stays empty and the list shows no rows.
        ArrayList<DownloadInfo> list = AppDataManager.getInstance().getDownloadInfos();
        if(!ListUtils4.isEmpty(list)){
            downloadInfos.clear();
            downloadInfos.addAll(list);
        }
        tvNumSelect = findViewById(R.id.tv_num_select);
        RecyclerView rvBatch = findViewById(R.id.rv_batch);

        rvBatch.addItemDecoration(new SimpleItemDecoration(context));

        ((SimpleItemAnimator) Objects.requireNonNull(rvBatch.getItemAnimator())).setSupportsChangeAnimations(false);

        rvBatch.setLayoutManager(new LinearLayoutManager(context));
        rvBatch.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row flips that row's checked state and rebinds only that
                // position.
                DownloadCompleteDeleteActivity.this.adapter.setItemChecked(position, !DownloadCompleteDeleteActivity.this.adapter.isItemSelected(position));
                DownloadCompleteDeleteActivity.this.adapter.notifyItemChanged(position);
                ArrayList<DownloadInfo> selectedItems = DownloadCompleteDeleteActivity.this.adapter.getSelectedItems();
                // The count and total size are worked out again from the full selection after each
                // toggle, not changed by one step.
                updateSelectionText(selectedItems.size(), formatSelectedSize(selectedItems));//显示
            }
        });
        // The label starts at zero selected, matching an adapter with nothing checked.
        updateSelectionText(0,"0M");//显示
        adapter.notifyDataSetChanged();
        ImageButton ibBack = findViewById(R.id.ib_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvHasSee = findViewById(R.id.tv_seeout);
        ivHasSee = findViewById(R.id.iv_has_see);
        ivHasSee.setOnClickListener(this);
        tvHasSee.setOnClickListener(this);
        ivAllSelect = findViewById(R.id.iv_all_select);
        ivAllSelect.setOnClickListener(this);
        TextView tvAllSelect = findViewById(R.id.tv_checkall);
        tvAllSelect.setOnClickListener(this);
        Button bu_delete = findViewById(R.id.bu_delete);
        bu_delete.setOnClickListener(this);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each toggle branch works the same way: a true flag selects items and recomputes the
        // label, while a false flag clears all selections and resets the label to 0 and "0M".
        if(id==R.id.iv_has_see||id==R.id.tv_seeout) {
            //设置默认全选状态
            hasSeeSelected=!hasSeeSelected;
            if (hasSeeSelected) {
                adapter.selectDefaultItems();
                ArrayList<DownloadInfo> list = adapter.getSelectedItems();
                updateSelectionText(list.size(),formatSelectedSize(list));//显示
                ivHasSee.setImageResource(R.drawable.all_select_done);
            } else {
                // selectAll(false) also clears items checked by the other toggle or by row taps.
                adapter.selectAll(false);
                ivHasSee.setImageResource(R.drawable.select_all_tab);
                updateSelectionText(0,"0M");//显示
            }

        }else if(id==R.id.iv_all_select||id==R.id.tv_checkall){

            checkAllSelected=!checkAllSelected;
            if(checkAllSelected){
                adapter.selectAll(true);

                ArrayList<DownloadInfo> list = adapter.getSelectedItems();

                updateSelectionText(list.size(),formatSelectedSize(list));//显示
                ivAllSelect.setImageResource(R.drawable.all_select_done);
            }else{
                adapter.selectAll(false);
                ivAllSelect.setImageResource(R.drawable.select_all_tab);
                updateSelectionText(0,"0M");//显示
            }

        }else if(v.getId()==R.id.bu_delete){

            ArrayList<DownloadInfo> list = adapter.getSelectedItems();
            // Deleting with nothing selected only shows a toast asking the user to tick items; no
            // dialog appears.
            if(ListUtils4.isEmpty(list)){
                ToastUtils.show("请勾选要删除的选项");
            }else{
                showDeleteConfirmDialog(list);
            }
        }
    }
    /**
     * The dialog cannot be cancelled, so only the confirm or cancel button closes it.
     */
    private void showDeleteConfirmDialog(final ArrayList<DownloadInfo> list) {
        AlertDialog.Builder builder=new AlertDialog.Builder
                (context);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.onlineclass_dialog_title));
        builder.setMessage("确定删除所勾选"+list.size()+"项下载吗?");
        builder.setPositiveButton(getText(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Deletes the lesson files of each non-null selected item and skips null entries.
                // It never calls onNext; it either completes, or an exception thrown by the
                // deletion reaches onError.
                Observable observable = Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        for (DownloadInfo item : list) {
                            if(item==null){
                                continue;
                            }
                            LessonFileUtils.deleteLessonFile(item.getLesson());
                        }
                        e.onComplete();
                    }
                });
                DisposableObserver observer = new DisposableObserver<Object>() {

                    // onStart runs on the thread that subscribes, here the main thread inside the
                    // click handler, so the loading dialog appears before the io work begins.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog("正在删除");
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    // Both the error path and the completion path dismiss the loading dialog,
                    // close the screen and post DownloadFinishEvent so listeners can refresh; only
                    // the error path shows the failure toast.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.show("删除失败");
                        finish();
                        EventBus.getDefault().post(new DownloadFinishEvent());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        finish();
                        EventBus.getDefault().post(new DownloadFinishEvent());
                    }
                };
                // The deletion runs on the io scheduler, and the observer callbacks run on the
                // main thread so they can touch views.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // Once added here, the observer is disposed by disposables.clear() in onDestroy,
                // so its callbacks do not run after the activity is destroyed.
                disposables.add(observer);
            }
        });
        builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
        // AlertDialog buttons can only be fetched after show(), so the colouring has to come after
        // it.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.ce60012));
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.ce60012));
    }
    /**
     * Adds up getTotalSize of every selected item in a long and hands the total to
     * AppUtil.formatFileSize; for example, sizes 1024 and 2048 give 3072. An empty list returns
     * "0M" without formatting.
     */
    public String formatSelectedSize(ArrayList<DownloadInfo> list){
        long selectedSize=0;
        if(ListUtils4.isEmpty(list)){
            return "0M";
        }
        for (DownloadInfo info : list) {
            selectedSize+=info.getFileEntity().getTotalSize();
        }
        return AppUtil.formatFileSize(selectedSize);
    }
    private void updateSelectionText(int selectedNum,String selectedSize) {
        // The download_delete_num format takes the count first and the formatted size string
        // second.
        String str = String.format(getResources().getString(R.string.download_delete_num), selectedNum,selectedSize);
        tvNumSelect.setText(str);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the list handed over through AppDataManager once this screen is gone; the
        // activity's own copy in downloadInfos is not affected.
        AppDataManager.getInstance().setDownloadInfos((ArrayList)null);
        // clear disposes the pending delete observer, so its callbacks no longer run.
        disposables.clear();
    }

}
