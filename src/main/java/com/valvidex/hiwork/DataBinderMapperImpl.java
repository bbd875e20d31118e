/*
 * Maps this app's 59 bound layouts from Android layout resource ids to their data-binding classes,
 * and answers the reverse lookups the data-binding runtime asks for: which layout a view tag
 * names, and which variable name a numeric binding id stands for. INTERNAL_LAYOUT_ID_LOOKUP first
 * turns a layout id into a compact internal id from 1 to 59. getDataBinder then reads the root
 * view's tag and picks one of two switch methods by dividing that id into blocks of 50. The
 * matching case checks the tag string before it constructs the binding. The two nested lookup
 * classes hold the tag-to-layout and id-to-name tables that getLayoutId and convertBrIdToString
 * read, and collectDependencies returns mappers from two other packages.
 */
package com.valvidex.hiwork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.databinding.ActivityAppMangerBindingImpl;
import com.valvidex.hiwork.databinding.ActivityApprovalProcessBindingImpl;
import com.valvidex.hiwork.databinding.ActivityAuditDataBindingImpl;
import com.valvidex.hiwork.databinding.ActivityAuthorityAssignmentBindingImpl;
import com.valvidex.hiwork.databinding.ActivityAuthorityEditBindingImpl;
import com.valvidex.hiwork.databinding.ActivityCreateSaleChanceBindingImpl;
import com.valvidex.hiwork.databinding.ActivityDepartmentLevelBindingImpl;
import com.valvidex.hiwork.databinding.ActivityEnterpriseCreateBindingImpl;
import com.valvidex.hiwork.databinding.ActivityLogin2BindingImpl;
import com.valvidex.hiwork.databinding.ActivityMonthlyEvaluationBindingImpl;
import com.valvidex.hiwork.databinding.ActivityMonthlyScoreBindingImpl;
import com.valvidex.hiwork.databinding.ActivityMyprojectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ActivityNewProcessApprovalBindingImpl;
import com.valvidex.hiwork.databinding.ActivityProjectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ActivityRegisterBindingImpl;
import com.valvidex.hiwork.databinding.ActivityResetPasswordBindingImpl;
import com.valvidex.hiwork.databinding.ActivitySaleChanceDetailsBindingImpl;
import com.valvidex.hiwork.databinding.ActivitySearchBindingImpl;
import com.valvidex.hiwork.databinding.ItemAbilityDetailsBindingImpl;
import com.valvidex.hiwork.databinding.ItemAnnexFileBindingImpl;
import com.valvidex.hiwork.databinding.ItemAnnexFileListBindingImpl;
import com.valvidex.hiwork.databinding.ItemAnnexImageBindingImpl;
import com.valvidex.hiwork.databinding.ItemAnnexVideoBindingImpl;
import com.valvidex.hiwork.databinding.ItemApprovalBindingImpl;
import com.valvidex.hiwork.databinding.ItemApprovalProcessBindingImpl;
import com.valvidex.hiwork.databinding.ItemAuthorityList2BindingImpl;
import com.valvidex.hiwork.databinding.ItemAuthorityListBindingImpl;
import com.valvidex.hiwork.databinding.ItemBarReportBindingImpl;
import com.valvidex.hiwork.databinding.ItemDeaprtmentListBindingImpl;
import com.valvidex.hiwork.databinding.ItemEmployeeAbilityBindingImpl;
import com.valvidex.hiwork.databinding.ItemEmployeeBindingImpl;
import com.valvidex.hiwork.databinding.ItemEmployeeListBindingImpl;
import com.valvidex.hiwork.databinding.ItemEmployeeTimeBindingImpl;
import com.valvidex.hiwork.databinding.ItemEnterpriseReviewBindingImpl;
import com.valvidex.hiwork.databinding.ItemFileBindingImpl;
import com.valvidex.hiwork.databinding.ItemFileCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemFolderBindingImpl;
import com.valvidex.hiwork.databinding.ItemHisCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemHonourBindingImpl;
import com.valvidex.hiwork.databinding.ItemLastProjectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemMyProjectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemOtherProjectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemPersonnelBindingImpl;
import com.valvidex.hiwork.databinding.ItemPersonnelStatisticalAnalysisBindingImpl;
import com.valvidex.hiwork.databinding.ItemPkDataBindingImpl;
import com.valvidex.hiwork.databinding.ItemPresaleStateBindingImpl;
import com.valvidex.hiwork.databinding.ItemProjectCommentBindingImpl;
import com.valvidex.hiwork.databinding.ItemReportListBindingImpl;
import com.valvidex.hiwork.databinding.ItemRoleAssignBindingImpl;
import com.valvidex.hiwork.databinding.ItemSaleAnalysisBindingImpl;
import com.valvidex.hiwork.databinding.ItemSaleChanceListBindingImpl;
import com.valvidex.hiwork.databinding.ItemSaleReportSheetBindingImpl;
import com.valvidex.hiwork.databinding.ItemSaleWeekReportBindingImpl;
import com.valvidex.hiwork.databinding.ItemSaleWeekReportViewBindingImpl;
import com.valvidex.hiwork.databinding.ItemTrainListBindingImpl;
import com.valvidex.hiwork.databinding.ItemUserMonthEvaluationBindingImpl;
import com.valvidex.hiwork.databinding.ItemUserMonthScoreBindingImpl;
import com.valvidex.hiwork.databinding.ItemValueScoreMaintainBindingImpl;
import com.valvidex.hiwork.databinding.ItemValueScoreTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the abstract DataBinderMapper so its lookups can be called through the base type. Every
 * table is static, so all instances share them and no instance holds state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one per layout with no gaps. SparseIntArray.get returns 0
   * for an unknown key, and getDataBinder treats any id of 0 or less as not found. Keeping the
   * numbers dense also lets (id - 1) / 50 pick the right switch method.
   */
  private static final int LAYOUT_ACTIVITYAPPMANGER = 1;

  private static final int LAYOUT_ACTIVITYAPPROVALPROCESS = 2;

  private static final int LAYOUT_ACTIVITYAUDITDATA = 3;

  private static final int LAYOUT_ACTIVITYAUTHORITYASSIGNMENT = 4;

  private static final int LAYOUT_ACTIVITYAUTHORITYEDIT = 5;

  private static final int LAYOUT_ACTIVITYCREATESALECHANCE = 6;

  private static final int LAYOUT_ACTIVITYDEPARTMENTLEVEL = 7;

  private static final int LAYOUT_ACTIVITYENTERPRISECREATE = 8;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 9;

  private static final int LAYOUT_ACTIVITYMONTHLYEVALUATION = 10;

  private static final int LAYOUT_ACTIVITYMONTHLYSCORE = 11;

  private static final int LAYOUT_ACTIVITYMYPROJECTCOMMENT = 12;

  private static final int LAYOUT_ACTIVITYNEWPROCESSAPPROVAL = 13;

  private static final int LAYOUT_ACTIVITYPROJECTCOMMENT = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYSALECHANCEDETAILS = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  /**
   * Ids 1 to 18 name activity layouts and ids from 19 on name item layouts. Lookup does not depend
   * on this split, only on the number itself.
   */
  private static final int LAYOUT_ITEMABILITYDETAILS = 19;

  private static final int LAYOUT_ITEMANNEXFILE = 20;

  private static final int LAYOUT_ITEMANNEXFILELIST = 21;

  private static final int LAYOUT_ITEMANNEXIMAGE = 22;

  private static final int LAYOUT_ITEMANNEXVIDEO = 23;

  private static final int LAYOUT_ITEMAPPROVAL = 24;

  private static final int LAYOUT_ITEMAPPROVALPROCESS = 25;

  private static final int LAYOUT_ITEMAUTHORITYLIST = 26;

  private static final int LAYOUT_ITEMAUTHORITYLIST2 = 27;

  private static final int LAYOUT_ITEMBARREPORT = 28;

  private static final int LAYOUT_ITEMDEAPRTMENTLIST = 29;

  private static final int LAYOUT_ITEMEMPLOYEE = 30;

  private static final int LAYOUT_ITEMEMPLOYEEABILITY = 31;

  private static final int LAYOUT_ITEMEMPLOYEELIST = 32;

  private static final int LAYOUT_ITEMEMPLOYEETIME = 33;

  private static final int LAYOUT_ITEMENTERPRISEREVIEW = 34;

  private static final int LAYOUT_ITEMFILE = 35;

  private static final int LAYOUT_ITEMFILECOMMENT = 36;

  private static final int LAYOUT_ITEMFOLDER = 37;

  private static final int LAYOUT_ITEMHISCOMMENT = 38;

  private static final int LAYOUT_ITEMHONOUR = 39;

  private static final int LAYOUT_ITEMLASTPROJECTCOMMENT = 40;

  private static final int LAYOUT_ITEMMYPROJECTCOMMENT = 41;

  private static final int LAYOUT_ITEMOTHERPROJECTCOMMENT = 42;

  private static final int LAYOUT_ITEMPERSONNEL = 43;

  private static final int LAYOUT_ITEMPERSONNELSTATISTICALANALYSIS = 44;

  private static final int LAYOUT_ITEMPKDATA = 45;

  private static final int LAYOUT_ITEMPRESALESTATE = 46;

  private static final int LAYOUT_ITEMPROJECTCOMMENT = 47;

  private static final int LAYOUT_ITEMREPORTLIST = 48;

  private static final int LAYOUT_ITEMROLEASSIGN = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A
   * layout moved across this boundary must also have its case moved to the other method.
   */
  private static final int LAYOUT_ITEMSALEANALYSIS = 50;

  /**
   * Id 51 is the first one routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMSALECHANCELIST = 51;

  private static final int LAYOUT_ITEMSALEREPORTSHEET = 52;

  private static final int LAYOUT_ITEMSALEWEEKREPORT = 53;

  private static final int LAYOUT_ITEMSALEWEEKREPORTVIEW = 54;

  private static final int LAYOUT_ITEMTRAINLIST = 55;

  private static final int LAYOUT_ITEMUSERMONTHEVALUATION = 56;

  private static final int LAYOUT_ITEMUSERMONTHSCORE = 57;

  private static final int LAYOUT_ITEMVALUESCOREMAINTAIN = 58;

  /**
   * The highest id, 59, equals the number of layouts and the sizing hint given to both layout
   * tables. A new layout would take 60 and still fall into block 1, while an id of 101 or more
   * would need a third method and another switch case in getDataBinder.
   */
  private static final int LAYOUT_ITEMVALUESCORETITLE = 59;

  /**
   * Translates an R.layout resource id into the internal id above. Keys missing from it read back
   * as 0, which getDataBinder uses as its "not one of ours" signal instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Filled once in the static initializer, before any method can read it, with one entry per
    // layout. Each R.layout key may appear only once, since a second put for the same key would
    // overwrite the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manger, LAYOUT_ACTIVITYAPPMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approval_process, LAYOUT_ACTIVITYAPPROVALPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_data, LAYOUT_ACTIVITYAUDITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authority_assignment, LAYOUT_ACTIVITYAUTHORITYASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authority_edit, LAYOUT_ACTIVITYAUTHORITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_sale_chance, LAYOUT_ACTIVITYCREATESALECHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_level, LAYOUT_ACTIVITYDEPARTMENTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_create, LAYOUT_ACTIVITYENTERPRISECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_evaluation, LAYOUT_ACTIVITYMONTHLYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_score, LAYOUT_ACTIVITYMONTHLYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myproject_comment, LAYOUT_ACTIVITYMYPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_process_approval, LAYOUT_ACTIVITYNEWPROCESSAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_comment, LAYOUT_ACTIVITYPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_chance_details, LAYOUT_ACTIVITYSALECHANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    // From here the keys are item layouts, paired with ids 19 and up in the same order as the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ability_details, LAYOUT_ITEMABILITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annex_file, LAYOUT_ITEMANNEXFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annex_file_list, LAYOUT_ITEMANNEXFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annex_image, LAYOUT_ITEMANNEXIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annex_video, LAYOUT_ITEMANNEXVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval, LAYOUT_ITEMAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_process, LAYOUT_ITEMAPPROVALPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authority_list, LAYOUT_ITEMAUTHORITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authority_list2, LAYOUT_ITEMAUTHORITYLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bar_report, LAYOUT_ITEMBARREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deaprtment_list, LAYOUT_ITEMDEAPRTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee, LAYOUT_ITEMEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_ability, LAYOUT_ITEMEMPLOYEEABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_list, LAYOUT_ITEMEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_time, LAYOUT_ITEMEMPLOYEETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_review, LAYOUT_ITEMENTERPRISEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_comment, LAYOUT_ITEMFILECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_his_comment, LAYOUT_ITEMHISCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_honour, LAYOUT_ITEMHONOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_project_comment, LAYOUT_ITEMLASTPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_project_comment, LAYOUT_ITEMMYPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_project_comment, LAYOUT_ITEMOTHERPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personnel, LAYOUT_ITEMPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personnel_statistical_analysis, LAYOUT_ITEMPERSONNELSTATISTICALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_data, LAYOUT_ITEMPKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_presale_state, LAYOUT_ITEMPRESALESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_comment, LAYOUT_ITEMPROJECTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list, LAYOUT_ITEMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_assign, LAYOUT_ITEMROLEASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_analysis, LAYOUT_ITEMSALEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_chance_list, LAYOUT_ITEMSALECHANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_report_sheet, LAYOUT_ITEMSALEREPORTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_week_report, LAYOUT_ITEMSALEWEEKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_week_report_view, LAYOUT_ITEMSALEWEEKREPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_list, LAYOUT_ITEMTRAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_month_evaluation, LAYOUT_ITEMUSERMONTHEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_month_score, LAYOUT_ITEMUSERMONTHSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_score_maintain, LAYOUT_ITEMVALUESCOREMAINTAIN);
    // This final entry brings the table to 59 entries. Every internal id from 1 to 59 appears
    // exactly once as a value, matching the switch cases below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_score_title, LAYOUT_ITEMVALUESCORETITLE);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the block getDataBinder selects when (internalId -
   * 1) / 50 is 0. Each case first checks that the root view carries the exact tag string expected
   * for its layout, and only then constructs the binding over that view.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, so control leaves this switch only when
    // the id has no case here.
    switch(internalId) {
      // The case label is the internal id, not the R.layout value, so a case is reached only after
      // the lookup table has translated the resource id.
      case LAYOUT_ACTIVITYAPPMANGER: {
        // Example: a view from activity_app_manger tagged "layout/activity_app_manger_0" yields an
        // ActivityAppMangerBindingImpl. Any other tag, even one naming a different layout in this
        // table, falls through to the exception below. Calling equals on the literal also keeps a
        // null tag from throwing a NullPointerException here.
        if ("layout/activity_app_manger_0".equals(tag)) {
          return new ActivityAppMangerBindingImpl(component, view);
        }
        // A mismatch throws with the received tag instead of returning null. A view whose tag
        // disagrees with the layout id it was passed with therefore fails at once rather than
        // quietly getting no binding.
        throw new IllegalArgumentException("The tag for activity_app_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVALPROCESS: {
        if ("layout/activity_approval_process_0".equals(tag)) {
          return new ActivityApprovalProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approval_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDITDATA: {
        if ("layout/activity_audit_data_0".equals(tag)) {
          return new ActivityAuditDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audit_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORITYASSIGNMENT: {
        if ("layout/activity_authority_assignment_0".equals(tag)) {
          return new ActivityAuthorityAssignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authority_assignment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORITYEDIT: {
        if ("layout/activity_authority_edit_0".equals(tag)) {
          return new ActivityAuthorityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authority_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESALECHANCE: {
        if ("layout/activity_create_sale_chance_0".equals(tag)) {
          return new ActivityCreateSaleChanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_sale_chance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENTLEVEL: {
        if ("layout/activity_department_level_0".equals(tag)) {
          return new ActivityDepartmentLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERPRISECREATE: {
        if ("layout/activity_enterprise_create_0".equals(tag)) {
          return new ActivityEnterpriseCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enterprise_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN2: {
        if ("layout/activity_login2_0".equals(tag)) {
          return new ActivityLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYEVALUATION: {
        if ("layout/activity_monthly_evaluation_0".equals(tag)) {
          return new ActivityMonthlyEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYSCORE: {
        if ("layout/activity_monthly_score_0".equals(tag)) {
          return new ActivityMonthlyScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROJECTCOMMENT: {
        if ("layout/activity_myproject_comment_0".equals(tag)) {
          return new ActivityMyprojectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myproject_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPROCESSAPPROVAL: {
        if ("layout/activity_new_process_approval_0".equals(tag)) {
          return new ActivityNewProcessApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_process_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTCOMMENT: {
        if ("layout/activity_project_comment_0".equals(tag)) {
          return new ActivityProjectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALECHANCEDETAILS: {
        if ("layout/activity_sale_chance_details_0".equals(tag)) {
          return new ActivitySaleChanceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_chance_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // The item-layout cases have the same shape as the activity ones: a matching tag yields that
      // layout's binding class, and any other tag throws with the layout's name in the message.
      case  LAYOUT_ITEMABILITYDETAILS: {
        if ("layout/item_ability_details_0".equals(tag)) {
          return new ItemAbilityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ability_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNEXFILE: {
        if ("layout/item_annex_file_0".equals(tag)) {
          return new ItemAnnexFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annex_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNEXFILELIST: {
        if ("layout/item_annex_file_list_0".equals(tag)) {
          return new ItemAnnexFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annex_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNEXIMAGE: {
        if ("layout/item_annex_image_0".equals(tag)) {
          return new ItemAnnexImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annex_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNEXVIDEO: {
        if ("layout/item_annex_video_0".equals(tag)) {
          return new ItemAnnexVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annex_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVAL: {
        if ("layout/item_approval_0".equals(tag)) {
          return new ItemApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVALPROCESS: {
        if ("layout/item_approval_process_0".equals(tag)) {
          return new ItemApprovalProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORITYLIST: {
        if ("layout/item_authority_list_0".equals(tag)) {
          return new ItemAuthorityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authority_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHORITYLIST2: {
        if ("layout/item_authority_list2_0".equals(tag)) {
          return new ItemAuthorityList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authority_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBARREPORT: {
        if ("layout/item_bar_report_0".equals(tag)) {
          return new ItemBarReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bar_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEAPRTMENTLIST: {
        if ("layout/item_deaprtment_list_0".equals(tag)) {
          return new ItemDeaprtmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deaprtment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEE: {
        if ("layout/item_employee_0".equals(tag)) {
          return new ItemEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEEABILITY: {
        if ("layout/item_employee_ability_0".equals(tag)) {
          return new ItemEmployeeAbilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_ability is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEELIST: {
        if ("layout/item_employee_list_0".equals(tag)) {
          return new ItemEmployeeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEETIME: {
        if ("layout/item_employee_time_0".equals(tag)) {
          return new ItemEmployeeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTERPRISEREVIEW: {
        if ("layout/item_enterprise_review_0".equals(tag)) {
          return new ItemEnterpriseReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILE: {
        if ("layout/item_file_0".equals(tag)) {
          return new ItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILECOMMENT: {
        if ("layout/item_file_comment_0".equals(tag)) {
          return new ItemFileCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISCOMMENT: {
        if ("layout/item_his_comment_0".equals(tag)) {
          return new ItemHisCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_his_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHONOUR: {
        if ("layout/item_honour_0".equals(tag)) {
          return new ItemHonourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_honour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTPROJECTCOMMENT: {
        if ("layout/item_last_project_comment_0".equals(tag)) {
          return new ItemLastProjectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_project_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPROJECTCOMMENT: {
        if ("layout/item_my_project_comment_0".equals(tag)) {
          return new ItemMyProjectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_project_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERPROJECTCOMMENT: {
        if ("layout/item_other_project_comment_0".equals(tag)) {
          return new ItemOtherProjectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_project_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONNEL: {
        if ("layout/item_personnel_0".equals(tag)) {
          return new ItemPersonnelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personnel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONNELSTATISTICALANALYSIS: {
        if ("layout/item_personnel_statistical_analysis_0".equals(tag)) {
          return new ItemPersonnelStatisticalAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personnel_statistical_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKDATA: {
        if ("layout/item_pk_data_0".equals(tag)) {
          return new ItemPkDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESALESTATE: {
        if ("layout/item_presale_state_0".equals(tag)) {
          return new ItemPresaleStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_presale_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECTCOMMENT: {
        if ("layout/item_project_comment_0".equals(tag)) {
          return new ItemProjectCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTLIST: {
        if ("layout/item_report_list_0".equals(tag)) {
          return new ItemReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROLEASSIGN: {
        if ("layout/item_role_assign_0".equals(tag)) {
          return new ItemRoleAssignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_assign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEANALYSIS: {
        if ("layout/item_sale_analysis_0".equals(tag)) {
          return new ItemSaleAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_analysis is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this method. getDataBinder routes only ids 1 to 50
    // here and each of them has a case above, so calls from getDataBinder do not get here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 59 with the same check-tag-then-construct pattern.
   * getDataBinder selects it when (internalId - 1) / 50 is 1, a block that spans ids 51 through
   * 100 though only nine of them are in use.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the nine ids 51 to 59 have cases in this switch.
    switch(internalId) {
      // Example: R.layout.item_sale_chance_list translates to internal id 51 through the lookup
      // table, and (51 - 1) / 50 = 1 routes it to this case.
      case  LAYOUT_ITEMSALECHANCELIST: {
        if ("layout/item_sale_chance_list_0".equals(tag)) {
          return new ItemSaleChanceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_chance_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEREPORTSHEET: {
        if ("layout/item_sale_report_sheet_0".equals(tag)) {
          return new ItemSaleReportSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_report_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEWEEKREPORT: {
        if ("layout/item_sale_week_report_0".equals(tag)) {
          return new ItemSaleWeekReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_week_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEWEEKREPORTVIEW: {
        if ("layout/item_sale_week_report_view_0".equals(tag)) {
          return new ItemSaleWeekReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_week_report_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAINLIST: {
        if ("layout/item_train_list_0".equals(tag)) {
          return new ItemTrainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_train_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMONTHEVALUATION: {
        if ("layout/item_user_month_evaluation_0".equals(tag)) {
          return new ItemUserMonthEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_month_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMONTHSCORE: {
        if ("layout/item_user_month_score_0".equals(tag)) {
          return new ItemUserMonthScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_month_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUESCOREMAINTAIN: {
        if ("layout/item_value_score_maintain_0".equals(tag)) {
          return new ItemValueScoreMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_score_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVALUESCORETITLE: {
        if ("layout/item_value_score_title_0".equals(tag)) {
          return new ItemValueScoreTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_score_title is invalid. Received: " + tag);
      }
    }
    // Returns null for ids in this block that have no case, that is 60 to 100, none of which the
    // lookup table produces.
    return null;
  }

  /**
   * Returns the binding for a single inflated root view, or null when layoutId is not one of this
   * table's layouts. The view must already carry its layout tag, and that tag must agree with
   * layoutId or the chosen case throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // One variable holds both values: the resource id until the lookup below replaces it with the
    // compact internal id.
    int internalId = layoutId;
    // A layout id of zero or less is never a key here, so it skips the lookup and falls through to
    // the final null.
    if (internalId > 0) {
      // SparseIntArray.get returns 0 for keys it does not hold. Any layout not listed in the
      // static block therefore becomes 0 here, and the next check sends it to the final return
      // null.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      if (internalId > 0) {
        // The tag is read only after the layout is known to belong here, so views from unknown
        // layouts never need a tag.
        final Object tag = view.getTag();
        // A null tag is rejected with a plain RuntimeException before dispatch, which gives a
        // separate message from the per-layout IllegalArgumentException that a wrong but non-null
        // tag produces.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // find which method will have it. -1 is necessary because first id starts with 1;
        int methodIndex = (internalId - 1) / 50;
        // methodIndex is (internalId - 1) / 50 in integer division, so ids 1 to 50 give 0 and ids
        // 51 to 100 give 1. For example, 50 gives 49 / 50 = 0 and 59 gives 58 / 50 = 1. Without
        // the minus one, id 50 would give 1 and land in the method that has no case for it.
        switch(methodIndex) {
          case 0: {
            // Ids 1 to 50: the call either returns a binding or throws on a tag mismatch.
            return internalGetViewDataBinding0(component, view, internalId, tag);
          }
          case 1: {
            // Ids 51 to 59: same contract as block 0.
            return internalGetViewDataBinding1(component, view, internalId, tag);
          }
        }
      }
    }
    // Unknown or non-positive layout ids, and any methodIndex without a case, end here with null
    // rather than an exception.
    return null;
  }

  /**
   * Handles layouts whose root is several views. For a non-empty array naming a layout in this
   * table, it only checks that the first view has a tag and then returns null, so none of these 59
   * layouts gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps that index in
    // bounds.
    if(views == null || views.length == 0) {
       return null;
    }
    int internalId = layoutId;
    if (internalId > 0) {
      // Same translation as the single-view overload: unknown layouts read back as 0 and skip the
      // tag check entirely.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      if (internalId > 0) {
        // Only the first view's tag is examined; the other views in the array are not read.
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        return null;
      }
    }
    // Non-positive or unknown layout ids also return null, so every path through this overload
    // that does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id. It returns 0 for a null tag or any
   * tag not in InnerLayoutIdLookup, so callers read 0 as "unknown", just as getDataBinder does
   * with internal ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never causes InnerLayoutIdLookup to be
    // loaded. The result would be 0 either way, since HashMap accepts a null key and returns null
    // for it here.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, which fills all 59
    // entries before get answers. Matching is by exact string, so "layout/item_file_0" finds
    // item_file while "layout/item_file" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a numeric binding variable id from 0 to 33 in InnerBrLookup.
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below. A new list and new mapper instances are built on
    // every call, so a caller may keep or change the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx.databinding.library.baseAdapters package, added first and created
    // with its no-argument constructor; this class passes it no state.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package. Both dependencies are written with fully qualified
    // names because each class is also called DataBinderMapperImpl and would clash with this
    // class's own name if imported.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by numeric id, and only convertBrIdToString reads it. As a
   * static nested class it is initialized on first use, so the table is not built until a name is
   * first requested.
   */
  private static class InnerBrLookup {
    /**
     * Holds 34 entries keyed 0 to 33 without gaps, so a SparseArray with this initial capacity
     * holds them all without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is "_all". From id 1 on, the names follow character order, which puts uppercase
      // "DepartmentData" at 1 ahead of the lowercase names. It and "departmentData" at 14 are
      // separate keys that differ only in case.
      sKeys.put(0, "_all");
      sKeys.put(1, "DepartmentData");
      sKeys.put(2, "abilityBean");
      sKeys.put(3, "annexFile");
      sKeys.put(4, "approvalBean");
      sKeys.put(5, "approvalProcess");
      sKeys.put(6, "approvalProcessBean");
      sKeys.put(7, "approveFlowsBean");
      sKeys.put(8, "authorityData");
      sKeys.put(9, "authorityType");
      sKeys.put(10, "barReportBean");
      sKeys.put(11, "bean");
      sKeys.put(12, "comment");
      sKeys.put(13, "data");
      sKeys.put(14, "departmentData");
      sKeys.put(15, "employeeData");
      sKeys.put(16, "enterpriseData");
      sKeys.put(17, "extFiles");
      sKeys.put(18, "file");
      sKeys.put(19, "fileDocBean");
      sKeys.put(20, "folder");
      sKeys.put(21, "honourData");
      sKeys.put(22, "personneData");
      sKeys.put(23, "pkDdata");
      sKeys.put(24, "saleBean");
      sKeys.put(25, "saleChanceBean");
      sKeys.put(26, "saleChanceDetailsBean");
      sKeys.put(27, "score");
      sKeys.put(28, "stateBean");
      sKeys.put(29, "type");
      sKeys.put(30, "userEvaluationBean");
      sKeys.put(31, "userRole");
      sKeys.put(32, "userScoreBean");
      // The last id is 33. Any id above it, or below 0, has no entry and yields null from
      // convertBrIdToString.
      sKeys.put(33, "valueScore");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId, the opposite direction from the tag
   * checks in the case methods. Like InnerBrLookup, it is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Tag strings are the keys, one per layout, giving 59 entries with no duplicates. Each string
     * must match the literal its layout's case compares against, or getLayoutId and getDataBinder
     * would disagree about that view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key has the form "layout/" + resource name + "_0", the same text the switch cases
      // test. The fully qualified R class is the same com.valvidex.hiwork.R that the other tables
      // use unqualified, since this class sits in that package.
      sKeys.put("layout/activity_app_manger_0", com.valvidex.hiwork.R.layout.activity_app_manger);
      sKeys.put("layout/activity_approval_process_0", com.valvidex.hiwork.R.layout.activity_approval_process);
      sKeys.put("layout/activity_audit_data_0", com.valvidex.hiwork.R.layout.activity_audit_data);
      sKeys.put("layout/activity_authority_assignment_0", com.valvidex.hiwork.R.layout.activity_authority_assignment);
      sKeys.put("layout/activity_authority_edit_0", com.valvidex.hiwork.R.layout.activity_authority_edit);
      sKeys.put("layout/activity_create_sale_chance_0", com.valvidex.hiwork.R.layout.activity_create_sale_chance);
      sKeys.put("layout/activity_department_level_0", com.valvidex.hiwork.R.layout.activity_department_level);
      sKeys.put("layout/activity_enterprise_create_0", com.valvidex.hiwork.R.layout.activity_enterprise_create);
      sKeys.put("layout/activity_login2_0", com.valvidex.hiwork.R.layout.activity_login2);
      sKeys.put("layout/activity_monthly_evaluation_0", com.valvidex.hiwork.R.layout.activity_monthly_evaluation);
      sKeys.put("layout/activity_monthly_score_0", com.valvidex.hiwork.R.layout.activity_monthly_score);
      sKeys.put("layout/activity_myproject_comment_0", com.valvidex.hiwork.R.layout.activity_myproject_comment);
      sKeys.put("layout/activity_new_process_approval_0", com.valvidex.hiwork.R.layout.activity_new_process_approval);
      sKeys.put("layout/activity_project_comment_0", com.valvidex.hiwork.R.layout.activity_project_comment);
      sKeys.put("layout/activity_register_0", com.valvidex.hiwork.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.valvidex.hiwork.R.layout.activity_reset_password);
      sKeys.put("layout/activity_sale_chance_details_0", com.valvidex.hiwork.R.layout.activity_sale_chance_details);
      sKeys.put("layout/activity_search_0", com.valvidex.hiwork.R.layout.activity_search);
      sKeys.put("layout/item_ability_details_0", com.valvidex.hiwork.R.layout.item_ability_details);
      sKeys.put("layout/item_annex_file_0", com.valvidex.hiwork.R.layout.item_annex_file);
      sKeys.put("layout/item_annex_file_list_0", com.valvidex.hiwork.R.layout.item_annex_file_list);
      sKeys.put("layout/item_annex_image_0", com.valvidex.hiwork.R.layout.item_annex_image);
      sKeys.put("layout/item_annex_video_0", com.valvidex.hiwork.R.layout.item_annex_video);
      sKeys.put("layout/item_approval_0", com.valvidex.hiwork.R.layout.item_approval);
      sKeys.put("layout/item_approval_process_0", com.valvidex.hiwork.R.layout.item_approval_process);
      sKeys.put("layout/item_authority_list_0", com.valvidex.hiwork.R.layout.item_authority_list);
      sKeys.put("layout/item_authority_list2_0", com.valvidex.hiwork.R.layout.item_authority_list2);
      sKeys.put("layout/item_bar_report_0", com.valvidex.hiwork.R.layout.item_bar_report);
      sKeys.put("layout/item_deaprtment_list_0", com.valvidex.hiwork.R.layout.item_deaprtment_list);
      sKeys.put("layout/item_employee_0", com.valvidex.hiwork.R.layout.item_employee);
      sKeys.put("layout/item_employee_ability_0", com.valvidex.hiwork.R.layout.item_employee_ability);
      sKeys.put("layout/item_employee_list_0", com.valvidex.hiwork.R.layout.item_employee_list);
      sKeys.put("layout/item_employee_time_0", com.valvidex.hiwork.R.layout.item_employee_time);
      sKeys.put("layout/item_enterprise_review_0", com.valvidex.hiwork.R.layout.item_enterprise_review);
      sKeys.put("layout/item_file_0", com.valvidex.hiwork.R.layout.item_file);
      sKeys.put("layout/item_file_comment_0", com.valvidex.hiwork.R.layout.item_file_comment);
      sKeys.put("layout/item_folder_0", com.valvidex.hiwork.R.layout.item_folder);
      sKeys.put("layout/item_his_comment_0", com.valvidex.hiwork.R.layout.item_his_comment);
      sKeys.put("layout/item_honour_0", com.valvidex.hiwork.R.layout.item_honour);
      sKeys.put("layout/item_last_project_comment_0", com.valvidex.hiwork.R.layout.item_last_project_comment);
      sKeys.put("layout/item_my_project_comment_0", com.valvidex.hiwork.R.layout.item_my_project_comment);
      sKeys.put("layout/item_other_project_comment_0", com.valvidex.hiwork.R.layout.item_other_project_comment);
      sKeys.put("layout/item_personnel_0", com.valvidex.hiwork.R.layout.item_personnel);
      sKeys.put("layout/item_personnel_statistical_analysis_0", com.valvidex.hiwork.R.layout.item_personnel_statistical_analysis);
      sKeys.put("layout/item_pk_data_0", com.valvidex.hiwork.R.layout.item_pk_data);
      sKeys.put("layout/item_presale_state_0", com.valvidex.hiwork.R.layout.item_presale_state);
      sKeys.put("layout/item_project_comment_0", com.valvidex.hiwork.R.layout.item_project_comment);
      sKeys.put("layout/item_report_list_0", com.valvidex.hiwork.R.layout.item_report_list);
      sKeys.put("layout/item_role_assign_0", com.valvidex.hiwork.R.layout.item_role_assign);
      sKeys.put("layout/item_sale_analysis_0", com.valvidex.hiwork.R.layout.item_sale_analysis);
      sKeys.put("layout/item_sale_chance_list_0", com.valvidex.hiwork.R.layout.item_sale_chance_list);
      sKeys.put("layout/item_sale_report_sheet_0", com.valvidex.hiwork.R.layout.item_sale_report_sheet);
      sKeys.put("layout/item_sale_week_report_0", com.valvidex.hiwork.R.layout.item_sale_week_report);
      sKeys.put("layout/item_sale_week_report_view_0", com.valvidex.hiwork.R.layout.item_sale_week_report_view);
      sKeys.put("layout/item_train_list_0", com.valvidex.hiwork.R.layout.item_train_list);
      sKeys.put("layout/item_user_month_evaluation_0", com.valvidex.hiwork.R.layout.item_user_month_evaluation);
      sKeys.put("layout/item_user_month_score_0", com.valvidex.hiwork.R.layout.item_user_month_score);
      sKeys.put("layout/item_value_score_maintain_0", com.valvidex.hiwork.R.layout.item_value_score_maintain);
      // The last of 59 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch also
      // needs its tag here, or getLayoutId returns 0 for it.
      sKeys.put("layout/item_value_score_title_0", com.valvidex.hiwork.R.layout.item_value_score_title);
    }
  }
}
