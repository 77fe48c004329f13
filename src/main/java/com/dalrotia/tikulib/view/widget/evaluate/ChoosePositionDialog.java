/*
 * Shows a dialog for choosing a department and position for an examination subject and saving the
 * choice to the server. The dialog registers with the default EventBus when built and unregisters
 * in dismiss. While registered, a ChoosePositionEvent on the main thread stores the department and
 * position IDs and shows the name. Confirm sends the login user ID, the subject's examine ID and
 * both IDs through the normal API, and a reply with code 0 notifies the PositionChooseListener.
 */
package com.dalrotia.tikulib.view.widget.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.evaluate.Subject;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ChoosePositionEvent;
import unnamed.ApiCaller;

public class ChoosePositionDialog
        extends Dialog {
    public PositionChooseListener positionChooseListener;
    public TextView positionName;
    public String defaultPositionName;
    public TextView confirmBtn;
    public Subject subject;
    /**
     * departmentId and positionId come from the event or the setters; setPosition sends nothing
     * unless both are non-empty.
     */
    public String departmentId;
    public String positionId;

    public ChoosePositionDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public ChoosePositionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The content view must be set before the lookups; positionName and confirmBtn are used
        // later by the event handler and setDefaultPositionName.
        setContentView(R.layout.dialog_choose_position);
        positionName = (TextView) findViewById(R.id.position);
        confirmBtn = (TextView) findViewById(R.id.tv_ok);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog; it only attempts the save.
                setPosition();
            }
        });
    }

    private void setPosition() {
        // Missing IDs or a missing subject end the call quietly, with no request and no message.
        if (TextUtils.isEmpty(departmentId) || TextUtils.isEmpty(positionId)) {
            return;
        }
        if (subject == null || TextUtils.isEmpty(subject.getExamine_id())) {
            return;
        }
        Call call = RetrofitServiceFactory.getNormalApi().addExaminePosition(LoginUtils.getLoginUserId(),
                subject.getExamine_id(), departmentId, positionId);
        SimpleCallBackA enqueue = new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String message) {
                // Failures only get the base callback's handling; the listener is not notified.
                super.onFailed(code, message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // Code 0 counts as success; any other code shows the server message as a toast and
                // leaves the listener uncalled.
                if (code == 0) {
                    if (positionChooseListener != null) {
                        positionChooseListener.onChooseDone();
                    }
                } else {
                    ToastUtils.showToast(message);
                }
            }
        };
        ApiCaller.enqueue(call, enqueue);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops later position events from reaching a closed dialog.
        EventBus.getDefault().unregister(this);
    }

    public String getDefaultPositionName() {
        return defaultPositionName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public PositionChooseListener getPositionChooseListener() {
        return positionChooseListener;
    }

    public String getPositionId() {
        return positionId;
    }

    public Subject getSubject() {
        return subject;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the text views can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoosePositionEvent(ChoosePositionEvent event) {
        this.departmentId = event.getDepartmentId();
        this.positionId = event.getPositionId();
        // Color and text are set even for an empty name, but confirm is enabled only for a
        // non-empty one and is never disabled here.
        positionName.setTextColor(getContext().getResources().getColor(R.color.c333333));
        positionName.setText(event.getPositionName());
        if (!TextUtils.isEmpty(event.getPositionName())) {
            confirmBtn.setEnabled(true);
            confirmBtn.setTextColor(getContext().getResources().getColor(R.color.tikusdk_color_main));
        }
    }

    /**
     * Enables confirm without setting any IDs, so the caller must still supply departmentId and
     * positionId or setPosition will do nothing.
     */
    public void setDefaultPositionName(String defaultPositionName) {
        this.defaultPositionName = defaultPositionName;
        if (!TextUtils.isEmpty(defaultPositionName)) {
            positionName.setTextColor(getContext().getResources().getColor(R.color.c333333));
            positionName.setText(defaultPositionName);
            confirmBtn.setEnabled(true);
            confirmBtn.setTextColor(getContext().getResources().getColor(R.color.tikusdk_color_main));
        }
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Opening a picker is left to the caller's listener; the chosen result comes back through
     * ChoosePositionEvent.
     */
    public void setOnPositionNameClickListener(View.OnClickListener listener) {
        findViewById(R.id.positionRl).setOnClickListener(listener);
    }

    public void setOnSkipClickListener(View.OnClickListener listener) {
        findViewById(R.id.skip).setOnClickListener(listener);
    }

    public void setPositionChooseListener(PositionChooseListener positionChooseListener) {
        this.positionChooseListener = positionChooseListener;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public static interface PositionChooseListener {
        void onChooseDone();
    }
}
