// Stand-in for fabric-loader-junit: boots the loader so that test classes load through it and meet
// the mixed-in game.
package net.fabricmc.loader.impl;

import org.junit.platform.launcher.*;

public final class KnotJUnit implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Knot.boot();
    }
}
