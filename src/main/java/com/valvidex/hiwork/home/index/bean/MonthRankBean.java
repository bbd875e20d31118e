/*
 * Plain holder for the month ranking: two lists that share one entry type, one for the top and one
 * for the bottom. Each page of the ranking screen reads the list for its side. Entries hold text
 * only, with no rank field, so any rank is added by whoever turns them into rows.
 */
package com.valvidex.hiwork.home.index.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The monthly score ranking (performance/rankingList). Body:
 * {"top10":[{...}],"lowest10":[{...}]}, each entry {"empid","empName","score","department"}.
 */
public class MonthRankBean implements Serializable {

    private List<RankBean> top10;
    /**
     * Null until set, like top10.
     */
    private List<RankBean> lowest10;

    public List<RankBean> getTop10() {
        return top10;
    }

    public void setTop10(List<RankBean> top10) {
        this.top10 = top10;
    }

    public List<RankBean> getLowest10() {
        return lowest10;
    }

    public void setLowest10(List<RankBean> lowest10) {
        this.lowest10 = lowest10;
    }

    /**
     * One ranked employee.
     */
    public static class RankBean implements Serializable {

        private String empid;
        /**
         * Named empName here but name in ScroeRankBean.WrmodelBean, so copying a month entry into
         * a weekly row means moving empName into setName.
         */
        private String empName;
        /**
         * Kept as text, the same type as the weekly entry's score, so it copies over without
         * conversion.
         */
        private String score;
        private String department;

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }
    }
}
