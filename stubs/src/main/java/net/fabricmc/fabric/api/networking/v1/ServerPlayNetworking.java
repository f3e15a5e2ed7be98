// Stand-in for Fabric API's ServerPlayNetworking: encodes with the registered codec, decodes for the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void send(class_3222 player, class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered for play S2C");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = (class_8710) codec.decode(buf);
        class_310 client = class_310.method_1551();
        ClientPlayNetworking.PlayPayloadHandler handler = ClientPlayNetworking.HANDLERS.get(received.method_56479());
        // Fabric sends a packet to that player; here the payload is decoded and handled
        // in-process, and only when the player is the local client's player.
        if (player == client.field_1724 && handler != null) handler.receive(received, client);
    }
}
