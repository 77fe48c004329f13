/*
 * Shows a ranking screen for one evaluation. It requests rank data for the current user, using two
 * ids read from the launching intent. It then fills a fixed top row, a list of rows ranked above
 * the user, a fixed row for the user, and a list of rows ranked below. The request runs from
 * initData through fetchData. A success with response code 0 and non-empty data is parsed and
 * passed to render; any other outcome swaps the content area for an error view whose retry button
 * calls fetchData again. Other users' nicknames pass through maskNickname before display.
 */
package com.dalrotia.practice.activity.evaluate;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.evaluate.EvaluateRankResponse;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * Registered under this route path so it can be opened by path; callers supply the "examine_id"
 * and "position_id" string extras that createRequestCall reads.
 */
@Route(path = "/exercise/evaluate/rank")
public class EvaluateRankActivity extends EBaseActivity {
    @BindView(R2.id.common_title)
    public ECommonTitleBar commonTitleBar;

    /**
     * Only one of these two is visible at a time: render shows contentView and hides emptyView,
     * and showError does the reverse.
     */
    public View contentView;
    public EViewErrorView emptyView;

    /**
     * Views of the top row. They are found in initView and written by render, which needs initView
     * to have run first or these are still null.
     */
    public View firstContainer;
    public TextView firstRankText;
    public ImageView firstNumberOneIcon;
    public CircleImageView firstAvatar;
    public TextView firstNameText;
    public TextView firstScoreText;
    public View firstMask;
    public View firstDivideLineInner;
    /**
     * Outer divider below the top row. render shows it unless the user holds first place; in that
     * case the inner divider inside the top row is shown instead.
     */
    public View divideLine;
    /**
     * Receives one inflated row per entry ranked above the user; each render call appends rows to
     * it.
     */
    public LinearLayout greatContainer;

    /**
     * Views of the user's own row, looked up inside the self container the same way as the top
     * row.
     */
    public View selfContainer;
    public TextView selfRankText;
    public ImageView selfNumberOneIcon;
    public CircleImageView selfAvatar;
    public TextView selfNameText;
    public TextView selfScoreText;
    public View selfMask;

    /**
     * Receives one inflated row per entry ranked below the user.
     */
    public LinearLayout lessContainer;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_evaluate_rank;
    }

    @Override
    public void initData() {
        // Starts the only request this screen makes; a retry from the error view repeats the same
        // call.
        fetchData();
    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void initView() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getString(R.string.exercise_evaluate_rank));

        contentView = findViewById(R.id.content);
        emptyView = findViewById(R.id.empty);

        firstContainer = findViewById(R.id.first);
        {
            // Both fixed rows use the same child ids, so each lookup goes through its row
            // container to pick the right instance.
            firstRankText = findViewById(R.id.first).findViewById(R.id.rank);
            firstNumberOneIcon = findViewById(R.id.first).findViewById(R.id.ic_number_one);
            firstAvatar = findViewById(R.id.first).findViewById(R.id.avatar);
            firstNameText = findViewById(R.id.first).findViewById(R.id.name);
            firstScoreText = findViewById(R.id.first).findViewById(R.id.score);
            firstMask = findViewById(R.id.first).findViewById(R.id.mask);
            firstDivideLineInner = findViewById(R.id.first).findViewById(R.id.devide_line_inner);
        }
        divideLine = findViewById(R.id.devide_line);
        greatContainer = findViewById(R.id.great_container);

        selfContainer = findViewById(R.id.self);
        {
            selfRankText = findViewById(R.id.self).findViewById(R.id.rank);
            selfNumberOneIcon = findViewById(R.id.self).findViewById(R.id.ic_number_one);
            selfAvatar = findViewById(R.id.self).findViewById(R.id.avatar);
            selfNameText = findViewById(R.id.self).findViewById(R.id.name);
            selfScoreText = findViewById(R.id.self).findViewById(R.id.score);
            selfMask = findViewById(R.id.self).findViewById(R.id.mask);
        }
        lessContainer = findViewById(R.id.less_container);
    }

    private void fetchData() {
        // The dialog is dismissed in both callbacks, so it stays up only while the request is in
        // flight.
        showLoadingDialog();

        callEnqueue(
                createRequestCall(),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int responseCode, String describe, String data) {
                        dismissLoadingDialog();
                        // A zero code with an empty body also counts as a failure and shows the
                        // error view with code 1.
                        if (responseCode == 0 && !TextUtils.isEmpty(data)) {
                            // If parsing yields null, render returns at once and neither the
                            // content view nor the error view changes.
                            EvaluateRankResponse response = JsonUtils.fromJson(data, EvaluateRankResponse.class);

                            render(response);
                        } else {
                            ToastUtils3.showToast(describe);
                            showError(1);
                        }
                    }

                    @Override
                    public void onFailed(int responseCode, String errorMsg) {
                        super.onFailed(responseCode, errorMsg);
                        dismissLoadingDialog();
                        showError(responseCode);
                    }
                }
        );
    }

    public Call createRequestCall() {
        // getStringExtra returns null for a missing extra, and that null is passed to the request
        // unchanged.
        String packageId = getIntent().getStringExtra("examine_id");
        String positionId = getIntent().getStringExtra("position_id");

        return getPelvavexApi().getEvaluateRank(AppConfig.getUserId(), packageId, positionId);
    }

    /**
     * The error code goes to the empty-view config. Retry reruns fetchData, which shows the
     * loading dialog again and, on success, restores the content view through render.
     */
    public void showError(int errorCode) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });

        emptyView.setConfig(builder.build());
    }

    private void render(EvaluateRankResponse response) {
        if (response == null) {
            return;
        }

        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // Default divider state for a top row that is not the user; the two branches below switch
        // to the inner line when the user is ranked first.
        firstDivideLineInner.setVisibility(View.GONE);
        divideLine.setVisibility(View.VISIBLE);

        // 第一行
        if (response.getFirst() != null && response.getFirst().getUserinfo() != null) {
            firstContainer.setVisibility(View.VISIBLE);

            EvaluateRankResponse.FirstBean firstBean = response.getFirst();

            // The rank text is filled but kept invisible, so it still takes its space while the
            // number-one icon shows in its place.
            firstRankText.setText(firstBean.getSort());
            firstRankText.setVisibility(View.INVISIBLE);
            firstNumberOneIcon.setVisibility(View.VISIBLE);

            // The top entry counts as the user when its user_id is non-empty and equals
            // AppConfig.getUserId(). Only then do the mask and inner divider show, and only then
            // is an avatar loaded, from AppConfig.getAvatar().
            if (firstBean.getUserinfo() != null && !TextUtils.isEmpty(firstBean.getUserinfo().getUser_id())
                    && firstBean.getUserinfo().getUser_id().equals(AppConfig.getUserId())) {
                // 第一名是自己
                firstMask.setVisibility(View.VISIBLE);
                firstDivideLineInner.setVisibility(View.VISIBLE);
                divideLine.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(AppConfig.getAvatar())) {
                    Glide.with(getBaseContext()).load(AppConfig.getAvatar()).into(firstAvatar);
                }
            }

            if (firstBean.getUserinfo() != null) {
                firstNameText.setText(maskNickname(firstBean.getUserinfo().getNickname()));
                firstNameText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Only the top row shows its score bold in the main skin color; list rows keep the
            // styling from their layout.
            firstScoreText.setText(firstBean.getScore());
            firstScoreText.setTypeface(Typeface.DEFAULT_BOLD);
            firstScoreText.setTextColor(getBaseContext().getResources().getColor(R.color.skin_main_color));

        } else {
            firstContainer.setVisibility(View.GONE);
        }

        // 排名靠前的用户
        List<EvaluateRankResponse.GreaterBean> greaterList = response.getGreater();
        // A null list hides the container, while an empty list leaves it visible with no rows.
        if (greaterList != null) {
            greatContainer.setVisibility(View.VISIBLE);

            for (EvaluateRankResponse.GreaterBean greaterBean : greaterList) {
                // The row is inflated without a parent, so layout attributes on its root are
                // ignored and addView supplies the container's default params.
                View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.exercise_itemview_evaluate_rank, null);
                TextView rankText = itemView.findViewById(R.id.rank);
                ImageView numberOneIcon = itemView.findViewById(R.id.ic_number_one);
                CircleImageView avatarImage = itemView.findViewById(R.id.avatar);
                TextView nameText = itemView.findViewById(R.id.name);
                TextView scoreText = itemView.findViewById(R.id.score);

                rankText.setText(greaterBean.getSort());
                // List rows never show the number-one icon; only the top row does.
                numberOneIcon.setVisibility(View.GONE);
                if (greaterBean.getUserinfo() != null) {
                    nameText.setText(maskNickname(greaterBean.getUserinfo().getNickname()));
                }
                scoreText.setText(greaterBean.getScore());

                greatContainer.addView(itemView);
            }
        } else {
            greatContainer.setVisibility(View.GONE);
        }

        // 自己
        if (response.getSelf() != null && response.getSelf().getUserinfo() != null) {
            // The user's row always shows the mask. Its avatar comes from AppConfig.getAvatar()
            // rather than the response, and its nickname is shown unmasked.
            selfContainer.setVisibility(View.VISIBLE);
            selfMask.setVisibility(View.VISIBLE);

            EvaluateRankResponse.SelfBean selfBean = response.getSelf();

            selfRankText.setText(selfBean.getSort());
            if (!TextUtils.isEmpty(AppConfig.getAvatar())) {
                Glide.with(getBaseContext()).load(AppConfig.getAvatar()).into(selfAvatar);
            }
            if (selfBean.getUserinfo() != null) {
                selfNameText.setText(selfBean.getUserinfo().getNickname());
            }
            selfScoreText.setText(selfBean.getScore());

            // The rank is compared as the string "1". The user's own first place therefore also
            // switches to the inner divider, even when the top entry's id did not match.
            if ("1".equals(selfBean.getSort())) {
                // 自己是第一名
                firstDivideLineInner.setVisibility(View.VISIBLE);
                divideLine.setVisibility(View.GONE);
            }

        } else {
            selfContainer.setVisibility(View.GONE);
        }

        // 排名靠后的用户
        List<EvaluateRankResponse.LessBean> lessList = response.getLess();
        if (lessList != null) {
            lessContainer.setVisibility(View.VISIBLE);

            for (EvaluateRankResponse.LessBean lessBean : lessList) {
                View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.exercise_itemview_evaluate_rank, null);
                TextView rankText = itemView.findViewById(R.id.rank);
                ImageView numberOneIcon = itemView.findViewById(R.id.ic_number_one);
                CircleImageView avatarImage = itemView.findViewById(R.id.avatar);
                TextView nameText = itemView.findViewById(R.id.name);
                TextView scoreText = itemView.findViewById(R.id.score);

                rankText.setText(lessBean.getSort());
                numberOneIcon.setVisibility(View.GONE);
                if (lessBean.getUserinfo() != null) {
                    nameText.setText(maskNickname(lessBean.getUserinfo().getNickname()));
                }
                scoreText.setText(lessBean.getScore());

                lessContainer.addView(itemView);
            }

        } else {
            lessContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first ceil(n/2) characters and replaces the rest with stars: for "abcde", half = 2
     * and head = 3, giving "abc**". A two-character name becomes "a*", a one-character name is
     * returned whole, and null or empty input gives an empty string.
     */
    private String maskNickname(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        if (name.length() == 1) {
            return name;
        }

        int half = name.length() / 2;
        int head = name.length() - half;

        StringBuffer newName = new StringBuffer();
        newName.append(name.substring(0, head));
        for (int i = 0; i < half; i++) {
            newName.append("*");
        }

        return newName.toString();
    }
}
