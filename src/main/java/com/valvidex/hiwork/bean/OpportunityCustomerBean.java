package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customers (opportunity/getClientNameById) or one customer's opportunities
 * (opportunity/getOpportunityByClientOnService). Body: {"wrmodel":[{...}]}.
 */
public class OpportunityCustomerBean implements Serializable {

    private List<WrmodelBean> wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    /**
     * A customer, or an opportunity of a customer. Passed back from SelectCustomerActivity in the
     * "data" extra (and the opportunity list in "content").
     */
    public static class WrmodelBean implements Serializable {

        private String clientName;
        private String opportunityName;
        private String opportunityID;

        public WrmodelBean(String clientName, String opportunityName) {
            this.clientName = clientName;
            this.opportunityName = opportunityName;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getOpportunityName() {
            return opportunityName;
        }

        public void setOpportunityName(String opportunityName) {
            this.opportunityName = opportunityName;
        }

        public String getOpportunityID() {
            return opportunityID;
        }

        public void setOpportunityID(String opportunityID) {
            this.opportunityID = opportunityID;
        }
    }
}
