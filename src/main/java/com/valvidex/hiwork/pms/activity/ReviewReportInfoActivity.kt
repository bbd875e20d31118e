/*
 * Shows one month's acceptance reports, optionally filtered by department, as a locked table, and
 * lets the user download and open a report from its last column. initView copies the month and
 * department from the intent into the header views. initData reads them back to call
 * GetOneMonthAcceptanceDetail, and fillData builds a header plus one six-cell row per project. A
 * click on the last column passes that row's report URL and a name built from the project code to
 * initDownload. initDownload saves the file into the app download folder through OkDownload and
 * opens it when the listener reports completion.
 */
package com.valvidex.hiwork.pms.activity

import android.view.View

import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.pms.bean.PersonPlanListBean
import com.valvidex.hiwork.utils.FileUtils
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.lock_view.LockTableViewUtils
import com.valvidex.hiwork.widget.lock_view.locktableview.LockTableView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils
import kotlinx.android.synthetic.main.activity_pms_person_plan.*

import java.io.File

class ReviewReportInfoActivity : BaseActivity() {

    /**
     * Shares its layout with the person-plan screen; here tvTime holds the month and tvName the
     * department.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_pms_person_plan
    }

    override fun initView() {
        setTitle("验收报告详情")
        setRightGone()
        tvTime.text = intent.getStringExtra("MONTH")
        tvName.text = intent.getStringExtra("DEPARTMENT")

    }

    override fun initData() {
        val map = JsonObject()
        map.addProperty("Month", tvTime.text.toString())
        // 选择“所有事业部”时部门传空
        var department = ""
        if (tvName.text.toString() != "所有事业部") {
            department = tvName.text.toString()
        }
        map.addProperty("Department", department)

        NetUtils.getInstance().requestPostNetPms(
            this,
            Constant.PROJECT_PMS_REPORT_URL,
            "GetOneMonthAcceptanceDetail",
            map,
            object : FreeUI_DialogEntityCallBack<BaseResponseBean<PersonPlanListBean>>(
                object : TypeToken<BaseResponseBean<PersonPlanListBean>>() {}.type,
                supportFragmentManager, this
            ) {

                override fun onSuccess(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    // The table is filled only when isSuccess accepts the body.
                    if (response.body().isSuccess(false, supportFragmentManager)) {
                        fillData(response.body().response.body.dataList)
                    }
                }

                override fun onError(response: Response<BaseResponseBean<PersonPlanListBean>>) {
                    super.onError(response)
                    loadError(
                        response.exception,
                        "GetOneMonthAcceptanceDetail"
                    )
                }
            })

    }

    private fun fillData(dataList: List<PersonPlanListBean.PersonPlanBean>) {
        val tableDatas = java.util.ArrayList<ArrayList<String>>()
        // Index 0 is the header, so data row i reads dataList[i - 1]; an empty list gives a
        // header-only table.
        val count = dataList.size + 1
        for (i in 0 until count) {
            val rowDatas = java.util.ArrayList<String>()
            if (i == 0) {
                rowDatas.add("项目代码")
                rowDatas.add("项目经理")
                rowDatas.add("验收时间")
                rowDatas.add("验收金额")
                rowDatas.add("所在部门")
                rowDatas.add("验收报告")
            } else {
                rowDatas.add(dataList[i - 1].projectCode)
                rowDatas.add(dataList[i - 1].manager)
                rowDatas.add(dataList[i - 1].acceptanceDate)
                rowDatas.add(dataList[i - 1].acceptanceMoney)
                rowDatas.add(dataList[i - 1].branch)
                // The last cell is fixed text; the actual link stays in dataList and is looked up
                // by the click listener.
                rowDatas.add("下载查看")
            }
            tableDatas.add(rowDatas)
        }

        // setLockLastRow(true) is set here, but show is called later on mLockTableView, after the
        // click listener is attached.
        LockTableViewUtils.getInstance().initTabView(App.app, llTableLayout, tableDatas)
            .defaultAttribute()
            .setLockLastRow(true)

        LockTableViewUtils.getInstance().mLockTableView.setOnLastItemClickListenter(object :
            LockTableView.OnLastItemClickListener {
            override fun onItemLastClick(view: View?, row: Int) {
                // Rows with an empty reportUrl do nothing on click. The file name is the project
                // code plus "-验收报告", so "P01" becomes "P01-验收报告".
                if (dataList[row].reportUrl != "") {
                    val url = dataList[row].reportUrl
                    val name = dataList[row].projectCode + "-验收报告"
                    initDownload(url, name)
                }
            }
        })

        LockTableViewUtils.getInstance().mLockTableView.show()
        LockTableViewUtils.getInstance().isRefreshOrLoading(false)
    }

    /**
     * 初始化下载框架
     */
    private fun initDownload(url: String, name: String) {
        // The download folder is created if missing before the task is queued into it; mkdirs also
        // creates any missing parent folders.
        var file = File(FileUtils.getDownloadDataPath(this))
        if (!file.exists()) {
            file.mkdirs()
        }

        // Each report download is tagged with its URL, for both the task and its listener.
        OkDownload.request(url, OkGo.get(url))
            .save()
            .folder(FileUtils.getDownloadDataPath(this))
            .fileName(name)
            .register(object : DownloadListener(url) {
                override fun onStart(progress: Progress) {
                    // The loading dialog opened here is dismissed in onFinish or onError.
                    showLoading("正在下载！")
                }

                override fun onProgress(progress: Progress) {
                }

                override fun onError(progress: Progress) {
                    dismissLoading()
                    // Shows the update_fail string and logs the exception under "资料下载失败".
                    showToast(getString(R.string.update_fail), true)
                    FreeApi_LogUtils.saveErrorMessages(progress.exception, "资料下载失败")
                }

                override fun onFinish(
                    file: File,
                    progress: Progress
                ) {
                    dismissLoading()
                    showToast(getString(R.string.update_complete), true)
                    try {
                        // The file is reopened by rebuilding folder + "/" + name, the same path
                        // given to folder and fileName above; if opening throws, only a toast is
                        // shown.
                        FreeApi_FileUtils.openFile(
                            this@ReviewReportInfoActivity,
                            File(FileUtils.getDownloadDataPath(this@ReviewReportInfoActivity) + "/" + name)
                        )
                    } catch (e: Exception) {
                        showToast("打开失败", false)
                    }

                }

                override fun onRemove(progress: Progress) {
                }
            })
            .start()
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

}
