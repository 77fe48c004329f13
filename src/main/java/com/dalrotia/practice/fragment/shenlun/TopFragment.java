/*
 * Shows the reading material of a question set. initData reads a MaterialContentBean and a work id
 * from the arguments built by newInstance, loads the content as rich text, and shows either a
 * video entry or an attachment list depending on whether a work id is present. Clicks on the
 * background or the text call PageLauncher.postStartExerciseEvent, and a click on the video row
 * opens the stored URL. A FontSizeSetting event resizes the material text; event registration is
 * added in initListener and removed in onDestroy.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;

/**
 * @instructions 申论的topfragment
 */
public class TopFragment extends EBaseFragment {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.rl_exercise_video)
    RelativeLayout rlExerciseVideo;
    @BindView(R.id.ll_material_acc_file)
    AccessoriesFileLayout llMaterialAccFile;
    /**
     * First entry of the material's video list, read by the video row's click handler; it stays
     * null when the list is empty.
     */
    private String videoUrl;
    /**
     * Decides which extra is shown: the video row needs it empty, and the attachment list needs it
     * non-empty.
     */
    private String workId;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_top;
    }

    @Override
    public void initData() {
        workId = getArguments().getString("work_id");
        MaterialContentBean passage = (MaterialContentBean) getArguments().getSerializable("shenlun_material_content");
        String content = passage.getContent();
        List<String> materialVideo = passage.getMaterial_video();
        // Only the first video URL is used. An empty URL or a work id such as "x" hides the row,
        // while a non-empty URL with a null or empty work id shows it.
        if (!CollectionUtils.isEmpty(materialVideo)) {
            videoUrl = materialVideo.get(0);
            if (!TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(workId)) {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            } else {
                rlExerciseVideo.setVisibility(View.GONE);
            }
        } else {
            rlExerciseVideo.setVisibility(View.GONE);
        }
        // The font size is applied after the text is loaded, and the same size is applied again on
        // each FontSizeSetting event.
        RichTextHelper.loadRichText(getActivity(), content, material);
        material.setTextSize(FontSizes.getHalfMiddleFontSize());
        List<AccessoriesFileBean> materialFile = passage.getMaterial_file();
        // This is the reverse of the video condition: files must exist and a work id must be set,
        // so the video row and the attachment list are never visible together.
        if (!CollectionUtils.isEmpty(materialFile) && !TextUtils.isEmpty(workId)) {
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setData(materialFile, getActivity());
        } else {
            llMaterialAccFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        rlExerciseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoUrl is null when the material has no videos, but the row is hidden in that
                // case, so clicks reach this only after initData found a URL.
                VideoUrlUtils.openUrl(videoUrl);
            }
        });
        // Registration happens here rather than in initData; the guard avoids the EventBus
        // exception on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {

    }

    /**
     * The keys must match those read in initData; work_id may be null, which initData treats like
     * an empty id.
     */
    public static TopFragment newInstance(MaterialContentBean passage, String work_id) {
        TopFragment fragment = new TopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_material_content", passage);
        bundle.putString("work_id", work_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that a fragment destroyed before initListener registered it does not
        // try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeEvent) {
        // Only the material text is resized.
        int halfMiddleFontSize = FontSizes.getHalfMiddleFontSize();
        material.setTextSize(halfMiddleFontSize);
    }
}
