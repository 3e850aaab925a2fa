/*
 * One shared instance holds a fixed colour, built once from the RGB components 0x1A, 0x23 and
 * 0x7E.
 */
package app.example;

import android.graphics.Color;

/**
 * The colour of the user's letter tile in the drawer header.
 */
public class AvatarConfig {

    public static final AvatarConfig instance = new AvatarConfig();

    private final int color = Color.rgb(0x1A, 0x23, 0x7E);

    public int getColor() {
        return color;
    }
}
