/*
 * Shows the user's personal cloud-disk folder summary above a sortable list of shared folders. On
 * view creation the fragment registers with EventBus, builds a FolderAdapter with itself as menu
 * listener, and fires two POST requests. The "personal" request fills the header with the folder
 * name and its used and remaining volume. The "sharedFolders" request stores its list in body and
 * passes it to handData, which sorts it and hands it to the adapter. Pull-to-refresh and EventBus
 * messages repeat the requests, and setSortBy re-sorts the stored list without a request.
 */
package com.valvidex.hiwork.clouddisk.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseFragment
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.clouddisk.activity.FolderAndFileActivity
import com.valvidex.hiwork.clouddisk.activity.SearchCloudDiskActivity
import com.valvidex.hiwork.clouddisk.activity.SpaceInfoActivity
import com.valvidex.hiwork.clouddisk.adapter.FolderAdapter
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.UnitUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.Serializable
import java.util.Collections

import kotlinx.android.synthetic.main.fragment_share_space.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareSpaceFragment :BaseFragment,View.OnClickListener,
    FolderAdapter.OnFolderMenuClickListener, OnRefreshListener{
    private var mAdapter: FolderAdapter? = null

    /**
     * Personal folder from the "personal" request; null until that request succeeds, so tapping
     * lytMineFile earlier sends null as "data".
     */
    private var mFlodersBean: FolderDetailBean.Children?=null

    /**
     * Key read by handData; only the six keys matched there reorder the list, and any other string
     * leaves it in server order.
     */
    private var sortBy="DateAsc"

    /**
     * Passed unchanged into the adapter and the bundles for FolderAndFileActivity and
     * SearchCloudDiskActivity; stays "" when the no-argument constructor is used.
     */
    private var name: String?=""

    constructor():super()
    constructor(name: String?):super(){
        this.name=name
    }
    /**
     * Instance method that builds a separate fragment; nothing from the receiver is carried over
     * except the given name.
     */
    fun createNewInstance(name: String):ShareSpaceFragment{
        return ShareSpaceFragment(name)
    }

    override fun initData() {}

    override fun getBaseEntity(): FreeUI_AddViewEntity? =null

    override fun initView() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_share_space
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Starts with null data, so the empty view set below shows until the sharedFolders
        // response replaces the data.
        mAdapter= FolderAdapter(
            null,
            this as FolderAdapter.OnFolderMenuClickListener,name)
        rcyShareFloder.layoutManager = LinearLayoutManager(context)
        rcyShareFloder.adapter=mAdapter
        mAdapter?.setEmptyView(R.layout.view_load_error)
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var bundle=Bundle()
                // Position indexes the adapter's data, which is the list handData last sorted, so
                // the bundle gets the folder the user saw at that row.
                var data=mAdapter?.data?.get(position)
                bundle.putSerializable("data",data)
                bundle.putSerializable("title","Nimbus云盘\t>\t")
                // Type 1 marks a shared-list item, whereas onClick sends 0 for the personal
                // folder.
                bundle.putInt("type",1)
                bundle.putString("name",name)
                startActivityForResult(
                    FolderAndFileActivity::class.java,
                    REQUEST_SELECT_CLOUD_DISK,
                    bundle
                )
            }
        })
        smart.setOnRefreshListener(this)
        // The whole list comes from one request, so only pull-to-refresh is enabled.
        smart.setEnableLoadmore(false)
        // The two requests run independently and may answer in either order; only the
        // sharedFolders callback stops the refresh animation.
        getData();
        getShareFolders()
        lytMineFile.setOnClickListener(this)
    }
    fun getShareFolders(){
        var params= JsonObject()
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this,
            Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER+"sharedFolders",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<FolderDetailBean.Children>>>(context as AppCompatActivity?) {
                override fun onSuccess(response: Response<BaseResponseBean<List<FolderDetailBean.Children>>>) {
                    if (response.body().isSuccess(false,fragmentManager)){
                        // Cached so setSortBy and goSearch can reuse the last list without another
                        // request.
                        body=response.body().response.body as List<FolderDetailBean.Children>?
                        handData(body as MutableList<FolderDetailBean.Children>)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<List<FolderDetailBean.Children>>>) {
                    super.onError(response)
                    loadError(response.exception,"sharedFolders")
                }

                override fun onFinish() {
                    super.onFinish()
                    // onFinish follows both success and error, so the spinner stops either way.
                    smart.finishRefresh()
                }
            }
        )

    }



    /**
     * Sorted in place by handData, since Collections.sort mutates the list, so after any sort this
     * field itself holds the displayed order; starts empty, so sorting before the first response
     * is a no-op.
     */
    var body:List<FolderDetailBean.Children>? =ArrayList()

    // Sorts the folders by the current sort key and shows them
    private fun handData(folders:MutableList<FolderDetailBean.Children>){
        // Date keys compare created parsed with the pattern into millis; name keys use
        // String.compareTo, which is case-sensitive, so under NameAsc "Zeta" precedes "alpha"; a
        // null name throws at the !!. Collections.sort is stable, so equal keys keep server order.
        when(sortBy){
            "DateDesc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            FreeApi_DateUtils.stringToLong(o2?.created,"yyyy-MM-dd HH:mm:ss" ).compareTo(FreeApi_DateUtils.stringToLong(o1?.created,"yyyy-MM-dd HH:mm:ss" ))
                        })
            }
            "NameDesc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            o2.name!!.compareTo(o1.name!!)
                        })
            }
            "SizeDesc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            o2.volume.compareTo(o1.volume)
                        })
            }
            "SizeAsc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            o1.volume.compareTo(o2.volume)
                        })
            }
            "DateAsc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            FreeApi_DateUtils.stringToLong(o1?.created,"yyyy-MM-dd HH:mm:ss" ).compareTo(FreeApi_DateUtils.stringToLong(o2?.created,"yyyy-MM-dd HH:mm:ss" ))
                        })
            }
            "NameAsc"->{
                Collections
                    .sort(folders,
                        Comparator{o1, o2 ->
                            o1.name!!.compareTo(o2.name!!)
                        })
            }
        }
        // Replaces the adapter's contents with the sorted list instance itself.
        mAdapter?.replaceData(folders)
    }

    private fun getData() {

        var params= JsonObject()
        NetUtils.getInstance().requestPostNetWithCloudDiskUrl(
            this,
            Constant.REQUEST_GLORY_CLOUD_DISK_FOLDER+"personal",
            params,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<FolderDetailBean.Children>>(context as AppCompatActivity?) {
                override fun onSuccess(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                    if (response.body().isSuccess(true,fragmentManager)){
                        mFlodersBean=response.body().response.body!!
                        if (mFlodersBean!=null){
                            tvFileName.text=mFlodersBean?.name

                            // Remaining space shows only when a nonzero volume is not exceeded:
                            // volume 1024 with 256 used shows ByteUnitChange(768), while volume 0
                            // or 120 used of 100 hides the label instead of showing zero or a
                            // negative value.
                            if (mFlodersBean!!.volume.toInt()==0||
                                mFlodersBean!!.usedVolume>mFlodersBean!!.volume){
                                tvSurplusValue.visibility=View.INVISIBLE
                            }else{
                                tvSurplusValue.visibility=View.VISIBLE
                                tvSurplusValue.text="剩余${UnitUtils().ByteUnitChange(mFlodersBean!!.volume- mFlodersBean!!.usedVolume)}"

                            }

                            // With nothing used, the used label is hidden rather than showing
                            // zero.
                            if (mFlodersBean!!.usedVolume.toInt()==0){
                                tvUserValue.visibility=View.INVISIBLE
                            }else{
                                tvUserValue.visibility=View.VISIBLE
                                tvUserValue.text="${UnitUtils().ByteUnitChange(mFlodersBean!!.usedVolume)}已用"

                            }
                        }else{
                            lytMineFile.visibility=View.GONE
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<FolderDetailBean.Children>>) {
                    super.onError(response)
                    loadError(response.exception,"personal")
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.lytMineFile->{
                val bundle = Bundle()
                bundle.putSerializable("data", mFlodersBean)
                bundle.putSerializable("title","Nimbus云盘\t>\t")
                bundle.putInt("type",0)
                bundle.putString("name",name)
                startActivityForResult(
                    FolderAndFileActivity::class.java,
                    REQUEST_SELECT_CLOUD_DISK,
                    bundle
                )
            }
        }
    }

    /**
     * Menu callback from FolderAdapter; opens SpaceInfoActivity for the tapped item without
     * expecting a result and without passing name.
     */
    override fun menu(item: FolderDetailBean.Children) {
        val bundle = Bundle()
        bundle.putSerializable("data", item)
        bundle.putInt("type",1)
        startActivity(SpaceInfoActivity::class.java, bundle)
    }

    /**
     * Reloads both the header and the shared list; the animation ends in the sharedFolders
     * onFinish.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        getData()
        getShareFolders()
    }

    /**
     * POSTING runs the handler on the thread that posted the event; types 14 and 15 both reload
     * only the shared list, leaving the personal header unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean){
        when(message.type){
            14 -> getShareFolders()
            15 ->{
                getShareFolders()
            }
        }

    }
    /**
     * The new key also applies to every later sharedFolders response, since handData always reads
     * sortBy.
     */
    fun setSortBy(sortBy:String){
        this.sortBy=sortBy
        handData(body as MutableList<FolderDetailBean.Children>)
    }
    fun goSearch(){
        val bundle = Bundle()
        // Hands the cached list over in its current sorted order.
        bundle.putSerializable("folder", body as Serializable)
        bundle.putInt("type",1)
        bundle.putString("name",name)
        startActivityForResult(
            SearchCloudDiskActivity::class.java,
            REQUEST_SELECT_CLOUD_DISK,
            bundle
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a recreated view registers again
        // without duplicating the subscriber.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Request code shared by all three startActivityForResult calls; it is an instance property,
     * not a companion constant.
     */
    val REQUEST_SELECT_CLOUD_DISK = 10001
}
