/*
 * Draws a filled tile (rectangle or rounded rectangle) with centered text and an optional darker
 * border. Callers get a builder from builder(), then call build(text, color, radius) or
 * create(text, color). Either call copies the builder's settings into an immutable drawable.
 * draw() first fills the shape through ShapeDrawable, then strokes the border, then paints the
 * text. Width, height or text size left at -1 are resolved from the current bounds at draw time.
 */
package app.example;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class LetterTileDrawable extends ShapeDrawable {
    private final Paint textPaint;
    private final Paint borderPaint;
    private final int color;
    private final RectShape shape;
    private final String text;
    private final int textSize;
    private final int height;
    private final int width;
    private final int borderWidth;
    private final float radius;

    /**
     * All settings are copied from the builder here, so changing or reusing the builder afterwards
     * does not affect drawables already built.
     */
    private LetterTileDrawable(LetterTileBuilder builder) {
        super(builder.shape);
        this.shape = builder.shape;
        this.height = builder.height;
        this.width = builder.width;
        this.radius = builder.radius;

        // Text
        this.text = builder.allCaps ? builder.text
                .toUpperCase() : builder.text;
        this.color = builder.color;
        this.textSize = builder.textSize;
        this.textPaint = new Paint();
        this.textPaint.setColor(builder.textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setFakeBoldText(builder.bold);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(builder.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStrokeWidth(builder.borderWidth);

        // border
        this.borderWidth = builder.borderWidth;
        this.borderPaint = new Paint();
        // The border colour is derived from the fill colour rather than set separately.
        this.borderPaint.setColor(darkenColor(this.color));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.borderWidth);

        // Initial color
        this.getPaint().setColor(this.color);
    }

    /**
     * Scales each RGB channel to 90%, truncating. For example, red 200 becomes 180 and 15 becomes
     * 13. Color.rgb sets the result fully opaque, so the fill's alpha is not carried over.
     */
    private int darkenColor(int color) {
        return Color.rgb((int) (Color.red(color) * 0.9f),
                (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f));
    }

    @Override
    public void draw(final Canvas canvas) {
        // The fill must come first so the border and text paint over it.
        super.draw(canvas);
        final Rect bounds = this.getBounds();

        // draw border
        if (this.borderWidth > 0) {
            drawBorder(canvas);
        }

        // Text coordinates below are relative to the tile's top-left corner. restoreToCount undoes
        // the translate so later drawing on the same canvas is unaffected.
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        // Fall back to the bounds where no fixed size is set
        final int width = this.width < 0 ? bounds.width() : this.width;
        final int height = this.height < 0 ? bounds.height() : this.height;
        // With no fixed text size, the size is half the smaller side. For example, a 100x60 tile
        // gets 30px text.
        final int fontSize = this.textSize < 0 ? (Math.min(width,
                height) / 2) : this.textSize;

        this.textPaint.setTextSize(fontSize);
        canvas.drawText(this.text,
                width / 2,
                (height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2f),
                textPaint);
        canvas.restoreToCount(count);
    }

    private void drawBorder(final Canvas canvas) {
        RectF rect = new RectF(this.getBounds());
        // Half the stroke lies outside the rect, so insetting by half the width keeps the border
        // inside the bounds. Integer division means a 3px border insets by 1.
        rect.inset(this.borderWidth / 2, this.borderWidth / 2);

        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    /**
     * Only the text paint changes. The fill and border keep their own alpha and colour filter.
     */
    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Returns the builder default of -1 unless a width was set, and -1 tells the platform there is
     * no intrinsic size.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Each call returns a fresh builder with default settings.
     */
    public static Builder builder() {
        return new LetterTileBuilder();
    }

    public interface Config {}

    public interface Builder {
        LetterTileDrawable build(String text, int color,
                                 int radius);
    }

    /**
     * Defaults: grey fill, white light sans-serif text, no border, plain rectangle, and size and
     * text size taken from the bounds. create() writes text and colour into this builder, so a
     * reused builder keeps the last values passed.
     */
    public static class LetterTileBuilder implements Config, Builder {
        public float radius;
        private String text = "";
        private int color = android.graphics.Color.GRAY;
        public int textColor = android.graphics.Color.WHITE;
        private int borderWidth = 0;
        private int width = -1;
        private int height = -1;
        private RectShape shape = new RectShape();
        private Typeface typeface = Typeface.create("sans-serif-light",
                Typeface.NORMAL);
        private int textSize = -1;
        private boolean bold = false;
        private boolean allCaps = false;

        private LetterTileBuilder() { }

        /**
         * Eight radii give an x and a y radius for each of the four corners. A radius of 0 still
         * selects RoundRectShape, which draws square corners.
         */
        public Config setRadius(int radius) { // in px
            this.radius = radius;
            float[] radii = new float[]{ radius, radius, radius, radius, radius,
                    radius, radius, radius };
            this.shape = new RoundRectShape(radii, null, null);
            return this;
        }

        @Override
        public LetterTileDrawable build(String text, int color,
                                        int radius) {
            // The radius is applied before create, so the shape and border of the new drawable use
            // it.
            setRadius(radius);
            return create(text, color);
        }

        public LetterTileDrawable create(final String text,
                                         final int color) {
            this.color = color;
            this.text = text;
            return new LetterTileDrawable(this);
        }
    }
}
