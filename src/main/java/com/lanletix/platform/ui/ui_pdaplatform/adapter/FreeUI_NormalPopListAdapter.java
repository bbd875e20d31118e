/*
 * Adapter for a simple popup list of strings, whose row layout depends on the theme that is active
 * when the adapter is built.
 */
package com.lanletix.platform.ui.ui_pdaplatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

import java.util.List;

public class FreeUI_NormalPopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


  public FreeUI_NormalPopListAdapter(List<String> datas) {
    super(getResID(), datas);
  }

  /**
   * Static because it runs inside the super constructor call. Each theme and its single variant
   * share one layout; THEME_SINGLE_GLORY, for example, gives the glory layout. Any other theme
   * gives 0, which is no layout.
   */
  public static int getResID() {
    if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD ||
            FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
      return R.layout.free_ui_dark_gold_normal_pop_list;
    }
    if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE ||
            FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
      return R.layout.free_ui_blue_sky_normal_pop_list;
    }
    if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY ||
            FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
      return R.layout.free_ui_glory_normal_pop_list;
    }
    return 0;
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    // Each string is written into the tvContent view of the themed row.
    helper.setText(R.id.tvContent, item);
  }
}
