package com.valvidex.hiwork.knowledgeMap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.knowledgeMap.bean.PkDataBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 能力比较列表
 * <p>
 * One selected employee per row with the value of the chosen ability: the employee's name, the
 * ability name and the value. The list given is the adapter's data (not a copy), so the screen
 * refills it in place and calls notifyDataSetChanged.
 * <p>
 * The rows use the views of item_employee_ability (tvName, tvAbility, tvValue) through the view
 * holder, not its data binding: that binding's variable holds a SearchEmployeeBean, while these
 * rows are PkDataBean.PkData.
 */
public class EmployeeAbilityAdapter extends BaseQuickAdapter<PkDataBean.PkData, BaseViewHolder> {

    public EmployeeAbilityAdapter(List<PkDataBean.PkData> data) {
        super(R.layout.item_employee_ability, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkDataBean.PkData item) {
        // employeeName is filled in from the picked contacts; a row the server sent for someone
        // not picked keeps the server's name, and an empty one falls back to the ID.
        String name = item.getEmployeeName().isEmpty() ? item.getEmpId() : item.getEmployeeName();
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvAbility, item.getAbilityDetailName());
        helper.setText(R.id.tvValue, formatValue(item.getAbilityDetailValue()));
    }

    /**
     * Same rounding as the ability details list: at most two decimals, cut rather than rounded
     * (3.789 gives "3.78", 4.0 gives "4"). Text that is not a number is shown as it is.
     */
    private static String formatValue(String value) {
        try {
            DecimalFormat format = new DecimalFormat("0.##");
            format.setRoundingMode(RoundingMode.FLOOR);
            return format.format(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }
}
