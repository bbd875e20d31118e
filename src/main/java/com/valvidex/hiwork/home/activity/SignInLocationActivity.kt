/*
 * Shows the device position on a Baidu map, sends the current address text to a server check-in
 * call and shows a result dialog with an animated day counter. initView gets the map, builds the
 * location client, applies its options and asks for fine location permission and then coarse
 * location permission; once both are granted the client starts. Each location fix reaches
 * MyLocationListener, which fills the two address views, the showLocation field and the map
 * marker. Tapping the sign-in button joins the two address texts and posts them. A successful
 * reply opens the dialog, which may add award coins to the shared user info.
 */
package com.valvidex.hiwork.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.App
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.UserCheckBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.utils.BaseConsumerPermission
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.CustomCountDownTimer
import com.valvidex.hiwork.widget.FlipClockView
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_signin_location.*

import org.greenrobot.eventbus.EventBus

/**
 * 签到地图
 */
class SignInLocationActivity:BaseActivity(),View.OnClickListener {
    /**
     * Created in initView and used with !! everywhere else, so every use relies on initView having
     * run first.
     */
    var mLocationClient: LocationClient? = null
    var myListener: MyLocationListener? = null
    var mBaiduMap: BaiduMap? = null
    /**
     * Holds "district·street" from the latest fix and is shown in the dialog; it stays empty until
     * the first fix arrives.
     */
    var showLocation = ""
    var mCountDownTimer: CountDownTimer? = null
    var mCustomCountDownTimer: CustomCountDownTimer? = null
    /**
     * Set by showSignInDialog: the month's sign-in count, the timer length in ms, and the next
     * number the flip clock will show.
     */
    var mMonthlyCount = 0
    var mMillisInFuture: Long = 0
    var position = 0

    /**
     * Relies on initView having already assigned mBaiduMap, otherwise the !! below throws.
     */
    override fun initData() {
        //删除百度地图logo
        bmapView.removeViewAt(1)
        //设置地图比例尺
        val builder = MapStatus.Builder()
        // This is only the starting zoom; the listener animates to zoom 18 around the first fix.
        builder.zoom(15f)
        mBaiduMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_signin_location
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initView() {
        //地图初始化
        mBaiduMap=bmapView.map
        mLocationClient = LocationClient(this)
        myListener = MyLocationListener()

        tv_title.text="签到"
        iv_right.visibility=View.GONE
        tv_right.visibility=View.VISIBLE
        tv_right.text="签到记录"
        tvSingIn.setOnClickListener(this@SignInLocationActivity)
        tv_right.setOnClickListener(this@SignInLocationActivity)


        // The listener and options have to be in place before the permission callback can call
        // start().
        initLocation()
        requeestPermission()
    }

    private fun initLocation(){
        //开启定位图层
        mBaiduMap!!.setMyLocationEnabled(true)
        mLocationClient!!.registerLocationListener(myListener)
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy //可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll") //可选，设置返回经纬度坐标类型，默认gcj02
        option.isOpenGps = true // 打开gps
        // A 5000 ms span asks for a repeated fix, so onReceiveLocation keeps rewriting the address
        // views while the screen is open.
        option.setScanSpan(5000)
        option.setIsNeedAddress(true) //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true)
        option.setNeedDeviceDirect(false)
        option.setLocationNotify(false)
        option.setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true) //可选，是否需要地址描述
        option.setIsNeedLocationPoiList(true) //可选，是否需要周边POI信息
        option.SetIgnoreCacheException(false)
        option.isOpenGps = true
        option.setIsNeedAltitude(false)
        mLocationClient!!.setLocOption(option)
    }

    //动态请求定位权限
    @SuppressLint("CheckResult")
    private fun requeestPermission(){
        val rxPermissions=RxPermissions(this@SignInLocationActivity)
        // Coarse permission is requested only after fine permission succeeds, and the client
        // starts only when both are granted; any denial does nothing. Without fixes the address
        // views stay empty, which UserCheckIn catches.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : BaseConsumerPermission() {
                override fun OnSuccess() {
                    val rxPermissions=RxPermissions(this@SignInLocationActivity)
                    rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(object : BaseConsumerPermission() {
                            override fun OnSuccess() {
                                mLocationClient!!.start()
                            }

                            override fun OnFailed() {}
                            override fun OnFailedNotAsking() {}
                        })
                }

                override fun OnFailed() {}
                override fun OnFailedNotAsking() {}
            })
    }

    /*******************************************************************HTTP请求***************************************************************/

    //签到
    private fun UserCheckIn(mLocation:String){
        // An empty string means no address text has been received yet, so nothing is sent and the
        // user gets a toast instead.
        if(TextUtils.isEmpty(mLocation)){
            showToast("未获取到位置，请稍后重试或者检查定位权限是否开启", false)
            return
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("Location", mLocation)

        // Posts {"Location": mLocation} to the UserCheckIn method of UserManageHandler.ashx; the
        // reply is parsed into BaseResponseBean<UserCheckBean>.
        NetUtils.getInstance().requestPostNet(this@SignInLocationActivity,
            "UserManageHandler.ashx",
            "UserCheckIn",
            jsonObject,
            object :FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<UserCheckBean>>(this@SignInLocationActivity){
                override fun onSuccess(response: Response<BaseResponseBean<UserCheckBean>>) {
                    super.onSuccess(response)
                    // The dialog opens only when isSuccess passes and the payload is non-null; a
                    // null body makes the !! throw.
                    if (response.body()!!.isSuccess(true, supportFragmentManager)) {
                        val userCheckBean = response.body()!!.response.body
                        if (userCheckBean != null) {
                            showSignInDialog(userCheckBean)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<UserCheckBean>>) {
                    super.onError(response)
                    // Errors go to loadError, tagged with the method name.
                    loadError(response.exception,"UserCheckIn")
                }
            })
    }

    /*******************************************************************弹出框*****************************************************************/
    private fun showSignInDialog(userCheckBean: UserCheckBean) {
        // Builds a centred dialog from dialog_sign_in, fills in the coin text, the location and
        // the animated count, then shows it.
        val mSexDialog = Dialog(this@SignInLocationActivity, R.style.BottomDialog2)
        val view = LayoutInflater.from(App.app)
            .inflate(R.layout.dialog_sign_in, null)
        val tvConfirm:TextView=view.findViewById(R.id.tvConfirm)

        val mFlipLayer1Text:TextView=view.findViewById(R.id.flip_layer_1_text)
        val mFlipLayer2Text:TextView=view.findViewById(R.id.flip_layer_2_text)

        //获取签到积分
        val tvHiCoin:TextView=view.findViewById(R.id.tv_hi_bi)
        //签到地点
        val tvLocation:TextView=view.findViewById(R.id.tvLocation)
        tvLocation.text=showLocation

        //签到获取积分
        if(userCheckBean.awardHiCoin>0){

            val result=Constant.USERINFOBEAN2.personalInfo.hiCoin+userCheckBean.awardHiCoin
            Constant.USERINFOBEAN2.personalInfo.hiCoin=result

            tvHiCoin.text = "Hi币+${userCheckBean.awardHiCoin}"

            EventBus.getDefault().post(EventMessageBean(1))

        }else{
            tvHiCoin.text = "今日已签到!"
        }

        val flipClockView:FlipClockView=view.findViewById(R.id.flip_clock)
        mMonthlyCount=userCheckBean.monthlyCount
        //翻牌动画时长
        val duration=300
        flipClockView.setDuration(duration)
        // Counts below 6 start at 1 and run for 330 ms per day plus one. For example, a count of 3
        // gives 330 × 4 = 1320 ms. Larger counts are capped at 330 × 6 = 1980 ms and start at
        // count − 4, so a count of 12 starts at 8.
        if (mMonthlyCount < 6) {
            position = 1//第一天的数字显示
            mMillisInFuture = 330.times(mMonthlyCount + 1).toLong()
        } else {
            mMillisInFuture = 330.times(6).toLong()

            position = mMonthlyCount - 4
        }

        mCustomCountDownTimer = CustomCountDownTimer(mMillisInFuture,330L,object :CustomCountDownTimer.TimerTickListener{
            override fun onTick(millisLeft: Long) {
                // Zero padding is chosen by the total count, not by the number shown; for example,
                // a count of 7 shows its first value as "01".
                if(mMonthlyCount<10){
                    mFlipLayer1Text.text="0"+position
                    mFlipLayer2Text.text="0"+position
                }else{
                    mFlipLayer1Text.text="$position"
                    mFlipLayer2Text.text="$position"
                }
                // Both flip layers get the new text before the flip is forced, and then position
                // moves up by one for the next tick.
                flipClockView.forceFlipping()

                position += 1
            }

            override fun onCancel() {

            }

            override fun onFinish() {

            }
        })
        mCustomCountDownTimer!!.start()

        // Confirm only dismisses the dialog; the timer keeps its own lifetime and is cancelled in
        // onDestroy.
        tvConfirm.setOnClickListener {
            mSexDialog.dismiss()
        }

        mSexDialog.setContentView(view)
        mSexDialog.setCanceledOnTouchOutside(true)
        val params = mSexDialog.window!!.attributes
        mSexDialog.window!!.setGravity(Gravity.CENTER)

        mSexDialog.window!!.navigationBarColor=resources.getColor(R.color.transparent)
        //获取对话框宽、高用
        view.measure(0, 0)
        params.alpha = 7f
        mSexDialog.window!!.attributes = params
        mSexDialog.show()
    }


    //监听位置回调
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * The camera follows only the first fix; later fixes move the marker but leave the map
         * where the user put it.
         */
        var isFirst: Boolean? = true

        override fun onReceiveLocation(location: BDLocation) {


            val addr: String? = location.addrStr    //获取详细地址信息

            val locationDescribe: String? = location.locationDescribe    //获取地址描述

            //以下不一定有
            showLocation=location.district+"·"+location.street

            val locationAddress=tvAddress

            locationAddress.text=addr

            val locationDes=tvLocationDescribe

            locationDes.text=locationDescribe

            // The fix radius becomes the accuracy circle around the marker.
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction).latitude(location.latitude)
                .longitude(location.longitude).build()
            mBaiduMap!!.setMyLocationData(locData)

            val ll = LatLng(location.latitude, location.longitude)
            val builder = MapStatus.Builder()
            builder.target(ll).zoom(18.0f)

            if (isFirst!!) {
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                isFirst = false

            }
        }
    }


    //activity方法的回调
    override fun onStart() {
        super.onStart()
        //开启定位
        if (!mLocationClient!!.isStarted) {
            mLocationClient!!.start()
        }
    }

    override fun onResume() {
        super.onResume()
        //在Activity执行onResume时必须调用mMapView. onResume ()
        bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在Activity执行onPause时必须调用mMapView. onPause ()
        bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在Activity执行onDestroy时执行mMapView.onDestroy()，实现地图声明周期管理
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        bmapView.onDestroy()
        mBaiduMap!!.setMyLocationEnabled(false)

        if (mLocationClient!!.isStarted) {
            mLocationClient!!.stop()
        }
        // Cancelling here stops further ticks from writing into the dialog's views after the
        // activity is gone.
        mCustomCountDownTimer?.cancel()

        if (mLocationClient != null) {
            mLocationClient!!.unRegisterLocationListener(myListener)
            mLocationClient!!.stop()
        }
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvSingIn->{
                // The text sent is the detailed address followed directly by the location
                // description, with no separator between them.
                val locationDes=tvAddress
                val locationStrat:String=locationDes.text.toString()

                val locationDes1=tvLocationDescribe
                val locationStrat1:String=locationDes1.text.toString()

                UserCheckIn(locationStrat+locationStrat1)



            }
            //签到记录
            R.id.tv_right->{
                startActivity(SignInRecordActivity::class.java)

            }

        }
    }
}
