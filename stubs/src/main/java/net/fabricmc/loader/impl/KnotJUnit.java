// Stand-in for fabric-loader-junit: tests load through the loader.
package net.fabricmc.loader.impl;

import org.junit.platform.launcher.*;

public final class KnotJUnit implements LauncherSessionListener {
    @Override public void launcherSessionOpened(LauncherSession session) { Knot.boot(); }
}
