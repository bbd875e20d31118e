/*
 * Maps one registration row or, through records, a whole page, as a plain serializable bean with
 * no logic.
 */
package com.valvidex.hiwork.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A company registration. cmp/company/registerPage answers with a page of them:
 * {"records":[{"companyName":"...","companyEname":"...","companyType":"...",
 * "companyDimensions":"...","companyPromoterType":"...","registerDate":"..."}]}, so the page
 * and its records share this class. companyName is also the id sent to registerApprove.
 */
public class CompanyBean implements Serializable {

    /**
     * Every field is a String and stays null when its key is missing from a record.
     */
    private String companyName;
    private String companyEname;
    private String companyType;
    private String companyDimensions;
    private String companyPromoterType;
    /**
     * Kept as the text received, so ordering or comparing dates means parsing it first with the
     * format the server uses.
     */
    private String registerDate;
    /**
     * The page and its rows are the same type, so a row also has a records field, which is null
     * when its JSON has none. Code reading the page uses this list and ignores the page's other
     * fields.
     */
    private List<CompanyBean> records;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyEname() {
        return companyEname;
    }

    public void setCompanyEname(String companyEname) {
        this.companyEname = companyEname;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyDimensions() {
        return companyDimensions;
    }

    public void setCompanyDimensions(String companyDimensions) {
        this.companyDimensions = companyDimensions;
    }

    public String getCompanyPromoterType() {
        return companyPromoterType;
    }

    public void setCompanyPromoterType(String companyPromoterType) {
        this.companyPromoterType = companyPromoterType;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public List<CompanyBean> getRecords() {
        return records;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setRecords(List<CompanyBean> records) {
        this.records = records;
    }
}
