/*
 * A mixin on RenderHelper from mezz.jei.fabric.platform; it declares no members or injections.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.jei;

import mezz.jei.fabric.platform.RenderHelper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(RenderHelper.class)
public class JEIRenderHelperMixin {
}
