// Stand-in for Mojang's LogUtils: an slf4j logger.
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {
    public static Logger getLogger() {
        return LoggerFactory.getLogger("Minecraft");
    }
}
