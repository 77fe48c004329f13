/*
 * Shows one mock exercise's answer area as a RecyclerView list through MockBottomAdapter and keeps
 * that list in step with EventBus events. newInstance stores the exercise and work id as
 * arguments; initData reads them back, keeps the question id and builds the adapter; initListener
 * registers for events and onDestroy unregisters. Every handler runs on the main thread. Edit and
 * video events for another question only redraw the list, while events for this question, matched
 * by question id or by TempSaveManager's save path, hand updated exercise data to the adapter.
 * Recorded media ids are passed on as SaveMediaId2ServerEvent.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.adapter.shenlun.mock.MockBottomAdapter;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BottomLeftBean;
import com.dalrotia.practice.bean.BottomRightBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.dalrotia.practice.bean.PictureCoordinatesBean;
import com.dalrotia.practice.bean.TopLeftBean;
import com.dalrotia.practice.bean.TopRightBean;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.lanrazo.weixinrecorded.event.UploadRecordEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.TempSaveManager;
import unnamed.PageLauncher;
import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.EditorStateEvent;

public class ZhuGuanBookMockBottomFragment extends EBaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.view)
    View view;
    /**
     * Created in initData; every handler below uses it without a null check, so events must not
     * reach this fragment before initData has run.
     */
    private MockBottomAdapter adapter;
    /**
     * Exercise from the arguments; the picture handlers change its picture data and doodle list in
     * place, then hand it back to the adapter.
     */
    private Exercise exercise;
    /**
     * Copy of exercise.question_id, or null when no exercise was passed; this is the key that
     * decides whether an event belongs to this page.
     */
    private String questionId;
    private String workId;

    /**
     * The keys "shenlun_exercise" and "work_id" written here are the ones initData reads, so both
     * places must change together.
     */
    public static ZhuGuanBookMockBottomFragment newInstance(Exercise exercise,String workId) {
        ZhuGuanBookMockBottomFragment fragmentBottom = new ZhuGuanBookMockBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putString("work_id",workId);
        fragmentBottom.setArguments(bundle);
        return fragmentBottom;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_bottom;
    }

    @Override
    public void initData() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance; a null exercise is tolerated and leaves questionId null.
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
        if (exercise != null) {
            questionId = exercise.question_id;
        }

        // The adapter receives this fragment, the work id and the exercise, even when the exercise
        // is null.
        adapter = new MockBottomAdapter(this,exercise,workId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the frequent notifyDataSetChanged calls below rebind rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so this check lets initListener
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the layout's view posts a start-exercise event through PageLauncher
                // rather than changing this page.
                PageLauncher.postStartExerciseEvent();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent event) {
        // A flag change brings no new data; all rows are rebound from the adapter's current
        // exercise.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in initListener so teardown only unregisters a subscriber that is
        // registered.
        if (EventBus.getDefault().isRegistered(ZhuGuanBookMockBottomFragment.this)) {
            EventBus.getDefault().unregister(ZhuGuanBookMockBottomFragment.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDoneSaveEvent(EditDoneSaveEvent event) {
        Exercise e = event.getShenLunExercise();
        // Only an exercise with the same question_id replaces the adapter's copy; any other or
        // null exercise still triggers a full redraw.
        if (e != null && e.question_id.equals(questionId)) {
            adapter.setExercise(e);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //字体设置当前页面的文字和图片的大小改变时的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent event) {
        // The event is consumed on every delivery, before and regardless of the question check.
        event.consume();
        // The picture editor's save path is compared with this question id; only on a match does
        // the exercise take a fresh copy of the temporary picture list.
        if (questionId != null && questionId.equals(TempSaveManager.INSTANCE.getSavePath())) {
            ArrayList<TempSaveData> newPictureList = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(newPictureList);
            adapter.setExercise(exercise);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDoneServerEvent(VideoDoneSaveEvent event) {
        // Same matching as onEditDoneSaveEvent, with an extra guard for a null event.
        if (event != null) {
            Exercise e = event.getShenLunExercise();
            if (e != null && e.question_id.equals(questionId)) {
                adapter.setExercise(e);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureData(DoodleData event) {
        // Doodle data belongs to whichever question TempSaveManager is saving; data for other
        // questions is ignored here.
        if (!TempSaveManager.INSTANCE.getSavePath().equals(questionId)) {
            return;
        }
        List<SingleDataToServer> answerList = event.getData();
        // When the doodle list is empty nothing changes, not even the picture data.
        if (!ListUtils4.isEmpty(answerList)) {
            List<BaseBean> list = new ArrayList<>();
            // Converts picture-library entities into practice beans: one PictureAnswerDetailBean
            // per picture and one PictureAnswerPartBean per sticker on it, in order. For example,
            // two pictures with 3 and 1 stickers give two detail beans holding 3 and 1 parts.
            for (SingleDataToServer single : answerList) {
                PictureAnswerDetailBean pictureAnswerDetailBean = new PictureAnswerDetailBean();
                ArrayList<PictureAnswerPartBean> partBeans = new ArrayList<>();
                List<DoodleStickerData> answer_part = single.getAnswer_part();
                String answer_pic = single.getAnswer_pic();
                for (DoodleStickerData parts : answer_part) {
                    PictureAnswerPartBean pictureAnswerPartBean = new PictureAnswerPartBean();
                    PictureCoordinatesBean coordinatesBean = new PictureCoordinatesBean();
                    String content = parts.getContent();
                    String fileContent = parts.getFileContent();
                    String mediaDuration = parts.getMediaDuration();
                    PointData coordinates = parts.getCoordinates();
                    BottomLocation bottom_left = coordinates.getBottom_left();
                    BottomLocation bottom_right = coordinates.getBottom_right();
                    BottomLocation top_left = coordinates.getTop_left();
                    BottomLocation top_right = coordinates.getTop_right();
                    // Each of the four corners is copied x and y into its own bean type, so the
                    // coordinates bean holds new objects rather than the library's.
                    BottomLeftBean bottomLeftBean = new BottomLeftBean();
                    bottomLeftBean.setX(bottom_left.getX());
                    bottomLeftBean.setY(bottom_left.getY());

                    BottomRightBean bottomRightBean = new BottomRightBean();
                    bottomRightBean.setX(bottom_right.getX());
                    bottomRightBean.setY(bottom_right.getY());

                    TopLeftBean topLeftBean = new TopLeftBean();
                    topLeftBean.setX(top_left.getX());
                    topLeftBean.setY(top_left.getY());

                    TopRightBean topRightBean = new TopRightBean();
                    topRightBean.setX(top_right.getX());
                    topRightBean.setY(top_right.getY());

                    coordinatesBean.setBottom_left(bottomLeftBean);
                    coordinatesBean.setBottom_right(bottomRightBean);
                    coordinatesBean.setTop_left(topLeftBean);
                    coordinatesBean.setTop_right(topRightBean);

                    pictureAnswerPartBean.setType(parts.getType());
                    pictureAnswerPartBean.setContent(content);
                    // The sticker content is stored both as content and as media_id; the local
                    // file path goes separately into fileLocalPath.
                    pictureAnswerPartBean.setMedia_id(content);
                    pictureAnswerPartBean.setDuration(mediaDuration);
                    pictureAnswerPartBean.setFileLocalPath(fileContent);
                    pictureAnswerPartBean.setCoordinates(coordinatesBean);
                    partBeans.add(pictureAnswerPartBean);
                }
                pictureAnswerDetailBean.setAnswer_part(partBeans);
                pictureAnswerDetailBean.setAnswer_pic(answer_pic);
                list.add(pictureAnswerDetailBean);

            }

            // Picture data and the converted doodle list are both set on the exercise before the
            // adapter receives it, so they reach it together.
            ArrayList<TempSaveData> newPictureList = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(newPictureList);
            exercise.setDoodleDataToServer(list);
            adapter.setExercise(exercise);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(UploadRecordEvent event) {
        if (event != null) {
            if (exercise != null) {
                // The form/type check needs an exercise; with none, every media id is forwarded.
                int form = exercise.form;
                int type = exercise.type;
                // form 为 4 且 type 为 9 时不提交 mediaId
                if (form == 4
                        && type == 9) {
                    return;
                }
            }

            // The id is only re-posted as SaveMediaId2ServerEvent; this handler sends nothing
            // itself.
            String mediaId = event.getMediaId();
            EventBus.getDefault().post(new SaveMediaId2ServerEvent(mediaId));
        }
    }


}
