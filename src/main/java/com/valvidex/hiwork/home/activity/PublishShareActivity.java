/*
 * Screen for composing a post: the user types text and builds a grid of picture paths, then sends
 * the text to the server. initView builds the path list with a trailing empty entry and hands it
 * to the grid adapter. onActivityResult splices newly taken or chosen pictures in before that
 * entry. Tapping the right toolbar icon calls Release, which posts the content and closes the
 * screen on a successful reply.
 */
package com.valvidex.hiwork.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.PublishShareAdapter;
import com.valvidex.hiwork.utils.CameraUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.SelcectPictureDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

public class PublishShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.rcy_picture)
    RecyclerView mRcyPicture;
    private PublishShareAdapter mAdapter;
    /**
     * Picture paths shown in the grid, shared with mAdapter. Once initView has run, the last entry
     * is always the empty add slot, so the list is never empty.
     */
    ArrayList<String> mStrings;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_publish_share;
    }

    @Override
    protected void initView() {
        setTitle("发布朋友圈");
        mIvRight.setImageResource(R.drawable.selector_complete);

        // Paths passed in under the data extra seed the grid; if the extra is missing, the grid
        // starts empty.
        mStrings = getIntent().getStringArrayListExtra("data");
        if (mStrings == null) {
            mStrings = new ArrayList<>();
        }
        // trailing empty entry is the "add picture" slot
        mStrings.add("");
        // Three columns. Nested scrolling is turned off so the grid scrolls with the surrounding
        // page instead of on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRcyPicture.setLayoutManager(manager);
        mRcyPicture.setNestedScrollingEnabled(false);


        mAdapter = new PublishShareAdapter(getSupportFragmentManager(), mStrings);
        mRcyPicture.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.lyt_location, R.id.lyt_all_look, R.id.lyt_remind_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Release();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Removes the add slot so new paths land before it. The slot is added back below, so
            // an unknown request code or null data leaves the list as it was. Example: [a.jpg, ""]
            // after a camera shot becomes [a.jpg, camera path, ""].
            mStrings.remove(mStrings.size() - 1);
            switch (requestCode) {
                case SelcectPictureDialog.REQUEST_CAMEAR:
                    // The camera result is read from the file that CameraUtils.file points to, not
                    // from data.
                    String absolutePath = CameraUtils.file.getAbsolutePath();
                    mStrings.add(absolutePath);
                    break;
                case SelcectPictureDialog.REQUEST_CODE_LOCAL:
                    if (data != null) {
                        mStrings.addAll(Matisse.obtainPathResult(data));
                    }
                    break;
            }
            mStrings.add("");
            mAdapter.replaceData(mStrings);
        }
    }

    /**
     * 发布
     */
    private void Release() {
        // Only an empty string is rejected; text made only of spaces passes this check. The
        // request body carries just the Content text, not the picture paths.
        if (mEdtContent.getText().toString().isEmpty()) {
            showToast("请输入内容", false);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Content", mEdtContent.getText().toString());
        NetUtils.getInstance().requestPostNet(this, "DynamicHandler.ashx", "IssueDynamic", data, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<?>> response) {
                // A null body or a failed isSuccess check keeps the screen open; only a success
                // shows the toast and finishes.
                if (response.body()!= null && response.body().isSuccess(false, getSupportFragmentManager())) {
                    showToast("发布成功", true);
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<?>> response) {
                super.onError(response);
                loadError(response.getException(), "IssueDynamic");
            }
        });

    }
}
