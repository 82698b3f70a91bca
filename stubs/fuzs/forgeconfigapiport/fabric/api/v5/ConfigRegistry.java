package fuzs.forgeconfigapiport.fabric.api.v5;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

// Stand-in for Forge Config API Port's ConfigRegistry: loads config/<mod>-<type>.toml with
// night-config, writing it with commented defaults when missing and correcting invalid values.
public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    private ConfigRegistry() {
    }

    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        Path path = Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        boolean created = Files.notExists(path);
        List<String> corrected = new ArrayList<>();
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build()) {
            file.load();
            for (ModConfigSpec.ConfigValue<?> value : spec.values) {
                Object raw = file.get(value.path);
                if (!value.load(raw)) {
                    if (raw != null) {
                        corrected.add(value.path + " " + raw + " -> " + value.defaultValue);
                    }
                    file.set(value.path, value.defaultValue);
                }
                file.setComment(value.path, value.comment);
            }
            file.save();
        }
        // Prints the path and any corrected values to standard output, which the host tests match.
        // The public ConfigRegistry prints no such line.
        System.out.println("config " + path + (created ? " (created with defaults)" : " (read)")
                + (corrected.isEmpty() ? "" : " corrected: " + String.join(", ", corrected)));
    }
}
