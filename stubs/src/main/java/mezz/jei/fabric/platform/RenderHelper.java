// Stand-in for JEI's Fabric RenderHelper: the mod's mixin adds nothing to it, so nothing of it is needed.
package mezz.jei.fabric.platform;

public class RenderHelper {
}
