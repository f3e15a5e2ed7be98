/*
 * Client-only renderer for the Slenderman entity. It builds the model from the layer given by
 * SlendermanModel.LAYER and creates a fresh SlendermanRenderState. On each update it copies head
 * yaw, pitch and a smooth time value from the entity into that state, and it returns one fixed
 * texture for every state.
 */
package com.jalvanix.slender.client.render;

import com.jalvanix.slender.client.model.SlendermanModel;
import com.jalvanix.slender.client.render.state.SlendermanRenderState;
import com.jalvanix.slender.entity.SlendermanEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SlendermanRenderer extends class_927<SlendermanEntity, SlendermanRenderState, SlendermanModel> {

    /**
     * Built once, with the namespace and path given separately, and shared by every renderer
     * instance.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "slender", "textures/entity/slenderman/slenderman.png"
    );

    public SlendermanRenderer(class_5617.class_5618 ctx) {
        super(ctx, new SlendermanModel(ctx.method_32167(SlendermanModel.LAYER)), 0.4F);
    }

    @Override
    public SlendermanRenderState method_55269() {
        // Each call returns an empty state, and method_62355 fills its fields later.
        return new SlendermanRenderState();
    }

    @Override
    public void method_62355(SlendermanEntity entity, SlendermanRenderState state, float tickDelta) {
        // The superclass fills its own state fields first, and the Slender-specific fields are
        // added after it.
        super.method_62355(entity, state, tickDelta);
        state.headYawDeg = entity.method_5791();   // yaw
        state.headPitchDeg = entity.method_36455(); // pitch
        // Adds the integer tick counter to the fractional tickDelta, so 120 ticks with a delta of
        // 0.25 gives 120.25 and animations move smoothly between ticks.
        state.timeTicks = entity.field_6012 + tickDelta; // per animazioni
    }

    @Override
    public class_2960 method_3885(SlendermanRenderState state) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(SlendermanRenderState state, class_4587 matrices) {
        // significa non sovrascrivere lo scale del modello baked
        matrices.method_22905(1f, 1f, 1f);
    }
}
