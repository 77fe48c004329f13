/*
 * Lists files in a pull-to-refresh list and opens one file's images in ZGLFileDetailActivity. The
 * presenter is created and attached only in lazyLoad. After that, the swipe gesture, the error
 * view's click and the first load all go through getData, which shows normal content before asking
 * the presenter. The presenter's callbacks drive the refresh spinner and the empty, error and
 * no-network states. EventBus messages with codes 23, 24 and 25 add, remove or update single items
 * without reloading. Opening an item is gated by a fast-click check, connectivity, image presence
 * and a one-time mobile-data prompt.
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
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLLiveFileFragment extends BaseFragment implements ZGLFileContract.View {

    public static final String TAG = ZGLLiveFileFragment.class.getSimpleName();

    public ZGLFilePresenterImpl mPresenter;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;

    public ZGLLiveFileAdapter mAdapter;

    /**
     * Set once the user confirms the mobile-data dialog; after that, opens on mobile data skip the
     * dialog for this fragment instance.
     */
    public boolean mHasMobilePrompted;

    public static Fragment newInstance() {

        Fragment fragment = new ZGLLiveFileFragment();
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_live_file;
    }

    @Override
    public View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void init(View rootView) {

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {

        // getData relies on mPresenter, which is created here, so it must not run before the first
        // lazy load.
        mPresenter = new ZGLFilePresenterImpl(getActivity());
        mPresenter.attachView(this);
        getData();
    }

    @Override
    public void initEmptyResource() {

        setEmptyRes(R.string.zgl_file_list_empty, 0);
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void showNoMore() {
    }

    private void getData() {
        // Normal content is shown first so an earlier empty, error or no-network state is replaced
        // before the new request.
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

        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter = new ZGLLiveFileAdapter(getActivity()));
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // ignore repeated clicks in quick succession
                if (AppUtils3.isFastClick()) {
                    return;
                }
                // An offline tap only shows a toast, while an offline list load also shows the
                // no-network view.
                if (!AppUtils3.isNetworkConnected(getActivity())) {
                    AppUtils3.showToastRes(getActivity(), R.string.net_off);
                    return;
                }
                // A file with no images cannot fill the detail screen, so only a toast is shown.
                if (StringValidator.isEmpty(mAdapter.getItem(position).img)) {
                    AppUtils3.showToast(getActivity(), "该资料文件暂无图片");
                    return;
                }
                // On mobile data the first open asks for confirmation and puts the file's
                // files_size in the message; on other networks it opens directly.
                if (AppUtils3.isMobileNetwork(getActivity())) {
                    if (mHasMobilePrompted) {
                        toFileDetail(position);
                    } else {
                        // The negative button carries the confirm label and opens the file. The
                        // positive button carries the cancel label and only closes the dialog, so
                        // the prompt appears again next time.
                        new AlertDialog
                                .Builder(getActivity())
                                .setTitle(R.string.zgl_file_item_title)
                                .setMessage(String.format(getString(R.string.zgl_file_item_message), mAdapter.getItem(position).files_size))
                                .setNegativeButton(R.string.zgl_file_item_click_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        mHasMobilePrompted = true;
                                        toFileDetail(position);
                                    }
                                })
                                .setPositiveButton(R.string.zgl_file_item_click_cancel, null)
                                .create()
                                .show();
                    }
                } else {
                    toFileDetail(position);
                }
            }

            private void toFileDetail(int position) {

                // A Result2 with code 63 is posted on the event bus before the detail screen
                // opens.
                EventBus2.post(new Result2(63));
                ZGLFileDetailActivity.open(getActivity(), mAdapter.getItem(position));
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Hiding the fragment stops the refresh spinner even while a request is still running; a
        // later completion only sets it to false again.
        onRequestComplete();
    }

    @Override
    public void onRequestStart() {
        // The null check covers calls that arrive before init has found the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRequestComplete() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(int code, String errorMessage) {

        // The code and message are both ignored; the same server-error text is shown for any
        // failure.
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void showData(List<ZGLLiveFileBean> data) {
        // Each successful load replaces the whole list instead of appending to it.
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // Events without data are dropped; otherwise the data is turned into a string with
        // String.valueOf and parsed per file code.
        if (result.getData() == null) {
            return;
        }

        String data = String.valueOf(result.getData());

        switch (result.getCode()) {
            case 23: {
                //新增文件
                showNormalContent();
                // Only a file that parses and reports isPublic is appended at the end, yet normal
                // content is shown even when the file is then skipped.
                ZGLLiveFileBean zglFileBean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                if (zglFileBean != null && zglFileBean.isPublic()) {
                    mAdapter.addLast(zglFileBean);
                }
                break;
            }
            case 24: {
                //删除文件
                ZGLLiveFileBean zglFileBean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                // The parsed file goes to the adapter as is, even if parsing failed; if the list
                // is then empty, the empty view is shown.
                mAdapter.remove(zglFileBean);
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
                break;
            }
            case 25: {
                //修改文件
                ZGLLiveFileBean zglFileBean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                // A failed parse returns without touching the view; otherwise the adapter updates
                // the item, and the listener shows the empty view if the adapter calls onEmpty.
                if (zglFileBean == null) {
                    return;
                }
                showNormalContent();
                mAdapter.update(zglFileBean, new ZGLLiveFileAdapter.OnUpdate2RemoveEmptyListener() {
                    @Override
                    public void onEmpty() {
                        showEmptyView();
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
