/*
 * Holds a rounding choice: either a circle, or eight corner radii, each with a border width and
 * colour. It is built through static factories or setters. getRadii hands out the live array.
 */
package com.tencent.component.ui.widget.image;

/**
 * How an image is rounded: a circle, or eight corner radii (x/y pairs from the top-left corner
 * clockwise), with a border.
 */
public class RoundingConfig {
    /**
     * An x and a y radius for each corner, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    private final float[] radii = new float[8];
    private boolean circle;
    private float borderWidth;
    private int borderColor;

    public static RoundingConfig circle() {
        RoundingConfig config = new RoundingConfig();
        config.circle = true;
        return config;
    }

    public static RoundingConfig fromRadius(float radius) {
        RoundingConfig config = new RoundingConfig();
        config.setRadius(radius);
        return config;
    }

    public static RoundingConfig fromCornerRadius(float radius) {
        return fromRadius(radius);
    }

    public static RoundingConfig roundCorner(float radius) {
        return fromRadius(radius);
    }

    /**
     * Eight values are x/y pairs; four are one radius a corner.
     */
    public static RoundingConfig fromRadii(float[] radii) {
        RoundingConfig config = new RoundingConfig();
        // Eight or more values copy the first eight. Four to seven take the first four as corners.
        // Fewer than four leave every radius at 0.
        if (radii.length >= 8)
            System.arraycopy(radii, 0, config.radii, 0, 8);
        else if (radii.length >= 4)
            config.setRadius(radii[0], radii[1], radii[2], radii[3]);
        return config;
    }

    public static RoundingConfig fromCornerRadii(float[] radii) {
        return fromRadii(radii);
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Setting radii turns circle off.
        circle = false;
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        // Each corner's radius fills both its x and its y slot: setRadius(8, 8, 0, 0) gives {8, 8,
        // 8, 8, 0, 0, 0, 0}.
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = corners[i];
            radii[i * 2 + 1] = corners[i];
        }
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Returns the array itself, so writes to it change this config.
     */
    public float[] getRadii() {
        return radii;
    }

    public boolean isCircle() {
        return circle;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
