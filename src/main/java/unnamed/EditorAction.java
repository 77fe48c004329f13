package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrotia.picture.editor.EditTextActivity;
import com.dalrotia.picture.editor.EditorAnswerPageActivity;
import com.dalrotia.picture.editor.EditorHintPageActivity;
import com.dalrotia.picture.editor.EditorMainPageActivity;
import com.dalrotia.picture.editor.activity.EditRecordActivity;
import com.dalrotia.picture.entity.EditTextConfig;
import com.dalrotia.picture.util.DoodleSpUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.dalrotia.books.activity.EditVideoAnswerActivity;
import com.dalrotia.books.activity.RecordVideoAnswerActivity;

import java.util.HashMap;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u0004J\u000e\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u001e\u0010\u0010\u001a\u00020\u000b2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0004J\u000e\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u001e\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0019J.\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u001b\u001a\u00020\u00192\u0006\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0019J\u0016\u0010\u001c\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u001d\u001a\u00020\u001eJ\u0016\u0010\u001f\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u0004J \u0010 \u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0019H\u0002J\u000e\u0010!\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\"", d2 = {"Lcom/dalrotia/picture/util/EditorAction;",
        "", "()V", "TAG", "", "actionFromTag", "getActionFromTag", "()Ljava/lang/String;", "setActionFromTag",
        "(Ljava/lang/String;)V", "openFileUI", "", "context", "Landroid/content/Context;", "filePath",
        "startVideoRecord", "toEditAnswerPage", "activity", "Landroid/app/Activity;", "index", "", "dataInfo",
        "toEditMainPage", "title", "showSave", "", "fromTag", "isNew", "toEditTextPage", "editConfig",
        "Lcom/dalrotia/picture/entity/EditTextConfig;", "toEditVideoActivity", "toHintPage", "toRecordPage",
        "picture_editor_release"}, k = 1, mv = {1, 4, 1})
public final class EditorAction {
    public static final String TAG = "EditorAction";
    @NotNull
    public static final EditorAction INSTANCE = new EditorAction();
    @NotNull
    public static String actionFromTag = "";

    @NotNull
    public final String getActionFromTag() {
        return actionFromTag;
    }

    public final void setActionFromTag(@NotNull String actionFromTag) {
        EditorAction.actionFromTag = actionFromTag;
    }

    public final void openNewMainPage(@NotNull Context context) {
        this.openMainPage(context, "", true);
    }

    public final void openPageFromTag(@NotNull String fromTag, @NotNull Context context, boolean isNew, @NotNull String title, boolean showSave) {
        actionFromTag = fromTag;
        if (isNew) {
            // the hint page is shown until the flag for this title is cleared
            if (DoodleSpUtil.INSTANCE.getBoolean("doodle_hint" + title, true)) {
                this.showHintPage(context, title, showSave);
            } else {
                this.openMainPage(context, title, showSave);
            }
        } else {
            this.openMainPage(context, title, showSave);
        }

    }

    private final void showHintPage(Context context, String title, boolean showSave) {
        Intent editHintIntent = new Intent(context, EditorHintPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);
        bundle.putBoolean("page_show_save", showSave);
        editHintIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        editHintIntent.putExtras(bundle);
        context.startActivity(editHintIntent);
    }

    public final void openFileReader(@NotNull Context context, @NotNull String filePath) {
        HashMap<String, String> map = new HashMap<>();
        map.put("local", "true");
        map.put("entryId", "2");
        map.put("allowAutoDestory", "true");
        JSONObject JsonObject = new JSONObject();

        try {
            JsonObject.put("pkgName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String menuData = JsonObject.toString();
        map.put("menuData", menuData);
        QbSdk.openFileReader(context, filePath, map, FileReaderCallback.INSTANCE);
    }

    public final void openVideoRecorder(@NotNull Context context) {
        Intent intent = new Intent(context, RecordVideoAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 1);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openVideoEditor(@NotNull Context context, @NotNull String filePath) {
        Intent intent = new Intent(context, EditVideoAnswerActivity.class);
        intent.putExtra("intent_path", filePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_type", 1);
        intent.putExtra("show_record", false);
        context.startActivity(intent);
    }

    public final void openMainPage(@NotNull Context context, @NotNull String title, boolean showSave) {
        Intent editIntent = new Intent(context, EditorMainPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);
        bundle.putBoolean("page_show_save", showSave);
        editIntent.putExtras(bundle);
        editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(editIntent);
    }

    public final void openAnswerPage(@NotNull Activity activity, int index, @NotNull String dataInfo) {
        Intent editAnswerIntent = new Intent(activity, EditorAnswerPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pic_index", index);
        bundle.putString("ask_data", dataInfo);
        editAnswerIntent.putExtras(bundle);
        activity.startActivityForResult(editAnswerIntent, 102);
    }

    public final void openTextEditor(@NotNull Context context, @NotNull EditTextConfig editConfig) {
        Intent editTextIntent = new Intent(context, EditTextActivity.class);
        editTextIntent.putExtra("edit_argument", editConfig);
        editTextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(editTextIntent);
    }

    public final void openRecordPage(@NotNull Context context) {
        Intent recordIntent = new Intent(context, EditRecordActivity.class);
        recordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(recordIntent);
    }
}
