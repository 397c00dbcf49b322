/*
 * Wraps a drawable in a RoundedDrawable with per-corner radii and a border taken from a
 * RoundingConfig. Without a usable config, the input drawable is returned as it is.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.RoundedDrawable;
import com.tencent.component.ui.widget.image.RoundingConfig;

public class RadiusDrawableEffect extends DrawableTransformer {

    private RoundingConfig config;

    public RadiusDrawableEffect(RoundingConfig config) {
        setConfig(config);
    }
    
    public RadiusDrawableEffect(float r) {
        setRadius(r);
    }

    public void setConfig(RoundingConfig config) {
        this.config = config;
    }
    
    /**
     * Changes the config in place, so any other holder of the same RoundingConfig object sees the
     * new radius.
     */
    public void setRadius(float r) {
        if (config == null) {
            config = new RoundingConfig();
        }
        
        config.setRadius(r);
    }



    @Override
    public Drawable applyTransform(Drawable drawable) {
        if (config != null) {
            float[] radius = config.getRadii();
            // A null array or fewer than eight radii leaves the drawable unwrapped, with no border
            // applied.
            if (radius != null && radius.length >= 8) {
                RoundedDrawable roundedDrawable = new RoundedDrawable(drawable, radius);

                roundedDrawable.setBorderWidth(config.getBorderWidth());
                roundedDrawable.setBorderColor(config.getBorderColor());
                drawable = roundedDrawable;
            }
        }
        return drawable;
    }        
}
