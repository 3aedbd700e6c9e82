package com.melromex.phonemanager.parent.entity;

/**
 * One subject filter chip of the video log; checked marks the selected one.
 */
public class DyMasterSubjectEntity {
    private String title;
    private boolean checked;

    public DyMasterSubjectEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
