// Stands in for Forge Config API Port's ForgeConfigRegistry: registers a config spec and loads its file at once.
package fuzs.forgeconfigapiport.api.config.v2;

import java.util.Locale;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ForgeConfigRegistry {
    public static final ForgeConfigRegistry INSTANCE = new ForgeConfigRegistry();

    public void register(String modId, ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(FabricLoader.getInstance().getConfigDir().resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
