/*
 * Carries the per-call header fields exchanged with the server. Both constructors stamp a new
 * random UUID as TransactionID and fill MachineID and EmployeeID from shared Constant state.
 * Constant.USERINFOBEAN2 must therefore be populated before any header is built. Each String
 * getter maps null to an empty string and getSuccess maps null to false, so callers can compare
 * values without null checks.
 */
package com.valvidex.hiwork.bean.net;

import com.valvidex.hiwork.base.Constant;

import java.io.Serializable;
import java.util.UUID;

public class HeaderBean implements Serializable {

  public HeaderBean(String funcName) {
    FuncName = funcName;
    TransactionID = UUID.randomUUID().toString();
    // A MACHINE_ID shorter than six characters is replaced by a fixed six-digit default. For
    // example, "1234" becomes the default, while "1234567" is kept.
    MachineID = Constant.MACHINE_ID.length() < 6 ? "075611" : Constant.MACHINE_ID;
    EmployeeID = Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId();
  }

  /**
   * Works like the other constructor but leaves FuncName null, which getFuncName reports as an
   * empty string.
   */
  public HeaderBean() {
    TransactionID = UUID.randomUUID().toString();
    MachineID = Constant.MACHINE_ID.length() < 6 ? "075611" : Constant.MACHINE_ID;
    EmployeeID = Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId();
  }

  /**
   * ErrorCode : string
   * ReturnCode : 0
   * ChnInfo : string
   * EmployeeID : string
   * MachineID : string
   * Success : true
   * ErrorInfo : string
   * TransactionID : string
   * FuncName : string
   */

  private String ErrorCode;
  private int ReturnCode;
  private String ChnInfo;
  private String EmployeeID;
  private String MachineID;
  /**
   * Boxed, so an absent value stays null in the field, and only the getter turns it into false.
   */
  private Boolean Success;
  private String ErrorInfo;
  private String TransactionID;
  private String FuncName;

  public String getErrorCode() {
    return ErrorCode == null ? "" : ErrorCode;
  }

  public void setErrorCode(String ErrorCode) {
    this.ErrorCode = ErrorCode;
  }

  public int getReturnCode() {
    return ReturnCode;
  }

  public void setReturnCode(int ReturnCode) {
    this.ReturnCode = ReturnCode;
  }

  public String getChnInfo() {
    return ChnInfo == null ? "" : ChnInfo;
  }

  public void setChnInfo(String ChnInfo) {
    this.ChnInfo = ChnInfo;
  }

  public String getEmployeeID() {
    return EmployeeID == null ? "" : EmployeeID;
  }

  public void setEmployeeID(String EmployeeID) {
    this.EmployeeID = EmployeeID;
  }

  public String getMachineID() {
    return MachineID == null ? "" : MachineID;
  }

  public void setMachineID(String MachineID) {
    this.MachineID = MachineID;
  }

  public Boolean getSuccess() {
    return Success == null ? false : Success;
  }

  public void setSuccess(Boolean Success) {
    this.Success = Success;
  }

  public String getErrorInfo() {
    return ErrorInfo == null ? "" : ErrorInfo;
  }

  public void setErrorInfo(String ErrorInfo) {
    this.ErrorInfo = ErrorInfo;
  }

  public String getTransactionID() {
    return TransactionID == null ? "" : TransactionID;
  }

  public void setTransactionID(String TransactionID) {
    this.TransactionID = TransactionID;
  }

  public String getFuncName() {
    return FuncName == null ? "" : FuncName;
  }

  public void setFuncName(String FuncName) {
    this.FuncName = FuncName;
  }

  public String getUserName() {
    return MachineID == null ? "" : MachineID;
  }

  /**
   * Writes MachineID, and getUserName reads the same field, so the UserName and MachineID
   * accessors share one value.
   */
  public void setUserName(String UserName) {
    this.MachineID = UserName;
  }
}
