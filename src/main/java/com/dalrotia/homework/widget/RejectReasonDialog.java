/*
 * Shows a dismissible dialog with an optional title and a scrollable message, built from a fixed
 * layout in the constructor. Each title or message setter hides its TextView when given 0 or empty
 * text and shows it otherwise. The confirm button does nothing until setKnowClickListener is
 * called; after that a tap dismisses the dialog and reports the click to the shared click aspect.
 * show skips a finishing Activity, and exceptions from the framework show or dismiss are caught.
 */
package com.dalrotia.homework.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.view.widget.ShapeTextView;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RejectReasonDialog extends Dialog {
    public TextView messageView;
    public TextView titleView;
    public TextView knowButton;

    // AspectJ join point for the click on the "I know" button
    public static JoinPoint.StaticPart knowClickPart = null;

    static {
        // Built once when the class loads; every tap on the confirm button reuses this static part
        // to make its join point.
        Factory factory = new Factory("RejectReasonDialog.java", RejectReasonDialog.class);
        knowClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalrotia.homework.widget.RejectReasonDialog$1",
                        "android.view.View", "view", "", "void"), 97);
    }

    public RejectReasonDialog(Context context) {
        // Uses the CustomListAlertDialog style; the two-argument constructor does all of the
        // setup.
        this(context, R.style.CustomListAlertDialog);
    }

    public RejectReasonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_homework_reject_layout);

        setCanceledOnTouchOutside(true);
        // Must come after setContentView, because findViewById searches the layout just inflated;
        // any earlier, it would find no views and the setters would fail.
        bindViews();
    }

    /**
     * 绑定dialog的view
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        knowButton = (ShapeTextView) findViewById(R.id.tv_i_know);
        // Lets message text that is taller than the view be scrolled inside it.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 设置dialog的message
     *
     * @param message dialog的message
     */
    public void setMessage(int message) {
        // 0 is not a valid resource id, so it means "no message": setMessage(0) sets the view to
        // GONE and leaves its old text in place.
        if (message == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    /**
     * 设置dialog的message
     *
     * @param message dialog的message
     */
    public void setMessage(String message) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the message
        // view.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置dialog的message
     *
     * @param message dialog的message
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    public void setKnowClickListener() {
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The aspect call sits in finally so that the click is reported whatever happens
                // inside dismiss.
                JoinPoint point = Factory.makeJP(knowClickPart, this, this, view);
                try {
                    dismiss();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
    }

    /**
     * 设置dialog的title
     *
     * @param title dialog的title
     */
    @Override
    public void setTitle(int title) {
        // Overrides Dialog.setTitle so that the text goes into the layout's own tv_title view; 0
        // hides that view.
        if (title == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setTitleText(String title) {
       // Null or "" hides the title, matching setTitle(0).
       if (TextUtils.isEmpty(title)){
           titleView.setVisibility(View.GONE);
       } else {
           titleView.setVisibility(View.VISIBLE);
           titleView.setText(title);
       }
    }

    @Override
    public void show() {
        // For an Activity context, the dialog is not shown once that Activity is finishing; for
        // any other context, the show is attempted and any exception is dropped.
        if(this.getContext()instanceof Activity) {
            if(!((Activity)this.getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch ( Exception e) {

            }
        }

    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss are caught, so callers such as the confirm button's click
        // handler never see them.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
