/*
 * Shows one cloud disk visitor per row, setting everything directly on the holder's views without
 * data binding. Departments get a department icon, and people get a text avatar built from the
 * first character of their name. Administrators are marked by a blue, bold name.
 */
package com.valvidex.hiwork.clouddisk.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvidex.hiwork.R
import com.valvidex.hiwork.clouddisk.bean.VisitorsBean

class MemberAdapter(data: ArrayList<VisitorsBean>?) :
    BaseQuickAdapter<VisitorsBean, BaseViewHolder>(R.layout.item_clouddisk_member, data) {
    override fun convert(helper: BaseViewHolder, item: VisitorsBean) {
        val mHeadImaView = helper.getView<FrameLayout>(R.id.flyHead)
        val mDepHead = helper.getView<ImageView>(R.id.ivDepHead)
        val mName = helper.getView<TextView>(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName)
        // Only the exact visitorType "department" gets the department icon; any other type is
        // treated as a person.
        if (item.visitorType.equals("department")){
            mDepHead.visibility = View.VISIBLE
            mHeadImaView.visibility = View.GONE
        }else{
            mDepHead.visibility = View.GONE
            mHeadImaView.visibility = View.VISIBLE
            val name = item.visitorName
            // An empty name falls back to the 无 placeholder, so substring(0,1) never runs on an
            // empty string. For example, the name "Lin" gives the avatar text "L".
            if (name.isNotEmpty()){
                val mNewName = name.substring(0,1)
                helper.setText(R.id.tvHead,mNewName)
            }else{
                helper.setText(R.id.tvHead,"无")
            }
        }

        // Both branches set colour and typeface, so a recycled view never keeps the previous row's
        // admin styling.
        if (item.isAdmin.equals("Y")){
            mName.setTextColor(context.resources.getColor(R.color.theme_blue))
            mName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            mName.setTextColor(context.resources.getColor(R.color.text_gray))
            mName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        mName.text = item.visitorName
    }
}
