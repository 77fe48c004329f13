/*
 * Shows a titled list of exercise books for one component, loaded in two network steps. The
 * launcher passes the title and request identifiers as Intent extras and the click listeners
 * through static fields. onCreate binds the views, sets up the adapter and fetches the practice
 * detail for the component id. The detail's style type picks the display: type 1 fills the catalog
 * view from the detail itself, and any other type makes a second request for the books named by
 * its practice ids and feeds them to the RecyclerView adapter. One shared loading dialog is shown
 * around each request.
 */
package com.dalrotia.component_exercise_book.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.component_exercise_book.ExerciseBookViewWithCatalog;
import com.dalrotia.component_exercise_book.adapter.ExerciseBookAdapter;
import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;
import com.dalrotia.component_exercise_book.bean.ExerciseBookMoreListParam;
import com.dalrotia.component_exercise_book.bean.PracticeDetailResult;
import com.pelvavex.base.lib.view.activity.BaseActivity;
import com.pelvavex.component_exercise_book.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.ServiceGenerator;
import unnamed.BaseResponseCallback2;
import unnamed.JsonUtils;
import unnamed.ToastUtils6;
import unnamed.ExerciseBookItemClickListener;
import unnamed.CatalogItemClickListener;

import landaria.zjconstruction.common.widget.dialog.LoadingDialog;

public class ExerciseBookMoreListActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ExerciseBookViewWithCatalog catalogView;

    private ExerciseBookAdapter adapter;
    private LoadingDialog loadingDialog = null;

    /**
     * The Intent extras carry only strings, so start stores the two listeners in these static
     * fields, and initData and bindCatalog read them when the activity is created; a later start
     * call replaces them for every instance.
     */
    private static ExerciseBookItemClickListener itemClickListener;
    private static CatalogItemClickListener catalogClickListener;

    /**
     * Stores the listeners first, then copies the param's title, component id, app id, user id and
     * phone into extras under the keys that initData, fetchData, loadExerciseBookList and
     * bindCatalog read back. Either listener may be null.
     */
    public static void start(Context context, ExerciseBookMoreListParam param,
                             ExerciseBookItemClickListener itemListener,
                             CatalogItemClickListener catalogListener) {
        ExerciseBookMoreListActivity.itemClickListener = itemListener;
        ExerciseBookMoreListActivity.catalogClickListener = catalogListener;
        Intent intent = new Intent(context, ExerciseBookMoreListActivity.class);
        intent.putExtra("title", param.getTitle());
        intent.putExtra("component_id", param.getComponentId());
        intent.putExtra("app_id", param.getAppId());
        intent.putExtra("user_id", param.getUserId());
        intent.putExtra("phone", param.getPhone());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_book_more_list);
        // initView must run before initData, which writes into titleView and attaches the adapter
        // to recyclerView.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.title_btn);
        recyclerView = findViewById(R.id.recycler_view);
        catalogView = findViewById(R.id.catalog_view);
    }

    private void initData() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The adapter starts with an empty list so the RecyclerView can be attached now; rows
        // appear only after loadExerciseBookList replaces the data.
        adapter = new ExerciseBookAdapter(this, new ArrayList<>());
        if (itemClickListener != null) {
            adapter.setOnExerciseBooksItemClickListener(itemClickListener);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        fetchData();
    }

    /**
     * Without a component id nothing is requested, no dialog is shown and the screen stays empty.
     */
    private void fetchData() {
        String componentId = getIntent().getStringExtra("component_id");
        if (TextUtils.isEmpty(componentId)) {
            return;
        }
        showLoadingDialog();
        ApiCaller.request(ServiceGenerator.getDefaultService().getPracticeDetail(componentId), new BaseResponseCallback2() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // Only a response code of 0 with a non-empty body counts as success; any other
                // response shows the server's message as a toast.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    PracticeDetailResult result = JsonUtils.parseObject(data, PracticeDetailResult.class);
                    // Both display styles need a detail with non-empty practice ids, so a missing
                    // result, detail or ids string ends here with a toast.
                    if (result == null || result.getDetail() == null || TextUtils.isEmpty(result.getDetail().getPracticeIDs())) {
                        ToastUtils6.showToast("获取练习册ids失败");
                        return;
                    }
                    // Style type 1 shows the catalog view and binds it from this detail without a
                    // further request; any other value, such as 0 or 2, shows the list and
                    // requests the books for the practice ids string.
                    if (result.getDetail().getStyleType() == 1) {
                        recyclerView.setVisibility(View.GONE);
                        catalogView.setVisibility(View.VISIBLE);
                        bindCatalog(result.getDetail());
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        catalogView.setVisibility(View.GONE);
                        loadExerciseBookList(result.getDetail().getPracticeIDs());
                    }
                } else {
                    ToastUtils6.showToast(msg);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The dialog is dismissed on failure too, so it does not stay on screen after an
                // error.
                super.onFailure(code, message);
                ToastUtils6.showToast(message);
                dismissLoadingDialog();
            }
        });
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseBookMoreListActivity.this.finish();
            }
        });
    }

    /**
     * Runs from inside fetchData's success callback after its dialog was dismissed, so the dialog
     * is shown again for this second request. The ids string is passed unchanged together with the
     * launch extras.
     */
    private void loadExerciseBookList(String ids) {
        String appId = getIntent().getStringExtra("app_id");
        String userId = getIntent().getStringExtra("user_id");
        String phone = getIntent().getStringExtra("phone");
        showLoadingDialog();
        ApiCaller.request(ServiceGenerator.getDefaultService().getExerciseBookList(appId, userId, phone, ids), new BaseResponseCallback2() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // Here only the body is checked, not the response code. The body must be a JSON
                // object holding a "list" array; a body that does not parse to an object, or one
                // without "list", ends with a failure toast.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JsonUtils.parseJSONObject(data);
                    if (jsonObject == null) {
                        ToastUtils6.showToast("获取练习册列表失败");
                        return;
                    }
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = jsonObject.getJSONArray("list");
                    } catch (JSONException e) {
                        ToastUtils6.showToast("获取练习册列表失败");
                        return;
                    }
                    // A non-empty array replaces the adapter's whole list and notifyDataSetChanged
                    // redraws every row; an empty array leaves the adapter's list as it was and
                    // shows a toast instead.
                    ArrayList<ExerciseBookBean> exerciseBookList = (ArrayList<ExerciseBookBean>) JsonUtils.parseArray(jsonArray.toString(), ExerciseBookBean.class);
                    if (exerciseBookList.size() > 0) {
                        adapter.setData(exerciseBookList);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils6.showToast("获取练习册列表为空");
                    }
                } else {
                    ToastUtils6.showToast("获取练习册列表失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils6.showToast(message);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Serializes the parsed detail back to JSON and passes it to the catalog view together with
     * the launch identifiers, then hands the view the catalog listener from start, which may be
     * null.
     */
    private void bindCatalog(PracticeDetailResult.DetailBean detail) {
        String appId = getIntent().getStringExtra("app_id");
        String userId = getIntent().getStringExtra("user_id");
        String phone = getIntent().getStringExtra("phone");
        String detailJson = JsonUtils.toJson(detail);
        catalogView.bindExerciseData(appId, userId, phone, detailJson);
        catalogView.setOnExerciseBooksItemClickListener(catalogClickListener);
    }

    // 只显示加载进度框
    private void showLoadingDialog() {
        // Creates the dialog on first use and reuses it afterwards; the isShowing check keeps a
        // second call from restarting a dialog that is already visible. Any exception while
        // showing is ignored so the request still goes ahead.
        try {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.resumeAnimation();
                loadingDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from both callbacks of each request; it does nothing if the dialog was never created,
     * and exceptions from stopAndDismiss are ignored.
     */
    public void dismissLoadingDialog() {
        try {
            if (null != loadingDialog) {
                loadingDialog.stopAndDismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
