/*
 * A plain mutable holder whose three fields stay null until their setters are called.
 * NotificationAdapter opens url only when it is non-null and non-empty, and passes text and date
 * to TextView.setText as they are.
 */
package app.example;

/**
 * One notification: its text, the date it was created and an optional link.
 */
public class NotificationItem {
    private String text;
    private String date;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
