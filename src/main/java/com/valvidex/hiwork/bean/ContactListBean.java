/*
 * Wraps a list of ContactBean entries. When the field is null, getContacts returns a new empty
 * list that is never stored, so additions to it are lost unless passed to setContacts.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactListBean implements Serializable {
    private List<ContactBean> Contacts;

    public List<ContactBean> getContacts() {
        return Contacts == null ? new ArrayList<ContactBean>() : Contacts;
    }

    public void setContacts(List<ContactBean> contacts) {
        this.Contacts = contacts;
    }

}
