/*
 * Searches the external storage directory recursively on a background thread for files whose names
 * end in ".pdf" and shows them in a three-column grid. MyThread runs doSearch, which appends to
 * mFileList, then posts message 1 to the handler. The handler hands the same list to the adapter
 * through setNewData. When the tick icon is tapped, the items the adapter marks as selected are
 * returned as a serializable list under the "data" key of the result intent.
 */
package com.valvidex.hiwork.saleTriangle.activity

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.saleTriangle.adapter.SelectAnnexFileAdapter
import com.valvidex.hiwork.saleTriangle.bean.FileDocBean
import com.valvidex.hiwork.widget.GridDividerItemDecoration
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_select_annexfile.*
import java.io.File

class SelectAnnexFileActivity : BaseActivity() {

    var mAdapter: SelectAnnexFileAdapter? = null//适配器，显示搜索得到的文件列表
    private var mSelectData: ArrayList<FileDocBean>? = null
    private var mFileList = arrayListOf<FileDocBean>()//存放所有搜索得到的文件
    /**
     * Read from the boolean "data" extra, defaulting to true when absent, and passed to the
     * adapter.
     */
    private var isMultiple = true

    override fun initData() {
        // The scan starts before the adapter exists. The adapter is then built around the same
        // mFileList instance.
        getFilList()
        isMultiple = intent.getBooleanExtra("data", true)
        mAdapter = SelectAnnexFileAdapter(mFileList, 1, isMultiple)

        rcy_content.layoutManager = GridLayoutManager(this, 3)
        rcy_content.itemAnimator = DefaultItemAnimator()
        rcy_content.addItemDecoration(GridDividerItemDecoration(1, R.color.bg_gray))
        rcy_content.adapter = mAdapter
    }

    /**
     * Created as an activity field, so it is bound to the main looper and handleMessage runs on
     * the UI thread.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Only what == 1 is acted on; any other message is ignored.
                1 -> mAdapter!!.setNewData(mFileList)
            }
        }
    }


    private fun getFilList() = MyThread().start()

    inner class MyThread : Thread() {
        override fun run() {
            super.run()
            try {
                // The loading indicator wraps the whole recursive scan and is dismissed before the
                // refresh message is posted.
                showLoading("读取文件中")
                doSearch(Environment.getExternalStorageDirectory().absolutePath)
                dismissLoading()
                val msg = Message()
                msg.what = 1
                msg.obj = 1
                handler.sendMessage(msg)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 递归列举出全部.pdf->mFileList
     * @param path 搜索的目录
     */
    private fun doSearch(path: String) {
        val file = File(path)
        // A missing path or a plain file adds nothing.
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null for unreadable directories, which are skipped silently.
            if (files != null && files.isNotEmpty()) {
                for (file1 in files) {
                    if (file1.isDirectory) {
                        doSearch(file1.path)
                    } else {
                        // The match is case-sensitive: "a.pdf" is added, but "a.PDF" is not.
                        if (file1.name.endsWith(".pdf")) {
                            mFileList.add(FileDocBean(file1))
                        }
                    }
                }

            }
        }
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? = null

    override fun getLayoutResId(): Int = R.layout.activity_select_annexfile

    override fun initView() {
        tv_title.text = "选择需要上传的文档"
        iv_right.setImageResource(R.drawable.selector_complete)
        iv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Selection is read from the adapter's current data. For example, with three files
                // and only the second ticked, the result list holds one entry.
                val data = mAdapter!!.data
                mSelectData = arrayListOf()
                for (bean in data) {
                    if (bean.isSeclect) {
                        mSelectData!!.add(bean)
                    }
                }
                // The launching intent is reused, so its boolean "data" extra is overwritten by
                // the selected list under the same key.
                val intent = intent
                val bundle = Bundle()
                bundle.putSerializable("data", mSelectData)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

}
