/*
 * Holds a response envelope with a header and a body, and turns it into a pass or fail result for
 * callers. isSuccess reads the header's success flag and can also require a non-null body, and a
 * non-empty one when the body is a list. On failure it shows a tip dialog through the given
 * FragmentManager. Known ChnInfo keys are translated into Chinese messages. A 401 error code with
 * no ChnInfo shows a toast and logs the user out instead of showing a dialog.
 */
package com.valvidex.hiwork.bean.net;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.valvidex.hiwork.base.App;
import com.valvidex.hiwork.utils.AppUtils;
import com.valvidex.hiwork.utils.DialogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralFragmentDialog;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ActivityManager;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponseBean<T> implements Serializable {
  private NetRequestBean<T> Response;
  /**
   * Transient, so the dialog is not serialized with the bean. It is replaced on each failure.
   */
  private transient FreeUI_GeneralFragmentDialog tipDialog;

  public NetRequestBean<T> getResponse() {
    return Response;
  }

  public void setResponse(NetRequestBean<T> response) {
    Response = response;
  }

  /**
   * 判断接口是否调用成功
   *
   * @param bodyIsNull 判断body是否为null，如果不判断就传false
   * @return 是否成功
   */
  public boolean isSuccess(boolean bodyIsNull, FragmentManager fragmentManager) {
    // getSuccess treats a missing flag as false, so a header without Success counts as a failure.
    if (Response.getHeader().getSuccess()) {
      if (!bodyIsNull) return true;
      if (Response.getBody() == null) {
        showFailDialog("暂无请求内容", fragmentManager);
        return false;
      }
      // Only ArrayList bodies get the emptiness check. Any other non-null body passes.
      if (Response.getBody() instanceof ArrayList) {
        if (((ArrayList) Response.getBody()).size() > 0) return true;
        showFailDialog("暂无请求数据", fragmentManager);
        return false;
      }
      return true;
    } else {
      // ChnInfo takes priority: when it is present, it is translated and shown, and ErrorCode is
      // read only when ChnInfo is empty.
      if (TextUtils.isEmpty(Response.getHeader().getChnInfo())) {
        if (Response.getHeader().getErrorCode().equals("401")) {
          FreeApi_ToastUtils.showFreeToast("token已过期,请重新登录", App.getInstance(), false, Toast.LENGTH_SHORT);
          AppUtils.loginOut(FreeApi_ActivityManager.getActivityManager().currentActivity());
        } else {
          showFailDialog(Response.getHeader().getErrorInfo(), fragmentManager);
        }
      } else {
        showFailDialog(getErrowMessage(Response.getHeader().getChnInfo()), fragmentManager);
      }
      return false;
    }
  }

  private String getErrowMessage(String key) {
    switch (key) {
      case "SYS_ERROR":
        return "系统异常";
      case "UN_KNOW_TRANS_ACTION_TYPE":
        return "未知的动作类型";
      case "HAS_NO_AUTHORITY":
        return "未授权";
      case "SAVE_ENTITY_ERROR":
        return "操作实例异常";
      case "CLIENT_OPERATION_ERROR":
        return "客户端操作异常";
      case "OBJECT_ID_IS_NULL":
        return "对象ID不存在";
      case "USER_NOT_EXIST":
        return "用户不存在";
      case "STATE_NOT_ALLOWED":
        return "实例状态不允许";
      case "OBJECT_NOT_EXIST":
        return "对象不存在";
      case "OPP_MULTIPLE_RECORDS":
        return "商机已存在";
      case "FIELD_CANNOT_EMPTY":
        return "属性不能为空";
      case "TOKEN_INVALID":
        return "Token验证失败";
      // Unknown keys are shown as they are; for example, a key "FOO" shows the dialog text "FOO".
      default:
        return key;
    }
  }

  private void showFailDialog(String failTip, FragmentManager fragmentManager) {
    tipDialog = DialogUtils.getDialogNoConfirmCallBack(failTip);
    tipDialog.show(fragmentManager, "DIALOG");
  }
}
