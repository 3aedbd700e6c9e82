package com.melromex.phonemanager.parent.entity;

import java.util.List;

/**
 * Public fields with no checks; nothing here enforces that the discount price or first price is
 * below the price.
 */
public class VipGoodEntity {
    public double shuyuCoin; // 舒鱼币

    public int vipGoodsId; // id
    public String name; // 名称
    public double price; // 价格
    public double discountPrice; // 折扣价格
    public double firstPrice; // 第一次折扣价格
    public String description; // 描述
    public String cornerScript; // 角标
    public int giveMonthCard; // 赠送课程 - 数字

    /**
     * Both lists stay null until filled, so callers must check before iterating.
     */
    public List<VipControlledModuleEntity> vipControlledModuleRespVoList; // 管控具体信息
    public List<VipGoodsGiftRespVo> vipGoodsGiftRespVoList; // vip礼物集合

    public static class VipGoodsGiftRespVo {
        public long moduleCategory; // 控制品类
        public int type; // 类型
        public long vipControlledModuleCombinationId; // id
        public String combinationName;
        public int giftDays; // 天数
        /**
         * Held as double, like the prices.
         */
        public double giftValue; // 差额（礼品差的管控体验+时间 可以替代的金额）
        /**
         * Held as text, unlike the long ids beside it.
         */
        public String vipControlledModuleId;
    }
}
