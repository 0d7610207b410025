// Stand-in for Fabric API's FabricGameTest.
package net.fabricmc.fabric.api.gametest.v1;

public interface FabricGameTest {
    String EMPTY_STRUCTURE = "fabric-gametest-api-v1:empty";
}
