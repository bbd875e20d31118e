/*
 * Represents one contact: employee and machine IDs, name and its first letter, department, phone,
 * WeChat, email and icon, plus a selection flag. It extends BaseNode as a leaf for the
 * com.chad.library node lists. The four-argument constructor fills only ID, name, department and
 * icon, so the other fields stay null and their getters return "". ContactListBean wraps a list of
 * these.
 */
package com.valvidex.hiwork.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class ContactBean extends BaseNode implements Serializable{


    /**
     * Leaves every field null and isSelect false. Getters then return their fallbacks.
     */
    public ContactBean (){

    }

    public ContactBean(String EmployeeID,String EmployeeName,String DeptName,String Icon){
        this.EmployeeID=EmployeeID;
        this.EmployeeName=EmployeeName;
        this.DeptName=DeptName;
        this.Icon=Icon;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null means no children, so a contact is always a leaf node.
        return null;
    }

    private String EmployeeID;
    private String MachineID;
    private String EmployeeName;
    private String NameFirstWord;
    private String DeptName;
    private String Phone;
    private String WeChat;
    private String Email;
    private String Icon;

    public String getEmployeeID() {
        // A null or zero-length ID reads as a fixed fallback string, so callers never receive an
        // empty ID. An ID made only of spaces is returned as it is.
        return EmployeeID == null || EmployeeID.length() == 0 ? "999999" : EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getMachineID() {
        return MachineID == null ? "" : MachineID;
    }

    public void setMachineID(String machineID) {
        MachineID = machineID;
    }

    public String getEmployeeName() {
        return EmployeeName == null ? "" : EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    /**
     * NameFirstWord is stored as given. It is not derived from EmployeeName in this class.
     */
    public String getNameFirstWord() {
        return NameFirstWord == null ? "" : NameFirstWord;
    }

    public void setNameFirstWord(String nameFirstWord) {
        NameFirstWord = nameFirstWord;
    }

    public String getDeptName() {
        return DeptName == null ? "" : DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getPhone() {
        return Phone == null ? "" : Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getWeChat() {
        return WeChat == null ? "" : WeChat;
    }

    public void setWeChat(String weChat) {
        WeChat = weChat;
    }

    public String getEmail() {
        return Email == null ? "" : Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIcon() {
        return Icon == null ? "" : Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A plain flag defaulting to false. It is exposed through isSelect and setSelect.
     */
    private boolean isSelect;

}
