/*
 * Shows one employee's work-experience list and reloads it from the server whenever the fragment
 * is shown again or an event of type 23 arrives. onViewCreated reads the id argument, subscribes
 * to EventBus and binds the shared list to the RecyclerView. requestTimeInfo posts that id and, on
 * a successful reply, refills the same list in place before notifying the adapter.
 */
package com.valvidex.hiwork.knowledgeMap.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseFragment
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.adapter.EmployeeTimeAdapter
import com.valvidex.hiwork.knowledgeMap.bean.EmployeeTimeBean
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 员工的工作经历界面
 */
class PersonTimeFragment : BaseFragment() {
    private var mID: String = ""
    /**
     * Handed to the adapter by reference, so it is only cleared and refilled, never reassigned, to
     * keep the adapter showing current data.
     */
    private var mDataList: MutableList<EmployeeTimeBean> = mutableListOf()
    private val mAdapter: EmployeeTimeAdapter by lazy {
        EmployeeTimeAdapter(mDataList)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_person_time
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // If the arguments or the id key are missing, calling toString on null stores the text
        // "null" as the id sent in requests.
        mID = arguments?.getString("id").toString()

        requireView().findViewById<RecyclerView>(R.id.rvExperience).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvExperience).adapter = mAdapter
        // The error layout shows while the list is empty, which covers the time before the first
        // reply and any reply with no entries.
        mAdapter?.setEmptyView(R.layout.view_load_error)
    }

    /**
     * Sends the id as empId; the shown entries change only when the reply passes its success
     * check.
     */
    private fun requestTimeInfo() {
        val ratingCallBack: FreeUI_EntityCallBack<BaseResponseBean<List<EmployeeTimeBean>>> =
            object :
                FreeUI_EntityCallBack<BaseResponseBean<List<EmployeeTimeBean>>>(object :
                    TypeToken<BaseResponseBean<List<EmployeeTimeBean>>>() {

                }.type) {

                override fun onError(response: Response<BaseResponseBean<List<EmployeeTimeBean>>>) {
                    super.onError(response)
                    // Failures go to loadError with the full request URL, and the current entries
                    // stay as they were.
                    loadError(
                        response.exception,
                        Constant.ABILITY_EXPERIENCE_KLG_URL + "listByEmpExperience"
                    )
                }

                override fun onSuccess(response: Response<BaseResponseBean<List<EmployeeTimeBean>>>) {
                    val bean: BaseResponseBean<List<EmployeeTimeBean>> =
                        response.body() as BaseResponseBean<List<EmployeeTimeBean>>
                    if (bean.isSuccess(false, activity?.supportFragmentManager)) {
                        val workList =
                            (response.body() as BaseResponseBean<List<EmployeeTimeBean>>?)?.response?.body
                        // Clearing first means a successful reply with a null or empty body leaves
                        // zero rows; for example, three old entries and a null body give an empty
                        // list.
                        mDataList.clear()
                        workList?.forEach {
                            mDataList.add(it)
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

        val params = JsonObject()
        params.addProperty("empId", mID)
        NetUtils.getInstance()
            .requestPostNetWithUrl(
                this,
                Constant.ABILITY_EXPERIENCE_KLG_URL + "listByEmpExperience",
                params,
                ratingCallBack
            )
    }

    /**
     * Fetches again each time the fragment goes from hidden to shown; hiding sends no request.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestTimeInfo()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.e("TAG", "setUserVisibleHint: 1")
        }
    }

    companion object {
        @JvmStatic
        fun createNewInstance(): PersonTimeFragment {
            // Sets no arguments, so unless arguments are added before its view is created, the id
            // becomes the text "null".
            return PersonTimeFragment()
        }
    }

    /**
     * Runs on the thread that posts the event; type 23 triggers a reload and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            23 -> {
                requestTimeInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
