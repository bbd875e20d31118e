/*
 * Plain holder for one ranked list under wrmodel, whose entries are the row items of
 * RankScoreAdapter. Unlike the month entries, each entry carries its own rank, which the adapter
 * prints as the row's number. Name, department and score are text that the adapter shows as is.
 */
package com.valvidex.hiwork.home.index.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The weekly score ranking (performance/getTopTenScore, getLastTenScore). Body:
 * {"wrmodel":[{"empid","name","score","department","rank"}]}. ScoreRankFragment also fills
 * entries from MonthRankBean, numbering rank from 1.
 */
public class ScroeRankBean implements Serializable {

    private List<WrmodelBean> wrmodel;

    public List<WrmodelBean> getWrmodel() {
        return wrmodel;
    }

    public void setWrmodel(List<WrmodelBean> wrmodel) {
        this.wrmodel = wrmodel;
    }

    /**
     * One ranked employee.
     */
    public static class WrmodelBean implements Serializable {

        private String empid;
        /**
         * RankScoreAdapter turns null into empty text and takes the first character as the avatar;
         * a name "AB" gives avatar "A" and row text "AB(empid)".
         */
        private String name;
        /**
         * Passed straight to setText by RankScoreAdapter, which shows it only while scores are
         * visible.
         */
        private String score;
        private String department;
        /**
         * Printed with String.valueOf, so an entry whose rank was never set shows 0. Entries built
         * from the month list are numbered from 1, so the third top10 entry gets 3.
         */
        private int rank;

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
