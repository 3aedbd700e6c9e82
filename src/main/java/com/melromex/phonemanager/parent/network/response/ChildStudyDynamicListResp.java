/*
 * Holds a child's study activity: a dynamicType code and a list of DataBean entries, each with an
 * id, a plan name and a studied word count.
 */
package com.melromex.phonemanager.parent.network.response;

import java.util.List;

public class ChildStudyDynamicListResp {
    /**
     * Static nested entry type, so it can be created without an outer instance.
     */
    public static class DataBean {
        private int id;
        private String planName;
        private int studyWordNumber;

        public int getId() {
            return id;
        }

        public String getPlanName() {
            return planName;
        }

        public int getStudyWordNumber() {
            return studyWordNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setStudyWordNumber(int studyWordNumber) {
            this.studyWordNumber = studyWordNumber;
        }
    }

    /**
     * Null until set, so callers check it before iterating; the getter returns this same list, so
     * edits made through it change this object.
     */
    private List<DataBean> childStudyDynamicList;
    private int dynamicType;

    public List<DataBean> getChildStudyDynamicList() {
        return childStudyDynamicList;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setChildStudyDynamicList(List<DataBean> childStudyDynamicList) {
        this.childStudyDynamicList = childStudyDynamicList;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }
}
