/*
 * Carries one controlled module's id, code, category, name and icon as public fields.
 */
package com.melromex.phonemanager.parent.entity;

public class VipControlledModuleEntity {
    public long id;
    public String moduleCode;
    public long moduleCategory;
    public String moduleName;
    public String moduleIcon;
}
