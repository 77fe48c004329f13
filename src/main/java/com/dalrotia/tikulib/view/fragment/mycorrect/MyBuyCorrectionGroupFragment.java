/*
 * Builds a tabbed pager of purchased-correction categories. initData requests the category types,
 * and an entry named 全部 with type "-1" is put in front of them. Each entry then becomes one page
 * of MyBuyCorrectionGroupAdapter and one tab title. A non-zero code, an empty body, a null parse
 * result or a failed request instead shows errorView with code 3, and its retry button repeats the
 * same request. The three view fields are filled by MyBuyCorrectionGroupFragment_ViewBinding.
 */
package com.dalrotia.tikulib.view.fragment.mycorrect;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mycorrect.MyBuyCorrectionGroupAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectionRightType;
import com.dalrotia.tikulib.beans.correction.MyCorrectRightTypeRes;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;

public class MyBuyCorrectionGroupFragment extends BaseFragment {

    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R2.id.empty_view)
    public ViewErrorView errorView;

    @Override
    public int getLayout() {
        return R.layout.fragment_mybuy_correction_group;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {

    }

    /**
     * The category request is sent only from here and from the error view's retry.
     */
    @Override
    public void initData() {
        fetchRightType();
    }

    private void fetchRightType() {
        callEnqueue(getPelvavexApi().getRightType(), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                if (code == 0 && !TextUtils.isEmpty(response)) {
                    MyCorrectRightTypeRes myCorrectRightTypeRes = JsonUtils.fromJson(response, MyCorrectRightTypeRes.class);
                    if (myCorrectRightTypeRes != null) {

                        List<MyBuyCorrectionRightType> list = myCorrectRightTypeRes.getList();
                        // A missing list becomes an empty one so the 全部 entry can still be added.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        MyBuyCorrectionRightType correctionRightType = new MyBuyCorrectionRightType();
                        correctionRightType.setType("-1");
                        correctionRightType.setName("全部");
                        // Putting it at index 0 makes 全部 the first tab. It also means a reply with
                        // no types still gives one tab, and two server types give three tabs.
                        list.add(0, correctionRightType);
                        if (list != null && list.size() > 0) {
                            // The cast requires the list to be an ArrayList, which holds when
                            // getList() returned null and was replaced above.
                            MyBuyCorrectionGroupAdapter adapter = new MyBuyCorrectionGroupAdapter(getChildFragmentManager(), (ArrayList<MyBuyCorrectionRightType>) list);
                            viewPager.setAdapter(adapter);

                            // Titles follow list order, so tab i names adapter page i.
                            String[] titles = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                titles[i] = list.get(i).getName();
                            }
                            tabLayout.setViewPager(viewPager, titles);
                        } else {
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    showError(3);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // Code 3 is shown whatever code the request failed with, the same as for an
                // unusable reply.
                showError(3);
            }
        });
    }

    /**
     * Only makes errorView visible and configures it with the given code, the no-purchase message
     * and a retry that calls fetchRightType again. The pager and tabs are not changed.
     */
    private void showError(int errors) {
        errorView.setVisibility(View.VISIBLE);
        final EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setEmptyString(R.string.string_have_not_buy_manual_correct)
                .setShowImageId(R.mipmap.my_correct_empty)
                .setRetryClickListener(v -> fetchRightType())
                .setErrorCode(errors);

        errorView.setConfig(builder.build());
    }
}
