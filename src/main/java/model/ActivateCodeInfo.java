package model;

import java.util.List;

/**
 * One activation-code type of the agent (GET activatecodes/surplus): its goods id, name and
 * counts, plus the gifts that come with it. In an export record it also carries the code image
 * url.
 */
public class ActivateCodeInfo {
    public int id;
    public int code;
    public int type;
    public String name;
    public String title;
    public int count;
    public int surplusCount;
    public int availableCount;
    public int unitCount;
    public int deviceCount;
    public int giftCount;
    public List<GiftRecord> gifts;
    private String url;

    public String getUrl() {
        return url;
    }

    public static class GiftRecord {
        public int type;
        public int count;
        public String title;
        public String subtitle;
    }
}
