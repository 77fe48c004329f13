package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * A bottom sheet listing where a file can be shared (shareTitles, e.g. WeChat, QQ). Picking one
 * closes the sheet and hands the pick's position to listener.
 */
class ShareDialog(
    context: Context,
    private val listener: (AdapterView<*>, View, Int, Long) -> Unit,
    private val shareTitles: List<String>
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shareTitles)
        listView.setOnItemClickListener { parent, view, position, id ->
            dismiss()
            listener(parent, view, position, id)
        }
        setContentView(listView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}
