package app.event;

/**
 * WeChat pay result: resultCode "0" paid, "-2" cancelled, anything else failed.
 */
public class PayResultEvent {
    public String resultCode;
}
