/*
 * Sets a particle's alpha linearly while the given time lies inside a window of milliseconds, and
 * leaves the alpha as it is outside that window.
 */
package unnamed;

import com.tencent.gamebible.leonids.Particle;
import com.tencent.gamebible.leonids.ParticleModifier;

/**
 * Fades a particle from one alpha (0 to 255) to another between two times of its life.
 */
public class ParticleAlphaModifier implements ParticleModifier {
    private final int from;
    private final int to;
    private final long startMillis;
    private final long endMillis;

    public ParticleAlphaModifier(int from, int to, long startMillis, long endMillis) {
        this.from = from;
        this.to = to;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void apply(Particle particle, long millis) {
        if (millis >= startMillis && millis <= endMillis) {
            // Math.max(1f, ...) keeps an empty window from dividing by zero and makes the division
            // float. For example, with from 255, to 0, window 1000..2000 and millis 1500, the
            // value is 255 + (-255 * 500) / 1000f = 127.5, which is cast to 127.
            particle.alpha = (int) (from + (to - from) * (millis - startMillis) / Math.max(1f, endMillis - startMillis));
        }
    }
}
