/*
 * Fires two requests to the same endpoint, one per employee. Each callback stores its body in its
 * own field, and a shared counter bumped in onFinish starts the merge after the second answer,
 * whether it succeeded or failed. initData resets the counter and both bodies before firing, so
 * each round counts only its own answers. fillRows pairs the abilities by name into rows, refills
 * the list the adapter was given and notifies it. PkAdapter then scales each pair's bars against
 * the larger value.
 */
package com.valvidex.hiwork.knowledgeMap.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.databinding.ItemPkDataBinding;
import com.valvidex.hiwork.knowledgeMap.bean.AbilityBean;
import com.valvidex.hiwork.knowledgeMap.bean.PkDataBean;
import com.valvidex.hiwork.saleTriangle.base.DataBindBaseViewHolder;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 能力PK: the logged-in user's standard abilities against those of the employee opened in
 * EmployeeDetailsActivity (extras "id" = that employee's empId, "NAME", "ICONPATH" = the avatar
 * path). Both sides come from the ability summary that the profile's radar chart uses
 * (klg/employeeAbilitySummary/getOne {empId}, standardAbilityResList: nameReferred / actualValue);
 * the rows pair the abilities by name into PkDataBean (empId1 = the user, empId2 = the other
 * employee; value1 / value2 their actual values) and show them as two opposed bars.
 */
public class EmployeePkActivity extends BaseActivity {

    /**
     * Holds both ids and the merged rows; initData reads the ids to send the requests, so initView
     * must set them first.
     */
    private final PkDataBean mPkData = new PkDataBean();
    /**
     * The list handed to PkAdapter; fillRows clears and refills this same list and then notifies
     * the adapter.
     */
    private final List<PkDataBean.PkData> mRows = new ArrayList<>();
    private PkAdapter mAdapter;

    private AbilityBean mMyAbility;
    private AbilityBean mOtherAbility;
    /**
     * Counts finished requests of the current round, successes and errors alike; reaching 2
     * triggers fillRows.
     */
    private int mAnswered;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_pk;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return new FreeUI_AddViewEntity("header", (LinearLayout) findViewById(R.id.llPkMain));
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.act_pk_title));
        // The left side is the logged-in user, taken from the stored profile.
        mPkData.setEmpId1(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        String otherId = getIntent().getStringExtra("id");
        mPkData.setEmpId2(otherId == null ? "" : otherId);

        ((TextView) findViewById(R.id.tvPkName1)).setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
        String otherName = getIntent().getStringExtra("NAME");
        ((TextView) findViewById(R.id.tvPkName2)).setText(otherName == null ? "" : otherName);
        loadHead((ImageView) findViewById(R.id.ivPkHead1), Constant.USERINFOBEAN2.getPersonalInfo().getPicturePath());
        loadHead((ImageView) findViewById(R.id.ivPkHead2), getIntent().getStringExtra("ICONPATH"));

        RecyclerView rvPkData = findViewById(R.id.rvPkData);
        rvPkData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PkAdapter(mRows);
        rvPkData.setAdapter(mAdapter);
        // Shown while mRows is empty: before both answers arrive and when neither side has any
        // ability.
        mAdapter.setEmptyView(R.layout.view_load_error);
    }

    @Override
    protected void initData() {
        mAnswered = 0;
        mMyAbility = null;
        mOtherAbility = null;
        requestAbility(mPkData.getEmpId1(), true);
        requestAbility(mPkData.getEmpId2(), false);
    }

    /**
     * Builds the image address from Constant.REGISTER + "img?path=" + path, with null turned into
     * empty text. It crops the image to a circle and shows head_man while loading and on failure.
     */
    private void loadHead(ImageView imageView, String path) {
        Glide.with(this)
                .load(Constant.REGISTER + "img?path=" + (path == null ? "" : path))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.head_man)
                .error(R.drawable.head_man)
                .into(imageView);
    }

    /**
     * mine chooses which field receives the body, and both calls share the one counter.
     */
    private void requestAbility(String empId, boolean mine) {
        JsonObject obj = new JsonObject();
        obj.addProperty("empId", empId);
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.ABILITY_SUMMARY_KLG_URL + "getOne", obj,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<AbilityBean>>((AppCompatActivity) this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<AbilityBean>> response) {
                        super.onSuccess(response);
                        // Only a body that passes isSuccess is stored; otherwise the field stays
                        // null and fillRows treats that side as having no abilities.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            AbilityBean body = response.body().getResponse().getBody();
                            if (mine) {
                                mMyAbility = body;
                            } else {
                                mOtherAbility = body;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<AbilityBean>> response) {
                        super.onError(response);
                        // Reports the failure with the address; OkGo still calls onFinish
                        // afterwards, so the counter advances.
                        loadError(response.getException(), Constant.ABILITY_SUMMARY_KLG_URL + "getOne");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The rows are built once both answers are in, whatever they were.
                        if (++mAnswered == 2) {
                            fillRows();
                        }
                    }
                });
    }

    /**
     * One row per ability name, in the user's order, then the other employee's extra abilities. A
     * side without that ability (or without an answer) counts as 0.
     */
    private void fillRows() {
        // A side with no answer becomes an empty list, so its loop adds nothing and the other
        // side's values pair with 0.0.
        List<AbilityBean> mine = mMyAbility == null ? new ArrayList<>() : mMyAbility.getStandardAbilityResList();
        List<AbilityBean> other = mOtherAbility == null ? new ArrayList<>() : mOtherAbility.getStandardAbilityResList();
        List<PkDataBean.PkData> rows = new ArrayList<>();
        // Example: mine [A 3.0, B 2.0] and other [B 4.0, C 1.0] give the rows A (3.0, 0.0), B
        // (2.0, 4.0) and C (0.0, 1.0).
        for (AbilityBean ability : mine) {
            PkDataBean.PkData row = newRow(ability);
            row.setValue1(ability.getActualValue());
            AbilityBean match = find(other, ability.getNameReferred());
            row.setValue2(match == null ? "0.0" : match.getActualValue());
            rows.add(row);
        }
        // This second pass adds only the names that the user lacks, so a name found on both sides
        // yields a single row.
        for (AbilityBean ability : other) {
            if (find(mine, ability.getNameReferred()) == null) {
                PkDataBean.PkData row = newRow(ability);
                row.setValue1("0.0");
                row.setValue2(ability.getActualValue());
                rows.add(row);
            }
        }
        // The merged rows are kept on mPkData and also copied into the adapter's list.
        mPkData.setDataList(rows);
        mRows.clear();
        mRows.addAll(rows);
        mAdapter.notifyDataSetChanged();
    }

    private static PkDataBean.PkData newRow(AbilityBean ability) {
        PkDataBean.PkData row = new PkDataBean.PkData();
        row.setName(ability.getNameReferred());
        row.setAbilityType(ability.getAbilityType());
        return row;
    }

    /**
     * Linear search by nameReferred that returns the first match, or null if there is none; if a
     * name repeats, only its first entry is paired.
     */
    private static AbilityBean find(List<AbilityBean> list, String name) {
        for (AbilityBean ability : list) {
            if (ability.getNameReferred().equals(name)) return ability;
        }
        return null;
    }

    /**
     * Null or unparsable text counts as 0, which gives that side an empty bar instead of an
     * exception.
     */
    private static float toFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    /**
     * item_pk_data rows: the ability name (bound from the PkData), each side's value and a bar whose
     * length is that value relative to the larger of the two.
     */
    static class PkAdapter extends BaseQuickAdapter<PkDataBean.PkData, DataBindBaseViewHolder> {

        PkAdapter(List<PkDataBean.PkData> data) {
            super(R.layout.item_pk_data, data);
        }

        @Override
        protected void convert(@NonNull DataBindBaseViewHolder holder, PkDataBean.PkData item) {
            ItemPkDataBinding binding = (ItemPkDataBinding) holder.getDataBinding();
            binding.setPkDdata(item);
            binding.tvValue1.setText(item.getValue1());
            binding.tvValue2.setText(item.getValue2());
            float value1 = toFloat(item.getValue1());
            float value2 = toFloat(item.getValue2());
            // Example: values "3.0" and "4.0" give max 4 and bars of 75 and 100. When both values
            // are 0, max is 0 and both bars are set to 0 without dividing.
            float max = Math.max(value1, value2);
            binding.pbScore1.setMax(100);
            binding.pbScore2.setMax(100);
            binding.pbScore1.setProgress(max > 0 ? Math.round(value1 * 100 / max) : 0);
            binding.pbScore2.setProgress(max > 0 ? Math.round(value2 * 100 / max) : 0);
            // Applies the bound name now rather than at the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}
