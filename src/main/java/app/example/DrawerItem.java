package app.example;

/**
 * One row of the drawer menu: an id, the title it shows and its icon.
 */
public class DrawerItem {
    private int id;
    private String title;
    private int iconResId;

    public DrawerItem(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
