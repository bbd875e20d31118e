package com.valvidex.hiwork.bean;

import java.io.Serializable;

/**
 * The shop delivery address, kept in the "HiWork" preferences under "spf_order_address".
 * city is "province-city-area" as picked in SelectOderAddressActivity.
 */
public class OrderAddressBean implements Serializable {

    private String name;
    private String number;
    private String city;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
