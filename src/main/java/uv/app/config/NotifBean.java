package uv.app.config;

import java.io.Serializable;

/** One promotion or notification, as listed by NotificationActivity and shown by ViewNotifActivity. */
public class NotifBean implements Serializable {
    private String title, date, isBan, link, msg1, msg2;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    /** The banner: "1" opens the link in WebViewActivity, "2" in PromoWebActivity, else the text. */
    public String getIsBan() { return isBan; }
    public void setIsBan(String isBan) { this.isBan = isBan; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getMsg1() { return msg1; }
    public void setMsg1(String msg1) { this.msg1 = msg1; }
    public String getMsg2() { return msg2; }
    public void setMsg2(String msg2) { this.msg2 = msg2; }
}
