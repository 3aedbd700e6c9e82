/*
 * Groups two lists, MotionParentRunResp entries and SportTodayResp entries, with two overall
 * double values. Each MotionParentRunResp holds one plan's ids, int type codes, week, month and
 * overall objectives, days to plan end and a running total. Nothing here computes runMotionValue
 * or skipMotionValue from the lists; every value is stored as supplied.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class MotionplanRecordsResp {

    /**
     * Both list fields are null until set, and each setter stores the caller's list itself rather
     * than a copy.
     */
    private List<MotionParentRunResp> motionParentRunRespVoList;
    private List<SportTodayResp> motionTotayRespVoList;
    private double runMotionValue;
    private double skipMotionValue;

    public List<MotionParentRunResp> getMotionParentRunRespVoList() {
        return motionParentRunRespVoList;
    }

    /**
     * Returns the same list object passed to setMotionTotayRespVoList, so changes through either
     * reference are shared.
     */
    public List<SportTodayResp> getMotionTotayRespVoList() {
        return motionTotayRespVoList;
    }

    public double getRunMotionValue() {
        return runMotionValue;
    }

    public double getSkipMotionValue() {
        return skipMotionValue;
    }

    public void setMotionParentRunRespVoList(List<MotionParentRunResp> motionParentRunRespVoList) {
        this.motionParentRunRespVoList = motionParentRunRespVoList;
    }

    public void setMotionTotayRespVoList(List<SportTodayResp> motionTotayRespVoList) {
        this.motionTotayRespVoList = motionTotayRespVoList;
    }

    public void setRunMotionValue(double runMotionValue) {
        this.runMotionValue = runMotionValue;
    }

    public void setSkipMotionValue(double skipMotionValue) {
        this.skipMotionValue = skipMotionValue;
    }

    /**
     * Static nested, so entries are built without an outer instance; it holds both an id and a
     * motionPlanId, which this class never compares.
     */
    public static class MotionParentRunResp {

        private double averagePerDayValue;
        private long id;
        private double monthObjective;
        /**
         * motionCycleType and motionType are int codes with no constants here; any value is
         * accepted.
         */
        private int motionCycleType;
        private long motionPlanId;
        private int motionType;
        private double overallObjective;
        private int planEndDays;
        /**
         * Not summed from anything: a weekObjective of 20 and a monthObjective of 80 leave
         * totalMotionValue at 0 until setTotalMotionValue runs.
         */
        private double totalMotionValue;
        private double weekObjective;

        public double getAveragePerDayValue() {
            return averagePerDayValue;
        }

        public long getId() {
            return id;
        }

        public double getMonthObjective() {
            return monthObjective;
        }

        public int getMotionCycleType() {
            return motionCycleType;
        }

        public long getMotionPlanId() {
            return motionPlanId;
        }

        public int getMotionType() {
            return motionType;
        }

        public double getOverallObjective() {
            return overallObjective;
        }

        public int getPlanEndDays() {
            return planEndDays;
        }

        public double getTotalMotionValue() {
            return totalMotionValue;
        }

        public double getWeekObjective() {
            return weekObjective;
        }

        public void setAveragePerDayValue(double averagePerDayValue) {
            this.averagePerDayValue = averagePerDayValue;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMonthObjective(double monthObjective) {
            this.monthObjective = monthObjective;
        }

        public void setMotionCycleType(int motionCycleType) {
            this.motionCycleType = motionCycleType;
        }

        public void setMotionPlanId(long motionPlanId) {
            this.motionPlanId = motionPlanId;
        }

        public void setMotionType(int motionType) {
            this.motionType = motionType;
        }

        public void setOverallObjective(double overallObjective) {
            this.overallObjective = overallObjective;
        }

        public void setPlanEndDays(int planEndDays) {
            this.planEndDays = planEndDays;
        }

        public void setTotalMotionValue(double totalMotionValue) {
            this.totalMotionValue = totalMotionValue;
        }

        public void setWeekObjective(double weekObjective) {
            this.weekObjective = weekObjective;
        }
    }

}
