// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public static void loadAbsolutePaths(Path gameDir) { FMLPaths.gameDir = gameDir.toAbsolutePath(); }
    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("config"); }
}
