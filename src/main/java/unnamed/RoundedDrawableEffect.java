/*
 * Turns any drawable into a circular RoundedDrawable. A config, when present, only supplies the
 * border width and color.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.RoundedDrawable;
import com.tencent.component.ui.widget.image.RoundingConfig;

public class RoundedDrawableEffect extends DrawableTransformer {
    private RoundingConfig config;

    /**
     * With no config, the result is a circle with no border set here.
     */
    public RoundedDrawableEffect() {
    }

    public RoundedDrawableEffect(RoundingConfig config) {
        this.config = config;
    }

    @Override
    public Drawable applyTransform(Drawable drawable) {
        RoundedDrawable roundedDrawable = new RoundedDrawable(drawable);
        roundedDrawable.setCircle(true);
        if (config != null) {
            roundedDrawable.setBorderWidth(config.getBorderWidth());
            roundedDrawable.setBorderColor(config.getBorderColor());
        }
        return roundedDrawable;
    }        
}
