/*
 * Pairs one plan record with a list of PromiseEntity items.
 */
package com.melromex.phonemanager.parent.entity;

import java.util.List;

public class PromiseRecordDetailsEntity {
    public PromiseRecordEntity plan;
    public List<PromiseEntity> promises;
}
