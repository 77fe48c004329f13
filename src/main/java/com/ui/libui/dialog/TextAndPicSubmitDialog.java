/*
 * Shows a sheet for answering a task with text plus pictures: an edit box with a live character
 * counter, and a four-column image grid that starts with only an add-image entry. Submit is
 * refused while any picture item is not marked uploaded. Otherwise the sheet posts the trimmed
 * text and picture entries as a task answer over the default EventBus, hides the keyboard and
 * closes. setEditText and onStart are overridable steps, so a subclass can hide the text area or
 * change start behaviour.
 */
package com.ui.libui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.zuoye.TextPicSubmitGridAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.view.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileUploadManager;
import unnamed.KeyboardUtils;
import unnamed.ToastUtils3;

public class TextAndPicSubmitDialog extends ActionSheetDialog {
    public ImageView closeBtn;
    public View submitBtn;
    public RelativeLayout editTextRl;
    public EditText editText;
    public TextView currentCharCount;
    public TextView maxCharCount;
    public View contentView;
    public RecyclerView gridView;
    public Context context;
    public TextPicSubmitGridAdapter textPicSubmitGridAdapter;
    /**
     * Going over this limit only switches the counter to the exercise_e60012 color; it blocks
     * neither typing nor submit.
     */
    public int charCountTopLimit = 1000;

    public TextAndPicSubmitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_and_pic_submit, null);
        return contentView;
    }

    @Override
    public void onCreateInvoked(View contentView) {
        // initData runs after initView because it writes maxCharCount and attaches the adapter to
        // gridView. The text watcher is added last, once currentCharCount exists.
        super.onCreateInvoked(contentView);
        initView(contentView);
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the keyboard on the UI thread about 100 ms after start, through the decor view's
        // message queue, rather than inside onStart itself.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideKeyboard(context);
            }
        }, 100);
    }

    private void initView(View contentView) {
        closeBtn = contentView.findViewById(R.id.close);
        submitBtn = contentView.findViewById(R.id.submit);
        editTextRl = contentView.findViewById(R.id.edit_text_rl);
        editText = contentView.findViewById(R.id.edit_text);
        currentCharCount = contentView.findViewById(R.id.currentCharCount);
        maxCharCount = contentView.findViewById(R.id.maxCharCount);
        gridView = contentView.findViewById(R.id.grid_view);
    }

    private void initListener() {
        closeBtn.setOnClickListener(v -> dismiss());
        submitBtn.setOnClickListener(v -> onSubmitClick());

        //设置editText的文字，改变字数统计
        editText.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts UTF-16 units, so an emoji counts as 2. For example, 1000 characters keep the
            // c333333 color and 1001 switch to exercise_e60012. The count text updates on every
            // change.
            int length = s.toString().length();
            currentCharCount.setTextColor(length > charCountTopLimit ?
                    getColor(R.color.exercise_e60012) : getColor(R.color.c333333));
            currentCharCount.setText(String.valueOf(length));
        }
    };

    private void onSubmitClick() {
        // On failure the sheet stays open, so the uploads can finish and the user can submit
        // again.
        if (allImageUploadDone()) {
            createTxtImageDataAndShow();
            dismiss();
        } else {
            ToastUtils3.showToast("有图片尚未上传完成");
        }
    }

    private boolean allImageUploadDone() {
        if (textPicSubmitGridAdapter != null && textPicSubmitGridAdapter.items != null) {
            // A list of size 1 holds only the add-image entry and counts as done. Only PicItem
            // entries are checked, and with no adapter or list the result is also true.
            if (textPicSubmitGridAdapter.items.size() > 1) {
                for (Object item : textPicSubmitGridAdapter.items) {
                    if ((item instanceof TextPicSubmitGridAdapter.PicItem)
                            && !((TextPicSubmitGridAdapter.PicItem) item).uploaded) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void createTxtImageDataAndShow() {
        TaskAnswerBean taskAnswerBean = new TaskAnswerBean();
        // The content is trimmed, so text made only of whitespace is sent as an empty string.
        taskAnswerBean.setContent(editText.getText().toString().trim());

        List<AccessoriesFileBean> accessoriesFileBeans = new ArrayList<>();
        if (textPicSubmitGridAdapter != null && textPicSubmitGridAdapter.items != null) {
            if (textPicSubmitGridAdapter.items.size() > 1) {
                // the last entry is the add-image placeholder
                for (int index = 0; index < textPicSubmitGridAdapter.items.size() - 1; index++) {
                    // Example: with [picA, picB, add] the loop reads indexes 0 and 1 and never the
                    // placeholder; any non-PicItem entry in between is skipped.
                    Object item = textPicSubmitGridAdapter.items.get(index);
                    if (item instanceof TextPicSubmitGridAdapter.PicItem) {
                        AccessoriesFileBean accessoriesFileBean = new AccessoriesFileBean();
                        // Images are sent with file type 0, named after the local file and
                        // pointing at the item's url.
                        accessoriesFileBean.setFile_type(0);
                        accessoriesFileBean.setFile_name(((TextPicSubmitGridAdapter.PicItem) item).file.getName());
                        accessoriesFileBean.setFile_url(((TextPicSubmitGridAdapter.PicItem) item).url);
                        accessoriesFileBeans.add(accessoriesFileBean);
                    }
                }
            }
        }

        taskAnswerBean.setFile(accessoriesFileBeans);
        TaskAnswerEvent taskAnswerEvent = new TaskAnswerEvent();
        taskAnswerEvent.taskAnswerBean = taskAnswerBean;
        EventBus.getDefault().post(taskAnswerEvent);
        KeyboardUtils.hideKeyboard(context, editText);
    }

    private void initData() {
        setAliOSS();
        // setEditText runs between upload setup and grid setup; PicSubmitDialog overrides it to
        // hide the text area.
        setEditText();
        setGridAdapter();
    }

    private void setAliOSS() {
        FileUploadManager.getInstance().init();
    }

    public void setEditText() {
        // Shows the limit as text, e.g. "/1000" for the default value.
        maxCharCount.setText("/" + charCountTopLimit);
    }

    /**
     * 设置适配器数据
     */
    public void setGridAdapter() {
        gridView.setLayoutManager(new GridLayoutManager(context, 4));
        ArrayList<Object> defaultItemArray = new ArrayList<Object>();
        // Because the list starts with only the add-image entry, items.size() > 1 is the test for
        // at least one picture in the submit checks.
        defaultItemArray.add(new TextPicSubmitGridAdapter.AddPicItem());
        // The context is cast to Activity, so this dialog must be created with an Activity.
        textPicSubmitGridAdapter = new TextPicSubmitGridAdapter((Activity) context, defaultItemArray);
        gridView.setAdapter(textPicSubmitGridAdapter);
    }

    /**
     * Resolves a color resource through the dialog's own context.
     */
    private int getColor(@ColorRes int color) {
        return getContext().getResources().getColor(color);
    }
}
