/*
 * Moves a value toward a target exponentially, so the same total time gives the same result at any
 * step size.
 */
package dev.jalrelia;

public final class SmoothingMath {
    private SmoothingMath() {}

    public static double blend(double current, double target, double seconds, double timeConstant) {
        return current + (target - current) * -Math.expm1(-Math.max(0, seconds) / timeConstant);
    }
}
