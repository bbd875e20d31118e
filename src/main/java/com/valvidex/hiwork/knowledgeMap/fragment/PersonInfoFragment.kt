/*
 * Shows one employee's profile: a list of their projects, a three-column grid of honours, a radar
 * chart of ability values and a speciality text. When the view is created, it reads the employee
 * id from the arguments, sets up the lists and chart, and sends two POST requests. Their callbacks
 * refill the lists and chart in place. An EventBus message of type 22 sends both requests again.
 * Tapping a project opens its details, and tapping any chart point opens ability details for the
 * same employee.
 */
package com.valvidex.hiwork.knowledgeMap.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.valvidex.hiwork.R
import com.valvidex.hiwork.base.BaseFragment
import com.valvidex.hiwork.base.Constant
import com.valvidex.hiwork.bean.EventMessageBean
import com.valvidex.hiwork.bean.ProjectChainBean
import com.valvidex.hiwork.bean.net.BaseResponseBean
import com.valvidex.hiwork.chain.activity.ProjectChainDetailsActivity
import com.valvidex.hiwork.home.adapter.ProjectChainAdapter
import com.valvidex.hiwork.knowledgeMap.activity.EmployeeAbilityDetailsActivity
import com.valvidex.hiwork.knowledgeMap.adapter.HonourAdapter
import com.valvidex.hiwork.knowledgeMap.bean.AbilityBean
import com.valvidex.hiwork.knowledgeMap.bean.HonourBean
import com.valvidex.hiwork.oa.score.adapter.ScoreDateFormatter
import com.valvidex.hiwork.utils.NetUtils
import com.valvidex.hiwork.widget.RadarMarkerView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity
import kotlinx.android.synthetic.main.fragment_person_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonInfoFragment : BaseFragment(), OnChartValueSelectedListener {
    /**
     * Project rows. The list is handed to the adapter on first use and later refilled in place,
     * never reassigned, so the adapter keeps working with it.
     */
    private var mDataList: MutableList<ProjectChainBean.WorkChainsBean> = mutableListOf()
    private val projectChainAdapter: ProjectChainAdapter by lazy {
        ProjectChainAdapter(mDataList)
    }
    /**
     * Employee id sent by both requests and passed on to the ability details screen.
     */
    private var mID: String = ""
    /**
     * Honour items, refilled in place the same way as the project list.
     */
    private var mHonourList: MutableList<HonourBean> = mutableListOf()
    private val honourAdapter: HonourAdapter by lazy {
        HonourAdapter(mHonourList)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_person_info
    }

    override fun getBaseEntity(): FreeUI_AddViewEntity? {
        return null
    }

    /**
     * The lists and chart are set up before the requests go out, because their callbacks write
     * into the adapters and the chart. EventBus registration here is undone in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // If there are no arguments or no "id" entry, calling toString on null gives the text
        // "null", which is then sent as the id.
        mID = arguments?.getString("id").toString()
        setUpProjectView()
        setupChatView()
        getWorkChainInfo()
        getStandardAbility()
    }

    /**
     * Fetches the employee's projects under the key "empid". This differs in case from the "empId"
     * key that getStandardAbility sends.
     */
    private fun getWorkChainInfo() {
        val obj = JsonObject().apply {
            addProperty("empid", mID)
        }

        NetUtils.getInstance().requestPostNetWithURL(
            this,
            Constant.BASE_URL2 + "performance/employeeProjects",
            obj,
            object :
                FreeUI_EntityCallBack<BaseResponseBean<List<ProjectChainBean.WorkChainsBean>>>(
                    object :
                        TypeToken<BaseResponseBean<List<ProjectChainBean.WorkChainsBean>>>() {}.type
                ) {
                override fun onSuccess(response: Response<BaseResponseBean<List<ProjectChainBean.WorkChainsBean>>>) {
                    // A failed business result leaves the current rows as they are. Only a
                    // successful one replaces them.
                    if (response.body()!!.isSuccess(
                            false,
                            activity?.supportFragmentManager
                        )
                    ) {
                        mDataList.clear()
                        mDataList.addAll(response.body()!!.response.body)
                        projectChainAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<List<ProjectChainBean.WorkChainsBean>>>) {
                    super.onError(response)
                    // The second argument tags the failing call for loadError.
                    loadError(response.exception, "employeeProjects")
                }
            })
    }

    override fun initData() {

    }

    override fun initView() {


    }

    private fun setUpProjectView() {
        rvProject.layoutManager = LinearLayoutManager(context)
        rvProject.adapter = projectChainAdapter
        // Honours are laid out three per row.
        rvHonour.layoutManager = GridLayoutManager(context, 3)
        rvHonour.adapter = honourAdapter
        // An empty honour grid shows the empty layout, while an empty project list shows the error
        // layout.
        honourAdapter.setEmptyView(R.layout.view_load_empty)
        projectChainAdapter.setEmptyView(R.layout.view_load_error)
        projectChainAdapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                val workChainsBean =
                    adapter.data[position] as ProjectChainBean.WorkChainsBean
                val intent = Intent(activity, ProjectChainDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("WorkChainBeans", workChainsBean)
                intent.putExtras(bundle)
                startActivity(intent)
            })
    }

    /**
     * Sets up the chart's look once. setData supplies the values later, when the ability request
     * returns.
     */
    private fun setupChatView() {
        chart.description.isEnabled = false

        chart.webLineWidth = 1f
        chart.webColor = Color.LTGRAY
        chart.webLineWidthInner = 1f
        chart.webColorInner = Color.LTGRAY
        chart.webAlpha = 100

        val mv = RadarMarkerView(activity, R.layout.radar_markerview)
        // The marker needs the chart reference to keep its popup inside the chart bounds.
        mv.chartView = chart // For bounds control
        chart.marker = mv // Set the marker to the chart

        chart.animateXY(
            1400, 1400,
            Easing.EaseInOutQuad
        )

        val xAxis = chart.xAxis
        xAxis.textSize = 12f
        xAxis.yOffset = 0f
        xAxis.xOffset = 60f
        xAxis.textColor = Color.BLACK

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 5f
        l.textColor = Color.BLACK
        // The legend is configured but then hidden, so the settings above have no visible effect
        // while it stays disabled.
        l.isEnabled = false

        // This fragment handles point taps in onValueSelected.
        chart.setOnChartValueSelectedListener(this)
    }

    /**
     * Builds the radar series. Each AbilityBean adds one axis label (nameReferred) and one plotted
     * point (actualValue), so labels and points share the same index. A null list adds nothing.
     */
    private fun setData(dataList: List<AbilityBean>?) {
        var mActivities: ArrayList<String> = ArrayList()
        val entries1 = ArrayList<RadarEntry>()
        dataList?.forEach {
            mActivities.add(it.nameReferred)
            entries1.add(
                RadarEntry(
                    it.actualValue.toFloat()
                )
            )
        }
        val xAxis = chart.xAxis
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                // The chart asks for labels by axis index. The modulo wraps the index back into
                // the label list; for example, with 5 labels, a value of 6f gives label 1.
                return mActivities[value.toInt() % mActivities.size]
            }
        }

        // The largest standard value becomes the axis maximum
        val maxValue = dataList?.sortedBy { it.value.toFloat() }
        val maxTextValue = maxValue?.lastOrNull()?.value
        val yAxis = chart.yAxis
        yAxis.setLabelCount(5, true)
        yAxis.textSize = 12f
        yAxis.axisMinimum = 0f
        // If the list is null or empty, no maximum is set and the chart picks its own.
        maxTextValue?.let { yAxis.axisMaximum = it.toFloat() }
        // Exactly 5 grid rings are drawn from 0 up to the maximum, but their labels are hidden.
        yAxis.setDrawLabels(false)
        yAxis.valueFormatter = ScoreDateFormatter()


        val set1 = RadarDataSet(entries1, "")
        set1.color = Color.rgb(121, 162, 175)
        set1.fillColor = Color.rgb(121, 162, 175)
        // These later assignments override the rgb colours above, so the series is drawn in
        // #3399FF.
        set1.color = Color.parseColor("#3399FF")
        set1.fillColor = Color.parseColor("#3399FF")
        set1.setDrawFilled(true)
        set1.fillAlpha = 180
        set1.lineWidth = 2f
        // A tapped point is marked with a circle rather than with highlight lines.
        set1.isDrawHighlightCircleEnabled = true
        set1.setDrawHighlightIndicators(false)

        val sets = ArrayList<RadarDataSet>()
        sets.add(set1)

        val data = RadarData(sets)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.BLACK)

        chart.data = data
        chart.invalidate()
    }

    /**
     * Fetches the ability summary. One response fills the radar chart, the speciality text and the
     * honour grid together. The callback is built first and passed to the request below.
     */
    private fun getStandardAbility() {
        val callBack: FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AbilityBean>> =
            object :
                FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AbilityBean>>(
                    activity as AppCompatActivity?
                ) {
                override fun onSuccess(response: Response<BaseResponseBean<AbilityBean>>) {
                    super.onSuccess(response)
                    // On a failed business result, the chart, text and honours all keep their
                    // previous content.
                    if (response.body()!!.isSuccess(false, activity?.supportFragmentManager)) {
                        val body = response.body()?.response?.body
                        setData(body?.standardAbilityResList)
                        tvAbility.text = body?.speciality ?: null
                        mHonourList.clear()
                        // A null resultList leaves the honour grid empty after the clear above, so
                        // its empty view shows.
                        body?.resultList?.forEach {
                            mHonourList.add(it)
                        }
                        honourAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(response: Response<BaseResponseBean<AbilityBean>>) {
                    super.onError(response)
                    // The error tag names a different URL constant from the one the request below
                    // is sent to.
                    loadError(response.exception, Constant.ABILITY_KLG_URL + "getOne")
                }
            }
        val obj = JsonObject().apply {
            addProperty("empId", mID)
        }
        NetUtils.getInstance()
            .requestPostNetWithUrl(
                this,
                Constant.ABILITY_SUMMARY_KLG_URL + "getOne",
                obj,
                callBack
            )
    }

    /**
     * POSTING runs this on the thread that posted the message. Type 22 reloads the projects and
     * the ability summary, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun getEventMessage(message: EventMessageBean) {
        when (message.type) {
            22 -> {
                getWorkChainInfo()
                getStandardAbility()
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun createNewInstance(): PersonInfoFragment {
            return PersonInfoFragment()
        }
    }

    /**
     * Every point opens the same screen: only the employee id is passed, not which entry was
     * tapped.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val bundle = Bundle()
        bundle.putString("id", mID)
        startActivity(EmployeeAbilityDetailsActivity::class.java, bundle)
    }

    /**
     * Clearing the selection triggers no action.
     */
    override fun onNothingSelected() {

    }

}
