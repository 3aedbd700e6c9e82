/*
 * Groups apps into three lists of PersonalAppEntity: disableAppList, noSetAppList and
 * toSetAppList, all as public fields.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class PersonalAppsEntity {

    /**
     * disableAppList : [{"appIcon":"dsdsds.png","appName":"应用名","appNameFirstLetter":"应用名首字母","categoryId":0,"description":"功能描述","disallow":0,"icon":"应用图标路径","isAllowSet":0,"isStudyApp":0,"limitTime":2000,"mustUsable":"0(否)、1(是) 是否必备应用","myAppId":"mydm的应用唯一标识","packageName":"com.app","personalAppId":"","type":0,"useCount":1,"useTime":1}]
     * noSetAppList : [{"appIcon":"dsdsds.png","appName":"应用名","appNameFirstLetter":"应用名首字母","categoryId":0,"description":"功能描述","disallow":0,"icon":"应用图标路径","isAllowSet":0,"isStudyApp":0,"limitTime":2000,"mustUsable":"0(否)、1(是) 是否必备应用","myAppId":"mydm的应用唯一标识","packageName":"com.app","personalAppId":"","type":0,"useCount":1,"useTime":1}]
     * toSetAppList : [{"appIcon":"dsdsds.png","appName":"应用名","appNameFirstLetter":"应用名首字母","categoryId":0,"description":"功能描述","disallow":0,"icon":"应用图标路径","isAllowSet":0,"isStudyApp":0,"limitTime":2000,"mustUsable":"0(否)、1(是) 是否必备应用","myAppId":"mydm的应用唯一标识","packageName":"com.app","personalAppId":"","type":0,"useCount":1,"useTime":1}]
     */

    public List<PersonalAppEntity> disableAppList;
    /**
     * Nothing here stops the same package from appearing in more than one list.
     */
    public List<PersonalAppEntity> noSetAppList;
    /**
     * The three lists are independent references, so changing one leaves the others unchanged.
     * With no initializer, each list stays null until it is assigned.
     */
    public List<PersonalAppEntity> toSetAppList;

}
