package net.neoforged.fml.config;

// Stand-in for NeoForge's ModConfig: which side a config file belongs to.
public final class ModConfig {
    private ModConfig() {
    }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
