package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * A list of choices; tapping one closes the dialog and tells the listener its position.
 */
public class ChooseDialog extends Dialog {

    public ChooseDialog(Context context, AdapterView.OnItemClickListener listener, List<String> items) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        setContentView(list);
    }

    /** The head-image choice: 0 takes a photo, 1 picks one from the album. */
    public static void showChooseDialog(Context context, AdapterView.OnItemClickListener listener) {
        new ChooseDialog(context, listener, Arrays.asList("拍照", "从相册选择")).show();
    }
}
