/*
 * Shows one cloud-disk folder as two lists, its subfolders and its documents, loaded from the
 * server by path, with sorting, liking, pinning, uploading and opening child folders. setView
 * reads the intent extras, wires the views and both adapters, and starts the first
 * getFolderDetail. Each successful fetch stores the metadata and both lists, sets the create
 * button and the visibility of each list, and hands the lists to handData, which orders them by
 * sortBy and fills the adapters. Folder creation, uploads, a RESULT_OK from DownLoadActivity and
 * three EventBus message types all lead to another getFolderDetail. A document picked in a child
 * folder or search screen is passed back up through setResult, level by level.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.UserInfoBean2
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.adapter.FileAdapter
import com.valvidex.hiwork.clouddisk.adapter.FolderAdapter
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.utils.DialogUtils
import com.valvidex.hiwork.utils.HtFileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.CloudDisikMenuDialog
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One instance serves as the click listener for its own views, as the pull-to-refresh listener and
 * as the folder adapter's menu callback.
 */
class FolderAndFileActivity : BaseActivity(), View.OnClickListener, OnRefreshListener, FolderAdapter.OnFolderMenuClickListener {


    /**
     * These base-class hooks stay empty; the layout is set in onCreate and all view wiring happens
     * in setView.
     */
    override fun initView() {
    }


    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }


    override fun getLayoutResId(): Int {
       return 0
    }

    override fun initData() {

    }



    /**
     * Null means the root view. In that case getFolderDetail sends no path, uploads and new
     * folders get a null folder, and child screens get a null SUPERIORID.
     */
    private var mFoldersBean: FolderDetailBean.Children? =null//当前文件夹的信息
    private var mBodyFlderDetail: FolderDetailBean? = null
    /**
     * Set only by a successful fetch. Its visitorPermission decides whether the create button
     * shows, and it is passed on as "content" to DownLoadActivity and the search screen.
     */
    private var mMetaDataBean: FolderDetailBean.MetaData? = null//权限信息
    private var mFolderAdapter: FolderAdapter? = null;
    internal var mFileAdapter: FileAdapter? = null
    /**
     * From the "type" extra. Every screen opened from here receives 2 when this is 1, and any
     * other value unchanged.
     */
    private var mType = 0
    private var mTitle: String? = ""
    /**
     * A header tap toggles between Desc and Asc of its own kind. Tapping a header of another kind
     * always starts at Desc, so from the initial DateAsc a tap on Name gives NameDesc.
     */
    private var sortBy = "DateAsc" //排序类型（NameAsc,名称正序，NameDesc:名称逆序，SizeAsc:容量正序，SizeDesc;容量逆序，DateAsc:日期正序，DateDesc，日期逆序）
    private var mMenuDialog: CloudDisikMenuDialog? = null
    private var mTopPop: FreeUI_GeneralPop? = null
    /**
     * Replaced by each fetch. handData reorders the document list in place, and the sort headers
     * re-sort these stored lists without a network call.
     */
    private var mFloderList: MutableList<FolderDetailBean.Children>?=ArrayList()
    private var mFileList: MutableList<FolderDetailBean.Document>?=ArrayList()

    /**
     * Request codes matched in onActivityResult. They must differ from each other and from
     * REQUEST_SELECT_CLOUD_DISK, or a result would reach the wrong branch.
     */
    private val REQUEST_CREATE_FOLDER = 1001
    private val REQUEST_SELECT_FILE = 1002
    private val REQUSET_CONTROL_FILE = 1003
    /**
     * When this equals "saleTriangle", the create button is always hidden and tapping a document
     * returns it to the caller instead of opening DownLoadActivity. It is passed unchanged to
     * child folder and search screens.
     */
    private var name: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_and_file)
        // This registration is paired with the unregister in onDestroy, so events stop once the
        // screen is gone.
        EventBus.getDefault().register(this)
        setView()
    }


    private fun setView() {
        // The extras are read before setAdapter and getFolderDetail, because FolderAdapter is
        // built with name and the fetch reads mFoldersBean.
        mTitle = intent.getStringExtra("title");
        mFoldersBean = intent.getSerializableExtra("data") as FolderDetailBean.Children?//文件夹信息
        mType = intent.getIntExtra("type", 0)
        name = intent.getStringExtra("name")
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.ivCreate).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.mSmart).setOnRefreshListener(this);
        // getFolderDetail takes no paging parameters and returns the whole folder, so load-more is
        // turned off and only pull-to-refresh is used.
        findViewById<SmartRefreshLayout>(R.id.mSmart).setEnableLoadmore(false);
        findViewById<View>(R.id.lytName).setOnClickListener(this)
        findViewById<View>(R.id.lytSize).setOnClickListener(this)
        findViewById<View>(R.id.lytDate).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSearch).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        setAdapter()

        // The path line is a breadcrumb: mTitle, passed by the parent screen, followed by the
        // current folder's name, with only the appended name coloured text_black.
        var builder: SpannableStringBuilder
        if (mFoldersBean != null) {

            // This plain path is replaced by the breadcrumb at the end of setView.
            findViewById<TextView>(R.id.tvPath).text = mFoldersBean?.path
            findViewById<TextView>(R.id.tv_title).text = mFoldersBean?.name
            getFolderDetail()
            builder =  SpannableStringBuilder(mTitle + mFoldersBean?.name);
            val span =  ForegroundColorSpan(resources.getColor(R.color.text_black))
            // The span starts where mTitle ends and runs for the length of the name. Example:
            // mTitle "A\t>\t" has 4 characters and name "Docs" has 4, so the span covers indexes 4
            // to 8, exactly the name.
            builder.setSpan(span, mTitle!!.length, mTitle!!.length + mFoldersBean?.name!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        } else {//自己选择
            findViewById<TextView>(R.id.tv_title).text = "我的文件"
            getFolderDetail()
            builder =  SpannableStringBuilder(mTitle + "我的文件");
            val span =  ForegroundColorSpan(resources.getColor(R.color.text_black))
            // The end offset adds 4 because the root label appended here is four characters long.
            builder.setSpan(span, mTitle!!.length, mTitle!!.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        findViewById<TextView>(R.id.tvPath).text = builder


        // The dialog is built once and reused on every tap of the create button. Its callbacks
        // upload a document or create a subfolder in the current folder.
        mMenuDialog = CloudDisikMenuDialog()
        mMenuDialog?.setTitle("共享空间")
        mMenuDialog?.setShowPicture(false)

        val userInfoBean2: UserInfoBean2 = Constant.USERINFOBEAN2
        // The owner shown prefers the employee name, but uses the user id when the personal
        // nickname is empty.
        if (TextUtils.isEmpty(userInfoBean2.personalInfo.nickName)) {
            mMenuDialog?.setOwer(userInfoBean2.userId)
        } else {
            mMenuDialog?.setOwer(userInfoBean2.employeeInfo.empLoyeeName)
        }
        mMenuDialog?.setOnMenuDialogClickListener(object : CloudDisikMenuDialog.MenuDialogClick{
            override fun upPicture() {

            }

            override fun upFile() {
                val mimetypes = arrayOf("application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.ms-excel",
                        "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "text/plain")

                val intent = Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

                intent.type = "*/*";
                // CATEGORY_OPENABLE limits results to content that can be opened as a stream. The
                // chosen Uri comes back under REQUEST_SELECT_FILE.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            }

            override fun createFolder() {
                val bundle = Bundle()

                // The new folder goes into the folder shown here. RESULT_OK from
                // NewlyFolderActivity triggers a reload in onActivityResult.
                bundle.putSerializable("data", mFoldersBean)
                startActivityForResult(NewlyFolderActivity::class.java, REQUEST_CREATE_FOLDER, bundle)
            }

        })

    }

     /**
      * Runs after every successful fetch. In saleTriangle mode the create button is always hidden.
      * Otherwise "N" for isAdmin hides it, any other value shows it, and missing metadata or
      * permission leaves it as it was.
      */
     private fun setMetaView() {
         if (name == "saleTriangle") {
             findViewById<ImageView>(R.id.ivCreate).setVisibility(View.GONE)
         }else{
             if (mMetaDataBean != null) {

                 val visitorPermission = mMetaDataBean?.visitorPermission
                 if (visitorPermission != null) {
                     if (visitorPermission.isAdmin.equals("N")) {
                         findViewById<ImageView>(R.id.ivCreate).setVisibility(View.GONE)
                     } else {
                         findViewById<ImageView>(R.id.ivCreate).setVisibility(View.VISIBLE)
                     }
                 }
             }
         }



     }


    private fun setAdapter() {
        mFolderAdapter = FolderAdapter(null,this,name)
        // Both lists start empty (null data) and are filled only through replaceData in handData.
        findViewById<RecyclerView>(R.id.rcyFolder).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcyFolder).adapter = mFolderAdapter
        mFolderAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>,
                                  view: View,
                                  position: Int) {
                val bundle = Bundle()
                // The tapped folder is read from the adapter's data, which handData filled in
                // sorted order, so the position matches what is on screen.
                var children = mFolderAdapter?.data?.get(position)

                bundle.putSerializable("data", children)
                var tvPath = findViewById<TextView>(R.id.tvPath).text.toString();
                // The child's mTitle is this screen's full breadcrumb plus a tab, '>' and a tab,
                // so the child only appends its own name. At the root this gives the
                // four-character label followed by "\t>\t".
                bundle.putSerializable("title", ("$tvPath\t>\t"))
                if (mType == 1) {
                    bundle.putInt("type", 2)
                } else {
                    bundle.putInt("type", mType)
                }
                bundle.putString("name", name)
                // Opened for a result so that a document picked at any depth comes back through
                // onActivityResult and is passed further up.
                startActivityForResult(FolderAndFileActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)

            }

        })


        mFileAdapter = FileAdapter(null, object : FileAdapter.FileClickListener{
            override fun like(item: FolderDetailBean.Document,position:Int) {
                // The position is passed on so that pressLike can redraw only that row.
                pressLike(item,position)
            }

            override fun top(view: View,item: FolderDetailBean.Document,position:Int) {
                pressTop(item)
            }

            override fun itemClick(item: FolderDetailBean.Document) {
                val bundle = Bundle()
                bundle.putSerializable("data", item)
                // In saleTriangle mode the tapped document itself is the result, wrapped under
                // "data", and this screen closes at once.
                if (name == "saleTriangle" ) {
                    val intent = Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {

                    bundle.putSerializable("content",mMetaDataBean )
                    // The folder metadata goes along as "content". RESULT_OK from DownLoadActivity
                    // triggers a reload.
                    startActivityForResult(DownLoadActivity::class.java, REQUSET_CONTROL_FILE, bundle)
                }

            }
        })
        findViewById<RecyclerView>(R.id.rcyFile).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcyFile).adapter = mFileAdapter
    }

    /**
     * Sends only the document id to the setTop endpoint. On success the whole folder is fetched
     * again instead of patched locally, because pinning moves a document between the two groups in
     * handData.
     */
    private fun pressTop(item: FolderDetailBean.Document) {
        val body = JsonObject()
        body.addProperty("id", item.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "setTop",
                body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<String>>(this) {


            override fun onSuccess(response: Response<BaseResponseBean<String>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    getFolderDetail()
                }
            }


            override fun onError(response: Response<BaseResponseBean<String>>) {
                super.onError(response)
                // The endpoint suffix is passed as a label to loadError, one per request kind.
                loadError(response.exception, "setTop")

            }

            override  fun onFinish() {
                super.onFinish()
                if (mTopPop != null && mTopPop!!.isShowing) {
                    mTopPop?.dismiss()//不管成功还是失败只要请求结束就关闭
                }
            }
        })
    }

    /**
     * Unlike pinning, a successful like is applied locally with no refetch: the flag flips, the
     * count moves by one and only that row is redrawn.
     */
    private fun pressLike(item: FolderDetailBean.Document,position:Int) {
        val body = JsonObject()
        body.addProperty("id", item.id)
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "like",
                body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean>>(this) {

            override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {

                    // Example: "N" with likeCount 3 becomes "Y" with 4. Any value other than "N"
                    // counts as liked, so it becomes "N" and the count drops by one.
                    if (item.currentLiked.equals("N")) {
                        item.currentLiked = "Y"
                        item.likeCount = item.likeCount + 1
                    } else {
                        item.currentLiked = "N"
                        item.likeCount = item.likeCount - 1
                    }
                   mFileAdapter?.notifyItemChanged(position)
                }
            }


            override fun onError(response: Response<BaseResponseBean<FolderDetailBean>>) {
                super.onError(response)
                loadError(response.exception, "like")

            }
        })
    }


    override fun onClick(v: View?) {
      when(v?.id){
          R.id.iv_back -> {
              finish()
          }
          R.id.ivCreate -> {
              if (mMenuDialog != null) {
                  mMenuDialog?.show(supportFragmentManager, "menu")
              }
          }
          R.id.ivSearch -> {
              var bundle = Bundle()
              // The search screen gets the lists as last fetched and sorted, the metadata, the
              // breadcrumb, the current folder id and the mode, without a new request.
              bundle.putSerializable("folder", mFloderList!! as Serializable?)
              bundle.putSerializable("file", mFileList!! as Serializable?)
              bundle.putSerializable("content", mMetaDataBean )
              if (mType == 1) {
                  bundle.putInt("type", 2)
              } else {
                  bundle.putInt("type", mType)
              }
              bundle.putString("path", findViewById<TextView>(R.id.tvPath).text.toString())
              // At the root view (opened without "data") no superior id is passed.
              bundle.putString("SUPERIORID", mFoldersBean?.id)
              bundle.putString("name", name)
              // It shares REQUEST_SELECT_CLOUD_DISK with child folders, so a document picked in
              // search is passed up in the same way.
              startActivityForResult(SearchCloudDiskActivity::class.java, REQUEST_SELECT_CLOUD_DISK, bundle)
          }
          R.id.lytName -> {
              // Each sort header resets the other two icons to normal, flips its own direction and
              // icon, and re-sorts the stored lists on the spot.
              findViewById<ImageView>(R.id.ivDate).setImageResource(R.drawable.icon_sort_normal)
              findViewById<ImageView>(R.id.ivSize).setImageResource(R.drawable.icon_sort_normal)
              if (sortBy == "NameDesc") {
                  sortBy = "NameAsc"
                  findViewById<ImageView>(R.id.ivName).setImageResource(R.drawable.icon_sort_asc)
              } else {
                  sortBy = "NameDesc"
                  findViewById<ImageView>(R.id.ivName).setImageResource(R.drawable.icon_sort_desc)
              }
              handData(mFloderList!!,mFileList!!)
          }
          R.id.lytSize -> {
              findViewById<ImageView>(R.id.ivDate).setImageResource(R.drawable.icon_sort_normal)
              findViewById<ImageView>(R.id.ivName).setImageResource(R.drawable.icon_sort_normal)
              if (sortBy == "SizeDesc") {
                  sortBy = "SizeAsc"
                  findViewById<ImageView>(R.id.ivSize).setImageResource(R.drawable.icon_sort_asc)
              } else {
                  sortBy = "SizeDesc"
                  findViewById<ImageView>(R.id.ivSize).setImageResource(R.drawable.icon_sort_desc)
              }
              handData(mFloderList!!,mFileList!!)
          }
          R.id.lytDate -> {
              findViewById<ImageView>(R.id.ivName).setImageResource(R.drawable.icon_sort_normal)
              findViewById<ImageView>(R.id.ivSize).setImageResource(R.drawable.icon_sort_normal)
              if (sortBy == "DateDesc") {
                  sortBy = "DateAsc"
                  findViewById<ImageView>(R.id.ivDate).setImageResource(R.drawable.icon_sort_asc)
              } else {
                  sortBy = "DateDesc"
                  findViewById<ImageView>(R.id.ivDate).setImageResource(R.drawable.icon_sort_desc)
              }
              handData(mFloderList!!,mFileList!!)
          }
      }
    }

    /**
     * 获取当前文件夹下更多包括每个文件的还是否有权限下载 上传文件,是否有权限创建文件夹
     */
    private fun getFolderDetail() {
        // With mFoldersBean null, no path is put in the body; that is how the root view loads. The
        // same call serves the first load, pull-to-refresh and every reload after a change.
        val body = JsonObject()
        if (mFoldersBean != null) {
            body.addProperty("path", mFoldersBean?.path)
        }
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER + "getFolderDetail",
                body, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean>>(this) {

            override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    // The body is cast and null-checked. A null body changes nothing on screen;
                    // onFinish still ends the refresh.
                    mBodyFlderDetail = response.body().response.body as FolderDetailBean?
                    if (mBodyFlderDetail != null) {
                        mMetaDataBean = mBodyFlderDetail?.metaData
                        setMetaView()
                        // Both stored lists are replaced by the server's lists before any
                        // visibility check. handData later reorders the document list in place.
                        mFileList = mBodyFlderDetail?.documents as MutableList<FolderDetailBean.Document>?
                        mFloderList = mBodyFlderDetail?.children as MutableList<FolderDetailBean.Children>?
                        if (mFileList != null && mFileList!!.size > 0) {
                            // A list and its heading are shown only when the list has at least one
                            // entry.
                            findViewById<RecyclerView>(R.id.rcyFile).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvFile).setVisibility(View.VISIBLE)
                        } else {
                            findViewById<RecyclerView>(R.id.rcyFile).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvFile).setVisibility(View.GONE)
                        }

                        if (mFloderList != null && mFloderList!!.size > 0) {
                            findViewById<RecyclerView>(R.id.rcyFolder).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvFolder).setVisibility(View.VISIBLE)
                        } else {
                            findViewById<RecyclerView>(R.id.rcyFolder).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvFolder).setVisibility(View.GONE)
                        }

                        // The error view shows only when both lists are hidden, meaning the folder
                        // has no documents and no subfolders.
                        if (findViewById<RecyclerView>(R.id.rcyFile).visibility == View.GONE
                                && findViewById<RecyclerView>(R.id.rcyFolder).visibility == View.GONE) {
                            findViewById<View>(R.id.vewError).visibility = View.VISIBLE
                        } else {
                            findViewById<View>(R.id.vewError).visibility = View.GONE
                        }

                        // Sorting comes last, so the adapters are filled in the current sortBy
                        // order, not the server order.
                        handData(mFloderList!!, mFileList!!)

                    }
                }
            }

             override fun onError(response: Response<BaseResponseBean<FolderDetailBean>>) {
                 super.onError(response)
                 loadError(response.exception, "getFolderDetail")

             }

              override fun onFinish() {
                  super.onFinish()
                  // Ending the refresh in onFinish stops the spinner on success and on failure
                  // alike.
                  findViewById<SmartRefreshLayout>(R.id.mSmart).finishRefresh()

              }
        })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        getFolderDetail()
    }


    /**
     * Opens SpaceInfoActivity for one subfolder, without a result. The parent id sent is this
     * folder's id, which is null at the root.
     */
    override  fun menu(item: FolderDetailBean.Children) {
        val bundle = Bundle()
        bundle.putSerializable("data", item)
        if (mType == 1) {
            bundle.putInt("type", 2)
        } else {
            bundle.putInt("type", mType)
        }
        bundle.putString("SUPERIORID", mFoldersBean?.id)
        startActivity(SpaceInfoActivity::class.java, bundle)
    }

    /**
     * Pinned documents (isTop == 1) stay ahead of the rest, in the server's order, and only
     * unpinned documents are sorted. Example: B pinned, then A and C unpinned, under NameAsc gives
     * B, A, C. Folders have no pinned group and are sorted whole.
     */
    private fun handData(bodyFolder: MutableList<FolderDetailBean.Children>, bodyFile: MutableList<FolderDetailBean.Document>) {
        var listTop = ArrayList<FolderDetailBean.Document>();
        var listUnTop = ArrayList<FolderDetailBean.Document>();
        for (i in bodyFile) {
            if (i.isTop == 1) {
                listTop.add(i)
            } else {
                listUnTop.add(i)
            }
        }

        when (sortBy) {
            "NameDesc" -> {
                // Folder names go through compareValues, which puts a null name before any name.
                // Document names are compared with compareTo directly.
                Collections.sort(bodyFolder, Comparator { s1, s2 -> compareValues(s2.name, s1.name)})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 -> s2.name.compareTo(s1.name)}
                Collections.sort(listUnTop, myComparable)
            }
            "NameAsc" -> {
                Collections.sort(bodyFolder, Comparator { s1, s2 ->  compareValues(s1.name, s2.name)})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 ->  s1.name.compareTo(s2.name)}
                Collections.sort(listUnTop, myComparable)
            }
            "SizeDesc" -> {
                // The sign of the difference, cut to Int, gives the order. Example under SizeDesc:
                // volumes 120 and 300 give 300 - 120 = 180, which is positive, so 300 comes first.
                Collections.sort(bodyFolder, Comparator { s1, s2 -> (s2.volume - s1.volume).toInt()})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 -> (s2.size - s1.size).toInt()}
                Collections.sort(listUnTop, myComparable)
            }
            "SizeAsc" -> {
                Collections.sort(bodyFolder, Comparator { s1, s2 -> (s1.volume - s2.volume).toInt()})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 -> (s1.size - s2.size).toInt()}
                Collections.sort(listUnTop, myComparable)
            }
            "DateDesc" -> {
                // Creation times are parsed with the pattern yyyy-MM-dd HH:mm:ss into longs and
                // compared as numbers. Desc compares the second item's time against the first's.
                Collections.sort(bodyFolder, Comparator { s1, s2 ->
                      FreeApi_DateUtils.stringToLong(s2.created, "yyyy-MM-dd HH:mm:ss").compareTo(FreeApi_DateUtils.stringToLong(s1.created, "yyyy-MM-dd HH:mm:ss"))})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 ->
                     FreeApi_DateUtils.stringToLong(s2.created, "yyyy-MM-dd HH:mm:ss").compareTo(FreeApi_DateUtils.stringToLong(s1.created, "yyyy-MM-dd HH:mm:ss"))}
                Collections.sort(listUnTop, myComparable)
            }
            "DateAsc" -> {
                Collections.sort(bodyFolder, Comparator { s1, s2 ->
                     FreeApi_DateUtils.stringToLong(s1.created, "yyyy-MM-dd HH:mm:ss").compareTo(FreeApi_DateUtils.stringToLong(s2.created, "yyyy-MM-dd HH:mm:ss"))})
                var myComparable: Comparator<FolderDetailBean.Document> = Comparator { s1, s2 -> FreeApi_DateUtils.stringToLong(s1.created,
                        "yyyy-MM-dd HH:mm:ss").compareTo(FreeApi_DateUtils.stringToLong(s2.created, "yyyy-MM-dd HH:mm:ss"))}
                Collections.sort(listUnTop, myComparable)
            }
        }
        // The caller's list is cleared and refilled, so the stored list ends up pinned first, then
        // the sorted rest.
        bodyFile.clear()
        bodyFile.addAll(listTop)
        bodyFile.addAll(listUnTop)
        mFileAdapter?.replaceData(bodyFile)
        mFolderAdapter?.replaceData(bodyFolder)
    }

    val REQUEST_SELECT_CLOUD_DISK = 10001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. A cancelled picker or child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CREATE_FOLDER) {//在当前文件夹创建子文件夹
                getFolderDetail()
            } else if (requestCode == REQUEST_SELECT_FILE) {
                val fileUri = data!!.data
                val htFileUtils = HtFileUtils()
                // A picked Uri that cannot be resolved to a file path is refused.
                val path: String = htFileUtils.getFileAbsolutePath(this, fileUri) ?: run {
                    showToast("无法读取所选文件，请重新选择", false)
                    return
                }
                val file = File(path)
                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. A larger file is refused with
                // a toast before any dialog.
                if (file.length() > 50 * 1024 * 1024) {
                    showToast("上传文件最大不能超过50M", false)
                    return
                }
                // The extension is the last piece after splitting on dots, so "clip.final.mp4"
                // gives "mp4". The match is case-sensitive, so "MP4" goes to the confirm dialog.
                val s = path.split("[.]".toRegex()).toTypedArray()
                if (s.last() == "mp4") {
                    // For an mp4, the text entered in the dialog becomes palyLink. A null value
                    // means nothing is uploaded.
                    DialogUtils.getDialogWithEdit(file.name, "播放", this) { value ->
                        if (value != null) {
                            upLoadCloudDiskFile(file, value)
                        }
                    }.show(supportFragmentManager, " upLoadCloudDiskFile")
                } else {
                    DialogUtils.getDialogWithMyConfirmCallBack("是否确定上传文件" + file.name, object : FreeUI_CommonCallback {
                        override fun onSuccess() {
                            // Other documents upload after the user confirms, with an empty
                            // palyLink.
                            upLoadCloudDiskFile(file, "")
                        }
                    }).show(supportFragmentManager, " upLoadCloudDiskFile")
                }
            } else if (requestCode == REQUSET_CONTROL_FILE) {
                getFolderDetail()

            }else if (requestCode == REQUEST_SELECT_CLOUD_DISK) {
                // A document picked deeper is wrapped again under "data" on this activity's own
                // intent and returned. Each level does the same until the first caller receives
                // it.
                var serializableExtra = data?.getSerializableExtra("data") as FolderDetailBean.Document

                // 获取Intent中的值
                val bundle = Bundle()
                bundle.putSerializable("data", serializableExtra)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * POSTING delivers on the poster's thread. Types 14, 15 and 18 each reload the folder, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            14 -> {
                getFolderDetail()
            }
            15 -> {
                getFolderDetail()
            }
            18 -> {
                getFolderDetail()
            }
        }
    }

    /**
     * 上传云盘文件
     * @param file
     * @param palyLink
     */
    private fun upLoadCloudDiskFile(file: File, palyLink: String) {
        // The file is sent as a one-item list to the create endpoint, together with its name, the
        // current folder's path (null at the root) and palyLink. On success a toast shows and the
        // folder reloads.
        val list = ArrayList<File>()
        list.add(file)
        NetUtils.getInstance().requestPostNetUpLoadCloudDiskUrl(this, Constant.REQUEST_GLORY_CLOUD_DISK_DOCUMENT + "create",
                file.name, mFoldersBean?.path, palyLink, "file", list,object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children>>(this) {

            override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                if (response.body().isSuccess(false, supportFragmentManager)) {
                    showToast("上传成功", true)
                    getFolderDetail()
                }
            }

            override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                super.onError(response)
                loadError(response.exception, "create")

            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
