/*
 * Sets a particle's scale linearly while the given time lies inside a window of milliseconds, and
 * leaves the scale as it is outside that window.
 */
package unnamed;

import com.tencent.gamebible.leonids.Particle;
import com.tencent.gamebible.leonids.ParticleModifier;

/**
 * Scales a particle from one size to another between two times of its life.
 */
public class ParticleScaleModifier implements ParticleModifier {
    private final float from;
    private final float to;
    private final long startMillis;
    private final long endMillis;

    public ParticleScaleModifier(float from, float to, long startMillis, long endMillis) {
        this.from = from;
        this.to = to;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void apply(Particle particle, long millis) {
        if (millis >= startMillis && millis <= endMillis) {
            // Both bounds are inclusive, so at endMillis the scale is exactly to. For example,
            // with from 1, to 2, window 0..500 and millis 250, the scale is 1 + 1 * 250 / 500f =
            // 1.5. The max with 1f keeps a window of zero length from dividing by zero.
            particle.scale = from + (to - from) * (millis - startMillis) / Math.max(1f, endMillis - startMillis);
        }
    }
}
