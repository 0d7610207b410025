// Stand-in for Fabric Loader's Knot: the real Mixin runtime and a child-first game class loader.
package net.fabricmc.loader.impl;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import com.google.gson.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Knot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader PARENT = Knot.class.getClassLoader();
    private static final Map<String, Object> PROPERTIES = new HashMap<>();
    // The fabric.mod.json of every mod on the class path.
    public static final List<JsonObject> MODS = new ArrayList<>();
    private static IMixinTransformerFactory factory;
    private static ClassLoader child;

    public static synchronized ClassLoader boot() {
        if (child != null) return child;
        try {
            MixinBootstrap.init();
            // Mods are only fabric.mod.json resources on the class path; there is no mods folder
            // scan as in Fabric Loader.
            for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) { MODS.add(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()); }
                // Entries must be strings and the key must be present here; Fabric Loader also
                // takes config objects with an environment, and mods with no mixins.
                for (JsonElement config : MODS.getLast().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
            // A client holds the integrated server too, so client and common mixins all apply.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = factory.createTransformer();
            child = new ClassLoader("knot", PARENT) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> loaded = findLoadedClass(name);
                        if (loaded != null) return loaded;
                        // Only these package prefixes are transformed; Fabric Loader's Knot
                        // transforms every game and mod class.
                        if (!name.matches("(net\\.minecraft|com\\.mojang|net\\.fabricmc|dev\\.jalrelia)\\..*")
                                || name.startsWith(Knot.class.getPackageName())) return super.loadClass(name, resolve);
                        byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                        return defineClass(name, bytes, 0, bytes.length);
                    }
                }
            };
            Thread.currentThread().setContextClassLoader(child);
            return child;
        } catch (ReflectiveOperationException | IOException e) { throw new IllegalStateException("Cannot boot the loader", e); }
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) { throw new ClassNotFoundException(name, e); }
    }

    // Creates one instance of each class that a mod names under this entrypoint key.
    public static List<Object> entrypoints(String key) {
        List<Object> out = new ArrayList<>();
        try {
            // Only no-argument class constructors are used; Fabric Loader also accepts static
            // field and method references.
            for (JsonObject mod : MODS) for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key))
                out.add(Class.forName(name.getAsString(), true, boot()).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot create entrypoint " + key, e); }
        return out;
    }

    // Runs "server" (the dedicated server in ./world) or "client".
    public static void main(String[] args) throws ReflectiveOperationException {
        // Any first argument but client starts the server; Fabric Loader uses separate KnotClient
        // and KnotServer launchers.
        String main = args.length > 0 && args[0].equals("client") ? "net.minecraft.class_310" : "net.minecraft.server.MinecraftServer";
        Class.forName(main, true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override public String getName() { return "Knot"; }
    @Override public boolean isValid() { return true; }
    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, false); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, child != null ? child : PARENT); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, flags);
        return node;
    }

    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name, value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(((Key) key).name, fallback); }
    @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }
}
