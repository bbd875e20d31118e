/*
 * Holds one group name with its list of ability-name entries, the shape CustomAbilityPicker builds
 * from DownListBean data; the getters return empty values instead of null.
 */
package com.valvidex.hiwork.knowledgeMap.bean;

import java.util.ArrayList;
import java.util.List;

public class Ability {
    private String name;
    private List<AbilityName> abilityNames;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AbilityName> getAbilityNames() {
        // When unset, a new empty list is returned on each call and not stored, so items added to
        // it are lost; set the list first.
        return abilityNames == null ? new ArrayList<>() : abilityNames;
    }

    public void setAbilityNames(List<AbilityName> abilityNames) {
        this.abilityNames = abilityNames;
    }

    public static class AbilityName{
        private String abilityName;

        public String getAbilityName() {
            return abilityName == null ?"":abilityName;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }
    }
}
