package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.CitiesBean
import com.valvidex.hiwork.bean.OpportunityCustomerBean
import com.valvidex.hiwork.bean.SelectIconBean
import com.valvidex.hiwork.bean.SelectVideoBean
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.saleTriangle.bean.PersonneBean
import com.valvidex.hiwork.saleTriangle.bean.RemoteUrl
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceBean
import com.valvidex.hiwork.utils.CameraUtils
import com.valvidex.hiwork.utils.HtFileUtils
import com.valvidex.hiwork.utils.OtherUtils
import com.valvidex.hiwork.widget.BottomMenuDialog
import com.valvidex.hiwork.widget.SelcectPictureDialog
import com.zhihu.matisse.Matisse
import java.io.File
import java.util.ArrayList

/**
 * 创建销客机会
 *
 */
class CreateSaleChanceActivity : BaseActivity(),
    View.OnClickListener,
    SelcectPictureDialog.CameraAndAlbumListener,
    BottomMenuDialog.BottomDialogClick {


    private val REQUEST_SELECT_CUSTOMER = 0x01
    private val REQUEST_SELECT_ANNEX_FILE = 0x02
    private val REQUEST_SELECT_CLOUD_DISK = 0x03
    private val REQUEST_SELECT_LAST_SCORE = 0x04


    private var mSaleChange: SaleChanceBean.DataListBean? = null

    private var checkCity: CitiesBean.CityInfo? = null
    private lateinit var mWrmodelListStrList: ArrayList<String>
    private var mWrmodelList: List<OpportunityCustomerBean.WrmodelBean>? = null
    private var mWrmodelBean: OpportunityCustomerBean.WrmodelBean? = null

    private var personnel: PersonneBean.PersonneData? = null

    private var mSelectType: Int = -1   // 0 照片，1 视频
    private var mPosition = -1      // 当前已选图片位置
    private var oppId: String? = null //商机id

    private var mVideoBean: SelectVideoBean? = null

    private val mIconPathList = ArrayList<SelectIconBean>()
    private var mAnnexType = -1     //添加或修改附件
    private var mAnnexIndex: Int = -1 //添加或修改附件 的 position

    private var mAnnexAdapter: SelectAnnexFileAdapter? = null        //选择的文件列表
    private var mSelectAnnexFile: ArrayList<FileDocBean>? = null   //选择的文件数组

    /**
     * Request codes 106 and 15 are literals; the others use the constants above. Code 101 sits
     * outside the RESULT_OK check, so it is handled for any result code as long as data is
     * present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                106 -> {
                    data?.let {
                        val selectPath = Matisse.obtainPathResult(data)
                        // Only the first selected path is used. Any path containing ".mp4" counts
                        // as a video and anything else as a photo.
                        if (selectPath[0].contains(".mp4")) {
                            // Photos and video are mutually exclusive. mSelectType stays -1 until
                            // the first pick, and that pick fixes the type for all later ones.
                            if (mSelectType == 0) {
                                showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！")
                                return
                            }
                            mSelectType = 1
                            val f = File(selectPath[0])
                            try {
                                // Size in bytes is converted to MB, so 10,485,760 bytes gives 10.0
                                // and is already rejected. If the size can't be read, the
                                // exception is only printed and the video goes through.
                                if (
                                    CameraUtils.getFileSizes(f).toDouble() / (1024 * 1024) >= 10
                                ) {
                                    showFileDialog("上传视频超过10M，无法上传！")
                                    return
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            if (mSelectType == 1) {
                                showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！")
                                return
                            }
                            mSelectType = 0
                        }
                        // A non-null mSaleChange means an existing record is being edited, so the
                        // change goes through contorlImage. Otherwise it is only kept locally via
                        // HandleIconOrVideo. Mode 0 is used when mPosition is -1 and mode 2 when
                        // replacing the item at mPosition.
                        if (mSaleChange != null) {
                            if (mPosition == -1) {
                                contorlImage(selectPath[0], 0, 0)
                            } else {
                                if (mSelectType == 0) {
                                    contorlImage(selectPath[0], mIconPathList[mPosition].objId, 2)
                                } else {
                                    // Replacing a video requires mVideoBean to be set; the 101
                                    // branch below uses safe calls here instead.
                                    contorlImage(selectPath[0], mVideoBean!!.objId, 2)
                                }
                            }

                        } else {
                            if (mPosition == -1) {
                                HandleIconOrVideo(selectPath[0], 0, null)

                            } else {
                                HandleIconOrVideo(selectPath[0], 2, null)
                            }
                        }

                    }
                }
                /*
                返回选择的文件
                 */
                REQUEST_SELECT_ANNEX_FILE -> {
                    val uri: Uri? = data!!.data
                    // 获取文件的绝对路径
                    val path: String? = HtFileUtils().getFileAbsolutePath(this, uri)
                    val file = File(path)
                    // 获取文件后缀名
                    val split = path?.split(".")
                    var typePass = false
                    for (type in Constant.fileType) {
                        if (type == split?.get(split.lastIndex)) {
                            typePass = true
                            break
                        }
                    }
                    if (!typePass) {
                        showFileDialog("当前选择的文件格式不符合规范，请重新选择");
                        return
                    }

                    val lists = ArrayList<FileDocBean>()
                    val bean = FileDocBean(file)
                    bean.come = "local"
                    lists.add(bean)

                    // 编辑销客机会
                    if (mSaleChange != null) {
                        // When mAnnexType is 2, the attachment at mAnnexIndex is replaced using
                        // its objId; any other value appends.
                        if (mAnnexType == 2) {
                            contorlAnnex(
                                lists, mAnnexAdapter!!.data[mAnnexIndex].objId, 2
                            )


                        } else {
                            contorlAnnex(lists, 0, 0)
                        }
                    } else {

                        // 显示附件面板
                        val annexRcy = findViewById<RecyclerView>(R.id.rcy_annex)
                        annexRcy.visibility = View.VISIBLE

                        // 修改
                        if (mAnnexType == 2) {
                            // The old entry is removed and the new one appended, so an edited
                            // attachment moves to the end of the list rather than keeping its
                            // index.
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }

                        // 增加数据
                        mSelectAnnexFile!!.addAll(lists)

                        // 刷新数据
                           mAnnexAdapter!!.replaceData(mSelectAnnexFile!!)

                    }
                }
                REQUEST_SELECT_CLOUD_DISK -> {
                    val doc =
                        data?.getSerializableExtra("data") as FolderDetailBean.Document


                    var typePass = false
                    // Cloud-disk documents are checked by mimeType against Constant.dataType, not
                    // by file extension.
                    for (type in Constant.dataType) {
                        if (type == doc.mimeType) {
                            typePass = true
                            break
                        }
                    }
                    if (!typePass) {
                        showFileDialog("当前选择的文件格式不符合规范，请重新选择");
                        return
                    }

                    val lists = ArrayList<FileDocBean>()
                    val bean = FileDocBean()
                    bean.fileName = doc.name
                    bean.come = "clouddisk"
                    // Cloud-disk entries carry no local file, only a download URL built from the
                    // document id.
                    bean.remoteUrl = RemoteUrl("file", OtherUtils.getCloudDiskDownUrl(doc.id))
                    lists.add(bean)

                    // 编辑销客机会
                    if (mSaleChange != null) {
                        if (mAnnexType == 2) {
                            contorlAnnex(
                                lists,
                                mAnnexAdapter!!.data[mAnnexIndex].objId,
                                2
                            )


                        } else {
                            contorlAnnex(lists, 0, 0)
                        }
                    } else {
                        // 显示附件面板
                        val annexRcy = findViewById<RecyclerView>(R.id.rcy_annex)
                        annexRcy.visibility = View.VISIBLE

                        // 修改
                        if (mAnnexType == 2) {
                            mSelectAnnexFile?.removeAt(mAnnexIndex)
                        }

                        // 增加数据
                        mSelectAnnexFile!!.addAll(lists)

                        // 刷新数据
                        mAnnexAdapter!!.replaceData(mSelectAnnexFile!!)

                    }

                }

                // 选择客户和商机
                REQUEST_SELECT_CUSTOMER -> {
                    // "data" holds the chosen customer and "content" its opportunities. The name
                    // list is rebuilt from scratch on every return.
                    mWrmodelBean = data!!.extras!!.getSerializable("data")  as OpportunityCustomerBean.WrmodelBean?
                    mWrmodelList =
                        data!!.extras!!.getSerializable("content") as List<OpportunityCustomerBean.WrmodelBean>?
                    mWrmodelListStrList.clear()
                    mWrmodelList?.let {
                        for (bean in it) {
                            mWrmodelListStrList.add(bean.opportunityName)
                        }
                    }
                    if (mWrmodelBean != null) {
                        // The "无" entry clears both customer and opportunity.
                        if (mWrmodelBean!!.clientName == "无") {
                            findViewById<TextView>(R.id.tv_customer).text = ""
                            findViewById<TextView>(R.id.tv_opportunity).text = ""
                            oppId = ""
                        } else {
                            findViewById<TextView>(R.id.tv_customer).text =
                                mWrmodelBean!!.clientName
                            // An opportunity is filled in automatically only when the customer has
                            // exactly one; otherwise oppId is reset to "" and one must be chosen
                            // separately.
                            if (mWrmodelList != null && mWrmodelList!!.size == 1) {
                                findViewById<TextView>(R.id.tv_opportunity).text =
                                    mWrmodelList!![0].opportunityName
                                oppId = mWrmodelList!![0].opportunityID
                            } else {
                                findViewById<TextView>(R.id.tv_opportunity).text = ""
                                oppId = ""
                            }
                        }
                    }
                }

                // 选择人员
                REQUEST_SELECT_LAST_SCORE -> {
                    personnel = data!!.getSerializableExtra("data") as PersonneBean.PersonneData
                    if (personnel != null) {
                        findViewById<TextView>(R.id.tv_last_score).text = personnel!!.userName
                    }
                }
                // 选择城市
                15 -> {
                    checkCity = data!!.extras!!.getSerializable("checkCityInfo") as CitiesBean.CityInfo?
                    if (checkCity!=null){
                        findViewById<TextView>(R.id.tvCity).text = checkCity!!.cityName
                    }
                }
            }
        } else if (requestCode == 101 && data != null) {
            // The "path" extra must be present, or this throws.
            val selectPath = data.getStringExtra("path")!!
            if (selectPath.contains(".mp4")) {
                if (mSelectType == 0) {
                    showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！")
                    return
                }
                mSelectType = 1
            } else {
                if (mSelectType == 1) {
                    showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！")
                    return
                }
                mSelectType = 0

            }
            if (mSaleChange != null) {
                if (mPosition == -1) {
                    contorlImage(selectPath, 0, 0)
                } else
                    if (mSelectType == 0) {
                        contorlImage(
                            selectPath,
                            mIconPathList.getOrNull(mPosition)?.objId,
                            2
                        )
                    } else {
                        contorlImage(selectPath, mVideoBean?.objId, 2)
                    }
            } else {
                if (mPosition == -1) {
                    HandleIconOrVideo(selectPath, 0, null)
                } else {
                    HandleIconOrVideo(selectPath, 2, null)
                }
            }
        }
    }

}
