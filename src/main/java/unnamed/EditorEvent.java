package unnamed;

import com.dalrotia.picture.entity.EditRecordConfig;
import com.dalrotia.picture.entity.EditTextConfig;
import com.dalrotia.picture.entity.data.BaseEditorData;

/**
 * What an editor tool screen hands back to the editor page: type 0 a text sticker's config,
 * type 2 a finished voice recording.
 */
public class EditorEvent {
    public int type;
    public BaseEditorData data;

    public EditorEvent(int type, BaseEditorData data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public EditTextConfig getTextConfig() {
        return data instanceof EditTextConfig ? (EditTextConfig) data : null;
    }

    public EditRecordConfig getRecordConfig() {
        return data instanceof EditRecordConfig ? (EditRecordConfig) data : null;
    }
}
