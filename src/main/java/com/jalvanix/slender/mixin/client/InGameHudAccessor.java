package com.jalvanix.slender.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Accessor mixin for InGameHud.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public interface InGameHudAccessor {
}
