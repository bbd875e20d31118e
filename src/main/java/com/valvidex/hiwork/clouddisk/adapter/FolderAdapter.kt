/*
 * Renders cloud disk folder rows through data binding. Each row picks an icon from its creator
 * field and wires the more-menu to the supplied listener unless name is "saleTriangle". It fills
 * the remaining and used capacity labels with UnitUtils.ByteUnitChange. A menu tap passes the
 * row's item to OnFolderMenuClickListener.menu, which the hosting screen implements.
 */
package com.valvidex.hiwork.clouddisk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.databinding.ItemFolderBinding
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder
import com.valvidex.hiwork.utils.UnitUtils

class FolderAdapter(data:ArrayList<FolderDetailBean.Children>?,listener:OnFolderMenuClickListener,var name: String?)
    :BaseQuickAdapter<FolderDetailBean.Children, DataBindBaseViewHolder>(R.layout.item_folder,data)
{
    var mListener: OnFolderMenuClickListener? = listener

    override fun convert(
        helper: DataBindBaseViewHolder,
        item: FolderDetailBean.Children
    ) {
        val mBinding = helper.dataBinding as ItemFolderBinding
        mBinding!!.folder = item
        mBinding.executePendingBindings()
        val mMenu = helper.getView<ImageView>(R.id.ivMenu)
        val mImgTp = helper.getView<ImageView>(R.id.ivFolder)
        // Only a createdBy of exactly "101" selects the icon_manger_folder drawable; any other
        // value, including null, gets the plain folder icon.
        if(item.createdBy == "101"){
            mImgTp.setImageResource(R.drawable.icon_manger_folder)
        }else{
            mImgTp.setImageResource(R.drawable.icon_folder)
        }

        // In the saleTriangle context the menu icon is hidden and no click listener is attached
        // here.
        if (name == "saleTriangle" ){
            helper.setGone(R.id.ivMenu,true)
        }else{
            mMenu.setImageResource(R.drawable.selector_circle_more)
            mMenu.setOnClickListener {
                if (mListener != null) {
                    mListener?.menu(item)
                }
            }
        }

        val tvSurplus = helper.getView<TextView>(R.id.tvSurplus)
        // Remaining space is made INVISIBLE, which keeps its layout slot, when there is no quota
        // or usage exceeds it. For example, volume 1000 with usedVolume 400 shows the remaining
        // prefix followed by ByteUnitChange of 600.
        if (item.volume.toInt() == 0 ||item.usedVolume >item.volume){
            tvSurplus.visibility = View.INVISIBLE
        }else{
            tvSurplus.visibility = View.VISIBLE
            tvSurplus.text ="剩余" +UnitUtils().ByteUnitChange((item.volume - item.usedVolume))
        }
        val tvUse = helper.getView<TextView>(R.id.tvUse)
        // Zero usage is written as a literal 0KB label without going through ByteUnitChange.
        if (item.usedVolume.toInt() == 0){
            tvUse.text ="0KB"+"已用"
        }else{
            tvUse.visibility =View.VISIBLE
             tvUse.text =UnitUtils().ByteUnitChange((item.usedVolume))+"已用"
        }

    }

    /**
     * Callback the host implements to react to a folder's menu tap, receiving that folder's item.
     */
    interface OnFolderMenuClickListener{
        fun menu(item:FolderDetailBean.Children)
    }
}
