/*
 * Holds a list of cities, each with an ID and a name. CityInfo.toString returns the name, so a
 * CityInfo can be used wherever text is taken from an object.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable {
    private List<CitiesBean.CityInfo> Cities;

    public List<CitiesBean.CityInfo> getCities() {
        // Unlike the list getters in the other beans, this returns the field unchanged, so it is
        // null until setCities is called.
        return Cities;
    }

    public void setCities(List<CitiesBean.CityInfo> cities) {
        this.Cities = cities;
    }

    public static class CityInfo implements Serializable {
        private int CityID;
        private String CityName;

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int cityID) {
            CityID = cityID;
        }

        public String getCityName() {
            return CityName == null ? "" : CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        @Override
        public String toString() {
            // Returns the raw field, so it is null when unset, whereas getCityName returns "" in
            // that case.
            return CityName;
        }
    }
}
