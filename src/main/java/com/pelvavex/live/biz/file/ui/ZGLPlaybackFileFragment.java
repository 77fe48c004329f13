/*
 * Shows a refreshable list of live file entries and keeps it in step with event bus messages. init
 * binds the views and builds the adapter, and lazyLoad creates the presenter and starts the first
 * load. The presenter then reports back through the contract callbacks: the start and complete
 * callbacks drive the refresh spinner, showData refills the list, and the other callbacks switch
 * to the empty, error or no-network states. Event codes 23, 24 and 25 add, remove and update
 * single entries. Tapping an entry can show a mobile-data prompt, then posts event 63 and opens
 * the detail screen.
 */
package com.pelvavex.live.biz.file.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveFileAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLParseUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.StringValidator;

/**
 * 直播资料界面
 */

public class ZGLPlaybackFileFragment extends BaseFragment implements ZGLFileContract.View {

    public static final String TAG = ZGLPlaybackFileFragment.class.getSimpleName();

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public ZGLLiveFileAdapter mAdapter;
    public ZGLFilePresenterImpl mPresenter;

    /**
     * Set only when the user confirms the mobile-data dialog. After that, later taps on mobile
     * data open the detail screen without asking again, for this fragment instance only.
     */
    public boolean mHasMobilePrompted = false;

    public ZGLPlaybackFileFragment() {
        // Required empty public constructor
    }


    public static Fragment newInstance() {
        ZGLPlaybackFileFragment fragment = new ZGLPlaybackFileFragment();
        return fragment;
    }

    @Override
    public int getContentViewId() {
        // The layout must contain the recycler_view and swipe_refresh ids that init looks up.
        return R.layout.zgl_fragment_live_file;
    }

    @Override
    public void init(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        initRecyclerView();
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes(R.string.zgl_file_list_empty, 0);
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view runs the same load as pull-to-refresh.
                getData();
            }
        });
    }

    @Override
    public View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void lazyLoad() {
        // The presenter is created here rather than in init, so no request goes out until lazy
        // loading runs. attachView comes before getData so the request's callbacks reach this
        // view.
        mPresenter = new ZGLFilePresenterImpl(getActivity());
        mPresenter.attachView(this);

        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 m) {
        // Messages with no payload are ignored. The payload is turned into a string and parsed
        // with Gson into a file bean.
        if (m.getData() == null) {
            return;
        }
        String data = String.valueOf(m.getData());
        switch (m.getCode()) {
            // a file was added
            case 23: {
                // The normal content is shown before appending, so the first file to arrive takes
                // the list out of its empty state. Only beans marked public are appended, at the
                // end of the list.
                showNormalContent();
                ZGLLiveFileBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                if (bean.isPublic()) {
                    mAdapter.addLast(bean);
                }
                break;
            }
            // a file was removed
            case 24: {
                ZGLLiveFileBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                mAdapter.remove(bean);

                // Removing the last remaining entry switches to the empty view.
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
                break;
            }
            // a file was updated
            case 25: {
                ZGLLiveFileBean bean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                if (bean != null) {
                    showNormalContent();
                    // The adapter calls onEmpty when the update leaves the list with no entries,
                    // which switches to the empty view.
                    mAdapter.update(bean, new ZGLLiveFileAdapter.OnUpdate2RemoveEmptyListener() {
                        @Override
                        public void onEmpty() {
                            showEmptyView();
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        // Stops the refresh spinner when the fragment is hidden, so a pending refresh indicator
        // does not stay on.
        onRequestComplete();
    }

    @Override
    public void onRequestComplete() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(int status, String msg) {
        // The status and message are ignored, and a generic server error text is shown instead.
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void onRequestStart() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showData(List<ZGLLiveFileBean> list) {
        // Clearing before adding replaces the whole list, so a refresh does not duplicate entries.
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showNoMore() {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true asks the base class to register this fragment, which is what lets
        // onEventBus receive messages.
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    private void getData() {
        // Resets to normal content first, so an earlier empty or error view is cleared before the
        // presenter's callbacks set the new state.
        showNormalContent();
        mPresenter.getData();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        LinearLayoutManager linearLayoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new ZGLLiveFileAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Checks run in order: repeated fast taps are dropped, no network shows a toast,
                // and an entry with an empty img shows a toast. On mobile data with no earlier
                // confirmation, a dialog shows the file size. Otherwise the detail screen opens
                // directly.
                if (AppUtils3.isFastClick()) {
                    return;
                }
                if (AppUtils3.isNetworkConnected(getActivity())) {
                    if (StringValidator.isEmpty(mAdapter.getItem(position).img)) {
                        AppUtils3.showToast(getActivity(), "该资料文件暂无图片");
                    } else {
                        if (AppUtils3.isMobileNetwork(getActivity()) && !mHasMobilePrompted) {
                            // The negative button, labelled confirm, goes on to the detail screen.
                            // The positive button, labelled cancel, only closes the dialog.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.zgl_file_item_title)
                                    .setMessage(String.format(getString(R.string.zgl_file_item_message), mAdapter.getItem(position).files_size))
                                    .setNegativeButton(R.string.zgl_file_item_click_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            mHasMobilePrompted = true;
                                            toFileDetail(position);
                                        }
                                    })
                                    .setPositiveButton(R.string.zgl_file_item_click_cancel, null)
                                    .create()
                                    .show();
                        } else {
                            toFileDetail(position);
                        }
                    }
                } else {
                    AppUtils3.showToast(getActivity(), R.string.net_off);
                }
            }

            // position is the adapter position captured from the tap, so the entry is read from
            // the adapter again when the detail screen opens.
            private void toFileDetail(int position) {
                // notify listeners before opening the file detail
                EventBus2.post(new Result2(63));
                ZGLFileDetailActivity.open(getActivity(), mAdapter.getItem(position));
            }
        });
    }
}
