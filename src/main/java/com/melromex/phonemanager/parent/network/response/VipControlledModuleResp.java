/*
 * Groups a module category id and name with its list of controlled modules in public fields; the
 * list is null until assigned.
 */
package com.melromex.phonemanager.parent.network.response;

import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;

import java.util.List;

public class VipControlledModuleResp {
    /**
     * 分类id
     */
    public long moduleCategory;
    /**
     * 分类名
     */
    public String moduleCategoryName;

    /**
     * vip管控模块集合
     */
    public List<VipControlledModuleEntity> vipControlledModuleRespVoList;
}
