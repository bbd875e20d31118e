/*
 * Carries one user's yearly summary: how long they have been with the company, projects, time
 * figures, trips, last work, overtime, sale team counts and monthly assessment scores. Values are
 * only stored and returned, and nothing is computed or cross-checked. String getters return "" for
 * null, except the three Sale3Teams getters, which return "0" so an unset value reads as a zero
 * count. The fields from lastWorkProject onward are declared at the end of the class, below their
 * accessors.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;

public class AnnualReportBean implements Serializable {

    /**
     * joinedYears, joinedMonths and joinedAllDays are independent ints. Setting one does not
     * update the others.
     */
    private int joinedYears;
    private int joinedMonths;
    private int joinedAllDays;
    private String joinedDate;
    private String newYearMessageWrited;
    /**
     * The project list is a single String, kept separately from the int joinedProjectCount.
     * Neither is derived from the other, so they must be set together to match.
     */
    private String joinedProjects;
    private int joinedProjectCount;
    /**
     * Time figures are bare ints with no unit fixed in this class. They read 0 when never set.
     */
    private int takeUpTime;
    private int longestTakeUpTime;
    private String longestTakeUpTimeProject;
    /**
     * tripCities is one String, not a list. Any splitting into cities happens outside this class.
     */
    private String tripCities;
    private String tripLongestCity;
    private int tripLongestTime;
    private String lastWorkTime;

    public int getJoinedYears() {
        return joinedYears;
    }

    public void setJoinedYears(int joinedYears) {
        this.joinedYears = joinedYears;
    }

    public int getJoinedMonths() {
        return joinedMonths;
    }

    public void setJoinedMonths(int joinedMonths) {
        this.joinedMonths = joinedMonths;
    }

    public int getJoinedAllDays() {
        return joinedAllDays;
    }

    public void setJoinedAllDays(int joinedAllDays) {
        this.joinedAllDays = joinedAllDays;
    }

    public String getJoinedDate() {
        return joinedDate == null ? "" : joinedDate;
    }

    public void setJoinedDate(String joinedDate) {
        this.joinedDate = joinedDate;
    }

    public String getNewYearMessageWrited() {
        return newYearMessageWrited == null ? "" : newYearMessageWrited;
    }

    public void setNewYearMessageWrited(String newYearMessageWrited) {
        this.newYearMessageWrited = newYearMessageWrited;
    }

    public String getJoinedProjects() {
        return joinedProjects == null ? "" : joinedProjects;
    }

    public void setJoinedProjects(String joinedProjects) {
        this.joinedProjects = joinedProjects;
    }

    public int getJoinedProjectCount() {
        return joinedProjectCount;
    }

    public void setJoinedProjectCount(int joinedProjectCount) {
        this.joinedProjectCount = joinedProjectCount;
    }

    public int getTakeUpTime() {
        return takeUpTime;
    }

    public void setTakeUpTime(int takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    public int getLongestTakeUpTime() {
        return longestTakeUpTime;
    }

    public void setLongestTakeUpTime(int longestTakeUpTime) {
        this.longestTakeUpTime = longestTakeUpTime;
    }

    public String getLongestTakeUpTimeProject() {
        return longestTakeUpTimeProject == null ? "" : longestTakeUpTimeProject;
    }

    public void setLongestTakeUpTimeProject(String longestTakeUpTimeProject) {
        this.longestTakeUpTimeProject = longestTakeUpTimeProject;
    }

    public String getTripCities() {
        return tripCities == null ? "" : tripCities;
    }

    public void setTripCities(String tripCities) {
        this.tripCities = tripCities;
    }

    public String getTripLongestCity() {
        return tripLongestCity == null ? "" : tripLongestCity;
    }

    public void setTripLongestCity(String tripLongestCity) {
        this.tripLongestCity = tripLongestCity;
    }

    public int getTripLongestTime() {
        return tripLongestTime;
    }

    public void setTripLongestTime(int tripLongestTime) {
        this.tripLongestTime = tripLongestTime;
    }

    public String getLastWorkTime() {
        return lastWorkTime == null ? "" : lastWorkTime;
    }

    public void setLastWorkTime(String lastWorkTime) {
        this.lastWorkTime = lastWorkTime;
    }

    public String getLastWorkProject() {
        return lastWorkProject == null ? "" : lastWorkProject;
    }

    public void setLastWorkProject(String lastWorkProject) {
        this.lastWorkProject = lastWorkProject;
    }

    public int getWorkOvertime() {
        return workOvertime;
    }

    public void setWorkOvertime(int workOvertime) {
        this.workOvertime = workOvertime;
    }

    public String getJoinedSale3Teams() {
        // Falls back to "0" rather than "". A caller parsing the text as a number gets 0 for an
        // unset value instead of a parse failure on an empty string.
        return joinedSale3Teams == null ? "0" : joinedSale3Teams;
    }

    public void setJoinedSale3Teams(String joinedSale3Teams) {
        this.joinedSale3Teams = joinedSale3Teams;
    }

    public String getWonSale3Teams() {
        return wonSale3Teams == null ? "0" : wonSale3Teams;
    }

    public void setWonSale3Teams(String wonSale3Teams) {
        this.wonSale3Teams = wonSale3Teams;
    }

    public String getFailedSale3Teams() {
        return failedSale3Teams == null ? "0" : failedSale3Teams;
    }

    public void setFailedSale3Teams(String failedSale3Teams) {
        this.failedSale3Teams = failedSale3Teams;
    }

    /**
     * Score getters return the raw double, which is 0.0 when never set. A real zero score and a
     * missing one cannot be told apart.
     */
    public double getHighestMonthAssessScore() {
        return highestMonthAssessScore;
    }

    public void setHighestMonthAssessScore(double highestMonthAssessScore) {
        this.highestMonthAssessScore = highestMonthAssessScore;
    }

    public double getLowestMonthAssessScore() {
        return lowestMonthAssessScore;
    }

    public void setLowestMonthAssessScore(double lowestMonthAssessScore) {
        this.lowestMonthAssessScore = lowestMonthAssessScore;
    }

    public double getAvgMonthAssessScore() {
        return avgMonthAssessScore;
    }

    public void setAvgMonthAssessScore(double avgMonthAssessScore) {
        this.avgMonthAssessScore = avgMonthAssessScore;
    }

    public int getMonthAssessScoreRate() {
        return monthAssessScoreRate;
    }

    public void setMonthAssessScoreRate(int monthAssessScoreRate) {
        this.monthAssessScoreRate = monthAssessScoreRate;
    }

    /**
     * Fields backing the accessors above. Reference types start as null and numbers as 0.
     */
    private String lastWorkProject;
    private int workOvertime;
    private String joinedSale3Teams;
    private String wonSale3Teams;
    private String failedSale3Teams;
    private double highestMonthAssessScore;
    private double lowestMonthAssessScore;
    private double avgMonthAssessScore;
    private int monthAssessScoreRate;

}
