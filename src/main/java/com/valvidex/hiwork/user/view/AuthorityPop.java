/*
 * A popup that shows an authority entry's name, its description and the names of its
 * sub-authorities joined with commas. The constructor inflates the layout, sizes the window from
 * the stored screen size and makes the close icon dismiss it. setData fills the three text views
 * and can be called again on the same popup, because it resets the list text first.
 */
package com.valvidex.hiwork.user.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.user.bean.AuthorityBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

/**
 * 权限说明弹窗
 */
public class AuthorityPop extends PopupWindow {

    //控件
    private TextView tvName,tvDesc,tvAuthority;
    private ImageView ivClose;

    public AuthorityPop(Context context) {
        super(context);

        //加载布局
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_authority_detail, null);
        // This id comes from the platform library's R class, while the other three views use the
        // app's own R ids.
        tvName = popView.findViewById(com.lanletix.platform.ui.ui_pdaplatform.R.id.tvName);
        tvDesc = popView.findViewById(R.id.tvDesc);
        tvAuthority = popView.findViewById(R.id.tvAuthority);
        ivClose = popView.findViewById(R.id.ivClose);

        //控件操作
        ivClose.setOnClickListener((View v)->dismiss());


        //设置布局
        this.setContentView(popView);

        //设置特性
        this.setWidth(FreeApi_StaticMembers.SCREEN_WIDTH - 200);
        // For example, on a screen 1080 by 2340, the window is 880 wide and 585 tall.
        this.setHeight(FreeApi_StaticMembers.SCREEN_HEIGHT/4);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // The ARGB value 0xb0000000 is black at alpha 0xb0, so what lies behind shows dimmed
        // through the window's background.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    //设置数据
    public void setData(AuthorityBean data) {
        tvName.setText(data.getName());
        tvDesc.setText(data.getDescription());
        // Clearing first drops names left over from an earlier setData call, and lets the
        // empty-text check below treat the first item specially.
        tvAuthority.setText("");
        if (data.getAuthorities().size() <= 0){
            tvAuthority.setText("暂未配置权限信息");
            return;
        }
        for (AuthorityBean info : data.getAuthorities()){
            // Only the first name is set on its own, and each later name is appended after a
            // comma. For names A, B and C the text goes "A", then "A,B", then "A,B,C".
            if (tvAuthority.getText().toString().equals("")){
                tvAuthority.setText(info.getName());
            }else {
                tvAuthority.setText(tvAuthority.getText().toString() + "," +info.getName());
            }
        }
    }

}
