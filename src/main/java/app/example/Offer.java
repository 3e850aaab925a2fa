/*
 * Keeps four string values given at construction and exposes them read-only. Amount is a string
 * too, so OfferAdapter shows it exactly as it was passed, with no number formatting.
 */
package app.example;

/**
 * One offer from the server's offers list; the list shows its title, detail and amount and opens
 * its link.
 */
public class Offer {
    private String title;
    private String detail;
    private String link;
    private String amount;

    /**
     * The kept arguments are stored as given, nulls included; nothing is checked or trimmed.
     */
    public Offer(String id, String title, String detail, String link, String amount, String flag,
                 String createdDate, String image) {
        this.title = title;
        this.detail = detail;
        this.link = link;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getLink() {
        return link;
    }

    public String getAmount() {
        return amount;
    }
}
