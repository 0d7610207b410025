// Stand-in for Minecraft's TypedActionResult.
package net.minecraft;

public record class_1271<T>(Result result, T value) {
    /**
     * Three outcomes only; Minecraft's ActionResult also has CONSUME among others.
     */
    public enum Result { SUCCESS, PASS, FAIL }

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(Result.SUCCESS, value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(Result.PASS, value); }
    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(Result.FAIL, value); }
}
