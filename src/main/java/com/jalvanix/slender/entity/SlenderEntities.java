/*
 * Defines the slenderman entity type and its spawn egg item under the "slender" namespace. The
 * entity type is built eagerly in a static field. register() must run once to add that type to the
 * registry and attach its default attributes, and only then does it create and register the egg.
 * The egg needs the finished type, so SLENDERMAN_SPAWN_EGG stays null until register() has run.
 */
package com.jalvanix.slender.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class SlenderEntities {
    public static final class_5321<class_1299<?>> SLENDERMAN_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("slender", "slenderman"));

    /**
     * Built from SLENDERMAN_KEY, which static field order initializes first. The hitbox is 0.6
     * wide by 2.9 tall, and clients track the entity within 80 blocks, with an update every 3
     * ticks.
     */
    public static final class_1299<SlendermanEntity> SLENDERMAN =
            FabricEntityTypeBuilder.create(class_1311.field_6302, SlendermanEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 2.9f))
                    .trackRangeBlocks(80)
                    .trackedUpdateRate(3)
                    .build(SLENDERMAN_KEY);

    public static final class_5321<class_1792> SLENDERMAN_SPAWN_EGG_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("slender", "slenderman_spawn_egg"));

    public static class_1792 SLENDERMAN_SPAWN_EGG;

    public static void register() {
        class_2378.method_10230(class_7923.field_41177, SLENDERMAN_KEY.method_29177(), SLENDERMAN);
        FabricDefaultAttributeRegistry.register(SLENDERMAN, attributes());

        // The item settings get the same key that the item is registered under, so the two must
        // match.
        SLENDERMAN_SPAWN_EGG = class_2378.method_39197(
                class_7923.field_41178,
                SLENDERMAN_SPAWN_EGG_KEY,
                new class_1826(SLENDERMAN, new class_1792.class_1793().method_63686(SLENDERMAN_SPAWN_EGG_KEY))
        );
    }

    /**
     * Starts from the base attribute builder and overrides three attributes with 40, 0 and 64.
     */
    private static class_5132 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23717, 64.0)
                .method_26866();
    }
}
