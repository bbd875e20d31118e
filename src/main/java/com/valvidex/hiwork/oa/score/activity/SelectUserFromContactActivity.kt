/*
 * Shows a contact list and returns the user's choice to the caller as a Serializable "data" extra:
 * one tapped contact, or a list of checked contacts when "isMultiple" is set. The "key" extra
 * picks which endpoint loads the list, and the "data" extra supplies contacts to pre-check. Both
 * loaders fill userList and then call setListData, which sorts and marks the list and passes it to
 * the adapter, either directly or through the current search filter. Pull-to-refresh reruns
 * initData, and so the same load path.
 */
package com.valvidex.hiwork.oa.score.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.bean.ContactListBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.knowledgeMap.bean.SearchEmployeeBean
import com.valvidex.hiwork.oa.score.adapter.SelectUserAdapter
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_home_contact.*

import java.util.ArrayList
import java.util.Collections

class SelectUserFromContactActivity : BaseActivity(), OnRefreshListener {
    private var isShowCheck: Boolean = false
    private var isMultiple: Boolean = false
    /**
     * Starts true in initView and is cleared by the first setListData call.
     */
    private var isFirst: Boolean = false
    private lateinit var selectUserAdapter: SelectUserAdapter
    /**
     * Only the employeeID of each entry here is read, to pre-check matching contacts.
     */
    private lateinit var mSelectList: MutableList<ContactBean>
    /**
     * Holds the full loaded list. Search filters from it and onClick collects the checked contacts
     * from it, so the adapter may show only a subset.
     */
    private var userList: MutableList<ContactBean> = ArrayList()
    /**
     * A non-empty value makes initData load from the sales endpoint instead of the employee
     * address list.
     */
    private var key:String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_home_contact
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun initView() {
        setTitle("选择用户")
        isFirst=true
        isMultiple = intent.getBooleanExtra("isMultiple",false)
        isShowCheck = intent.getBooleanExtra("isShowCheck",false)
        key = intent.getStringExtra("key")?:""
        // If the "data" extra is missing, this is an empty list, so nothing is pre-checked.
        mSelectList = (if (intent.getSerializableExtra("data") != null) intent.getSerializableExtra("data") as MutableList<ContactBean> else ArrayList())
        // In single mode a tap returns at once, so the right-hand confirm button is hidden.
        if (!isMultiple) {
            setRightGone()
        }else{
            setRightBg(R.drawable.selector_complete)
        }
        if (isShowCheck) {
            findViewById<CheckBox>(R.id.checkbox).visibility = View.VISIBLE
        }
        rvContact.layoutManager = LinearLayoutManager(this)
        selectUserAdapter = SelectUserAdapter(null,isMultiple)
        rvContact.adapter = selectUserAdapter
        selectUserAdapter.setEmptyView(R.layout.view_load_error)
        userRefreshView.setEnableRefresh(true)
        userRefreshView.setOnRefreshListener(this)
        userRefreshView.setEnableLoadmore(false)
        initSearchView()
        selectUserAdapter.setOnItemClickListener { _, _, position ->
            if (!isMultiple) {
                val bundle = Bundle()
                // The position indexes the adapter's current data, which may be a filtered subset,
                // so the bean returned is the one the user sees.
                bundle.putSerializable("data", (selectUserAdapter.data[position] as ContactBean))
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }else{
               // Search results hold the same bean objects as userList, so a toggle made while
               // filtered is still seen by onClick.
               selectUserAdapter.data[position].isSelect = !selectUserAdapter.data[position].isSelect
                selectUserAdapter.notifyItemChanged(position)
            }
        }
        findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
            if (selectUserAdapter.data.size>0){
                // Only the beans currently shown are set to the checkbox state; beans hidden by a
                // filter keep their marks.
                for (bean in selectUserAdapter.data) {
                    bean.isSelect = findViewById<CheckBox>(R.id.checkbox).isChecked
                }
                selectUserAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs at start-up and on every pull-to-refresh.
     */
    override fun initData() {
        if (key.isNotEmpty()){
            getSaleData()
        }else{
            getAllData()
        }

    }

    @OnClick(R.id.title_right)
    fun onClick() {
        /**
         * 选择项
         */
        val bundle = Bundle()
        // Reads userList rather than the adapter, so checked contacts hidden by the current search
        // are still returned.
        val selectList = ArrayList<ContactBean>()
        for (bean in userList) {
            if (bean.isSelect) {
                selectList.add(bean)
            }
        }
        // With nothing checked, a toast is shown and the screen stays open.
        if (selectList.size == 0) {
            showToast("请先选择用户",false)
            return
        }
        bundle.putSerializable("data", selectList)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getAllData() {
        val obj = JsonObject()
        // Posts an empty JSON body; the reply is a list of employees that is mapped into
        // ContactBean below.
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.EMPLOYEE + "address", obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<SearchEmployeeBean>>>(this@SelectUserFromContactActivity) {
            override fun onSuccess(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                super.onSuccess(response)
                if ((response.body() as BaseResponseBean<*>).isSuccess(false, supportFragmentManager)) {
                    val data = ((response.body() as BaseResponseBean<*>).response.body as List<SearchEmployeeBean>)
                    // Clearing first keeps a refresh from doubling the list.
                    userList.clear()
                    data.forEach{ bean->
                        val buffer:StringBuffer = StringBuffer()
                        // Joins the posts with a full-width comma between them, so ["A", "B"]
                        // becomes "A，B".
                        bean.posts.forEach {
                            if (bean.posts.indexOf(it) == bean.posts.size - 1) {
                                buffer.append(it)
                            } else {
                                buffer.append(it + "，")
                            }
                        }
                       userList.add(ContactBean(bean.empId,bean.name,buffer.toString(),bean.picturePath))
                    }

                    setListData()
                }
            }

            override fun onError(response: Response<BaseResponseBean<List<SearchEmployeeBean>>>) {
                super.onError(response)
                loadError(response.exception, Constant.EMPLOYEE + "address")
            }

            override fun onFinish() {
                super.onFinish()
                // Ends the refresh spinner after either success or error.
                userRefreshView.finishRefresh()
            }
        })
    }

    private fun getSaleData() {
        val obj = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_OA_SCORE + "/salesWeeklyReportAuthors", obj, object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ContactListBean>>(this@SelectUserFromContactActivity) {
            override fun onSuccess(response: Response<BaseResponseBean<ContactListBean>>) {
                if (response.body().isSuccess(true, supportFragmentManager)) {
                    // Unlike getAllData, this swaps in the server's list object instead of
                    // refilling the old one.
                    userList = (response.body().response.body as ContactListBean).contacts
                    setListData()
                }
            }

            override fun onError(response: Response<BaseResponseBean<ContactListBean>>) {
                super.onError(response)
                loadError(response.exception, "GetCompanyContacts")
            }

            override fun onFinish() {
                super.onFinish()
                userRefreshView.finishRefresh()
            }
        })
    }

    /**
     * Sorts by employeeID read as a number, so "12" comes before "105"; every ID must be numeric
     * text or toInt throws. Beans whose ID appears in the "data" extra are marked selected, and
     * nothing here clears a mark. The adapter's data is replaced with userList on the first load;
     * later loads refresh it through the current search text.
     */
    private fun setListData() {
        Collections.sort(userList) { s1, s2 ->
            s1.employeeID.toInt() - s2.employeeID.toInt()
        }
        if (mSelectList.isNotEmpty()) {
            for (i in userList.indices) {
                for (bean in mSelectList) {
                    if (userList[i].employeeID == bean.employeeID) {
                        userList[i].isSelect = true
                    }
                }
            }
        }
        if (isFirst) {
            isFirst = false
            selectUserAdapter.replaceData(userList)
        } else {
            // On later loads the current search text stays applied to the fresh list.
            searchData(edt_search.text.toString())
        }
    }

    private fun initSearchView() {
        // Filtering runs on each keystroke, so no search button is needed.
        findViewById<ImageButton>(R.id.searchRight).visibility = View.GONE
        edt_search.hint = "请输入姓名或工号查找"
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit, including deletions, re-filters the list.
                searchData(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    private fun searchData(condition: String) {
        // If no list has loaded yet, the adapter keeps its current data.
        if (userList.size > 0) {
            // A condition made only of spaces or control characters counts as empty and restores
            // the full list. The untrimmed text is still used for matching below.
            if (condition.trim { it <= ' ' }.isNotEmpty()) {
                val searchList: MutableList<ContactBean> = ArrayList()
                userList.forEach {
                    // A contact matches if its ID or name contains the text as typed, or its
                    // nameFirstWord contains the upper-cased text. For example, "10" matches IDs
                    // "105" and "210".
                    if (it.employeeID.contains(condition) || it.nameFirstWord.contains(condition.toUpperCase()) || it.employeeName.contains(condition)) {
                        searchList.add(it)
                    }

                }
                selectUserAdapter.replaceData(searchList)
            } else {
                selectUserAdapter.replaceData(userList)
            }
        }
    }

    /**
     * Reloads from the same endpoint that initView's "key" chose.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        initData()
    }

}
