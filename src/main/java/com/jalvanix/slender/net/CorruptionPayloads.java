/*
 * Defines the two server-to-client payloads, each with the ID and codec the client must register
 * to receive it.
 */
package com.jalvanix.slender.net;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Networking payloads for corruption and jumpscare effects.
 */
public final class CorruptionPayloads {
    private CorruptionPayloads() {}

    public record CorruptionSyncPayload(float value) implements class_8710 {
        /**
         * Sender and receiver must use the same ID, `slender:corruption_sync`, and the same codec.
         */
        public static final class_8710.class_9154<CorruptionSyncPayload> ID = new class_8710.class_9154(class_2960.method_60655("slender", "corruption_sync"));
        /**
         * Writes the single `value` field and rebuilds the record from it through the constructor.
         */
        public static final class_9139<class_9129, CorruptionSyncPayload> CODEC = class_9139.method_56434(class_9135.field_48552, CorruptionSyncPayload::value, CorruptionSyncPayload::new);
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    public record JumpscarePayload() implements class_8710 {
        public static final class_8710.class_9154<JumpscarePayload> ID = new class_8710.class_9154(class_2960.method_60655("slender", "jumpscare"));
        /**
         * The payload has no fields, so the codec writes no data and always decodes to this one
         * shared instance.
         */
        public static final class_9139<class_9129, JumpscarePayload> CODEC = class_9139.method_56431(new JumpscarePayload());
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
