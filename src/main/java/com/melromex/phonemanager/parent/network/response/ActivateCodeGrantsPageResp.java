package com.melromex.phonemanager.parent.network.response;

import java.util.List;

/**
 * Page of pre-authorization grants, in the agent page shape {current,pages,size,total,records}.
 */
public class ActivateCodeGrantsPageResp {
    public int current;
    public int pages;
    public int size;
    public int total;
    public List<ActivateCodeGrantsResp> records;
}
