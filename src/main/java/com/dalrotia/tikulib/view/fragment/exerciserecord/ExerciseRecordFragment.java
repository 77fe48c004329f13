/*
 * Lists the user's practice records, grouped by title under a header for each group, with paging
 * and an error or empty view. Each fetched page is turned into one GroupItem per record and merged
 * into groups, and groups are matched by name. After a merge the first/last flags are recomputed
 * for every group and item, and the adapter's flattened data is rebuilt. Refresh replaces groups,
 * while load-more appends to them. The error view is shown only while groups is empty.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.practice.bean.ResponseItem;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.practicerecord.PracticeRecordAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.analysis.Group;
import com.dalrotia.tikulib.beans.analysis.GroupHeader;
import com.dalrotia.tikulib.beans.analysis.GroupItem;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.AppConfig;
import unnamed.JsonUtils;
import unnamed.TimeUtil;

public class ExerciseRecordFragment extends BaseRefreshFragment {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    /**
     * Groups in order of first appearance. The adapter gets them as a flattened list through
     * adapter.refactor and setData.
     */
    public ArrayList<Group> groups = new ArrayList<>();
    public PracticeRecordAdapter adapter;

    @Override
    public void requestData(boolean isRefresh) {
        fetchData(isRefresh);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PracticeRecordAdapter(groups, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    private void fetchData(final boolean isRefresh) {

        // The request carries the user id, the channel from AppConfig, an empty string, and the
        // page number and page size from the base class.
        callEnqueue(getPelvavexApi().getPracticeExerRecord(LoginUtils.getLoginUserId(), AppConfig.getChannel(), "", currentPage, defaultPageCount), new SimpleCallBackA() {
            @Override
            public void onFailed(int error, String e) {
                super.onFailed(error, e);
                // The refresh or load-more indicator is stopped before the outcome is shown, on
                // both failure and success.
                dismissLoading(isRefresh);
                showErrorView(error);
            }

            @Override
            public void onSuccess(Call<String> call, int error, String e, String data) {
                dismissLoading(isRefresh);
                if (error == 0 && !TextUtils.isEmpty(data)) {
                    parseAndShow(isRefresh, data);
                } else {
                    ToastUtils.showToast(e);
                    showErrorView(1);
                }
            }
        });
    }

    private void parseAndShow(boolean isRefresh, String data) {
        // One ResponseItem is parsed per record, and a page with no records falls through to the
        // else branch.
        List<ResponseItem> list = JsonUtils.parseArray(data, ResponseItem.class);
        ArrayList<GroupItem> groupItems = refactor(list);

        if (groupItems != null && groupItems.size() > 0) {

            if (isRefresh) {
                groups.clear();
            }
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            merge(groups, groupItems);
            adapter.notifyDataSetChanged();

            // This reports the number of records parsed, not the number of groups.
            finishRefreshA(list.size());
        } else {
            // An empty load-more page leaves existing groups in place; an empty refresh clears them,
            // so the empty view appears when nothing is loaded.
            if (isRefresh) {
                groups.clear();
                // The adapter is rebuilt from the now empty groups, so stale rows disappear before
                // the empty view is shown.
                adapter.setData(adapter.refactor(groups));
                adapter.notifyDataSetChanged();
            }
            showErrorView(3);
            finishRefreshA(0);
        }
    }

    private void showErrorView(int error) {
        // The view switches only when nothing is loaded, so a failed load-more keeps the list
        // visible.
        if (groups != null && groups.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setEmptyString(R.string.no_practice_record).setShowImageId(R.mipmap.ic_no_practice_record).setErrorCode(error).setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshLayout.autoRefresh();
                }
            });

            errorView.setConfig(builder.build());
        }
    }

    /**
     * A refresh finishes the refresh animation, and anything else finishes load-more. If
     * refreshLayout is null, neither is called.
     */
    private void dismissLoading(boolean isRefresh) {
        if (isRefresh && refreshLayout != null) {
            refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * Copies each record's fields one to one. The creation time is kept as raw millis and also
     * stored formatted by TimeUtil.
     */
    private ArrayList<GroupItem> refactor(List<ResponseItem> data) {
        ArrayList<GroupItem> list = new ArrayList<>();
        GroupItem groupItem;
        for (ResponseItem responseItem : data) {

            groupItem = new GroupItem();
            groupItem.setGroupName(responseItem.getTitle());
            groupItem.setTimeMills(responseItem.getCreate_time());
            groupItem.setTime(TimeUtil.formatTime(responseItem.getCreate_time()));
            groupItem.setTitle1(responseItem.getLevel1());
            groupItem.setTitle2(responseItem.getLevel2());
            groupItem.setRight(responseItem.getCorrect());
            groupItem.setTotal(responseItem.getTotal());
            groupItem.setRecord_id(responseItem.getRecord_id());
            groupItem.setPractice_id(responseItem.getPractice_id());
            groupItem.setCate_id(responseItem.getCate_id());
            groupItem.setQuestion_id(responseItem.getQuestion_id());
            groupItem.setDifficulty(responseItem.getDifficulty());
            groupItem.setOrgin(responseItem.getOrgin());
            groupItem.setQuestion_type(responseItem.getQuestion_type());

            list.add(groupItem);
        }
        return list;
    }

    /**
     * Appends each item to the group with the same name, or starts a new group with its own
     * header. For example, groups [A] plus items A, B, A gives A two more items and a new group B
     * at the end.
     */
    private void merge(ArrayList<Group> groups, ArrayList<GroupItem> list) {

        boolean isAditionGroup = false;
        for (GroupItem sItem : list) {


            isAditionGroup = false;
            String groupName = sItem.getGroupName();
            for (Group sgroup : groups) {
                if (groupName.equals(sgroup.getGroupName())) {
                    sgroup.getGroupItems().add(sItem);
                    isAditionGroup = true;
                }
            }
            if (!isAditionGroup) {
                Group sgroup = new Group();
                sgroup.setGroupName(groupName);

                GroupHeader groupHeader = new GroupHeader();
                groupHeader.setGroupName(groupName);
                sgroup.setGroupHeader(groupHeader);

                ArrayList<GroupItem> groupitems = new ArrayList<>();
                groupitems.add(sItem);
                sgroup.setGroupItems(groupitems);

                groups.add(sgroup);
            }
        }

        //更新 groups中的 item的位置
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            //标记第一组
            if ((groups.size() >= 2 && i == 0) || (groups.size() == 1))
                group.getGroupHeader().setInFirstGroup(true);
            else
                group.getGroupHeader().setInFirstGroup(false);

            boolean isLastGroup = false;
            //标记最后一组
            if ((groups.size() >= 2) && (i == groups.size() - 1) || (groups.size() == 1)) {
                group.getGroupHeader().setInLastGroup(true);
                isLastGroup = true;
            } else {
                group.getGroupHeader().setInLastGroup(false);
            }

            for (int j = 0; j < group.getGroupItems().size(); j++) {
                GroupItem item = group.getGroupItems().get(j);
                // This likewise amounts to j being the last index in the group.
                if ((group.getGroupItems().size() >= 2 && j == group.getGroupItems().size() - 1) || (group.getGroupItems().size() == 1)) {
                    item.setLastItemInGroup(true);
                } else {
                    item.setLastItemInGroup(false);
                }

                // Every item in the final group carries the last-group flag, not just its final
                // item.
                if (isLastGroup) {
                    item.setInLastGroup(true);
                } else {
                    item.setInLastGroup(false);
                }
            }
        }
        // The adapter's flat data is rebuilt from the updated groups. parseAndShow then calls
        // notifyDataSetChanged.
        adapter.setData(adapter.refactor(groups));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exercise_record;
    }
}
