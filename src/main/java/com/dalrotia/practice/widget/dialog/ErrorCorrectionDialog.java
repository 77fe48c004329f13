/*
 * Builds a full-screen dialog where the user types a correction of up to 300 counted characters
 * and attaches pictures through a horizontal ExerciseTextPicAdapter list, then posts the text and
 * uploaded picture URLs as a TaskAnswerEvent on the default EventBus. The constructor inflates the
 * layout and then runs view binding, setup and listener wiring in that order. The watcher keeps
 * the counter and submit colour in step with the text. Pressing submit opens a reusable confirm
 * dialog whose save button sends the answer only after every picture has finished uploading.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.exercise.ExerciseTextPicAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileUploadManager;
import unnamed.KeyboardUtils;
import unnamed.ToastUtils3;

public class ErrorCorrectionDialog extends Dialog {
    public ImageView closeButton;
    public TextView submitButton;
    public RelativeLayout editTextLayout;
    public EditText editText;
    public TextView currentCharCount;
    public TextView maxCharCount;
    public final int maxLength = 300;
    public RecyclerView gridView;
    public Context context;
    public ExerciseTextPicAdapter adapter;
    public CustomDialog confirmDialog;


    /**
     * Recomputes the counter on each edit: for 301 characters the count reads 301 in
     * exercise_e60012, and at 300 or fewer it uses c333333. The submit colour changes only between
     * empty and non-empty text, so length does not affect it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String inputString = editable.toString();
            int size = inputString.length();
            currentCharCount.setTextColor(getColorRes(size > maxLength ? R.color.exercise_e60012 : R.color.c333333));
            currentCharCount.setText(size + "");

            if (size > 0) {
                submitButton.setTextColor(Color.parseColor("#e60012"));
            } else {
                submitButton.setTextColor(Color.parseColor("#666666"));
            }
        }
    };

    /**
     * Uses the fullDialog style by default.
     */
    public ErrorCorrectionDialog(@androidx.annotation.NonNull Context context) {
        this(context, R.style.fullDialog);
    }

    public ErrorCorrectionDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_text_and_pic_error_correction, null);
        final Window window = getWindow();
        // Without a window the dialog is dismissed at once and no views are bound, so every view
        // field stays null.
        if (window == null) {
            dismiss();
        } else {
            window.setContentView(dialogView);
            // Colour 0 is fully transparent, so only the inflated layout draws over the
            // full-screen window set on the next line.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Binding must come first because setupViews and bindListeners both dereference the
            // bound fields.
            bindViews(dialogView);//绑定view
            setupViews();
            bindListeners();
        }
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirm();
            }
        });
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Showing the keyboard is posted to the decor view with a 100 ms delay so it runs after
        // the window has been shown and not during onStart itself.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(context);
            }
        }, 100);
    }

    /**
     * Calls cancelAll on the shared FileUploadManager instance; setupViews runs it before building
     * a new picture list.
     */
    private void releaseResources() {

        FileUploadManager.getInstance().cancelAll();
    }

    private void bindViews(View dialogView) {
        this.closeButton = dialogView.findViewById(R.id.close_error_correction);
        this.submitButton = dialogView.findViewById(R.id.submit_error_correction);
        this.editTextLayout = dialogView.findViewById(R.id.edit_text_rl_error_correction);
        this.editText = dialogView.findViewById(R.id.edit_text_error_correction);
        this.currentCharCount = dialogView.findViewById(R.id.current_char_count_error_correction);
        this.maxCharCount = dialogView.findViewById(R.id.max_char_count_error_correction);
        this.gridView = dialogView.findViewById(R.id.grid_view_error_correction);
    }

    /**
     * Empty text returns without asking, so the submit button does nothing until something is
     * typed. The confirm dialog is built once, on first use, and reused on every later tap.
     */
    private void showExitConfirm() {
        if (editText != null && editText.getText().length() == 0) {
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new CustomDialog(context);
            confirmDialog.msgView.setVisibility(View.GONE);
            confirmDialog.setTitleText(context.getString(R.string.exercise_error_correction_edit_confirm_exit));
            confirmDialog.setCancelTextColor(context.getResources().getColor(R.color.exercise_c8c8c8c));
            confirmDialog.setOkTextColor(context.getResources().getColor(R.color.exercise_c576B95));
            // This button closes the confirm dialog and then this dialog, dropping the typed text
            // and pictures.
            confirmDialog.setCancelButtonAndDismiss(context.getString(R.string.exercise_no_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    dismiss();
                }
            });
            // This button closes the confirm dialog and hands off to submit, which may still
            // refuse if uploads are pending.
            confirmDialog.setOkButtonText(context.getString(R.string.exercise_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    submit();
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Posting and dismissing happen only when isUploadComplete passes; otherwise a toast appears
     * and the dialog stays open so the user can wait and retry.
     */
    private void submit() {
        if (isUploadComplete()) {
            submitAnswer();
            dismiss();
        } else {
            ToastUtils3.showToast("有图片尚未上传完成");
        }
    }

    /**
     * Content is trimmed before sending. The loop stops one entry short of the end, so with items
     * [PicItem a, PicItem b, AddPicItem] it visits indexes 0 and 1 and sends two files with
     * file_type 0. With only the initial AddPicItem, the file list is empty.
     */
    private void submitAnswer() {
        TaskAnswerBean userEvent = new TaskAnswerBean();
        userEvent.setContent(editText.getText().toString().trim());
        ArrayList<AccessoriesFileBean> fileList = new ArrayList<>();
        if (adapter != null && adapter.items != null && adapter.items.size() > 1) {
            for (int i = 0; i < adapter.items.size() - 1; i++) {
                Object item = adapter.items.get(i);
                if (item instanceof ExerciseTextPicAdapter.PicItem) {
                    AccessoriesFileBean fileBean = new AccessoriesFileBean();
                    fileBean.setFile_type(0);
                    fileBean.setFile_name(((ExerciseTextPicAdapter.PicItem) item).file.getName());
                    fileBean.setFile_url(((ExerciseTextPicAdapter.PicItem) item).url);
                    fileList.add(fileBean);
                }
            }
        }
        userEvent.setFile(fileList);
        TaskAnswerEvent event = new TaskAnswerEvent();
        event.taskAnswerBean = userEvent;
        EventBus.getDefault().post(event);
        // The keyboard is hidden after posting, while editText is still attached.
        KeyboardUtils.hideKeyboard(context, editText);
    }

    private void setupViews() {
        releaseResources();
        showMaxCharCount();
        setupRecyclerView();
    }

    /**
     * The context must be an Activity, or the cast throws. The list starts with one AddPicItem,
     * which is why the item-count checks elsewhere require more than one entry.
     */
    public void setupRecyclerView() {
        gridView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ArrayList list = new ArrayList<>();
        list.add(new ExerciseTextPicAdapter.AddPicItem());
        adapter = new ExerciseTextPicAdapter((Activity) context, list);
        gridView.setAdapter(adapter);
    }

    public void showMaxCharCount() {
        maxCharCount.setText("/" + maxLength);
    }

    private int getColorRes(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * Unlike submitAnswer, this check looks at every entry. It returns false at the first PicItem
     * whose uploaded flag is false, and it returns true when the list holds only the add entry.
     */
    private boolean isUploadComplete() {
        if (adapter != null && adapter.items != null && adapter.items.size() > 1) {
            for (Object item : adapter.items) {
                if (item instanceof ExerciseTextPicAdapter.PicItem) {
                    if (!((ExerciseTextPicAdapter.PicItem) item).uploaded) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
