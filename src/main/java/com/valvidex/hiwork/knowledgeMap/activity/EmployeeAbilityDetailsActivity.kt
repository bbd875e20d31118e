/*
 * Shows an employee's ability score details for one ability type chosen from a drop-down. initView
 * reads the employee id from the launching intent and binds the adapter to mDataList. The first
 * tap on tvOption calls requestSearchType, which loads the types, builds the pop-up and opens it.
 * Picking an entry calls getAbilityDetails, whose reply replaces the rows in mDataList. Once the
 * pop-up exists, later taps just show or hide it without loading the types again.
 */
package com.valvidex.hiwork.knowledgeMap.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.bean.net.NetRequestBean
import com.valvidex.hiwork.knowledgeMap.adapter.AbilityDetailsAdapter
import com.valvidex.hiwork.knowledgeMap.bean.AbilityDetailBean
import com.valvidex.hiwork.knowledgeMap.bean.DownListBean
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.utils.PopUtils
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.activity_employee_ability_details.*

class EmployeeAbilityDetailsActivity : BaseActivity() , View.OnClickListener {

  // Kept in the same order as mStringData, so the position the pop-up reports also indexes this
  // list.
  private var downList: List<DownListBean>? = null
  // Stays null until the type list has loaded; onClick uses null to mean the types still have to
  // be fetched.
  private var mPop: FreeUI_GeneralPop? = null
  private var mStringData = arrayListOf<String>()
  private var mDataList: MutableList<AbilityDetailBean> = mutableListOf()
  // The adapter holds this same mDataList instance, so updates change the list in place and then
  // notify the adapter instead of assigning a new list.
  private val abilityDetailsAdapter: AbilityDetailsAdapter by lazy {
    AbilityDetailsAdapter(this.mDataList)
  }
  private var mID = ""

  override fun initData() {
  }

  override fun initView() {
    title = "能力得分详情"
    setRightGone()
    // toString() keeps mID non-null; if the extra is absent, the text "null" becomes the empId.
    mID = intent.getStringExtra("id").toString()
    tvOption.setOnClickListener(this)
    rvDetails.layoutManager =  LinearLayoutManager(this)
    rvDetails.adapter = abilityDetailsAdapter

  }


  override fun getLayoutResId(): Int {
    return R.layout.activity_employee_ability_details
  }

  override fun getBaseEntity(): FreeUI_AddViewEntity? {
      return null
  }

  // Loads the ability types and shows them in a drop-down under tvOption
  private fun requestSearchType(){
      val callBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<DownListBean>>> = object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<DownListBean>>>(this){
          override fun onSuccess(response: Response<BaseResponseBean<List<DownListBean>>>) {
              val body:BaseResponseBean<*> = response.body()!! as BaseResponseBean<*>
              if(body.isSuccess(false,supportFragmentManager)){
                  val baseResponse = response.body() as BaseResponseBean<*>?
                  downList = baseResponse?.response?.body as List<DownListBean>?


                  mStringData.clear()
                  downList?.let {
                      it.forEach { item->
                          mStringData.add(item.name)
                      }
                  }
                  // Passing tvOption's width makes the drop-down as wide as the field it opens
                  // under.
                  mPop = PopUtils.getOneChoosePop(applicationContext,tvOption.width,mStringData,null,object :FreeUI_TextAndPositionCallback{
                      @SuppressLint("SetTextI18n")
                      override fun onSuccess(text: String?, position: Int) {
                          // For example, choosing the third name gives position 2, which selects
                          // downList[2] and its abilityType.
                          tvOption.text = downList!![position].name
                          val abilityType = downList!![position].abilityType
                          getAbilityDetails(abilityType)
                      }

                  })
                  // Opening the pop-up right after it is built lets the first tap both load the
                  // types and show them.
                  mPop!!.showAsDropDown(tvOption,0,0)
              }
          }

          override fun onError(response: Response<BaseResponseBean<List<DownListBean>>>) {
              super.onError(response)
              // mPop stays null on failure, so the next tap on tvOption requests the types again.
              loadError(response.exception,Constant.ABILITY_TYPE_KLG_URL+"downList")
          }

      }
      // The type list is requested with an empty JSON body.
      NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_TYPE_KLG_URL+"downList",JsonObject(),callBack)

  }

  internal fun getAbilityDetails(abilityType: String) {
    // The body carries empId from the intent and the chosen abilityType.
    val jsonObject=JsonObject()
    jsonObject.addProperty("empId",mID)
    jsonObject.addProperty("abilityType",abilityType)
    NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_COMPARE_KLG_URL+"getDetail",jsonObject,object :
      FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<List<AbilityDetailBean>>>(this){
      override fun onSuccess(response: Response<BaseResponseBean<List<AbilityDetailBean>>>) {
        val body: BaseResponseBean<*> =response.body()!! as BaseResponseBean<*>
        if(body.isSuccess(false,supportFragmentManager)){
          // Cleared before addAll so the list shows only the latest type's rows; if the reply is
          // not a success, the earlier rows stay.
          mDataList.clear()
          val netBody:NetRequestBean<*> =(response.body()!! as BaseResponseBean<*>).response
          mDataList.addAll(netBody.body as List<AbilityDetailBean>)
          abilityDetailsAdapter.notifyDataSetChanged()
        }
      }
      override fun onError(response: Response<BaseResponseBean<List<AbilityDetailBean>>>) {
        super.onError(response)
        loadError(response.exception,"getDetail")
      }

    })
  }

  override fun onClick(v: View?) {
    when(v?.id){
      R.id.tvOption->{
        // No pop-up yet means the types have not loaded; otherwise the tap toggles the existing
        // pop-up.
        if (mPop == null){
          requestSearchType()
        }else{
          if (mPop!!.isShowing){
            mPop?.dismiss()
          }else{
            mPop!!.showAsDropDown(tvOption,0,0)
          }
        }
      }
    }
  }
}
