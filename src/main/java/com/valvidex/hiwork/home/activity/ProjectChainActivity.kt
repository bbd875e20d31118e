/*
 * Shows a ProjectChainFragment inside the llContent container of the activity_project_chain layout
 * and passes certain activity results on to it. initView creates the fragment and adds it in one
 * transaction. onActivityResult depends on that having happened, because it dereferences the
 * fragment with !!.
 */
package com.valvidex.hiwork.home.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentTransaction
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.home.fragment.ProjectChainFragment
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity

class ProjectChainActivity : BaseActivity() {

    /**
     * This is null until initView runs. It is kept so that onActivityResult can reach the same
     * fragment instance that was added.
     */
    private var projectChainFragment: ProjectChainFragment?=null

    override fun getBaseEntity(): FreeUI_AddViewEntity ? = null

    override fun getLayoutResId(): Int =R.layout.activity_project_chain

    override fun initView() {
        setTitle("项目链")
        setRightGone()
        var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        projectChainFragment = ProjectChainFragment.createNewInstance()
        transaction.add(R.id.llContent,projectChainFragment!!)
        transaction.commit()
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1005 reaches the fragment. Every other result is
        // handled only by the super call.
        if (resultCode== Activity.RESULT_OK&&1005==requestCode)
        {
            projectChainFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
