/*
 * Wraps a list of elastic task configuration entries for sending, using the response type
 * ElasticTaskConfResp as the element type; the list is null until set.
 */
package com.melromex.phonemanager.parent.network.req;

import com.melromex.phonemanager.parent.network.response.ElasticTaskConfResp;

import java.util.List;

public class ElasticTaskConfReq {
    private List<ElasticTaskConfResp> elasticTaskConfList;

    public List<ElasticTaskConfResp> getElasticTaskConfList() {
        return elasticTaskConfList;
    }

    public void setElasticTaskConfList(List<ElasticTaskConfResp> elasticTaskConfList) {
        this.elasticTaskConfList = elasticTaskConfList;
    }
}
