/*
 * Holds a display title and an icon resource id; both are fixed once the item is built.
 */
package app.example;

/**
 * One row of the drawer menu: the title it shows and its icon.
 */
public class DrawerItem {
    private String title;
    /**
     * An Android drawable resource id, resolved by whatever code draws the row.
     */
    private int iconResId;

    public DrawerItem(int id, String title, int iconResId) {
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
