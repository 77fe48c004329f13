/*
 * Fragment that lists teacher contacts in an expandable list: ContactGroupItem headers, and
 * teacher rows that open a private chat. TeacherListPresenter loads the list on lazy init, on
 * refresh and on each RemarkChangedEvent, and the result arrives through showContacts. The
 * contacts list is the same instance the adapter was built with, so showContacts refills it in
 * place and notifies the adapter rather than handing over a new list. The loading, content and
 * error callbacks show and dismiss a loading dialog.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseAppFragment;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BasePresenter3;
import unnamed.ContactGroupItem;
import unnamed.ContactListView;
import unnamed.RemarkChangedEvent;
import unnamed.ListUtils4;
import unnamed.TeacherListPresenter;

/**
 * Function  : 消息页面扩展类，主要用于添加多布局
 */
public class ContactListFragmentEx extends BaseAppFragment implements ContactListView {

    public RecyclerView recyclerView;
    public ImageView emptyImage;
    public final TeacherListPresenter presenter = new TeacherListPresenter(this);
    /**
     * Owned by the fragment and given to the adapter at construction. It must only be changed in
     * place, because replacing it would leave the adapter on the old list.
     */
    public final ArrayList<MultiItemEntity> contacts = new ArrayList<>();
    public final ContactTeacherListAdapter adapter = new ContactTeacherListAdapter(contacts);


    /**
     * Sticky, so the most recent RemarkChangedEvent is delivered even if it was posted before
     * registration. Each delivery reloads the list.
     */
    @Subscribe(sticky = true)
    public void changeInfo(RemarkChangedEvent event) {

        presenter.loadUserList();
    }

    @Override
    public void showContacts(List<ContactGroupItem> contacts) {
        // Clears and refills in place. An empty result shows the empty image and hides the list
        // without notifying the adapter.
        this.contacts.clear();
        this.contacts.addAll(contacts);
        if (ListUtils4.isEmpty(this.contacts)) {
            emptyImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        presenter.loadUserList();
    }

    @Override
    public void showContent() {
        super.showContent();
        dismissLoadingDialog();
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showLoadingDialog("正在加载");
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the presenter to the inherited items list and returns that list.
        items.add(presenter);
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list_layout;
    }

    @Override
    public void initView4(View rootView, ViewGroup container) {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on item type: 0 is a group header and 2 is a teacher row. Any other
                // type does nothing.
                switch (contacts.get(position).getItemType()) {
                    case 0:
                        ContactGroupItem contact = (ContactGroupItem) contacts.get(position);
                        // A header with no children ignores taps; otherwise each tap toggles
                        // between expanded and collapsed.
                        if (contact.hasSubItem()) {
                            if (contact.isExpanded()) {
                                //折叠
                                ContactListFragmentEx.this.adapter.collapse(position, false, true);
                            } else {
                                //展开
                                ContactListFragmentEx.this.adapter.expand(position, false, true);
                            }
                        }
                        break;
                    case 2:
                        TeacherInfoItemDB contact1 = (TeacherInfoItemDB) contacts.get(position);
                        // A row with an empty user id starts no chat.
                        if (TextUtils.isEmpty(contact1.getUser_id()) || TextUtils.isEmpty(contact1.getIm_group_id() + "")) {
                            return;
                        }

                        // Opens a private chat keyed by the user id and the group id as text,
                        // titled with the teacher's name, with 0L as the last argument.
                        OIMCSSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE,contact1.getUser_id(), contact1.getIm_group_id()+"" , contact1.getName(),0L);

                        break;
                    default:

                }
            }
        });
        // The views are looked up here, and showContacts uses recyclerView and emptyImage, so
        // initView4 must run before any result arrives.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.contact_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyImage = rootView.findViewById(R.id.no_contact);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        presenter.loadUserList();
    }

    /**
     * Left empty: API errors change nothing here, while showError only dismisses the dialog.
     */
    @Override
    public void onApiError(int errorCode) {
    }
}
