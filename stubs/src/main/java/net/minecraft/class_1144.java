// Stand-in for Minecraft's SoundManager: resolves ids through sounds.json and ticks moving sounds.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (resolves(sound.method_4775())) playing.add(sound);
        else System.err.println("Unable to play unknown soundEvent: " + sound.method_4775());
    }

    void tick() {
        // Sounds are never removed from playing here; Minecraft's sound system stops a ticking
        // sound once it reports itself done.
        for (class_1113 s : playing) if (s instanceof class_1101 m) m.method_16896();
    }

    private static boolean resolves(class_2960 id) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/sounds.json")) {
            JsonObject event = in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject(id.path());
            if (event == null) return false;
            for (JsonElement s : event.getAsJsonArray("sounds")) {
                String n = s.getAsString();
                String[] name = (n.contains(":") ? n : id.namespace() + ":" + n).split(":", 2);
                if (!class_310.hasAsset(new class_2960(name[0], "sounds/" + name[1] + ".ogg"))) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
