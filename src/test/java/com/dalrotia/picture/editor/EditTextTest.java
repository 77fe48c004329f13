package com.dalrotia.picture.editor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.entity.EditTextConfig;
import com.dalrotia.picture_editor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.EditorEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The text tool of the photo-answer editor: the typed text, in bold and left-aligned, goes back to the editor as a text sticker. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EditTextTest {

    public EditorEvent received;

    @Subscribe
    public void onEditor(EditorEvent event) {
        received = event;
    }

    @Test
    public void theStyledTextIsHandedBackAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // a new sticker opens with the placeholder text, which the input does not take over (as EditorAction.openTextEditor)
        EditTextConfig sticker = new EditTextConfig(DoodleTextBubbleType.TYPE_1, R.color.c333333, 0, false, false, Gravity.CENTER, "点击输入文字");
        Intent open = new Intent(app, EditTextActivity.class).putExtra("edit_argument", sticker);
        EditTextActivity screen = Robolectric.buildActivity(EditTextActivity.class, open).setup().get();
        EditText input = screen.findViewById(R.id.et_text_input);
        assertEquals("", input.getText().toString());

        input.setText("论点不够集中");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_delete_all_text).getVisibility());
        assertEquals("论点不够集中", ((TextView) screen.findViewById(R.id.tv_input_text)).getText().toString());
        screen.findViewById(R.id.tv_text_bold).performClick();
        screen.findViewById(R.id.tv_text_left).performClick();
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) screen.findViewById(R.id.tv_input_text)).getTypeface());

        EventBus.getDefault().register(this);
        screen.findViewById(R.id.iv_input_done).performClick();
        EventBus.getDefault().unregister(this);
        assertTrue(screen.isFinishing());
        EditTextConfig done = received.getTextConfig();
        assertEquals("论点不够集中", done.textString);
        assertTrue(done.isBold);
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, done.textGravity);
        assertEquals(DoodleTextBubbleType.TYPE_1, done.editBubbleType);
    }
}
