package com.tencent.gamebible.leonids;

/**
 * Changes a particle over its life.
 */
public interface ParticleModifier {
    /**
     * @param millis the time since the particle was emitted
     */
    void apply(Particle particle, long millis);
}
