// Stand-in for Minecraft's MobEntityRenderer: poses the model and records its texture.
package net.minecraft;

public abstract class class_927<T extends class_1308, S extends class_10042, M extends class_583<S>> {
    private final M model;

    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) { this.model = model; }

    public M method_4038() { return model; }

    public abstract S method_55269();

    public void method_62355(T entity, S state, float tickDelta) {}

    public abstract class_2960 method_3885(S state);

    protected void method_4042(S state, class_4587 matrices) {}

    void render(T entity, class_332 ctx) {
        S state = method_55269();
        method_62355(entity, state, 1.0f);
        method_4042(state, new class_4587());
        model.method_2819(state);
        // Only the texture id is recorded; Minecraft also draws the posed model.
        ctx.drawTexture(method_3885(state));
    }
}
