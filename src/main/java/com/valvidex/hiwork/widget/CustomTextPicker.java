/*
 * Shows a bottom-anchored dialog with a single scrolling PickerView of strings and reports the
 * chosen string through Callback. The list arrives through setData, which posts it to mHandler, or
 * is pushed directly by setSelectedSex when the dialog is shown with a starting index. PickerView
 * selection events update mSelectText, and confirm hands that value to the callback; confirm and
 * cancel both close the dialog. The guarded methods return early when canShow() reports that no
 * dialog was built or it was destroyed.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvidex.hiwork.R;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的单列文本选择框
 */
public class CustomTextPicker implements View.OnClickListener , PickerView.OnSelectListener {
    private Dialog mPickerDialog;
    private TextView tv_title;
          private Context mContext;
    private final static long LINKAGE_DELAY_DEFAULT = 100L;
    private PickerView mDpvText;
    private boolean mCanDialogShow;
    private Callback mCallback;

    private boolean mCanShowArea;
    private Thread thread;

    private List<String> mData = new ArrayList<>();

    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that built the picker. Message 1 pushes the current mData into the PickerView;
     * message 2 only logs an address-data failure.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mDpvText.setDataList(mData);
                    break;
                case 2:
                    Log.i("addr", "地址数据获取失败");
                    break;
            }

        }
    };

    /**
     * Title-less variant: the title view keeps its layout text until setTitle is called. A null
     * context or callback leaves the picker unbuilt, and the guarded calls then do nothing.
     */
    public CustomTextPicker(Context context, Callback callback) {
        if (null == context || null == callback) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;
        this.initView();
        mCanDialogShow = true;
    }

    public CustomTextPicker(String title, Context context, Callback callback) {
        if (null == context || null == callback) {
            mCanDialogShow = false;
            return;
        }
        mContext = context;
        mCallback = callback;
        initView(title);
        mCanDialogShow = true;
    }
    /**
     * Same setup as initView() plus the title text: a full-width dialog at the bottom whose height
     * follows its content, with cancel and confirm routed to onClick and picker selections to
     * onSelect.
     */
    private void initView(String title) {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_text_picker);
        Window win = mPickerDialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // 宽度全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_title=mPickerDialog.findViewById(R.id.tv_title);
        mDpvText=mPickerDialog.findViewById(R.id.dpv_text);
        tv_title.setText(title);
        mDpvText.setOnSelectListener(this);

    }
    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mPickerDialog.setContentView(R.layout.dialog_text_picker);
        Window win = mPickerDialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // 宽度全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }

        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_title=mPickerDialog.findViewById(R.id.tv_title);
        mDpvText=mPickerDialog.findViewById(R.id.dpv_text);
        mDpvText.setOnSelectListener(this);
    }


    /**
     * 更新标题
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }


    /**
     * The given list reference is stored, and it reaches the PickerView only when mHandler handles
     * message 1 on its looper, not inside this call.
     */
    public void setData(List<String> data) {
            mData = data;
            mHandler.sendEmptyMessage(1);

    }

    @Override
    public void onClick(View v) {

        // Confirm reports mSelectText, which stays null if neither setSelectedSex nor a picker
        // selection has set it. Both buttons then fall through to the dismiss below.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mCallback != null) {
                  mCallback.onSexSelected(mSelectText);

                }
                break;

            case R.id.tv_cancel:
                break;
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    private String mSelectText;

    @Override
    public void onSelect(View view, String text) {
        // Empty text, and views other than dpv_text, are ignored, so mSelectText keeps its
        // previous value.
        if (null != view && !TextUtils.isEmpty(text)) {
            switch (view.getId()) {
                case R.id.dpv_text:
                    mSelectText = text;
                    break;
            }
        }
    }

    private boolean canShow() {
        return !mCanDialogShow || null == mPickerDialog;
    }

    public void show(int index) {
        if (canShow()) {
            return;
        }

        if (setSelectedSex(index, false)) {
            mPickerDialog.show();
        }
    }

    /**
     * index must lie within mData, or List.get throws. The list is pushed to the PickerView here
     * directly, without the handler, and the row at index is both selected and stored as the
     * current choice. The isBirthDay flag is not read.
     */
    public boolean setSelectedSex(int index, boolean isBirthDay) {
        if (canShow()) {
            return false;
        }
        mSelectText = mData.get(index);
        mDpvText.setDataList(mData);
        mDpvText.setSelected(index);
        return true;
    }

    /**
     * Opens with the first entry selected, so mData must hold at least one item before this call.
     */
    public void show() {
        if (canShow()) {
            return;
        }

        if (setSelectedSex(0, false)) {
            mPickerDialog.show();
        }
    }

    public void setCancelable(boolean isCancelable) {
        if (canShow()) {
            return;
        }
        mPickerDialog.setCancelable(isCancelable);
    }

    public void setScrollLoop(boolean canLoop) {
        if (canShow()) {
            return;
        }
        mDpvText.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (canShow()) {
            return;
        }
        mDpvText.setCanShowAnim(canShowAnim);
    }

    /**
     * Also stops the PickerView. Afterwards canShow() returns true and the guarded methods do
     * nothing.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mDpvText.onDestroy();
        }
    }

    public interface Callback {
        void onSexSelected(String sex);
    }

   }
