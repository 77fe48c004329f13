/*
 * Screen for writing a note on a question, optionally with pictures, and saving it to the server.
 * initView reads the AnalysisEditNoteArgument from the intent, fills the editor and sets up the
 * title bar; initData then builds the horizontal picture row from the argument's images plus a
 * trailing add-picture cell. A TextWatcher caps the text at MAX_NOTE_LENGTH, updates the counter
 * and enables the save button only for non-empty text. Picked or photographed images pass through
 * a crop step in onActivityResult and land in the picture adapter. saveNote sends the text and
 * picture URLs and, on success, posts an AnalysisEditNoteEvent and closes the screen, while
 * backing out with text asks whether to save first.
 */
package com.dalrotia.practice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.exercise.ExerciseTextPicAdapter;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.view.widget.CustomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.CameraManager;
import unnamed.FileUploadManager;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class AnalysisEditNoteActivity extends EBaseActivity
{
    @BindView(2952)
    public ECommonTitleBar commonTitleBar;

    @BindView(3090)
    public EditText       etNoteContent;
    @BindView(3235)
    public TextView       tvInputNumber;
    @BindView(3675)
    public RecyclerView   recyclerViewAddNotePictures;
    /**
     * Note text passed in through the argument. initView sets it, and its length sets the save
     * button's first state.
     */
    public String noteText = "";

    /**
     * Character limit enforced by textWatcher, which truncates the editor text when it is
     * exceeded.
     */
    public static int MAX_NOTE_LENGTH = 1000;

    public ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Taken from the argument; it controls whether the picture row is shown and whether existing
     * images are loaded into it.
     */
    public boolean showAddImage;

    public ExerciseTextPicAdapter picAdapter;
    /**
     * Editor text captured at save time, read again by the response callback when it builds the
     * posted event.
     */
    public String noteContent;
    public CustomDialog            exitDialog;
    public String                  questionId;
    public AnalysisEditNoteArgument argument;

    @Override
    public int getLayout()
    {
        return R.layout.exercise_activity_analysis_edit_note;
    }

    /**
     * Puts the cursor in the note editor and makes the soft keyboard show for this window as the
     * screen opens.
     */
    public void requestNoteFocus()
    {
        etNoteContent.setFocusable(true);
        etNoteContent.setFocusableInTouchMode(true);
        etNoteContent.requestFocus();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initData()
    {
        FileUploadManager.getInstance().clearCache();

        recyclerViewAddNotePictures.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Relies on initView having already set argument and showAddImage. Existing images become
        // PicItem cells flagged true, and the add-picture cell is appended last even when the row
        // is hidden.
        ArrayList picItemList = new ArrayList<>();
        if (showAddImage)
        {
            List<String> images = argument.getImages();
            if (images != null && !images.isEmpty())
            {
                for (int i = 0; i < images.size(); i++)
                {
                    picItemList.add(new ExerciseTextPicAdapter.PicItem(images.get(i), true));
                }
            }
        }
        //添加一个显示添加图片的item
        picItemList.add(new ExerciseTextPicAdapter.AddPicItem());
        picAdapter = new ExerciseTextPicAdapter(this, picItemList);
        recyclerViewAddNotePictures.setAdapter(picAdapter);


        FileUploadManager.getInstance().clearCache();
        recyclerViewAddNotePictures.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void initImmersionBar()
    {
        //黑色状态栏字体
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initListener()
    {
        etNoteContent.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            Editable editable = etNoteContent.getText();
            int size = editable.length();
            tvInputNumber.setText(size + "");
            // Example: a paste that brings the text to 1005 characters, cursor at the end, first
            // shows 1005 and then cuts the text to its first 1000. The setText call fires this
            // watcher again, which now sees 1000, not over the limit, so it shows 1000 and stops
            // without looping; the cursor, 1005, is clamped to 1000.
            if (size > MAX_NOTE_LENGTH)
            {
                ToastUtils3.showToast(mActivity.getString(R.string.exercise_save_analysis_note_max_number));
                // The cursor is read before setText replaces the text.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, MAX_NOTE_LENGTH);
                etNoteContent.setText(newStr);
                editable = etNoteContent.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen)
                {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Runs after every change, including the truncating setText, so the save button tracks
            // the final length.
            updateSaveButtonState(s.length());
        }
    };


    @Override
    public void initView()
    {
        requestNoteFocus();

        // The launching intent must carry this extra, because the lines below use it without a
        // null check.
        argument = (AnalysisEditNoteArgument) getIntent().getSerializableExtra("analysis_edit_note");


        noteText = argument.getNoteContent();
        questionId = argument.getQuestionId();
        imagePaths = argument.getImages();
        showAddImage = argument.isShowAddImage();

        if (showAddImage)
        {
            recyclerViewAddNotePictures.setVisibility(View.VISIBLE);
        } else
        {
            recyclerViewAddNotePictures.setVisibility(View.GONE);
        }
        etNoteContent.setText(noteText);
        if (!TextUtils.isEmpty(noteText))
        {
            // The cursor goes to the end of the loaded text and the counter shows its length; for
            // empty text both keep their defaults.
            etNoteContent.setSelection(noteText.length());//设置光标位置
            tvInputNumber.setText(noteText.length() + ""); //更新输入的笔记个数
        }

        //初始化标题栏
        {
            commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_BACK, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.TEXT);
            commonTitleBar.setMiddleText(mActivity.getResources().getString(R.string.exercise_add_note));
            commonTitleBar.setLeftImage(R.mipmap.icon_close);
            commonTitleBar.setRightText(R.string.exercise_save);
            commonTitleBar.setMiddleTextBold();

            // The close icon takes the same path as the system back button, so non-empty text
            // brings up the exit dialog.
            commonTitleBar.setLeftClick(v -> {
                onBackPressedSupport();
            });

            commonTitleBar.setRightClick(v -> {
                saveNote();
            });
            // Sets the save button's starting state directly, so it is correct even if no edit
            // follows.
            updateSaveButtonState(noteText.length());
        }
    }

    private void updateSaveButtonState(int length)
    {
        // Red and clickable for any text, grey and not clickable for none.
        if (length > 0)
        {
            commonTitleBar.setRightColor(R.color.exercise_e60012);
            commonTitleBar.setRightClickable(true);
        } else
        {
            commonTitleBar.setRightClickable(false);
            commonTitleBar.setRightColor(R.color.exercise_666666);
        }
    }

    /**
     * 保存笔记
     */
    private void saveNote()
    {
        Editable editable = etNoteContent.getText();
        // Nothing is sent for empty text.
        if (editable != null && editable.length() != 0)
        {
            noteContent = editable.toString();
            showLoadingDialog();

            // Only PicItem cells count, so the trailing add-picture cell is skipped, and both
            // preloaded and newly picked pictures contribute their url.
            ArrayList<String> picUrls = new ArrayList<>();
            for (Object item : picAdapter.items)
            {
                if (item instanceof ExerciseTextPicAdapter.PicItem)
                {
                    String url = ((ExerciseTextPicAdapter.PicItem) item).url;
                    picUrls.add(url);
                }
            }
            Gson gson = new Gson();
            // The URL list goes out as a JSON array string: two pictures give ["u1","u2"], and no
            // pictures give [].
            String jsonStr = gson.toJson(picUrls);

            // Sends the question id, the text, the app channel as a string and the picture JSON.
            // The loading dialog shown above is dismissed in both callbacks.
            callEnqueue(getPelvavexApi().saveQuestionNote(questionId, noteContent, String.valueOf(AppConfig.getChannel()), jsonStr), new JsonResponseHandler()
            {
                @Override
                public void onFailed(int code, String msg)
                {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(msg);
                }

                @Override
                public void onSuccess(Call<String> call, int code, String msg, String response)
                {
                    dismissLoadingDialog();
                    // Only code 0 counts as saved. Listeners then get the new text, id and URLs
                    // through EventBus, and the screen closes; any other code just shows the
                    // server message and keeps the editor open.
                    if (code == 0)
                    {
                        AnalysisEditNoteEvent event = new AnalysisEditNoteEvent();
                        event.noteContent = noteContent;
                        event.questionId = questionId;
                        event.setImagePaths(picUrls);
                        EventBus.getDefault().post(event);
                        ToastUtils3.showToast(mActivity.getString(R.string.exercise_save_note_success));
                        finish();
                    } else
                    {
                        ToastUtils3.showToast(msg);
                    }
                }
            });
        }
    }

    public CameraManager.OnImageFileListener imageSelectListener = new CameraManager.OnImageFileListener()
    {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onFileReady(File file)
        {
            // Cropped files become PicItem cells flagged false, unlike the true flag given to
            // preloaded images.
            ExerciseTextPicAdapter.PicItem item = new ExerciseTextPicAdapter.PicItem(file, false);
            picAdapter.addItem(item);
            // A full refresh redraws the whole row after the add.
            picAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Exceptions from the crop handling are printed and swallowed, so a failed pick leaves the
        // screen as it was.
        try
        {
            //裁剪返回的图片
            if (requestCode == 9162 && resultCode == Activity.RESULT_OK)
            {
                if (data == null)
                {
                    return;
                }
                CameraManager.getInstance().cropImage(this, data.getData());
            } else if (requestCode == 6709)
            {
                //裁剪完成
                if (data == null)
                {
                    return;
                }
                // Unlike the other branches, this one does not check the result code.
                // handleCropResult receives it and reports the finished file through
                // imageSelectListener.
                CameraManager.getInstance().handleCropResult(this, resultCode, data, imageSelectListener);
            } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK)
            {
                //裁剪拍照保存的图片
                Uri originalUri = Uri.fromFile(new File(CameraManager.getInstance().imagePath));
                CameraManager.getInstance().cropImage(this, originalUri);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedSupport()
    {
        // Any non-empty text, even if unchanged from the loaded note, brings up a prompt before
        // leaving.
        String content = etNoteContent.getText().toString();
        if (!TextUtils.isEmpty(content))
        {
            showExitDialog();
        } else
        {
            super.onBackPressedSupport();
        }
    }

    public void showExitDialog()
    {
        // A new dialog is built on each call and stored in exitDialog so that the button handlers
        // can dismiss it.
        exitDialog = new CustomDialog(mActivity);
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(mActivity.getString(R.string.exercise_analysis_note_edit_confirm_exit));
        exitDialog.setNegativeButton(mActivity.getString(R.string.exercise_no_save), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaves without saving.
                exitDialog.dismiss();
                mActivity.finish();
            }
        });
        exitDialog.setNegativeButtonColor(mActivity.getResources().getColor(R.color.exercise_c007aff));
        exitDialog.setPositiveButtonColor(mActivity.getResources().getColor(R.color.exercise_c8c8c8c));
        exitDialog.setPositiveButton(mActivity.getString(R.string.exercise_save), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Saving here closes the screen only if the server returns code 0; on failure the
                // user stays in the editor.
                exitDialog.dismiss();
                saveNote();//保存笔记
            }
        });
        exitDialog.show();
    }
}
