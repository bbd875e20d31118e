package com.valvidex.hiwork.saleTriangle.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.clouddisk.activity.GloryCloudDiskActivity
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity
import com.valvidex.hiwork.home.adapter.SelectIconAdapter
import com.valvidex.hiwork.saleTriangle.bean.IndustryBean
import com.valvidex.hiwork.saleTriangle.bean.ValueScoreBean
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog

class CreateSaleChanceActivity : BaseActivity(), View.OnClickListener,
    SelcectPictureDialog.CameraAndAlbumListener, BottomMenuDialog.BottomDialogClick {
    private var mValueScoreBean: ValueScoreBean.DataObjectBean? = null       //评分数据

    private var mAmountList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = null    //创建商机页面的金额数
    private var mIndustryList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = null  //创建商机页面的行业数据
    private var mCompetitorList: ArrayList<IndustryBean.DataListBean.IndustryContentBean>? = null //创建商机页面的竞争对手数据

    private var mIndustryStrList = arrayListOf<String>()
    private var mCompetitorStrList = arrayListOf<String>()



    //获取相应的竞争对手信息
    private fun getCompetitorList(){
        // Throws if mValueScoreBean or its competitor is null, and mCompetitorList must already be
        // assigned, so call this only after both are set.
        val competitorBean = mValueScoreBean?.competitor!!
        val grandList = competitorBean.data
        // Flattens two levels: each child item takes its group's content as title, e.g. group "A"
        // with children "x" and "y" gives entries titled "A" with contents "x" and "y".
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content

                mCompetitorList!!.add(industryContentBean)
            }

        }

        // Appends without clearing, so the string list stays index-aligned with mCompetitorList
        // only if both start empty and this runs once.
        mCompetitorList?.let {
            for (content in it){
                mCompetitorStrList.add(content.title + "-" + content.content)
            }
        }
    }

    //获取相应的行业信息
    private fun getIndustryList(){
        // Same preconditions as the competitor list: mValueScoreBean, its industry and
        // mIndustryList must be non-null.
        val industryBean = mValueScoreBean?.industry!!
        val grandList = industryBean.data
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content
                industryContentBean.departmentId = data.departmentId
                mIndustryList!!.add(industryContentBean)
            }
        }

        // Display text is "title-content", e.g. "A-x"; the index matches mIndustryList under the
        // same single-run condition.
        mIndustryList?.let {
            for (content in it){
                mIndustryStrList.add(content.title + "-" + content.content)
            }
        }
    }

    //获取相应的金额信息
    private fun getAmountList(){
        // Needs customerPrice and mAmountList non-null; unlike the other two lists, no display
        // strings are built here.
        val customerPriceBean = mValueScoreBean?.customerPrice!!
        val grandList = customerPriceBean.data
        for (grandBean in grandList){
            val content = grandBean.content
            val dataList = grandBean.data
            for (data in dataList){
                val industryContentBean = IndustryBean.DataListBean.IndustryContentBean()
                industryContentBean.objId = data.objId.toString()
                industryContentBean.title = content
                industryContentBean.content = data.content
                industryContentBean.departmentId = data.departmentId
                mAmountList!!.add(industryContentBean)
            }
        }
    }

    private fun initSelectPictureDialog() {
        mSelcectPictureDialog = SelcectPictureDialog()
        mSelcectPictureDialog!!.setTitle("选择照片或者视频")
        mSelcectPictureDialog!!.setSelectVideo(true)
        mSelcectPictureDialog!!.setRecordVideo(true)
        mSelcectPictureDialog!!.setOnCameraAndAlbumListener(this)
    }

    private fun initBottomMenuDialog() {
        //这个是点击一个照片后，弹出的页面
        mBottomMenuDialog = BottomMenuDialog()
        mBottomMenuDialog!!.setTitle("请选择你要做的操作")
        mBottomMenuDialog!!.setOneText("预览")
        mBottomMenuDialog!!.setTwoText("更换")
        mBottomMenuDialog!!.setThreeText("删除")
        mBottomMenuDialog!!.setOnBottomDialogClickListener(this)
    }

    private fun initSelectDataDialog() {
        mSelectDataDialog = BottomMenuDialog()
        mSelectDataDialog?.setTitle("请选择资料来源")
        mSelectDataDialog?.setOneText("从个人云盘选")
        mSelectDataDialog?.setTwoText("从本地文件夹选")
        mSelectDataDialog?.setOnBottomDialogClickListener(object : BottomMenuDialog.BottomDialogClick{
            override fun oneClick() {
                val bundle = Bundle()
                bundle.putString("name", "saleTriangle")
                // The picked file comes back through onActivityResult under
                // REQUEST_SELECT_CLOUD_DISK.
                startActivityForResult(GloryCloudDiskActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)
            }

            override fun twoClick() {
                val documents = arrayOf("application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/pdf",
                    "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain" )
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, documents)
                // The broad type lets EXTRA_MIME_TYPES narrow the choice.
                intent.type = "*/*"
                // Limits results to documents that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_SELECT_ANNEX_FILE)
            }

            override fun threeClick() {

            }

        })
    }

    private var mAdapter: SelectIconAdapter? = null
    private val mIconPathList = arrayListOf<SelectIconBean>()
    private var mSelectType = -1        //做的什么操作类型
    private var mPosition = -1        //选中的照片的下标

    private fun initSelectIcon() {
        // Three icons per row.
        findViewById<RecyclerView>(R.id.rcy_icon).layoutManager = GridLayoutManager(this, 3)
        mAdapter = SelectIconAdapter(null)
        findViewById<RecyclerView>(R.id.rcy_icon).adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val selectIconBean = mIconPathList[position]
            // An empty path marks the add slot, so -1 means a new picture is added rather than one
            // replaced.
            if (TextUtils.isEmpty(selectIconBean.path)) {
                mSelectType = 0
                mPosition = -1
                mSelcectPictureDialog!!.show(supportFragmentManager, "picture_dialog")
            } else {
                mSelectType = 0
                mPosition = position
                // Reset on every show, so the first option always reads preview.
                mBottomMenuDialog?.setOneText("预览")
                mBottomMenuDialog!!.show(supportFragmentManager, "bottom_dialog")
            }
        }
    }

    //展示图片
    private fun showPictures(paths:ArrayList<String>,startPosition: Int,type: Int){
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("position", startPosition)
        bundle.putStringArrayList("data", paths)
        startActivity(ShowBigPictureActivity::class.java, bundle)
    }

}
