/*
 * Shows the shared reading material of a mock question. initData reads the MaterialContentBean and
 * work id from the arguments made by newInstance, renders the rich-text content into the
 * selectable material view and sizes it from FontSizes. initListener then wires taps on the page
 * and the text to post a start-exercise event, shows the video row when the first video URL is
 * non-empty, registers for EventBus and fills the attachment list. The font size is reapplied on
 * each FontSizeSetting event until onDestroy unregisters the fragment.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.VideoUrlUtils;

public class MockTopFragment extends EBaseFragment {

    public MaterialContentBean materialContent;
    public String videoUrl;
    @BindView(R2.id.root)
    public RelativeLayout root;
    @BindView(R2.id.material)
    public TextView material;
    @BindView(R2.id.rl_exercise_video)
    public RelativeLayout rlExerciseVideo;
    @BindView(R2.id.ll_material_acc_file)
    public AccessoriesFileLayout llMaterialAccFile;

    public String workId;

    /**
     * Both values go into the arguments Bundle, which Android keeps when it recreates the
     * fragment. initData reads them back under the same two keys, so the key strings here and
     * there must match.
     */
    public static MockTopFragment newInstance(MaterialContentBean materialContentBean, String workId) {

        MockTopFragment mockTopFragment = new MockTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("work_id", workId);
        bundle.putSerializable("shenlun_material_content", materialContentBean);
        mockTopFragment.setArguments(bundle);
        return mockTopFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_top;
    }

    @Override
    public void initData() {
        materialContent = (MaterialContentBean) getArguments().getSerializable("shenlun_material_content");

        workId = getArguments().getString("work_id");

        RichTextHelper.loadRichText(getActivity(), materialContent.getContent(), material);
        // Uses the same size source as onFontSizeChangeEvent, so the first size and any later
        // change stay in step.
        material.setTextSize(FontSizes.getHalfMiddleFontSize());
        material.setTextIsSelectable(true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        root.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());
        material.setOnClickListener(v -> PageLauncher.postStartExerciseEvent());

        // Relies on initData having already set materialContent.
        List<String> videoList = materialContent.getMaterial_video();

        // When the list is null or empty, the video row keeps whatever visibility the layout gives
        // it. Only a non-empty list decides between VISIBLE and GONE, and it does so by its first
        // URL.
        if (!CollectionUtils.isEmpty(videoList)) {
            videoUrl = videoList.get(0);
            if (!TextUtils.isEmpty(videoUrl)) {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            } else {
                rlExerciseVideo.setVisibility(View.GONE);
            }
        }
        rlExerciseVideo.setOnClickListener(v -> VideoUrlUtils.openUrl(materialContent.getMaterial_video().get(0)));
        // The isRegistered check stops a repeated initListener call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        showMaterialFiles();
    }

    private void showMaterialFiles() {
        List<AccessoriesFileBean> materialFile = materialContent.getMaterial_file();
        // Attachments show only when there is at least one file and a non-empty work id. If either
        // is missing, the whole list is hidden.
        if (CollectionUtils.isEmpty(materialFile) || TextUtils.isEmpty(workId)) {
            llMaterialAccFile.setVisibility(View.GONE);
        } else {
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setFiles(materialFile, getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        int fontSize = FontSizes.getHalfMiddleFontSize();
        material.setTextSize(fontSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment that never reached initListener does not try to unregister.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
