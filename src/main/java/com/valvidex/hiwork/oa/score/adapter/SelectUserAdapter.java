package com.valvidex.hiwork.oa.score.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ContactBean;

import java.util.List;

/**
 * 选择用户列表
 * <p>
 * One employee per row: avatar, name, posts or department and "No." + employee ID. With
 * isMultiple the row also shows a check box that mirrors the bean's isSelect; the screen toggles
 * isSelect on a row tap and redraws the row. Without it the box is hidden and a tap picks the
 * employee.
 */
public class SelectUserAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    private final boolean isMultiple;

    public SelectUserAdapter(List<ContactBean> data, boolean isMultiple) {
        super(R.layout.item_select_user, data);
        this.isMultiple = isMultiple;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        String name = item.getEmployeeName() == null ? "" : item.getEmployeeName();
        helper.setText(R.id.tvSelectUserName, name);
        helper.setText(R.id.tvSelectUserDept, item.getDeptName());
        // The ID is prefixed, e.g. ID 1024 shows "No.1024".
        helper.setText(R.id.tvSelectUserNumber, "No." + item.getEmployeeID());

        CheckBox checkBox = helper.getView(R.id.cbSelectUser);
        helper.setGone(R.id.cbSelectUser, !isMultiple);
        checkBox.setChecked(isMultiple && item.isSelect());

        // No picture: the first character of the name (or "无") on a round background. A picture
        // path is loaded from the same image service the employee list uses; both caches are
        // skipped so a changed picture shows on the next bind.
        ImageView ivHead = helper.getView(R.id.ivSelectUserHead);
        if (TextUtils.isEmpty(item.getIcon().trim())) {
            Glide.with(getContext()).clear(ivHead);
            helper.setGone(R.id.ivSelectUserHead, true);
            helper.setGone(R.id.tvSelectUserHead, false);
            String trimmed = name.trim();
            helper.setText(R.id.tvSelectUserHead, trimmed.length() > 0 ? trimmed.substring(0, 1) : "无");
        } else {
            helper.setGone(R.id.ivSelectUserHead, false);
            helper.setGone(R.id.tvSelectUserHead, true);
            Glide.with(getContext())
                    .load(Constant.REGISTER + "img?path=" + item.getIcon())
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.head_man)
                    .error(R.drawable.head_man)
                    .into(ivHead);
        }
    }
}
