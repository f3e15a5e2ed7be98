/*
 * Defines the client model for the tall figure. getTexturedModelData lays out six boxes on a 64 by
 * 64 texture: head, body, two arms and two legs. The constructor keeps the part named "head" from
 * the root it is handed. Each pose pass through method_2819 turns that head by the render state's
 * yaw and pitch. LAYER is the key that SlenderModClient registers this layout under.
 */
package com.jalvanix.slender.client.model;

import com.jalvanix.slender.client.render.state.SlendermanRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Tall thin figure: small head, long body, arms and legs.
 */
@Environment(EnvType.CLIENT)
public class SlendermanModel extends class_583<SlendermanRenderState> {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("slender", "slenderman"), "main");

    private final class_630 head;

    public SlendermanModel(class_630 root) {
        super(root);
        this.head = root.method_32086("head");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        // Box y plus pivot y gives the part's vertical span: the head's box starts 8 before its
        // pivot at -22, so it spans -30 to -22. The body starts at -22 and is 26 long, ending at
        // 4, which is where both leg pivots sit, so their 20-long boxes reach 24.
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4f, -8f, -4f, 8f, 8f, 8f), class_5603.method_32090(0f, -22f, 0f));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4f, 0f, -2f, 8f, 26f, 4f), class_5603.method_32090(0f, -22f, 0f));
        // The arm pivots at x -5 and 5 sit just outside the body's half-width of 4, and at y -20
        // they hang 2 below the body's top.
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-1f, -1f, -1f, 2f, 28f, 2f), class_5603.method_32090(-5f, -20f, 0f));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(48, 16).method_32097(-1f, -1f, -1f, 2f, 28f, 2f), class_5603.method_32090(5f, -20f, 0f));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-1f, 0f, -1f, 2f, 20f, 2f), class_5603.method_32090(-2f, 4f, 0f));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(8, 16).method_32097(-1f, 0f, -1f, 2f, 20f, 2f), class_5603.method_32090(2f, 4f, 0f));
        return class_5607.method_32110(data, 64, 64);
    }

    @Override
    public void method_2819(SlendermanRenderState state) {
        super.method_2819(state);
        // The state holds degrees while the part takes radians: a head yaw of 90 becomes about
        // 1.571.
        this.head.field_3675 = state.headYawDeg * ((float) Math.PI / 180f);
        this.head.field_3654 = state.headPitchDeg * ((float) Math.PI / 180f);
    }
}
