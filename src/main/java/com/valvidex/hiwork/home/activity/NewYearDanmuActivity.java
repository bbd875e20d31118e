/*
 * Shows the year's staff messages as right-to-left scrolling danmaku and lets the user post a new
 * one. initData starts an asynchronous fetch, prepares the DanmakuView, which starts itself from
 * its prepared callback, and launches a feeder thread. On each pass the feeder reads the volatile
 * mNewYearMessageBean, copies its records under the list's own lock and adds them one every 600
 * ms. A successful post inserts the message at the head of that list under the same lock and also
 * shows it at once. onDestroy interrupts the feeder and releases the view.
 */
package com.valvidex.hiwork.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.AnnualReportBean;
import com.valvidex.hiwork.bean.NewYearMessageBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class NewYearDanmuActivity extends BaseActivity {
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.danmuViewMessage)
    DanmakuView dmView;
    private DanmakuContext danmakuContext;
    /**
     * Written on the UI thread by the fetch callback and read by the feeder thread, hence
     * volatile; its records list is also the lock that both threads share.
     */
    private volatile NewYearMessageBean mNewYearMessageBean;
    private NewYearMessageBean mShowNewYearMessageBean;

    /**
     * The feeder thread, created in setDanMuMessage and interrupted in onDestroy.
     */
    Thread thread;

    /**
     * Returns an empty collection, so the view starts with no danmaku and every item on screen
     * comes from addDanmaku.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {

        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_annual_report_seven;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The fetch is asynchronous, so the feeder usually starts before any data arrives; it
        // finds the field null and adds nothing until the response sets it.
        getNewYearMessage();
        setDanMuView();
        setDanMuMessage();

    }

    private void setDanMuView() {
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 6);

        danmakuContext = DanmakuContext.create();
        danmakuContext.setScrollSpeedFactor(3.0f);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        //设置是否启用合并重复弹幕
        danmakuContext.setDuplicateMergingEnabled(false);
        //设置是否启用弹幕显示或弹幕缓存
        dmView.enableDanmakuDrawingCache(true);

        dmView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // prepare below triggers this callback, so playback starts only after preparation
                // has finished.
                dmView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        dmView.prepare(parser, danmakuContext);
    }

    private void setDanMuMessage() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt that lands during sleep clears the flag, so that case returns
                // directly instead of relying on this check.
                while (!Thread.currentThread().isInterrupted()) {
                    NewYearMessageBean bean = mNewYearMessageBean;
                    if (bean != null) {
                        List<NewYearMessageBean.RecordsBean> records;
                        // Copying under the lock means an insert from the UI thread cannot change
                        // the list mid-iteration, and the slow loop below then runs without
                        // holding the lock.
                        synchronized (bean.getRecords()) {
                            records = new ArrayList<>(bean.getRecords());
                        }
                        // Each pass replays every record from the start; with 10 records the
                        // sleeps take about 6 s, and the next pass re-reads the field, so a
                        // refreshed list is picked up then.
                        for (int i = 0; i < records.size(); i++) {
                            addDanmaku(records.get(i), i);
                            try {
                                Thread.sleep(600);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * 添加一条弹幕，内容为 员工姓名:留言
     */

    private void addDanmaku(NewYearMessageBean.RecordsBean recordsBean, int childNumber) {
        // The factory may return null, and dmView is null after onDestroy while the feeder may
        // still be running; both cases add nothing.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // A local copy, because onDestroy clears dmView from another thread; the check and the
        // later uses then see the same object.
        DanmakuView view = dmView;
        if (danmaku == null || view == null) {
            return;
        }
        danmaku.text = recordsBean.getEmpname() + ":" + recordsBean.getMessage();
        danmaku.padding = 5;
        danmaku.textSize = sp2px(20);
        // Schedules the item childNumber × 800 ms ahead of the view's clock; because the feeder
        // adds item i about 600·i ms into a pass, item 3 is added near 1800 ms and shown near 4200
        // ms.
        danmaku.setTime(view.getCurrentTime() + childNumber * 800);
        // Messages whose employee id equals the logged-in user's get a green border, cyan text and
        // priority 1; all others get white text and priority 0.
        if (recordsBean.getEmpid().equals(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId())) {
            danmaku.borderColor = Color.GREEN;
            danmaku.textColor = Color.CYAN;
            danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        } else {
            danmaku.priority = 0;
            danmaku.textColor = Color.WHITE;
        }
        view.addDanmaku(danmaku);
    }

    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Scales by the font scale density and adds 0.5 before truncation to round: 20 sp at a
        // scaledDensity of 2.625 gives 52.5 + 0.5, which truncates to 53 px.
        return (int) (spValue * fontScale + 0.5f);
    }


    private void AddNewYearMessage(String message) {
        // A null or empty message shows a toast and sends no request.
        if (TextUtils.isEmpty(message)) {
            showToast("新年愿望不能为空！", false);
            return;
        }
        // The body carries the year, the current user's employee id and the message text.
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("year", "2020");
        paramMap.addProperty("empid", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        paramMap.addProperty("message", message);

        NetUtils.getInstance().requestPostNetWithURL(NewYearDanmuActivity.this,
                Constant.REQUEST_INFORMATION + "/newYearMessageAdd", paramMap, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AnnualReportBean>>(NewYearDanmuActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<AnnualReportBean>> response) {
                        super.onSuccess(response);
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            NewYearMessageBean.RecordsBean recordsBean = new NewYearMessageBean.RecordsBean();
                            recordsBean.setEmpid(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
                            recordsBean.setEmpname(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
                            recordsBean.setMessage(message);
                            // If the list has not loaded yet, the new message is only shown, not
                            // stored, so the feeder replays it only after a later fetch returns it
                            // from the server.
                            if (mNewYearMessageBean != null) {
                                synchronized (mNewYearMessageBean.getRecords()) {
                                    // Inserted at the head under the same lock the feeder copies
                                    // under, so the feeder includes it from its next pass.
                                    mNewYearMessageBean.getRecords().add(0, recordsBean);
                                }
                            }
                            // childNumber 0 adds no offset, so the posted message is scheduled at
                            // the view's current time.
                            addDanmaku(recordsBean, 0);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<AnnualReportBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "newYearMessageAdd");
                    }
                });
    }

    private void getNewYearMessage() {
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("year", "2020");
        paramMap.addProperty("current", 1);
        // Requests page 1 with a size of 9999 so that all messages come back in one response.
        paramMap.addProperty("size", 9999);

        NetUtils.getInstance().requestPostNetWithURL(NewYearDanmuActivity.this,
                Constant.REQUEST_INFORMATION + "/newYearMessagePage", paramMap, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<NewYearMessageBean>>(NewYearDanmuActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<NewYearMessageBean>> response) {
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            // The feeder reads this field at the start of every pass, so the new
                            // list takes effect from its next pass.
                            mNewYearMessageBean = response.body().getResponse().getBody();
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponseBean<NewYearMessageBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "newYearMessagePage");
                    }
                });

    }


    @OnClick({R.id.ivBack, R.id.ivRefresh, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRefresh:
                // Refresh only replaces the field; the running feeder switches to the new list at
                // its next pass.
                getNewYearMessage();
                break;
            case R.id.tvSubmit:
                // The text is read into a String before the field is cleared, so clearing it does
                // not change what is sent.
                AddNewYearMessage(edtMessage.getText().toString());
                edtMessage.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            // The interrupt ends the feeder at its next sleep or loop check; dmView is nulled
            // below, so any addDanmaku call before then returns early.
            thread.interrupt();
        }
        if (dmView != null) {
            dmView.release();
            dmView = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
