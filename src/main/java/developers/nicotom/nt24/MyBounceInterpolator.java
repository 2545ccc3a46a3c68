/*
 * Maps animation time to a position that starts at 0, swings past 1 and settles towards it, for
 * use as a view animation's interpolator.
 */
package developers.nicotom.nt24;

import android.view.animation.Interpolator;

/**
 * A damped oscillation that overshoots and settles at 1: amplitude sets how fast the swing dies
 * down and frequency how many times it swings.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Computes 1 - e^(-t/amplitude) * cos(frequency * t), which gives 0 at t = 0. With
        // amplitude 0.2 and frequency 20, t = 1 gives about 1 - 0.0067 * 0.408 ≈ 0.997, so the end
        // value is near 1 but not exactly 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
