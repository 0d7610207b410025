// Stand-in for Minecraft's GameTest annotation.
package net.minecraft;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface class_6302 {
    String method_35936();

    int method_35932() default 100;
}
