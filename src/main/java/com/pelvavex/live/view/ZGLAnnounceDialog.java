/*
 * Modal dialog that lists announcements in a vertical RecyclerView and closes only through its two
 * close controls. Each constructor inflates the layout and wires both close views to onClick, and
 * setData hands new items to the adapter. onClick reports to the AspectJ click aspect in a finally
 * block, so the aspect is told of each click even if handling throws. show and dismiss act only
 * when the dialog was built with an Activity context that is not finishing; with any other context
 * both silently do nothing.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLAnnounceDialog extends Dialog implements View.OnClickListener {

    /**
     * Describes the onClick execution. It is built once in the static initializer and reused by
     * each click's join point.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public static final String TAG = ZGLAnnounceDialog.class.getSimpleName();
    public RecyclerView mRecyclerView;
    public ImageView mIvClose;
    public ZGLLiveAnnounceAdapter mAdapter;
    public Context mContext;

    static {
        initStaticParts();
    }

    public ZGLAnnounceDialog(@NonNull Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    // 点击切面所需的 onClick 方法签名
    public static void initStaticParts() {
        // The signature names this class's public void onClick(View) so the aspect can identify
        // which handler ran.
        Factory factory = new Factory("ZGLAnnounceDialog.java", ZGLAnnounceDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLAnnounceDialog", "android.view.View", "v",
                        "", "void"), 89);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated with a null root, so the layout root's own layout params are not applied;
        // setContentView sizes it instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zgl_view_announce_dialog, null);
        mRecyclerView = inflate.findViewById(R.id.recycler_view);
        mIvClose = inflate.findViewById(R.id.iv_close);
        inflate.findViewById(R.id.tv_close).setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ZGLLiveAnnounceAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        setContentView(inflate);
        // With both flags off, neither the back key nor an outside tap closes the dialog; only
        // iv_close and tv_close do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    public ZGLAnnounceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public ZGLAnnounceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public void setData(List<ZGLAnnounceBean> data) {
        // Uses the adapter's addAll without clearing first, unlike ZGLAnnounceNewView.setData, so
        // repeated calls add to what is already shown.
        mAdapter.addAll(data);
    }

    @Override
    public void onClick(View view) {
        // The join point is created before handling so the finally block can report this exact
        // click.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            int id = view.getId();
            if (id == R.id.iv_close || id == R.id.tv_close) {
                dismiss();
            }
        } finally {
            // 通知点击切面
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void dismiss() {
        // Guarding on a finishing Activity avoids touching a window that is being torn down.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        }
    }

    @Override
    public void show() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        }
    }
}
