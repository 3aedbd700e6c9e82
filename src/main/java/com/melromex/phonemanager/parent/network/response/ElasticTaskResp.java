/*
 * Bundles an exempt date string, a list of ElasticTaskConfResp configurations and a list of
 * FleTaskAppEntity entries, each behind a getter and setter.
 */
package com.melromex.phonemanager.parent.network.response;

import com.melromex.phonemanager.parent.entity.FleTaskAppEntity;

import java.util.List;

public class ElasticTaskResp {
    /**
     * The exempt date is a plain string; nothing here parses it.
     */
    private String elasticityExemptDate;//弹性豁免日
    private List<ElasticTaskConfResp> elasticTaskConfList;//弹性时间的配置
    /**
     * Both lists are returned and stored by reference, so the caller and this object share the
     * same list, and either one can be null until set.
     */
    private List<FleTaskAppEntity> elasticTaskRespVos;

    public List<ElasticTaskConfResp> getElasticTaskConfList() {
        return elasticTaskConfList;
    }

    public List<FleTaskAppEntity> getElasticTaskRespVos() {
        return elasticTaskRespVos;
    }

    public String getElasticityExemptDate() {
        return elasticityExemptDate;
    }

    public void setElasticTaskConfList(List<ElasticTaskConfResp> elasticTaskConfList) {
        this.elasticTaskConfList = elasticTaskConfList;
    }

    public void setElasticTaskRespVos(List<FleTaskAppEntity> elasticTaskRespVos) {
        this.elasticTaskRespVos = elasticTaskRespVos;
    }

    public void setElasticityExemptDate(String elasticityExemptDate) {
        this.elasticityExemptDate = elasticityExemptDate;
    }
}
