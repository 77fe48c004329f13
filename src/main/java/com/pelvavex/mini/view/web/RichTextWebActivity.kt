/*
 * Displays a title and an HTML body held by RichTextViewModel. initView binds the view model and
 * copies the album id and page size from the launching intent. loadData then shows the view
 * model's title in the title bar and renders its content into contentText.
 */
package com.pelvavex.mini.view.web

import android.os.Build
import android.text.Html
import android.widget.TextView
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.RichTextWebActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.web.viewmodel.RichTextViewModel
import com.zzhoujay.richtext.ImageHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import com.zzhoujay.richtext.RichText

class RichTextWebActivity : BaseActivity<RichTextWebActivityBinding>() {

    /**
     * 创建viewmodel
     */
    private val mViewModel by viewModel<RichTextViewModel>()

    override fun getLayoutId() = R.layout.rich_text_web_activity

    override fun initView() {
        //绑定viewmodel
        mBinding.viewModel = mViewModel

        //拿到传递过来的值
        intent?.apply {
            // A missing extra becomes an empty string, so the view model never receives null for
            // either field.
            mViewModel.albumId = getStringExtra(ActivityLauncher.EXTRA_ALBUM_ID) ?: ""
            mViewModel.pageSize = getStringExtra(ActivityLauncher.EXTRA_PAGE_SIZE) ?: ""
        }
    }

    override fun initListener() {
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.titleBar.setTitleText(mViewModel.title)
        setRichText(mBinding.contentText, mViewModel.content)
    }

    // Content with images goes through the rich text renderer, plain HTML through Html.fromHtml
    private fun setRichText(textView: TextView, richText: String = "") {
        // The check is case-sensitive: "<IMG" falls through to Html.fromHtml.
        if (richText.contains("<img")) {
            RichText.from(richText).scaleType(ImageHolder.ScaleType.fit_xy).into(textView)
        } else if (Build.VERSION.SDK_INT >= 24) {
            textView.text = Html.fromHtml(richText, 63)
        } else {
            textView.text = Html.fromHtml(richText)
        }
    }

}
