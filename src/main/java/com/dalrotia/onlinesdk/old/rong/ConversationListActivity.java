/*
 * Hosts a two-tab screen that switches between a chat list fragment and a contact list fragment
 * inside one container. attachContentView binds the tab views, wires the back button and both tab
 * click handlers, loads the two fragments as roots with the one at selectedTab shown first, and
 * then requests storage write permission. Tab clicks go through switchFragment, which moves
 * selectedTab; each handler then restyles the icons and text colours itself. A main-thread event
 * subscription refreshes the chat list's recent sessions, and onResume asks ImUserManager to fetch
 * the user list again.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.chat.OnlineChatListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.Fragment;
import unnamed.ImUserManager;
import unnamed.ListUtils4;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRationaleDialog2;
import unnamed.RefreshEvent;

public class ConversationListActivity extends BaseSimpleToolBarActivity {
    /**
     * Set only in attachContentView, so changeInfo checks it for null before use.
     */
    public OnlineChatListFragment chatListFragment = null;
    /**
     * Tab index, 0 for messages and 1 for contacts; it also indexes fragments and picks which root
     * fragment is visible first.
     */
    public int selectedTab = 0;
    public ImageView messageIcon;
    public ImageView contactIcon;
    public TextView messageText;
    public TextView contactText;
    /**
     * Order matters: index 0 is the chat list and index 1 the contact list, matching the tab
     * indexes used by the click handlers.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();

    public ConversationListActivity() {
    }

    // Shows the fragment at index pre, hides the one at index next and remembers pre as the selected tab.
    private void switchFragment(int pre, int next) {
        // Both indexes must be inside the list; before attachContentView fills it the size is 0,
        // so a call does nothing and selectedTab is left unchanged.
        if (pre < this.fragments.size() && next < this.fragments.size()) {
            this.getSupportDelegate().showHideFragment(this.fragments.get(pre), this.fragments.get(next));
            this.selectedTab = pre;
        }

    }

    /**
     * Gives the messages tab the highlighted look and the contacts tab the normal one, which
     * matches the default selectedTab of 0.
     */
    private void resetTabStyles() {
        this.messageIcon.setImageResource(R.drawable.message_mine);
        this.messageText.setTextColor(this.getResources().getColor(R.color.onlineClassPrimary));
        this.contactText.setTextColor(this.getResources().getColor(R.color.title_main));
        this.contactIcon.setImageResource(R.drawable.contact_mine_normal);
    }

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int layoutId) {
        this.messageIcon = (ImageView)view.findViewById(R.id.iv_message);
        this.contactIcon = (ImageView)view.findViewById(R.id.iv_phone_contact);
        this.messageText = (TextView)view.findViewById(R.id.tv_message);
        this.contactText = (TextView)view.findViewById(R.id.tv_phone_contact);
        this.toolBar.showCenterTitleWithBack(this.getString(R.string.message_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((RelativeLayout)view.findViewById(R.id.rl_message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already selected is ignored; otherwise, with
                // selectedTab 1, this calls switchFragment(0, 1) to show the chat list and hide
                // contacts.
                if (ConversationListActivity.this.selectedTab != 0) {
                    ConversationListActivity.this.switchFragment(0, ConversationListActivity.this.selectedTab);
                    ConversationListActivity.this.messageIcon.setImageResource(R.drawable.message_mine);
                    ConversationListActivity.this.messageText.setTextColor(ConversationListActivity.this.getResources().getColor(R.color.onlineClassPrimary));
                    ConversationListActivity.this.contactText.setTextColor(ConversationListActivity.this.getResources().getColor(R.color.title_main));
                    ConversationListActivity.this.contactIcon.setImageResource(R.drawable.contact_mine_normal);
                }

            }
        });
        ((RelativeLayout)view.findViewById(R.id.rl_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the messages handler: contacts gets the primary colour and the
                // phone_contact icon, and messages falls back to its normal drawable.
                if (ConversationListActivity.this.selectedTab != 1) {
                    ConversationListActivity.this.switchFragment(1, ConversationListActivity.this.selectedTab);
                    ConversationListActivity.this.messageIcon.setImageResource(R.drawable.message_mine_normal);
                    ConversationListActivity.this.messageText.setTextColor(ConversationListActivity.this.getResources().getColor(R.color.title_main));
                    ConversationListActivity.this.contactText.setTextColor(ConversationListActivity.this.getResources().getColor(R.color.onlineClassPrimary));
                    ConversationListActivity.this.contactIcon.setImageResource(R.drawable.phone_contact);
                }

            }
        });
        // Styles are applied before the fragments load, so the first highlight agrees with the
        // fragment loadMultipleRootFragment shows.
        this.resetTabStyles();
        ContactListFragmentEx contactCardFragment = new ContactListFragmentEx();
        this.chatListFragment = new OnlineChatListFragment();
        this.fragments.add(this.chatListFragment);
        this.fragments.add(contactCardFragment);
        // Both fragments are loaded up front, so later tab changes only show or hide them rather
        // than creating new ones.
        this.getSupportDelegate().loadMultipleRootFragment(R.id.fl_container, this.selectedTab, ListUtils4.toArray(this.fragments, Fragment.class));
        // Asks for external storage write access each time the content view is attached, with a
        // rationale dialog shown before the request.
        PermissionHelper.with(this.context).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").rationale(new PermissionRationaleDialog2()).onDenied(new PermissionCallback<List<String>>() {
            // Offers the settings screen when the permission can no longer be requested.
            @Override
            public void onAction(@NonNull List<String> data) {
                if (PermissionHelper.hasAlwaysDeniedPermission(ConversationListActivity.this.context, data)) {
                    ConversationListActivity.this.showSettingDialog(ConversationListActivity.this.context, data);
                }

            }
        }).start();
    }

    /**
     * Delivered on the main thread because the refresh touches the fragment's UI.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void changeInfo(RefreshEvent event) {
        if (this.chatListFragment != null) {
            this.chatListFragment.notifyRefreshRecentSessions();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the user list every time the activity returns to the foreground.
        if (ImUserManager.getInstance() != null) {
            ImUserManager.getInstance().fetchUserList();
        }

    }

    @Override
    public int getContentLayoutId() {
        // Must contain the views looked up in attachContentView, including fl_container, which
        // hosts the fragments.
        return R.layout.conversationlist;
    }
}
