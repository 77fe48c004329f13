/*
 * Fetches a tree of lessons for a goods id and path and shows the top-level nodes on the
 * IOpenLesson view. It also sends a request to open one lesson and reports the outcome to the view
 * as a boolean. Both requests go through callEnqueue from BasePresenter with a SimpleCallBackA.
 * The list response is parsed by a recursive pair of methods: parseOpenLessonFromJsonObj walks
 * "lesson_list" and parseDataFromJsonObj builds each node and its descendants, linking every child
 * back to its parent.
 */
package com.dalrotia.tikulib.presenter.youke;

import android.text.TextUtils;

import com.dalrotia.tikulib.basemvp.BasePresenter;
import com.dalrotia.tikulib.beans.youke.OpenLessonBean;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.iview.youke.IOpenLesson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 类名称:OpenLessonPresenter
 */
public class OpenLessonPresenter extends BasePresenter<IOpenLesson> {

    public OpenLessonPresenter(IOpenLesson view) {
        super(view);
    }

    /**
     * @param jsonObject json对象
     * @return OpenLessonBean 递归实体对象
     */
    private OpenLessonBean parseDataFromJsonObj(JSONObject jsonObject, OpenLessonBean parentB) {
        // The node exists before any field is read, so if "name", "coding" or "type" is missing,
        // getString/getInt throws into the catch below and the node is still returned with only
        // the fields set before that point.
        OpenLessonBean openLessonBean = new OpenLessonBean();
        try {
            openLessonBean.setName(jsonObject.getString("name"));
            openLessonBean.setCoding(jsonObject.getString("coding"));
            openLessonBean.setType(jsonObject.getInt("type"));
            // optString returns an empty string when "parent_coding" is absent instead of
            // throwing, so this key is optional while the three above are required.
            openLessonBean.setParent_coding(jsonObject.optString("parent_coding"));
            // Top-level nodes are parsed with a null parent and keep no parent link; only nested
            // nodes get a back-reference to the node being built.
            if (parentB != null) {
                openLessonBean.setParent(parentB);
            }
            // Children are set only when a non-empty "children" array is present. For example,
            // {"name":"A","coding":"1","type":0,"children":[{"name":"B","coding":"2","type":1}]}
            // gives A with one child B whose parent is A, and B has no children. Recursion depth
            // follows the JSON nesting depth.
            if (jsonObject.has("children")) {
                JSONArray childrenArr = jsonObject.getJSONArray("children");
                if (childrenArr != null && childrenArr.length() > 0) {
                    ArrayList<OpenLessonBean> childrenList = new ArrayList<>();
                    for (int i = 0; i < childrenArr.length(); i++) {
                        childrenList.add(parseDataFromJsonObj(childrenArr.getJSONObject(i), openLessonBean));
                        openLessonBean.setChildren(childrenList);
                    }
                }
            }
        } catch (JsonParseException | JSONException e) {
        }
        return openLessonBean;
    }

    /**
     * @param jsonObject lesson_list对象的List
     * @return OpenLessonBean 实体对象的List
     */
    private List<OpenLessonBean> parseOpenLessonFromJsonObj(JSONObject jsonObject) {
        // A list is always returned: it is empty when "lesson_list" is missing, and it keeps the
        // entries parsed before any exception.
        List<OpenLessonBean> openLessonBeans = new ArrayList<>();
        try {
            JSONArray jsonArrayList = jsonObject.getJSONArray("lesson_list");
            for (int i = 0; i < jsonArrayList.length(); i++) {
                openLessonBeans.add(parseDataFromJsonObj(jsonArrayList.getJSONObject(i), null));
            }
        } catch (JsonParseException | JSONException e) {
        }
        return openLessonBeans;
    }


    /**
     * 获取所有待开课程列表
     *
     * @param goods_id       商品id
     * @param path           章节适用
     */
    public void getAllSelectLesson(String goods_id, String path) {
        // When either argument is empty, the method returns without showing a dialog or calling
        // the view.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(goods_id)) {
            return;
        }
        // Both callbacks below dismiss the dialog shown here.
        getView().showLoadingDialog();
        Call<String> userOpenLessonCall = RetrofitServiceFactory.getYouKeNewApi().getOpenLessonList(goods_id, path);
        callEnqueue(userOpenLessonCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                getView().dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                getView().dismissLoadingDialog();
                // For a non-zero retcode, the dialog is dismissed but nothing else reaches the
                // view.
                if (retcode == 0) {
                    List<OpenLessonBean> allOpenLessons = null;
                    try {
                        // If data is not a JSON object, the constructor throws, allOpenLessons
                        // stays null and the emptiness check below skips the view.
                        allOpenLessons = parseOpenLessonFromJsonObj(new JSONObject(data));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The view receives only a non-empty list; an empty lesson_list produces no
                    // callback.
                    if (!ListUtils.isEmpty(allOpenLessons)) {
                        getView().showAllLesson(allOpenLessons);
                    }
                }
            }
        });
    }

    /**
     * 开课接口
     *
     * @param filing_coding
     * @param goods_id
     */
    public void openLesson(String goods_id, String filing_coding, String path) {
        // On empty input the view is told false, so the caller hears back on this path as well as
        // on both network callbacks.
        if (TextUtils.isEmpty(goods_id) || TextUtils.isEmpty(filing_coding) || TextUtils.isEmpty(path)) {
            getView().openLessonResult(false);
            return;
        }
        getView().showLoadingDialog();
        Call<String> openLessonCall = RetrofitServiceFactory.getYouKeNewApi().getUserOpenLesson(goods_id, filing_coding, path);
        callEnqueue(openLessonCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                getView().openLessonResult(false);
            }

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                // Only retcode 0 counts as success; every other server code, like a transport
                // failure, reports false.
                if (retcode == 0) {
                    getView().openLessonResult(true);
                } else
                    getView().openLessonResult(false);
            }
        });
    }

}
