package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The weekly-report models the user may write (OA hiworkweek.ashx GetWrmodel). Body:
 * {"Wrmodel":[{"Id":1,"Name":"工程"}, ...]}. Name is one of 销售, 工程, 职能.
 */
public class WeekModelListBean implements Serializable {

    private List<WrmodelBean> Wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return Wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        Wrmodel = wrmodel;
    }

    public static class WrmodelBean implements Serializable {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
