/*
 * Hosts a one-page ViewPager holding a ShareSpaceFragment built from the "name" intent extra, and
 * sends the header's sort, search and create controls to that fragment. Each sort tap toggles the
 * shared sortBy string for one key, resets the other two keys' icons and passes the new value to
 * the fragment. The create button opens a menu dialog whose callbacks start a document picker or
 * NewlyFolderActivity for a result. onActivityResult then refreshes the folders, or returns a
 * document chosen in the cloud disk to this activity's caller and finishes.
 */
package com.valvidex.hiwork.clouddisk.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.UserInfoBean2
import com.valvidex.hiwork.clouddisk.bean.FolderDetailBean
import com.valvidex.hiwork.clouddisk.fragment.ShareSpaceFragment
import com.valvidex.hiwork.utils.HtFileUtils
import com.valvidex.hiwork.widget.CloudDisikMenuDialog
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_glory_cloud_disk.*
import java.io.File

class GloryCloudDiskActivity : BaseActivity(), View.OnClickListener {
    /**
     * Backs MyAdapter; entries line up by index with title, so the page at position n is labelled
     * by title[n]. setView adds exactly one of each.
     */
    var fragments = ArrayList<Fragment>()
    /**
     * Renames the generated getter so it does not clash on the JVM with Activity's own getTitle().
     */
    @get:JvmName("getTitle_2")
    var title: ArrayList<String>? = ArrayList()
    var mAdapter: MyAdapter? = null

    /**
     * Reads the outer activity's lists on every call, so it reflects their contents at call time
     * rather than at construction.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        @SuppressLint("WrongConstant")
        override fun getItem(position: Int): Fragment {

            return fragments[position]

        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returns null only when title itself is null; a position past its size throws.
            return title?.get(position)
        }
    }

    private val REQUEST_CREATE_FOLDER = 1001
    private val REQUEST_SELECT_FILE = 1002
    private var mShareSpaceFragment: ShareSpaceFragment? = null //共享
    /**
     * The starting value matches the ascending date icon that setView shows.
     */
    private var sortBy: String? = "DateAsc"

    private var name: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView touches synthetic layout views, so it must run after the content view is set.
        setContentView(R.layout.activity_glory_cloud_disk)
        setView()
    }

    private fun setView() {
        //tab选中的值
        title?.add("共享空间")
        // May be null when the extra is absent; the same value is passed to the fragment.
        name = intent.getStringExtra("name")
        //共享空间
        mShareSpaceFragment = ShareSpaceFragment(name)
        mHisFragment = ShareSpaceFragment(name)
        fragments!!.add(mShareSpaceFragment!!)
        mAdapter = MyAdapter(supportFragmentManager)
        viewPager.adapter = mAdapter;
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 1
        iv_back.setOnClickListener(this)
        ivCreate.setOnClickListener(this)
        lytName.setOnClickListener(this)
        lytSize.setOnClickListener(this)
        lytDate.setOnClickListener(this)
        ivSearch.setOnClickListener(this)


        ivDate.setImageResource(R.drawable.icon_sort_asc)
        // Only the exact, case-sensitive "saleTriangle" hides the create button; a null name
        // compares unequal through Kotlin's nullable equals, so the button shows.
        if (name.equals("saleTriangle", ignoreCase = false))
            ivCreate.visibility = View.GONE
        else
            ivCreate.visibility = View.VISIBLE
        ivSearch.visibility = View.VISIBLE

        mMenuDialog = CloudDisikMenuDialog()
        mMenuDialog?.setTitle("共享空间")
        mMenuDialog?.setShowFile(false)
        mMenuDialog?.setShowPicture(false)
        // The owner label falls back to the user id when the nickname is null or empty; otherwise
        // it uses the employee name.
        if ((Constant.USERINFOBEAN2 as UserInfoBean2).personalInfo.nickName.isNullOrEmpty()) {
            mMenuDialog?.setOwer(Constant.USERINFOBEAN2.userId)
        } else {
            mMenuDialog?.setOwer((Constant.USERINFOBEAN2 as UserInfoBean2).employeeInfo.empLoyeeName)//创建者
        }
        mMenuDialog?.setOnMenuDialogClickListener(object : CloudDisikMenuDialog.MenuDialogClick {
            override fun upPicture() {

            }

            override fun upFile() {
                val document =
                    arrayOf(
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.ms-excel", "application/x-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "text/plain")
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, document)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            }

            @SuppressLint("WrongConstant", "NewApi")
            override fun createFolder() {
                val bundle = Bundle()
                //员工编号为101时显示空间大小选项
                if ((Constant.USERINFOBEAN2 as UserInfoBean2).employeeInfo.empId.equals("101")) {
                    bundle.putBoolean("showsize", true)
                }
                // A RESULT_OK reply under REQUEST_CREATE_FOLDER makes onActivityResult reload the
                // shared folders.
                startActivityForResult(NewlyFolderActivity::class.java, REQUEST_CREATE_FOLDER, bundle)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ivCreate -> {
                mMenuDialog?.show(supportFragmentManager, "menu")
            }
            R.id.lytName -> {
                //按名称排序
                ivDate.setImageResource(R.drawable.icon_sort_normal)
                ivSize.setImageResource(R.drawable.icon_sort_normal)
                // A tap toggles the key only when it is already active: "NameDesc" becomes
                // "NameAsc", while any other value, such as "DateAsc", becomes "NameDesc". The
                // first tap on a new key therefore always sorts descending.
                if (sortBy.equals("NameDesc")) {
                    sortBy = "NameAsc"
                    ivName.setImageResource(R.drawable.icon_sort_asc)
                } else {
                    sortBy = "NameDesc"
                    ivName.setImageResource(R.drawable.icon_sort_desc)
                }
                // sortBy was just assigned a literal, so the non-null assertion cannot fail here.
                mShareSpaceFragment?.setSortBy(sortBy!!)
            }
            R.id.lytSize -> {
                //按文件大小排序
                ivDate.setImageResource(R.drawable.icon_sort_normal)
                ivName.setImageResource(R.drawable.icon_sort_normal)
                if (sortBy.equals("SizeDesc")) {
                    sortBy = "SizeAsc"
                    ivSize.setImageResource(R.drawable.icon_sort_asc)
                } else {
                    sortBy = "SizeDesc"
                    ivSize.setImageResource(R.drawable.icon_sort_desc)
                }
                mShareSpaceFragment?.setSortBy(sortBy!!)
            }
            R.id.lytDate -> {
                //按日期排序
                ivSize.setImageResource(R.drawable.icon_sort_normal)
                ivName.setImageResource(R.drawable.icon_sort_normal)
                // Starting from "DateAsc", the first tap gives "DateDesc" and the second gives
                // "DateAsc" again.
                if (sortBy.equals("DateDesc")) {
                    sortBy = "DateAsc"
                    ivDate.setImageResource(R.drawable.icon_sort_asc)
                } else {
                    sortBy = "DateDesc"
                    ivDate.setImageResource(R.drawable.icon_sort_desc)
                }
                mShareSpaceFragment?.setSortBy(sortBy!!)
            }
            R.id.ivSearch -> {
                mShareSpaceFragment?.goSearch()
            }
        }
    }

    private var mMenuDialog: CloudDisikMenuDialog? = null
    private var mHisFragment: ShareSpaceFragment? = null

    @SuppressLint("WrongConstant", "NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CREATE_FOLDER) {
                mShareSpaceFragment?.getShareFolders()
            } else if (requestCode == REQUEST_SELECT_FILE) {//上传文件
                val uri: Uri? = data!!.data
                // Returns early when the picked Uri cannot be resolved to a file path.
                val path: String = HtFileUtils().getFileAbsolutePath(this, uri) ?: return
                val file = File(path)
            } else if (requestCode == mShareSpaceFragment?.REQUEST_SELECT_CLOUD_DISK) {
                //代表从选择云空间过来的请求
                //把选择的文件回传
                val data1 = data?.getSerializableExtra("data")
                // Reached only after both of this activity's own request codes are ruled out, so
                // it handles the fragment's cloud-disk selection code.
                val bean = data1 as FolderDetailBean.Document
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                // Puts the document under "data" on this activity's own launching intent and
                // returns that intent as the result, so the caller reads it with the same key.
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * Returns 0 because onCreate sets the layout itself; initView and initData stay empty because
     * setView does that work.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }
}
