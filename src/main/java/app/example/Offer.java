package app.example;

/**
 * One offer from the server's offers list.
 */
public class Offer {
    private String id;
    private String title;
    private String detail;
    private String link;
    private String amount;
    private String flag;
    private String createdDate;
    private String image;

    public Offer(String id, String title, String detail, String link, String amount, String flag,
                 String createdDate, String image) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.link = link;
        this.amount = amount;
        this.flag = flag;
        this.createdDate = createdDate;
        this.image = image;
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
