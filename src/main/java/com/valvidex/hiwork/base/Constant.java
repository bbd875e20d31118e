/*
 * App-wide configuration held in static fields. It covers server base addresses, endpoint paths
 * and handler names, Intent and preference keys, MIME types, role names and gesture-lock settings.
 * It also holds mutable session state, such as the token, machine id, current user beans and role
 * flags, which other classes read and overwrite. Each base address passes through backend() and
 * stays unchanged unless the hiwork.backend system property is set. Derived endpoint strings are
 * concatenated once during class initialisation, so later reassigning a non-final base field does
 * not change endpoints already built from it.
 */
package com.valvidex.hiwork.base;

import android.os.Environment;

import com.valvidex.hiwork.bean.UserInfoBean;
import com.valvidex.hiwork.bean.UserInfoBean2;
import com.valvidex.hiwork.saleTriangle.bean.UserRoleBean;

import java.util.List;

public class Constant {
    /**
     * Static initialisers run in textual order, so every base address has to stay declared above
     * the fields that concatenate it.
     */
    public static String BASE_URL = backend("http://203.0.113.10/");
    public static String BASE_OA_URL = backend("https://oa.company.example/");
    public static String BASE_OA_JAVA_URL = backend("http://203.0.113.10:8085/");
    public static String BASE_PMS_URL = backend("http://pm.company.example:8088/");
    public static String BASE_URL2 = backend("http://203.0.113.10:9085/");
    /**
     * The concatenation happens after backend() has rewritten the base, so the suffix "ZPhone/"
     * follows the rewritten path when the property is set.
     */
    public static String REQUEST_URL = BASE_URL + "ZPhone/";
    public static String REQUEST_OA_URL = BASE_OA_URL + "Api/";
    public static String REQUEST_PMS_URL = BASE_PMS_URL + "api/projectCost/";
    /**
     * This is final but is still computed at class load, so it reflects whatever backend()
     * returned then.
     */
    public static final String REQUEST_OA_SCORE = BASE_OA_JAVA_URL + "performance";
    public static final String REQUEST_INFORMATION = BASE_OA_JAVA_URL + "information";
    public static String BASE_SALE_THREE_JAVA_URL = backend("http://203.0.113.10:9002/");
    public static String BASE_WEB_UPLOAD_DATA = BASE_SALE_THREE_JAVA_URL + "sales3.upload/index.html?token=";

    public static String REQUEST_GLORY_CLOUD_DISK_URL = backend("http://203.0.113.10:8085/");
    public static String REQUEST_GLORY_CLOUD_DISK_FOLDER = REQUEST_GLORY_CLOUD_DISK_URL + "cdoc/folder/";
    public static String REQUEST_GLORY_CLOUD_DISK_DOCUMENT = REQUEST_GLORY_CLOUD_DISK_URL + "cdoc/document/";
    /**
     * The qualified name Constant.BASE_SALE_THREE_JAVA_URL gets past the compiler's
     * forward-reference check. If these lines were moved above that field, they would read null
     * and build strings starting with "null" instead of failing to compile.
     */
    public static final String REQUEST_SALE_THREE = Constant.BASE_SALE_THREE_JAVA_URL + "sales3/opportunity";
    public static final String REQUEST_SALE_THREE1 = Constant.BASE_SALE_THREE_JAVA_URL + "sales3/approveFlow";
    public static final String REQUEST_SALE_THREE2 = Constant.BASE_SALE_THREE_JAVA_URL + "sales3/user";
    public static final String REQUEST_SALE_THREE3 = Constant.BASE_SALE_THREE_JAVA_URL + "sales3/comm";

    public static String BASE_HIWORK_URL = backend("http://pm.company.example:8008/");
    public static String REQUEST_HIWORK_URL = BASE_HIWORK_URL + "opportunity/";
    /**
     * Mutable session flags that stay false until some code assigns them.
     */
    public static boolean IS_SALE_SUPPER_ROLE = false;
    public static boolean IS_SALE_GUIDE = false;
    public static boolean IS_SALE_PERSON = false;
    /**
     * SALES_ROLE stays null until it is assigned, so readers have to handle null.
     */
    public static List<UserRoleBean.UserRole> SALES_ROLE = null;

    /**
     * MACHINE_ID starts empty. BaseFragment.getUserInfo2 sets it to the user id, and getUserInfo
     * sends it.
     */
    public static String MACHINE_ID = "";
    public static String TOKEN = "";
    public static final String SPF_TOKEN = "spf_token";
    public static final String SPF_USERNAME = "userName";
    public static final String SPF_MACHINE_ID = "spf_machine_id";
    public static final String SPF_ORDER_ADDRESS = "spf_order_address";

    /**
     * SPF_NAME is the preferences file that BaseFragment writes the machine id into.
     */
    public static final String SPF_NAME = "HiWork";
    public static boolean IS_ADMIN = false;
    public static final String SUPER_ID = "031698";
    /**
     * Both user beans start as empty objects rather than null, so calling methods on them before
     * login does not fail on the bean itself. BaseFragment replaces them after a successful fetch.
     */
    public static UserInfoBean USERINFOBEAN = new UserInfoBean();
    public static UserInfoBean2 USERINFOBEAN2 = new UserInfoBean2();
    public static String REGISTRATION_ID = "";
    public static String WEEK_TYPE = "";
    public static int VERSION_CODE = 1;
    /**
     * AUTHORITY relies on BASE_URL2 being declared above it; the same holds for the cmp and klg
     * endpoints further down.
     */
    public static final String AUTHORITY = BASE_URL2 + "cmp/authority/";
    public static String ShAREPREFERENCES_NAME = "gloryHiWork_File";

    public static final String REQUEST_HELP = "HelpAndRewardHandler.ashx";
    public static final String REQUEST_SCAN_CUSTOMER = "opportunity";
    public static final String REQUEST_ONLINESTORE = "OnlineStoreHandler.ashx";
    public static final String REQUEST_USERMANGER = "UserManageHandler.ashx";
    public static final String REQUEST_BASEDATAHANDLER = "BaseDataHandler.ashx";
    public static final String REQUEST_PUSHMESSAGE = "PushMessageHandler.ashx";
    public static final String REQUEST_ACTIONCOMMENT = "ActionCommentHandler.ashx";
    public static final String REQUEST_DYNAMIC = "DynamicHandler.ashx";
    public static final String REQUEST_WORKPLAN = "WorkPlanHandler.ashx";
    public static final String REQUEST_PROJTASK = "ProjTaskHandler.ashx";
    public static final String REQUEST_PROJPLAN = "ProjPlanHandler.ashx";
    public static final String REQUEST_PROJCODE = "ProjCodeHandler.ashx";
    public static final String REQUEST_COMPANY = "CompanyHandler.ashx";
    public static final String REQUEST_CHAINNODE = "ChainNodeHandler.ashx";
    public static final String REQUEST_NODEACTION = "NodeActionHandler.ashx";
    public static final String REQUEST_WORKCHAIN = "WorkChainHandler.ashx";
    public static final String REQUEST_SUGGEST = "SuggestHandler.ashx";
    public static final String REQUEST_SUGGEST_COMMENT = "SuggestCommentHandler.ashx";
    public static final String REQUEST_WEEK_REPORT = "hiworkweek.ashx";


    public static final String DATA = "data";
    public static final String ID = "id";
    public static final String SEQ = "seq";
    public static final String OBJID = "objID";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String ACTIVITY_TYPE = "activityType";

    public static final String WHERE = "where";
    public static final String POSITION = "position";
    public static final String NODEID = "NodeID";
    //    选人回调
    public static final int EXECUTEUSERSELECTCODE = 19;
    //    选人回调
    public static final int EVALUATEUSERSELECTCODE = 20;
    //    工作计划返回
    public static final int NEWLYWORKTASKACTIVITYCODE = 21;
    //    任务详情
    public static final int WORKTASKDETAILSCODE = 22;

    /**
     * The external-storage path is read once, when the class loads, and is never refreshed.
     */
    public static final String SD_CARD_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();


    public static boolean isRealPhone = true;

    public static final String LIGHTER_NAME = "lighter";
    public static final String LIGHTER_VALUE = "lighter1.2";
    public static final String GUID_NAME = "guid";
    public static final String GUID_VALUE = "guid1.0";
    public static final boolean START_NEXT_VERSION = true;


    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String TXT = "text/plain";
    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String PDF = "application/pdf";
    public static final String PNG = "image/png";
    public static final String JPEG = "image/jpeg";
    public static final String VIDEO = "video/quicktime";
    /**
     * fileType and dataType are parallel arrays, where index i of one matches index i of the
     * other. For example, index 7 pairs "txt" with TXT, "text/plain". Both follow this order
     * rather than the order in which the MIME constants are declared.
     */
    public static final String[] fileType = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};

    public static final String[] dataType = {DOC, DOCX, XLS, XLSX, PPT, PPTX, PDF, TXT};

    /**
     * Each role constant's value is the same text as its name, for comparison with role strings.
     */
    public static final String SALES_PERSON = "SALES_PERSON";
    public static final String SALES_SUPPER_ROLE = "SALES_SUPPER_ROLE";
    public static final String SALES_DEPARTMENT_GM = "SALES_DEPARTMENT_GM";
    public static final String SALES_IC_DESIGN_GM = "SALES_IC_DESIGN_GM";
    public static final String SALES_VALUE_PMO = "SALES_VALUE_PMO";
    public static final String SALES_LAST_APPROVE_MAN = "SALES_LAST_APPROVE_MAN";
    public static final String SALES_ATTACHMENT_APPROVE = "SALES_ATTACHMENT_APPROVE";
    public static final String SALES_PERSON_GUIDE = "SALES_PERSON_GUIDE";
    public static final String SALES_PERSON_BEFORE = "SALES_PERSON_BEFORE";
    public static final String SALES_PERSON_BEFORE_WINDOW = "SALES_PERSON_BEFORE_WINDOW";
    public static final String SALES_BEFORE_PERSON_GUIDE = "SALES_BEFORE_PERSON_GUIDE";
    public static final String SALES_CARRY_PERSON = "SALES_CARRY_PERSON";
    public static final String SALES_CARRY_PERSON_GUIDE = "SALES_CARRY_PERSON_GUIDE";
    public static final String SALES_CARRY_PERSON_WINDOW = "SALES_CARRY_PERSON_WINDOW";

    //    是否需要手势密码
    public static boolean IS_NEED_GESTURE_PWD = false;
    /**
     * The lock requirement flags are mutable and default to false.
     */
    public static boolean IS_NEED_FINGER_PWD = false;
    /**
     * File-name and key pairs for the preferences that store the gesture and fingerprint lock
     * data.
     */
    public static final String GESTURE_SHARE_FILE_NAME = "GesturePwdFile";
    public static final String GESTURE_SHARE_DATA_NAME = "GesturePwdData";
    public static final String FINGER_PWD_SHARE_FILE_NAME = "FingerPwdFile";
    public static final String FINGER_PWD_SHARE_DATA_NAME = "FingerPwdData";
    /**
     * GESTURE_FLAG is a key, and the three GESTURE_FLAG_ values are the modes it can carry.
     */
    public static final String GESTURE_FLAG = "GestureFlag";
    public static final String GESTURE_FLAG_EDIT = "GestureEdit";
    public static final String GESTURE_FLAG_MODIFY = "GestureModify";
    public static final String GESTURE_FLAG_FIRST_EDIT = "GestureFirstEdit";
    //--------------------------手势密码-----------------------------！
    public static final int GESTURE_HEIGHT_GAP = 138;
    public static final int GESTURE_WIDTH_GAP = 98;
    /**
     * GESTURE_TIP is not final, so the default tip text can be replaced at runtime.
     */
    public static String GESTURE_TIP = "快乐工作，快乐生活";
    public static final String SF_TASK_REMIND_KEY = "task_remind";
    public static final String END_YEAR_REMIND = "end_year_remind";
    public static final String EVENT_USER_INFO = "event_user_info";
    /**
     * Point states 0, 1 and 2 are distinct codes, and any new state needs an unused number.
     */
    public static final int POINT_STATE_NORMAL = 0; // 默认状态
    public static final int POINT_STATE_SELECTED = 1; // 选中状态
    public static final int POINT_STATE_WRONG = 2; // 错误状态
    //    ---------------------------员工的信息查询地址------------！
    public static final String REGISTER = BASE_URL2 + "cmp/free-pass/";
    /**
     * Each employee query address is BASE_URL2 followed by "cmp/", a resource name and a trailing
     * slash.
     */
    public static final String USER = BASE_URL2 + "cmp/user/";
    public static final String ROLE = BASE_URL2 + "cmp/role/";
    public static final String DEPARTMENT = BASE_URL2 + "cmp/department/";
    public static final String EMPLOYEE = BASE_URL2 + "cmp/employee/";
    public static final String COMPANY = BASE_URL2 + "cmp/company/";
    public static final String PERSON = BASE_URL2 + "cmp/personalinfo/";

    //    ---------------------------pms的请求地址------------------------！
    public static String PROJECT_PMS_URL = BASE_PMS_URL + "api/projectHumanPower/";
    /**
     * The PMS addresses sit under BASE_PMS_URL's "api/" path, while the ability addresses below
     * use BASE_URL2's "klg/" path.
     */
    public static String PROJECT_PMS_REPORT_URL = BASE_PMS_URL + "api/operation/";
    public static String ABILITY_KLG_URL = BASE_URL2 + "klg/standardAbility/";
    public static String ABILITY_SUMMARY_KLG_URL = BASE_URL2 + "klg/employeeAbilitySummary/";
    public static String ABILITY_EXPERIENCE_KLG_URL = BASE_URL2 + "klg/personExperience/";
    public static String ABILITY_TYPE_KLG_URL = BASE_URL2 + "klg/employee-ability-details-type/";
    public static String ABILITY_COMPARE_KLG_URL = BASE_URL2 + "klg/employee-ability-details/";

    /**
     * A base address as the app uses it. Without the system property hiwork.backend the address
     * stays as written; with it (e.g. http://127.0.0.1:8099, the backend stand-in of a test run)
     * the request goes there instead, keeping the original server in the path:
     * http://203.0.113.10:9085/ becomes http://127.0.0.1:8099/203.0.113.10:9085/.
     */
    public static String backend(String url) {
        // The property is read on every call, but this class calls backend() only during its own
        // initialisation. The property therefore has to be set before Constant is first loaded.
        String to = System.getProperty("hiwork.backend");
        // A null or empty property returns the address unchanged.
        if (to == null || to.isEmpty()) return url;
        java.net.URI u = java.net.URI.create(url);
        return to.replaceAll("/+$", "") + "/" + u.getRawAuthority() + u.getRawPath();
    }

}
