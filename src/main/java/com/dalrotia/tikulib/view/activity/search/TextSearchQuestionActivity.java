/*
 * Runs a keyword search for questions, shows the results in a paged list, and offers a photo
 * search through the camera or the gallery. A search from the button or the keyboard resets paging
 * and calls searchResult2Net. Pull-up load-more asks for the next page. Each response is dropped
 * if page or inputResult changed since it was sent; otherwise it fills searchResultList, the list
 * the adapter reads, or shows the empty view. Tapping a result parses its question message and
 * opens the analysis screen. The photo path goes through runtime permissions and then
 * onActivityResult, which passes the image on to the crop screen.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.search.SearchResultListAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.searchresult.QuestionMessage;
import com.dalrotia.tikulib.beans.searchresult.SearchResultListBean;
import com.dalrotia.tikulib.beans.searchresult.TextSearchResultListBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.DialogHelper2;
import unnamed.KeyboardUtils;
import unnamed.PermissionRationale;
import unnamed.PermissionNames;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class TextSearchQuestionActivity extends BaseActivity {

    /**
     * Filled by the generated binding class before any listener touches these views.
     */
    @BindView(R2.id.et_text_search_input)
    public EditText etTextSearchInput;
    @BindView(R2.id.iv_text_search_delete)
    public ImageView ivTextSearchDelete;
    @BindView(R2.id.iv_text_search_photo)
    public ImageView ivTextSearchPhoto;
    @BindView(R2.id.tv_text_search)
    public TextView tvTextSearch;
    @BindView(R2.id.iv_left_arrow)
    public ImageView ivReturn;
    @BindView(R2.id.rv_text_search_list)
    public RecyclerView rvTextSearchList;

    @BindView(R2.id.rl_search_empty)
    public RelativeLayout rlSearchEmpty;
    @BindView(R2.id.tv_search_empty)
    public TextView tvSearchEmpty;


    @BindView(R2.id.srf_layout)
    public SmartRefreshLayout srfLayout;
    @BindView(R2.id.line_view)
    public View lineView;

    /**
     * Created in initView, so initView must run before initListener adds its item-click listener.
     */
    public SearchResultListAdapter searchResultListAdapter;
    /**
     * One-based page number for the next request. Load-more raises it before sending, and a failed
     * load-more lowers it again.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * The same list instance is handed to the adapter, so the code changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    public List<SearchResultListBean> searchResultList = new ArrayList<>();
    /**
     * Last submitted keyword. Load-more uses it, and isStaleRequest compares responses against it;
     * the edit box may differ from it until the next submit.
     */
    public String inputResult;
    public ClassicsFooter classicsFooter;
    /**
     * True while the current request is a load-more. An empty page then ends paging instead of
     * showing the empty view.
     */
    public boolean isLaodmore;
    /**
     * Camera output file for the current capture. It is saved in the instance state so the camera
     * result can still find it after recreation.
     */
    public String imgPath;

    @Override
    public int getLayout() {
        return R.layout.activity_text_search_question;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        ivReturn.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(mActivity, rvTextSearchList);
            finish();
        });

        tvTextSearch.setOnClickListener(view -> {
            // A whitespace-only query trims to empty and just clears the field, which also brings
            // back the photo icon via the text watcher.
            inputResult = etTextSearchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(inputResult)) {
                // A new search starts from page 1 and clears the footer's no-more-data flag, or
                // load-more would stay blocked from the previous keyword.
                page = 1;
                isLaodmore = false;
                srfLayout.setEnableLoadMore(true);
                srfLayout.setNoMoreData(false);
                KeyboardUtils.hideSoftInput(mActivity, rvTextSearchList);
                etTextSearchInput.setCursorVisible(false);
                searchResult2Net(inputResult);
            } else {
                etTextSearchInput.setText("");
            }
        });

        ivTextSearchDelete.setOnClickListener(view -> etTextSearchInput.setText(""));

        ivTextSearchPhoto.setOnClickListener(view -> {
            clickEvent(getString(R.string.text_input_right_photo_click));
            showSelectDialog();
        });

        etTextSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Shows the delete icon or the photo icon, never both, based on whether the
                // trimmed text is empty.
                String inputString = edit.toString().trim();
                if (inputString.length() > 0) {
                    ivTextSearchDelete.setVisibility(View.VISIBLE);
                    ivTextSearchPhoto.setVisibility(View.GONE);
                } else {
                    ivTextSearchDelete.setVisibility(View.GONE);
                    ivTextSearchPhoto.setVisibility(View.VISIBLE);
                }
            }
        });

        etTextSearchInput.setOnClickListener(view -> {
            etTextSearchInput.setCursorVisible(true);
        });

        // Same reset-and-search steps as the search button. Returning true consumes the search
        // action; other IME actions go on to default handling.
        etTextSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickEvent(getString(R.string.soft_keyboard_search_click));
                inputResult = etTextSearchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(inputResult)) {
                    page = 1;
                    isLaodmore = false;
                    srfLayout.setEnableLoadMore(true);
                    srfLayout.setNoMoreData(false);
                    KeyboardUtils.hideSoftInput(mActivity, rvTextSearchList);
                    etTextSearchInput.setCursorVisible(false);
                    searchResult2Net(inputResult);
                } else {
                    etTextSearchInput.setText("");
                }
                return true;
            }
            return false;
        });

        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before any search inputResult is null, so load-more is turned off instead of
                // requesting with no keyword.
                if (!TextUtils.isEmpty(inputResult)) {
                    isLaodmore = true;
                    // Incremented before the request; showRequestFailed undoes it if the request
                    // fails.
                    page++;
                    searchResult2Net(inputResult);
                } else {
                    srfLayout.setEnableLoadMore(false);
                }
            }
        });

        searchResultListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes searchResultList directly, since it is the adapter's backing list.
            String question_message = searchResultList.get(position).getQuestion_message();
            toSearchAnalysisPage(question_message);
        });

    }

    @Override
    public void initView() {

        // A footer with the FixedFront spinner style is used for load-more.
        classicsFooter = new ClassicsFooter(mActivity).setSpinnerStyle(SpinnerStyle.FixedFront);
        srfLayout.setRefreshFooter((RefreshFooter) classicsFooter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTextSearchList.setLayoutManager(linearLayoutManager);
        searchResultListAdapter = new SearchResultListAdapter(R.layout.layout_text_search_result_item, searchResultList);
        rvTextSearchList.setAdapter(searchResultListAdapter);

    }

    /**
     * Does nothing when the message is empty, cannot be parsed, or holds no question ids.
     * Otherwise it builds one analysis item per id, in order: three ids give three items,
     * questionCount 3, starting at index 0. The raw JSON is also forwarded to the analysis screen.
     */
    private void toSearchAnalysisPage(String questionMessage) {
        if (!TextUtils.isEmpty(questionMessage)) {
            QuestionMessage searchQuestionMessage = JsonUtils.fromJson(questionMessage, QuestionMessage.class);
            if (searchQuestionMessage != null && searchQuestionMessage.getQuestion_id() != null && searchQuestionMessage.getQuestion_id().size() > 0) {

                List<String> question_ids = searchQuestionMessage.getQuestion_id();
                ArrayList<ScoreReportWrongItem> items = new ArrayList<>();
                for (String questionId : question_ids) {
                    ScoreReportWrongItem scoreReportWrongItem = new ScoreReportWrongItem();
                    scoreReportWrongItem.setQuestion_id(questionId);
                    items.add(scoreReportWrongItem);
                }

                QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
                argument.setItems(items);
                argument.setOrigin(PaperOrigin.PAPER.getValue());
                argument.setQuestionCount(items.size());
                argument.setBeginPosition(0);
                argument.setQuweiMock(false);
                argument.setEvaluate(false);

                ActionUtil.textSearchResultAnalysis(this, argument, questionMessage);
            }

        }
    }

    private void searchResult2Net(String keyWord) {
        // Captures the page this request is for, so that isStaleRequest can tell later whether the
        // user has since paged or searched again.
        final int requestPage = page;
        callEnqueue(getPelvavexApi().getTextSearchResultList(keyWord, page, pageSize, LoginUtils.getLoginUserId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorNumber, String errorMsg) {
                super.onFailed(errorNumber, errorMsg);
                if (isStaleRequest(requestPage, keyWord)) {
                    return;
                }
                showRequestFailed();
            }

            @Override
            public void onSuccess(Call<String> call, int errorNO, String errorMSG, String info) {
                LogUtils2.log(info);
                if (isStaleRequest(requestPage, keyWord)) {
                    return;
                }
                // Only errorNO 0 counts as success. Any other code is handled the same way as a
                // failed request.
                if (errorNO == 0) {
                    parseResultData(info);
                } else {
                    showRequestFailed();
                }
            }
        });
    }

    /**
     * A response is stale if page moved or the submitted keyword changed since the request. For
     * example, a page-2 request still in flight when a new search resets page to 1 is ignored, so
     * old rows never mix into new results.
     */
    private boolean isStaleRequest(int requestPage, String keyWord) {
        return requestPage != page || !keyWord.equals(inputResult);
    }

    /**
     * A failed load-more rolls page back so the next pull asks for the same page again: a failed
     * page 3 leaves page at 2, and the next pull sends 3. A failed first page shows the empty
     * view.
     */
    private void showRequestFailed() {
        if (page > 1) {
            page--;
            srfLayout.finishLoadMore(false);
        } else {
            showEmptyView();
        }
    }

    private void parseResultData(String info) {
        TextSearchResultListBean textSearchResultListBean = JsonUtils.fromJson(info, TextSearchResultListBean.class);
        List<SearchResultListBean> list = textSearchResultListBean.getList();
        showResultData(list);
    }

    /**
     * A non-empty page shows the list. Page 1 replaces the rows, and later pages append. An empty
     * page ends paging during load-more, or shows the empty view for a new search. The adapter is
     * notified in every case.
     */
    private void showResultData(List<SearchResultListBean> list) {
        if (!ListUtils.isEmpty(list)) {
            srfLayout.setVisibility(View.VISIBLE);
            rlSearchEmpty.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            srfLayout.finishLoadMore();

            if (page == 1) {
                searchResultList.clear();
            }
            searchResultList.addAll(list);
        } else {
            if (isLaodmore) {
                srfLayout.setNoMoreData(true);
            } else {
                showEmptyView();
            }
        }
        searchResultListAdapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        lineView.setVisibility(View.GONE);
        rlSearchEmpty.setVisibility(View.VISIBLE);
        srfLayout.setVisibility(View.GONE);
        // Reads the edit box, not inputResult, so the tip shows whatever text is in the field now.
        String keyWord = etTextSearchInput.getText().toString().trim();
        String format = getString(R.string.no_search_result, keyWord);
        SpannableString empty_tip_span = new SpannableString(format);
        int color = ContextCompat.getColor(mActivity, R.color.tikusdk_color_main);
        // the keyword starts at offset 6 of the formatted text
        empty_tip_span.setSpan(new ForegroundColorSpan(color), 6, 6 + keyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSearchEmpty.setText(empty_tip_span);
    }

    private void showSelectDialog() {
        CommonDialog actionSheetDialog = new CommonDialog.Builder(mActivity)
                .setContentViewLayout(R.layout.layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside2(true)
                .setSize(-1, -2)
                .create();

        TextView tvPlayPhoto = actionSheetDialog.getTextView(R.id.tv_play_photo);
        TextView tvAlbumSelect = actionSheetDialog.getTextView(R.id.tv_album_select);
        TextView tvCancel = actionSheetDialog.getTextView(R.id.tv_cancel);
        // Each option dismisses the sheet first and then acts, so the sheet is gone before a
        // permission prompt or camera screen appears.
        tvPlayPhoto.setOnClickListener(v -> {
            clickEvent(getString(R.string.user_information_play_photo_update_header_click));
            actionSheetDialog.dismiss();
            toTakePhotoPage();
        });
        tvAlbumSelect.setOnClickListener(v -> {
            clickEvent(getString(R.string.user_information_album_select_update_header_click));
            actionSheetDialog.dismiss();
            toPickImagePage();
        });
        tvCancel.setOnClickListener(v -> {
            clickEvent(getString(R.string.user_information_update_header_cancel_click));
            actionSheetDialog.dismiss();
        });
        actionSheetDialog.show();
    }

    private void toTakePhotoPage() {
        PermissionHelper.with(mActivity)
                .runtime()
                .permission(PermissionNames.Group.CAMERA, PermissionNames.Group.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(list -> {
                    // A timestamped name in the app cache directory gives each capture its own
                    // file. It is stored in a field because the camera result carries only the
                    // request code.
                    imgPath = SystemUtils.getCachePath(mActivity) + File.separator + System.currentTimeMillis() + ".jpg";
                    ActionUtil.startSystemCamera(this, imgPath);
                })
                .onDenied(list -> {
                    // A settings dialog appears only for permanently denied permissions. Their
                    // display names are joined with no separator.
                    if (PermissionHelper.hasAlwaysDeniedPermission(mActivity, list)) {
                        List<String> permissionNames = PermissionNames.toNames(mActivity, list);
                        String message = getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showPermissionDialog(message, mActivity);
                    }
                })
                .start();
    }

    /**
     * 动态请求权限相册
     */
    private void toPickImagePage() {

        // Needs storage read and write permission before opening the gallery; denial is handled
        // the same way as for the camera.
        PermissionHelper.with(mActivity)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale())
                .onGranted(list -> ActionUtil.pickFromGallery(this))
                .onDenied(list -> {
                    if (PermissionHelper.hasAlwaysDeniedPermission(mActivity, list)) {
                        List<String> permissionNames = PermissionNames.toNames(mActivity, list);
                        String message = getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showPermissionDialog(message, mActivity);
                    }
                })
                .start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this handling is caught and printed, so a bad image or missing path
        // does not end the activity.
        try {
            if (requestCode == 10001 && resultCode == RESULT_OK) {
                // Only this branch reads imgPath, which toTakePhotoPage set before launching the
                // camera and which is restored after recreation. The file is cropped and also
                // added to the system gallery.
                Uri start_path = Uri.fromFile(new File(imgPath));
                ActionUtil.crop(start_path, this, SearchCropImageActivity.class);
                ActionUtil.notifySystemGallery(mActivity, start_path);
            } else if (requestCode == 10003 && resultCode == RESULT_OK) {
                // This branch and the next need the Uri returned in the result intent. Without it,
                // they only log.
                if (data != null && data.getData() != null) {
                    Uri start_path = data.getData();
                    ActionUtil.crop(start_path, this, SearchCropImageActivity.class);
                } else {
                    LogUtils2.log("TextSearchQuestionActivity_获取图片数据失败A");
                }
            } else if (requestCode == 10002 && resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    ActionUtil.notifySystemGallery(mActivity, data.getData());
                } else {
                    LogUtils2.log("TextSearchQuestionActivity_获取图片数据失败B");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path, since the activity may be recreated while the camera
        // app is in front.
        outState.putString("imgPath", imgPath);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imgPath = savedInstanceState.getString("imgPath");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
