/*
 * Shows a line chart of monthly scores for one chosen subject (a business, a department or an
 * employee) over a window of at most six months. Date picks, the admin menu and returned
 * selections all write the shared fields selectStartDate, selectEndDate, selectName and type. Each
 * of those paths calls requestData once a subject and both months are set. On success the response
 * fills mDataList, which setMaxAndMin, invertOrderList and setData then use in that order to scale
 * the Y axis, sort by month and draw. Non-admin users skip the chooser and load their own scores
 * at once.
 */
package com.valvidex.hiwork.oa.score.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseActivity
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.ContactBean
import com.valvidex.hiwork.oa.score.adapter.MonthValueFormatter
import com.valvidex.hiwork.oa.score.adapter.ScoreDateFormatter
import com.valvidex.hiwork.oa.score.bean.ScoreBean
import com.valvidex.hiwork.oa.score.view.MyMarkerView
import com.valvidex.hiwork.utils.NetUtils
import com.google.gson.JsonObject
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.oa.score.bean.BusinessListBean
import com.valvidex.hiwork.utils.PopUtils
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers
import kotlinx.android.synthetic.main.activity_business_line_chart.*

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

class AllScoreLineChartActivity:BaseActivity(),View.OnClickListener {
    /**
     * Business names for the chooser popup. It stays null until the first successful business-list
     * request, and the menu uses that null to decide whether to fetch the list or just show the
     * popup.
     */
    var deptList: java.util.ArrayList<String>? = null
    private var mDatePicker: CustomDatePicker? = null
    /**
     * 0 means the picker edits the start month and 1 the end month. onClick sets it before opening
     * the picker, and the picker callback reads it to know which field to write or clear.
     */
    private var selectType = 0
    var statePop: FreeUI_GeneralPop? = null
    /**
     * Rows of the latest response. Each successful request clears and refills it, so the chart and
     * the X-axis formatter only ever see the last query.
     */
    val mDataList:MutableList<ScoreBean.WrmodelBean> = mutableListOf()
    /**
     * Both months are "yyyy-MM" strings. An empty string marks a pick that validation rejected,
     * and every request path is skipped while either month is empty.
     */
    private var selectEndDate = ""
    private var selectStartDate = ""
    /**
     * Holds a business name, a department value or an employee id, depending on type. While it is
     * empty, date changes in the picker send no request.
     */
    var selectName = ""
    /**
     * This also selects the endpoint and the JSON key in requestData, and it changes only once a
     * subject is chosen.
     */
    var type=1//1公司2部门3个人
    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    override fun initData() {

        // The default window is the current month plus the five before it, six months inclusive.
        // For example, an end month of June gives a start month of January, a gap of 5 that passes
        // the picker's limit.
        selectEndDate = FreeApi_DateUtils.getNowStringDate("yyyy-MM")
        selectStartDate=getCapMonth(-5,selectEndDate)
        tvStartDate.text=selectStartDate
        tvEndDate.text=selectEndDate
        // Admins must pick a subject from the right-hand menu before anything loads. Other users
        // are fixed to their own employee id with type 3 and load immediately.
        if(Constant.IS_ADMIN){
            setRightBg(R.drawable.selector_screen)
            setTitle("请选择要查看的内容")
        }else{
            setRightGone()
            val userInfoBean2 = Constant.USERINFOBEAN2
            setTitle(userInfoBean2.employeeInfo.empLoyeeName)
            type=3
            selectName=Constant.USERINFOBEAN2.employeeInfo.empId
            requestData()
        }

    }
    /**
     * 按月份升序排序
     */
    fun invertOrderList() {
        // An in-place exchange sort: for each i, any later row whose month parses earlier is
        // swapped into i. For months 03,01,02, i=0 gives 01,03,02 and i=1 gives 01,02,03. A fresh
        // ParsePosition is needed per parse because parse advances its index, so a reused one
        // would start past the end of the string.
        val format = SimpleDateFormat("yyyy-MM")
        for (i in 0 until mDataList.size - 1) {
            for (j in i + 1 until mDataList.size) {
                val dt1 = ParsePosition(0)
                val dt2 = ParsePosition(0)
                val date1 = format.parse(mDataList[i].month, dt2)
                val date2 = format.parse(mDataList[j].month, dt1)
                if (date2.before(date1)) {
                    val temp = mDataList[i]
                    mDataList[i] = mDataList[j]
                    mDataList[j] = temp
                }
            }
        }
    }
    /**
     * The subject key and the endpoint path are chosen in the same when, so they always match. A
     * type outside 1..3 yields an empty path and a body with no subject key.
     */
    fun requestData(){
        val jsonObject = JsonObject()
        jsonObject.addProperty("startDate",selectStartDate)
        jsonObject.addProperty("endDate",selectEndDate)
        val requestMethod=when (type) {
            1 -> {
                jsonObject.addProperty("business",selectName)
                "/getSixMonthBusinessPerformance"
            }
            2 -> {
                jsonObject.addProperty("department",selectName)
                "/getSixMonthDepartmentPerformance"
            }
            3 -> {
                jsonObject.addProperty("beVisitedId",selectName)
                "/getSixMonthOneEmpPerformance"
            }
            else -> ""
        }
        NetUtils.getInstance().requestPostNetWithURL(this,Constant.REQUEST_OA_SCORE+requestMethod,jsonObject,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ScoreBean>>(this){
                override fun onSuccess(response: Response<BaseResponseBean<ScoreBean>>?) {
                    super.onSuccess(response)
                    // Only a successful body replaces mDataList; on failure the previous data and
                    // chart stay as they were.
                    if(response!!.body().isSuccess(true,supportFragmentManager)){
                        mDataList.clear()
                        mDataList.addAll(response.body().response.body.wrmodel)
                        if(mDataList.size>0){
                            // Business and department titles come from selectName here. Employee
                            // titles are set where the employee is chosen, in initData and
                            // onActivityResult.
                            if(type!=3){
                                setTitle(selectName)
                            }
                            // setMaxAndMin only reads values, so it can run before sorting.
                            // invertOrderList must run before setData, because each entry's x is
                            // its list index and MonthValueFormatter labels indices from the same
                            // list.
                            setMaxAndMin()
                            invertOrderList()
                            setData()
                        }else{
                            // An empty result clears the chart so lines from a previous subject or
                            // window do not remain on screen.
                            mLineChart.clear()
                            showToast("暂无统计数据",false)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponseBean<ScoreBean>>?) {
                    super.onError(response)
                    // The endpoint path is passed along as the label for this error.
                    loadError(response!!.exception,requestMethod)
                }
            })
    }

    override fun initView() {
        iv_right.setOnClickListener(this)
        tvStartDate.setOnClickListener(this)
        tvEndDate.setOnClickListener(this)
        initDatePicker()
        initPieChart()
    }

    /**
     * Configures the chart once, at view setup. Granularity 1 keeps X labels on whole indices, one
     * per month row, and the disabled right axis leaves the left axis as the only score scale.
     */
    private fun initPieChart() {
        mLineChart.setBackgroundColor(Color.WHITE)
        mLineChart.description.isEnabled = false
        mLineChart.setTouchEnabled(true)
        mLineChart.setDrawGridBackground(false)
        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        // set the marker to the chart
        mv.setChartView(mLineChart)
        mLineChart.marker = mv
        // enable scaling and dragging
        mLineChart.isDragEnabled = true
        mLineChart.setScaleEnabled(true)
        mLineChart.setPinchZoom(true)

        val xAxis = mLineChart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.labelCount=12
        xAxis.granularity=1f
        val labelRotationAngle=60f
        xAxis.labelRotationAngle = labelRotationAngle

        val leftAxis = mLineChart.axisLeft
        leftAxis.setDrawGridLines(false)
        val rightAxis = mLineChart.axisRight
        rightAxis.isEnabled = false

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        val l = mLineChart.legend
        l.isEnabled=false /**是否绘制图例**/
    }
    /**
     * Pads the left axis 5 points beyond the data: scores from 80 to 92 give an axis of 75 to 97.
     * This needs a non-empty mDataList because getMax and getMin read index 0, and requestData
     * only calls it after its size check.
     */
    fun setMaxAndMin(){
        val leftAxis = mLineChart.axisLeft
        leftAxis.axisMaximum = getMax()+5
        leftAxis.axisMinimum = getMin()-5
    }
    /**
     * Shifts a "yyyy-MM" month by `last` months through Calendar, which carries across years. For
     * example, -5 from March gives October of the previous year.
     */
    private fun getCapMonth(last:Int,dateString:String):String{
        val format=SimpleDateFormat("yyyy-MM")
        val calendar=Calendar.getInstance()
        calendar.time= FreeApi_DateUtils.stringToDate(dateString,"yyyy-MM")
        calendar.add(Calendar.MONTH,last)
        return format.format(calendar.time)
    }
    /**
     * Returns the absolute month distance as year difference times 12 plus month difference. For
     * November to the next February: 12 + (1 - 10) = 3, using Calendar's zero-based months.
     */
    private fun getCapMonth(startDate:String,endDate:String):Int{
        val format=SimpleDateFormat("yyyy-MM")
        val bef=Calendar.getInstance()
        val aft=Calendar.getInstance()
        bef.time=format.parse(startDate)
        aft.time=format.parse(endDate)
        val result=aft[Calendar.MONTH]-bef[Calendar.MONTH]
        val month=(aft[Calendar.YEAR]-bef[Calendar.YEAR])*12
        return abs(month+result)
    }
    /**
     * Each row becomes an Entry with x as its index (0..n-1) and y as its score. An icon drawable
     * is attached to each entry, but setDrawIcons(false) below keeps it from being drawn.
     */
    fun setData(){

        val values = mutableListOf<Entry>()
        mDataList.forEachIndexed({index,item->
            val `val` = item.score.toFloat()
            val drawable: Drawable =resources.getDrawable(R.drawable.star)
            values.add(Entry(index.toFloat(), `val`, drawable))
        })

        val xAxis = mLineChart.xAxis

        // The formatter receives the same list the entries were built from, so index i is labelled
        // with row i's month.
        xAxis.valueFormatter=MonthValueFormatter(mDataList)

        // create a dataset and give it a type
        mLineChart.animateX(500)
        val set1 = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        /**设置曲线颜色**/
        set1.color= Color.parseColor("#3399FF")
        /**设置点的颜色**/
        set1.setCircleColor(Color.parseColor("#3399FF"))
        set1.valueFormatter = ScoreDateFormatter()
        /**设置曲线宽度**/
        set1.lineWidth=2f
        set1.circleRadius=4f
        set1.setDrawCircleHole(false)
        set1.setDrawHighlightIndicators(false)
        set1.valueTextSize = 12f
        set1.valueTextColor = Color.parseColor("#3399FF")
        // Filling is off, so the fill drawable and colour chosen below only show if filling is
        // turned on.
        set1.setDrawFilled(false)
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            val drawable = ContextCompat.getDrawable(this, R.drawable.fade_theme)
            set1.fillDrawable = drawable
        } else {
            set1.fillColor = Color.BLACK
        }
        val dataSets = mutableListOf<LineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)
        // set data
        mLineChart.data = data
        // Widens the X range by half a step on each side so the end points sit off the chart
        // border. With six points the axis spans -0.5 to 5.5.
        mLineChart.xAxis.axisMinimum=set1.xMin-0.5f
        mLineChart.xAxis.axisMaximum=set1.xMax+0.5f
        mLineChart.invalidate()
    }
    /**
     * 初始化日期控件
     */
    private fun initDatePicker() {
        //当前时间
        val nowLong: Long = FreeApi_DateUtils.str2Long(FreeApi_DateUtils.getNowStringDate("yyyy-MM-dd"), false) //long型的当前时间
        //开始时间
        val startLong: Long = FreeApi_DateUtils.str2Long("1992-03-20", false) //long型的开始时间


        //这个是控制能修改时间的区间，比如这里设置开始时间为1992年3月20日到现在
        mDatePicker = CustomDatePicker(this, object:CustomDatePicker.Callback {

            // Writes the picked month into the field named by selectType, then validates the pair.
            // If start is after end (compare_date returns 1), or the gap exceeds 5 months, only
            // the field just edited is cleared and the other is kept. January to June (gap 5)
            // passes; January to July (gap 6) is rejected.
            override fun onTimeSelected(timestamp: Long) {
                if(selectType==0){
                    selectStartDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvStartDate.text = selectStartDate
                }else{
                    selectEndDate = FreeApi_DateUtils.longToString(timestamp, "yyyy-MM")
                    tvEndDate.text = selectEndDate
                }
                if(selectStartDate.isNotEmpty()&&selectEndDate.isNotEmpty()) {
                    // This local type is only the comparison result and shadows the class field.
                    // It does not change the endpoint choice.
                    val type=FreeApi_DateUtils.compare_date(selectStartDate,selectEndDate,"yyyy-MM")
                    if(type==1) {
                        showToast("开始时间必须小于结束时间",false)
                        if(selectType==0){
                            selectStartDate=""
                            tvStartDate.text=selectStartDate
                        }else{
                            selectEndDate=""
                            tvEndDate.text=selectEndDate
                        }
                    }else{
                        val endDay=getCapMonth(selectStartDate,selectEndDate)
                        if(endDay>5){
                            showToast("时间相差不能超过6个月",false)
                            if(selectType==0){
                                selectStartDate=""
                                tvStartDate.text=selectStartDate
                            }else{
                                selectEndDate=""
                                tvEndDate.text=selectEndDate
                            }
                        }else{
                            // A reload happens only after both checks pass and a subject has
                            // already been chosen.
                            if(selectName.isNotEmpty()){
                                requestData()
                            }
                        }
                    }
                }

            }
        }, startLong, nowLong) //这里是设置允许的时间范围
        (mDatePicker as CustomDatePicker).setCancelable(true) //允许点击屏幕或物理返回键关闭
        (mDatePicker as CustomDatePicker).setCanShowPreciseTime(false) //不显示时和分
        (mDatePicker as CustomDatePicker).setCanShowDay(false)
        (mDatePicker as CustomDatePicker).setScrollLoop(false) //不允许循环滚动
        (mDatePicker as CustomDatePicker).setCanShowAnim(false) //不允许滚动动画
    }
    /**
     * Each date field opens the picker at its current month, or at the current month when the
     * field was cleared by validation.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvStartDate->{
                selectType=0
                if(selectStartDate.isNotEmpty()){
                    (mDatePicker as CustomDatePicker).show(FreeApi_DateUtils.stringToLong(selectStartDate,"yyyy-MM"))
                }else{
                    (mDatePicker as CustomDatePicker).show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM"),"yyyy-MM"))
                }
            }
            R.id.tvEndDate->{
                selectType=1
                if(selectEndDate.isNotEmpty()){
                    (mDatePicker as CustomDatePicker).show(FreeApi_DateUtils.stringToLong(selectEndDate,"yyyy-MM"))
                }else{
                    (mDatePicker as CustomDatePicker).show(FreeApi_DateUtils.stringToLong(FreeApi_DateUtils.getNowStringDate("yyyy-MM"),"yyyy-MM"))
                }
            }
            // The admin menu offers three subject kinds. A business is chosen in a popup; a
            // department or employee comes back through onActivityResult.
            R.id.iv_right->{
                val popUp = PopupMenu(this, v)
                //获取布局
                popUp.menuInflater
                    .inflate(R.menu.pop_choose_dept_menu, popUp.menu)
                //设置item的点击监听
                popUp.setOnMenuItemClickListener(object:
                    PopupMenu.OnMenuItemClickListener{
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when(item.itemId){
                            R.id.chooseBusiness->{
                                // The first business choice fetches the list and builds the popup;
                                // later choices reuse both.
                                if(deptList==null){
                                    requestDeptList()
                                }else{
                                    showPop()
                                }

                            }
                            R.id.chooseDept->{
                                // Request codes 1101 and 1102 match the branches in
                                // onActivityResult.
                                startActivityForResult(SelectDepartmentActivity::class.java,1101)
                            }
                            R.id.chooseEmp->{
                                startActivityForResult(SelectUserFromContactActivity::class.java,1102)
                            }
                        }
                        return false
                    }
                })
                popUp.show()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_line_chart
    }

    /**
     * Each branch stores the subject and its type, then reloads only if both months are valid.
     * Otherwise the next valid date pick triggers the load, since selectName is now set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==RESULT_OK){
            when (requestCode) {
                1101 -> {

                    // The department comes back as a string extra named "data"; its title is set
                    // from selectName when the request succeeds.
                    selectName=data!!.extras!!.getString("data")!!
                    type=2
                    if(selectStartDate.isNotEmpty()&&selectEndDate.isNotEmpty()) {
                        requestData()
                    }
                }
                1102 -> {
                    val contactBean=data!!.extras!!.getSerializable("data") as ContactBean
                    setTitle(contactBean.employeeName)
                    selectName=contactBean.employeeID
                    type=3
                    if(selectStartDate.isNotEmpty()&&selectEndDate.isNotEmpty()) {
                        requestData()
                    }
                }
            }
        }
    }
    /**
     * Builds deptList from the business field of each returned row. It then creates the popup,
     * sized to the title bar's width and half the screen height, and opens it straight away.
     */
    private fun requestDeptList(){
        val jsonObject = JsonObject()
        NetUtils.getInstance().requestPostNetWithURL(this,Constant.REQUEST_OA_SCORE+"/getBusinessList",jsonObject,
            object : FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<BusinessListBean>>(this){
                override fun onSuccess(response: Response<BaseResponseBean<BusinessListBean>>?) {
                    super.onSuccess(response)
                    if(response!!.body().isSuccess(true,supportFragmentManager)){
                        deptList= ArrayList()
                        response.body().response.body.wrmodel.forEach {
                            deptList!!.add(it.business)
                        }
                        statePop = PopUtils.getOneChoosePop(
                            applicationContext,
                            rlTitleMain.width,
                            FreeApi_StaticMembers.SCREEN_HEIGHT / 2,
                            deptList,
                            ivTitleArrow,
                            object : FreeUI_TextAndPositionCallback {
                                // Picking a business switches to type 1 and shows its name as the
                                // title before any data arrives.
                                override fun onSuccess(text: String?, position: Int) {
                                    type = 1
                                    selectName = text!!
                                    setTitle(selectName)
                                    if(selectStartDate.isNotEmpty()&&selectEndDate.isNotEmpty()) {
                                        requestData()
                                    }
                                }
                            })
                        // statePop is assigned just above, in the same branch that sets deptList.
                        // That is why the menu's non-null deptList check can call showPop
                        // directly.
                        showPop()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<BusinessListBean>>?) {
                    super.onError(response)
                    loadError(response!!.exception,"getBusinessList")
                }
            })
    }

    /**
     * Toggles the popup: a second tap while it is open closes it, and otherwise it drops down
     * under the title bar with the arrow indicator updated.
     */
    fun showPop() {
        if (statePop!!.isShowing) {
            statePop!!.dismiss()
        } else {
            FreeApi_PopUtils.setArrowShow(ivTitleArrow)
            statePop!!.showAsDropDown(rlTitleMain, 0, 0)
        }
    }
    /**
     * 获取坐标最大值
     */
    private fun getMax(): Float {
        // A linear scan seeded with the first score, so the list must hold at least one row.
        var max = mDataList[0].score.toFloat()
        for (i in 1 until mDataList.size) {
            if (mDataList[i].score.toFloat() > max) {
                max=mDataList[i].score.toFloat()
            }
        }
        return max
    }
    /**
     * 获取坐标最小值
     */
    private fun getMin(): Float {
        // Mirrors getMax with the comparison reversed; a single row gives the same value for both,
        // and setMaxAndMin's padding still yields a 10-point span.
        var min = mDataList[0].score.toFloat()
        for (i in 1 until mDataList.size) {
            if (mDataList[i].score.toFloat() < min) {
                min=mDataList[i].score.toFloat()
            }
        }
        return min
    }
}
