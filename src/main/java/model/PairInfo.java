package model;

/**
 * Wireless-debugging pairing data read from a screenshot: address, port and pairing code. The
 * screens differ in which code field they fill (code or pairCode).
 */
public class PairInfo {
    public String ip;
    public String port;
    public String code;
    public String pairCode;
}
