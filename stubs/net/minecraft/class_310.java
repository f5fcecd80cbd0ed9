// Stand-in for Minecraft's client: a player holding paper in a client world, driven by actions read one a line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.gui.YACLScreen;

import java.io.*;
import java.text.DecimalFormat;
import java.util.*;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.event.player.*;

import org.joml.Vector3f;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private static final DecimalFormat CORNER = new DecimalFormat("0.##");

    public final class_757 field_1773 = new class_757();
    private final class_4599 buffers = new class_4599();
    /**
     * The player here always exists and holds paper in the main hand, whereas in Minecraft the
     * client's player is null until a world is joined.
     */
    private final class_1657 player = new class_1657(new class_1799(class_1802.field_8407));
    private final class_1937 world = new class_1937(true);
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private YACLScreen screen;

    public static class_310 method_1551() { return INSTANCE; }
    public class_4599 method_22940() { return buffers; }

    public void run(BufferedReader in, List<Object> modMenuEntrypoints) throws IOException {
        // Commands are registered once, with null given for the registry access, where Fabric
        // passes a real one.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            String action = line.startsWith("/") ? "/" : words[0];
            switch (action) {
                case "/" -> command(line.substring(1));
                case "attack" -> AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos(words), class_2350.field_11036);
                case "use" -> UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos(words)));
                case "frame" -> frame(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "config" -> {
                    for (Object entrypoint : modMenuEntrypoints) {
                        screen = (YACLScreen) ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(new class_437());
                        screen.show();
                    }
                }
                case "set", "save" -> {
                    if (screen == null) System.out.println("No settings screen is open (type config)");
                    else if (action.equals("save")) screen.save();
                    else screen.set(String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)), words[words.length - 1]);
                }
                default -> System.out.println("Unknown action: " + line);
            }
        }
    }

    private void command(String input) {
        try {
            dispatcher.execute(input, new FabricClientCommandSource(player));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    // One frame with the camera at x, y, z: both outline passes and the debug renderer, then the lines drawn, by colour.
    private void frame(double x, double y, double z) {
        field_1773.camera.position = new class_243(x, y, z);
        class_4587 matrices = new class_4587();
        class_4597.class_4598 immediate = buffers.method_23000();
        class_4588 lines = immediate.method_73477(class_1921.LINES);
        // New renderers are made for each frame, whereas Minecraft's client keeps a single world
        // renderer and a single debug renderer.
        new class_761().method_22712(matrices, lines, x, y, z, null, 0, 0f);
        new class_761().method_62210(immediate, matrices, false, null);
        new class_863().render(matrices, immediate, x, y, z);

        Map<String, List<float[]>> byColour = new LinkedHashMap<>();
        lines.vertices.forEach(v -> byColour.computeIfAbsent(Math.round(v[3] * 255) + "," + Math.round(v[4] * 255) + "," + Math.round(v[5] * 255),
                colour -> new ArrayList<>()).add(v));
        if (byColour.isEmpty()) System.out.println("frame: nothing drawn");
        byColour.forEach((colour, vertices) -> {
            Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
            vertices.forEach(v -> {
                min.min(new Vector3f(v));
                max.max(new Vector3f(v));
            });
            System.out.println("frame: colour " + colour + " width " + vertices.get(0)[10] + ", " + vertices.size() / 2
                    + " segments, from " + min.toString(CORNER) + " to " + max.toString(CORNER));
        });
        lines.vertices.clear();
    }
}
