/*
 * Hosts a ColumnListFragment in the container and passes it the address and section extras from
 * the launching intent. It also picks the title from the section id. The bundle is filled before
 * the fragment is committed, so the fragment sees both values. loadData is left empty.
 */
package com.pelvavex.mini.view.column

import android.os.Bundle
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.RecommendColumnActivityBinding
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.column.viewmodel.RecommendColumnViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher

class RecommendColumnActivity: BaseActivity<RecommendColumnActivityBinding>(){
    private val viewModel: RecommendColumnViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.recommend_column_activity

    override fun initView() {
        binding.viewModel = viewModel

        val fragment = ColumnListFragment()
        // getIntExtra returns 0 when the extra is missing, so a missing address and an address of
        // 0 look the same. In both cases no address is put in the bundle.
        val address = intent.getIntExtra(ActivityLauncher.EXTRA_ADDRESS,0)
        val bundle = Bundle()
        if (address!=0) {
            bundle.putSerializable(ActivityLauncher.EXTRA_ADDRESS, address)
        }

        val sectionId = intent.getIntExtra(ActivityLauncher.EXTRA_SECTION_ID,0)
        bundle.putInt(ActivityLauncher.EXTRA_SECTION_ID, sectionId)

        fragment.arguments = bundle

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commitAllowingStateLoss()
        }

        // A sectionId of 1 shows the first title. A missing extra (read as 0) or any other value
        // shows the second.
        if (sectionId==1){
            binding.titleBar.titleCtv?.setText("关注栏目")
        }else {
            binding.titleBar.titleCtv?.setText("推荐栏目")
        }
    }

    override fun loadData(isReset: Boolean) {

    }
}
