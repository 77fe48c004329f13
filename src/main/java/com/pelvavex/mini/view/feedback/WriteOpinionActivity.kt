/*
 * Collects a written opinion plus up to three images and submits them through the view model. The
 * grid shows the view model's list, which holds the chosen images plus a trailing empty ImageItem
 * that acts as an add button while fewer than three are chosen. Taps on that placeholder open the
 * picker, and taps on a real image open a preview. Results from both come back through
 * onActivityResult, which rebuilds both lists. The loading dialog follows loadingState, and a
 * successful submit posts EventFeedbackCommit and closes the screen.
 */
package com.pelvavex.mini.view.feedback

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.WriteOpinionActivityBinding
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.feedback.model.WriteOpinionViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ContentViewHelper
import unnamed.EventFeedbackCommit
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import unnamed.LoadingDialog2
import unnamed.ToastUtils

class WriteOpinionActivity : BaseActivity<WriteOpinionActivityBinding>(),ItemClickPresenter<ImageItem> {

    private val viewModel: WriteOpinionViewModel by viewModel()
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Holds only the chosen images, never the placeholder; it is what gets submitted and what is
     * handed to the picker and preview screens.
     */
    private var imageList= ArrayList<ImageItem>()

    private val requestCodeSelect=100

    private val requestCodePreview=101

    /**
     * Rendered from viewModel.list rather than imageList, so the placeholder appears as a cell;
     * item taps are routed to onItemClick.
     */
    private val adapter:SingleTypeAdapter<ImageItem> by lazy { SingleTypeAdapter<ImageItem>(this,R.layout.item_image,viewModel.list).apply { setItemPresenter(this@WriteOpinionActivity) } }


    override fun getLayoutId(): Int= R.layout.write_opinion_activity

    override fun initData() {
    }

    override fun loadData(isRefresh: Boolean) {
        // Starts the grid with a single placeholder so the user can open the picker.
        viewModel.list.add(ImageItem())
    }

    override fun initView() {
        mBinding.viewModel=viewModel
        ContentViewHelper.attach(findViewById(android.R.id.content))

        viewModel.loadingState.observe(this, Observer {
            // A value of 0 shows the dialog; any other value dismisses it.
            if (it==0) LoadingDialog2.show(this) else LoadingDialog2.dismiss()
        })

        // At most three cells ever exist, so five columns keep them on one row.
        layoutManager= GridLayoutManager(this,5)
        mBinding.recyclerView.apply {
            layoutManager=this@WriteOpinionActivity.layoutManager
            isFocusable=false
        }.adapter=adapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts either a picker result for the select request or a back-from-preview result for
        // the preview request; each returns its list under a different extra key, chosen on the
        // next line.
        if (data!=null&&(resultCode==1004&&requestCode==requestCodeSelect||resultCode==ImagePicker.RESULT_CODE_BACK&&requestCode==requestCodePreview)){
            val images=data.getSerializableExtra(if (requestCode==requestCodeSelect) "extra_result_items" else "extra_image_items") as? ArrayList<ImageItem>
            if (images!=null){
                imageList.clear()
                imageList.addAll(images)

                // The placeholder is appended only after the copy into imageList, so it reaches
                // the display list alone. For example, two picked images give imageList 2, a
                // display list of 3 and a count of "2/3".
                if (images.size<3) images.add(ImageItem())

                mBinding.countView.text= "${imageList.size}/3"

                viewModel.list.clear()
                viewModel.list.addAll(images)
            }
        }
    }

    @SingleClick
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.commitBTN->{
                val content=viewModel.content.get()
                if (content!=null) {
                    viewModel.showLoading()
                    // Loading is shown before the request and hidden in both callbacks, which also
                    // both clear the view model's cache.
                    bindJsonSingle(viewModel.submitFeedBack(content,imageList),this).subscribe({onUploadSuccess(it)},{onUploadError(it)})
                }
            }
        }

    }

    private fun onUploadSuccess(json: BaseJson<*>){
        // Posted before finish so listeners learn of the new feedback.
        EventBus.getDefault().post(EventFeedbackCommit())
        viewModel.hideLoading()
        ToastUtils.show(this,"上传成功！")
        viewModel.clearCache()
        finish()
    }

    private fun onUploadError(error: Throwable){
        viewModel.hideLoading()
        ToastUtils.show(this,"上传失败，请重新上传")
        viewModel.clearCache()

    }

    @SingleClick
    override fun onItemClick(v: View?, item: ImageItem) {
        when(v?.id){
            R.id.iv_close->{
                // Real images occupy the same leading positions in both lists, so one index
                // removes the same image from each.
                val index=imageList.indexOf(item)
                viewModel.list.removeAt(index)
                imageList.removeAt(index)

                // Equal sizes mean no placeholder remains, which only happens when the grid was
                // full. Three images minus one leaves both lists at 2, then the placeholder brings
                // the display back to 3.
                if (viewModel.list.size==imageList.size) viewModel.list.add(ImageItem())
                mBinding.countView.text= "${imageList.size}/3"
            }
            // An empty path marks the placeholder and opens the picker with the current selection.
            // Otherwise a preview with delete opens at the tapped image.
            R.id.iv_img->if (TextUtils.isEmpty(item.path)) {
                val intent = Intent(this, ImageGridActivity::class.java)
                intent.putExtra("IMAGES",imageList)
                startActivityForResult(intent,requestCodeSelect)
            }else{
                //点击图片查看大图
                val intent=Intent(this,ImagePreviewDelActivity::class.java)
                intent.putExtra("extra_image_items",imageList)
                intent.putExtra("selected_image_position",imageList.indexOf(item))
                intent.putExtra("extra_from_items",true)
                startActivityForResult(intent,requestCodePreview)
            }
        }
    }
}
