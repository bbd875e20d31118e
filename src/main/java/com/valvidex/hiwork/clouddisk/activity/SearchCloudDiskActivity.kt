/*
 * Lets the user filter folder and file lists by a typed substring, then opens or returns the item
 * they pick. The lists arrive through the launching Intent. setView reads the extras, sets the
 * initial visibility, builds the two adapters and attaches a TextWatcher. Each text change calls
 * searchData, which refills the result buffers and toggles the section headers, the lists and the
 * empty view. Tapping a file either returns it to the caller or opens DownLoadActivity; tapping a
 * folder opens FolderAndFileActivity for a result, and onActivityResult passes a returned document
 * up to this screen's own caller. pressLike posts a like request and updates the document's liked
 * flag and count locally on success.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.adapter.FileAdapter
import com.valvidex.hiwork.clouddisk.adapter.FolderAdapter
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.adctivity_clouddisk_search.*
import java.util.Locale

class SearchCloudDiskActivity : BaseActivity(), View.OnClickListener {

    /**
     * Unfiltered folder list from the "folder" extra; searchData only reads it.
     */
    private var mFolderList: ArrayList<FolderDetailBean.Children>? = null
    /**
     * Unfiltered file list from the "file" extra; searchData only reads it.
     */
    private var mFileLise: ArrayList<FolderDetailBean.Document>? = null
    var mFileAdapter: FileAdapter? = null
    private var mFolderAdapter: FolderAdapter? = null
    private var mMetaDataBean: FolderDetailBean.MetaData? = null
    /**
     * Result buffers that are cleared and refilled on each non-empty query, then given to the
     * adapters.
     */
    private var mSearchFolderList: ArrayList<FolderDetailBean.Children>? = null
    private var mSearchFileLise: ArrayList<FolderDetailBean.Document>? = null
    /**
     * Read from the "path" extra and used as the folder title prefix when mType is 2.
     */
    private var path: String? = ""
    private var SuperiorId: String? = ""
    /**
     * From the "name" extra; "saleTriangle" makes a tapped file return to the caller instead of
     * opening DownLoadActivity.
     */
    private var name: String? = ""

    /**
     * Request code that onActivityResult matches to pick up a document chosen in
     * FolderAndFileActivity.
     */
    val REQUEST_SELECT_CLOUD_DISK = 10001

    override fun initData() {

    }

    /**
     * Set from the "type" extra with default 0; the value 2 switches the folder title to path and
     * adds SUPERIORID for SpaceInfoActivity.
     */
    private var mType: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView must run after the layout is set, because it reaches this layout's views through
        // the synthetic properties.
        setContentView(R.layout.adctivity_clouddisk_search)
        setView()
    }

    private fun setView() {
        tv_title.text = "查找"

        mFolderList =
            intent.getSerializableExtra("folder") as ArrayList<FolderDetailBean.Children>?
        mFileLise =
            intent.getSerializableExtra("file") as ArrayList<FolderDetailBean.Document>?
        name = intent.getStringExtra("name")

        // A list is shown only when it is non-null and non-empty; for example, 0 folders and 3
        // files shows only rcyFile.
        if (mFolderList != null) {
            if (mFolderList!!.size > 0) {
                rcyFolder.visibility = View.VISIBLE
            } else {
                rcyFolder.visibility = View.GONE
            }
        } else {
            rcyFolder.visibility = View.GONE
        }
        if (mFileLise != null) {
            if (mFileLise!!.size > 0) {
                rcyFile.visibility = View.VISIBLE
            } else {
                rcyFile.visibility = View.GONE
            }
        } else {
            rcyFile.visibility = View.GONE
        }
        // vewError is shown only when both lists are hidden.
        if (rcyFile.visibility == View.GONE) {
            if (rcyFolder.visibility == View.GONE) {
                vewError.visibility = View.VISIBLE
            } else {
                vewError.visibility = View.GONE
            }
        } else {
            vewError.visibility = View.GONE
        }

        mMetaDataBean = intent.getSerializableExtra("content") as FolderDetailBean.MetaData?
        mType = intent.getIntExtra("type", 0)
        path = intent.getStringExtra("path")
        SuperiorId = intent.getStringExtra("SUPERIORID")
        iv_back.setOnClickListener(this)

        mSearchFileLise = ArrayList()
        mSearchFolderList = ArrayList()

        // The adapter starts with the unfiltered list; searchData later swaps in either that list
        // or the filtered buffer.
        mFileAdapter = FileAdapter(
            mFileLise,
            object : FileAdapter.FileClickListener {
                override fun like(item: FolderDetailBean.Document, position: Int) {
                    pressLike(item, position)
                }

                override fun top(view: View, item: FolderDetailBean.Document, position: Int) {

                }

                override fun itemClick(item: FolderDetailBean.Document) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", item)
                    // The match is exact and case-sensitive; a null name takes the else branch.
                    if (name.equals(
                            "saleTriangle",
                            ignoreCase = false
                        )
                    ) {
                        // Returns the picked document under "data". finish() then runs on both
                        // branches.
                        val intent = Intent()
                        intent.putExtras(bundle)
                        setResult(RESULT_OK, intent)
                    } else {
                        // The download screen also receives the metadata from the "content" extra.
                        bundle.putSerializable("content", mMetaDataBean)
                        startActivity(DownLoadActivity::class.java, bundle)
                    }
                    finish()
                }
            },
        )

        rcyFile.layoutManager = LinearLayoutManager(this)
        rcyFile.adapter = mFileAdapter

        mFolderAdapter = FolderAdapter(mFolderList, object : FolderAdapter.OnFolderMenuClickListener {
            override fun menu(item: FolderDetailBean.Children) {

                val bundle = Bundle()
                bundle.putSerializable("data", item)
                // mType comes from getIntExtra, which returns a non-null Int, so the non-null
                // assertion holds.
                bundle.putInt("type", mType!!)
                if (mType == 2) {
                    bundle.putString("SUPERIORID", SuperiorId)
                }
                startActivity(SpaceInfoActivity::class.java, bundle)
            }
        }, name)

        rcyFolder.layoutManager = LinearLayoutManager(this)
        rcyFolder.adapter = mFolderAdapter

        mFolderAdapter?.setOnItemClickListener { adapter, view, position ->

            val bundle = Bundle()
            // position indexes the adapter's current data, which after a search is the filtered
            // buffer, not mFolderList.
            val item = mFolderAdapter?.data?.get(position)
            bundle.putSerializable("data", item)
            // Title prefix for the next screen: a fixed root label unless mType is 2, in which
            // case path is used; either is followed by tab, ">", tab.
            if (mType != 2) {
                bundle.putSerializable("title", "Acme云盘\t>\t")
            } else {
                bundle.putSerializable("title", "$path\t>\t")
            }
            bundle.putInt("type", mType!!)
            bundle.putString("name", name)
            // Started for a result so that a document chosen deeper in the folder tree comes back
            // through onActivityResult.
            startActivityForResult(FolderAndFileActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)
        }


        //搜索框的编辑改变监听
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Filters on every change, so clearing the field restores the full lists.
                searchData(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Matches names by case-sensitive substring, testing both the query as typed and its uppercase
     * form. For example, "ab" matches "xabx" and "xABx" but not "xAbx". It then sets each
     * section's visibility and the empty view.
     */
    private fun searchData(search: String) {
        // A missing or empty source list hides its section whatever the query is.
        if (mFileLise != null && mFileLise!!.size > 0) {
            mSearchFileLise?.clear()
            // An empty query shows the full list again instead of an empty result.
            if (TextUtils.isEmpty(search)) {
                tvFile.visibility = View.VISIBLE
                rcyFile.visibility = View.VISIBLE
                mFileAdapter?.setNewData(mFileLise!!)
            } else {
                //遍历所有数据
                mFileLise?.forEach { item ->
                    if (item.name.contains(search) || item.name.contains(search.uppercase(Locale.getDefault()))) {
                        mSearchFileLise?.add(item)
                    }
                }
                // Zero matches hide both the header and the list, so the empty-view check below
                // can show vewError.
                if (mSearchFileLise!!.size > 0) {
                    tvFile.visibility = View.VISIBLE
                    rcyFile.visibility = View.VISIBLE
                } else {
                    tvFile.visibility = View.GONE
                    rcyFile.visibility = View.GONE

                }
                mFileAdapter?.setNewData(mSearchFileLise!!)
            }
        } else {
            tvFile.visibility = View.GONE
            rcyFile.visibility = View.GONE

        }

        // The folder section follows the same rules as the file section above, using the folder
        // buffer.
        if (mFolderList != null && mFolderList!!.size > 0) {
            mSearchFolderList?.clear()
            if (TextUtils.isEmpty(search)) {
                tvFolder.visibility = View.VISIBLE
                rcyFolder.visibility = View.VISIBLE
                mFolderAdapter?.setNewData(mFolderList!!)
            } else {
                mFolderList?.forEach { item ->
                    if (item.name!!.contains(search) || item.name!!.contains(search.uppercase(Locale.getDefault()))) {
                        mSearchFolderList?.add(item)
                    }
                }
                if (mSearchFolderList!!.size > 0) {
                    tvFolder.visibility = View.VISIBLE
                    rcyFolder.visibility = View.VISIBLE
                } else {
                    tvFolder.visibility = View.GONE
                    rcyFolder.visibility = View.GONE
                }
                mFolderAdapter?.setNewData(mSearchFolderList!!)
            }
        } else {
            tvFolder.visibility = View.GONE
            rcyFolder.visibility = View.GONE
        }

        // Same rule as in setView, applied after both sections are updated.
        if (rcyFile.visibility == View.GONE) {
            if (rcyFolder.visibility == View.GONE) {
                vewError.visibility = View.VISIBLE
            } else {
                vewError.visibility = View.GONE
            }
        } else {
            vewError.visibility = View.GONE
        }

    }


    /**
     * 点赞
     */
    private fun pressLike(item: FolderDetailBean.Document, position: Int) {
        // The request body carries only the document id; the endpoint is the document base
        // constant with "like" appended.
        val obj = JsonObject()
        obj.addProperty("id", item.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this,
            Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "like",
            obj,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean>>(this) {
                override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean>>) {
                    // The item is changed only when the response body reports success.
                    if (response.body().isSuccess(false, this@SearchCloudDiskActivity.supportFragmentManager)) {
                        // Toggles the like: "N" becomes "Y" with the count plus one, and any other
                        // value becomes "N" with the count minus one. For example, a liked item
                        // with 5 likes becomes "N" with 4.
                        if (item.currentLiked.equals("N")) {
                            item.currentLiked = "Y"
                            item.likeCount = item.likeCount + 1
                        } else {
                            item.currentLiked = "N"
                            item.likeCount = item.likeCount - 1
                        }
                        // Redraws only the tapped row; position is that row's index in the
                        // adapter's current data.
                        mFileAdapter?.notifyItemChanged(position)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<FolderDetailBean>>) {
                    super.onError(response)
                    // Passes the failure's exception to loadError, tagged "like".
                    loadError(response.exception, "like")
                }
            })
    }

    override fun initView() {

    }

    override fun getLayoutResId(): Int {
        // onCreate sets the layout itself with setContentView.
        return 0
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * Only the back button is registered with this listener, and it closes the screen.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.iv_back -> {
                finish()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_SELECT_CLOUD_DISK is handled. The returned document
        // is cast from "data", passed back to this screen's own caller, and the screen closes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CLOUD_DISK) {
            val item = data?.getSerializableExtra("data") as FolderDetailBean.Document
            val bundle = Bundle()
            bundle.putSerializable("data", item)
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
