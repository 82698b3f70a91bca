/*
 * Unlike the game, nothing runs between commands: level time only moves on a tick command. After
 * every command, A's hands, sneaking and abilities, and B's main hand, are copied straight from
 * the server players onto the client players rather than sent as packets.
 */
package net.fabricmc.loader.game;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbevex.flyingaxes.FlyingAxes;
import com.talbevex.flyingaxes.client.ClientChargeState;
import com.talbevex.flyingaxes.entity.ThrownAxe;
import com.talbevex.flyingaxes.network.ChargeReleasePayload;
import com.talbevex.flyingaxes.network.ChargeStartPayload;
import com.talbevex.flyingaxes.server.AxeChargeTracker;
import com.talbevex.flyingaxes.util.ThrowConditions;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1007;
import net.minecraft.class_10055;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_4516;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_8710;
import net.minecraft.class_897;

import org.joml.Vector3f;

// Stand-in host, the game's part: one level holding player A's client and server sides and,
// once joined, player B on the server. Reads commands a line and prints what the mod did.
public final class Session {
    private static final Map<String, class_1792> ITEMS = Map.of("iron_axe", class_1802.field_8475,
            "bow", class_1802.field_8102, "shield", class_1802.field_8255);

    private final JsonObject mod;
    private final class_3218 level = new class_3218();
    private final class_310 mc = new class_310();
    private final class_3222 serverA = new class_3222(level);
    private final Set<class_1297> seen = new HashSet<>();
    private class_3222 serverB;
    private class_742 clientB;
    private int failedTests;

    private Session(JsonObject mod) {
        this.mod = mod;
    }

    public static int run(JsonObject mod, String[] args) throws Exception {
        Session session = new Session(mod);
        session.start();
        List<String> commands = new ArrayList<>(Arrays.asList(args));
        if (commands.isEmpty()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                session.command(line.trim());
            }
        } else {
            for (String command : commands) {
                session.command(command);
            }
        }
        return session.failedTests == 0 ? 0 : 1;
    }

    private void start() throws Exception {
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        level.method_8649(serverA);
        mc.field_1724 = new class_746(level);
        new class_3244(serverA, payload -> {
            System.out.println("server -> A: " + payload.method_56479().comp_2242() + " " + payload);
            ClientPlayNetworking.receive(payload);
        });
        ClientPlayNetworking.server = payload -> fromClient("A", serverA, payload);
        // Client initializers run here after the level, both of A's sides and the connection
        // already exist, whereas the game runs them at startup before any world is joined.
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        System.out.println("entity types: " + net.minecraft.class_7923.field_41177.entries.keySet().stream()
                .map(key -> key.comp_2248().toString()).toList() + " (" + FlyingAxes.THROWN_AXE.category + ", "
                + FlyingAxes.THROWN_AXE.width + "x" + FlyingAxes.THROWN_AXE.height + ", tracking "
                + FlyingAxes.THROWN_AXE.trackingRange + ", interval " + FlyingAxes.THROWN_AXE.updateInterval + ")");
        System.out.println("payloads client->server: " + ids(PayloadTypeRegistry.playC2S()) + ", server receivers "
                + ServerPlayNetworking.receiverCount() + "; server->client: " + ids(PayloadTypeRegistry.playS2C())
                + ", client receivers " + ClientPlayNetworking.receiverCount());
        System.out.println("server hooks: disconnect " + ServerPlayConnectionEvents.DISCONNECT.listenerCount()
                + ", change world " + ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.listenerCount()
                + ", death " + ServerLivingEntityEvents.AFTER_DEATH.listenerCount()
                + ", start tracking " + EntityTrackingEvents.START_TRACKING.listenerCount());
        System.out.println("client hooks: renderers " + EntityRendererRegistry.FACTORIES.keySet() + ", hud "
                + HudRenderCallback.EVENT.listenerCount() + ", tick " + ClientTickEvents.END_CLIENT_TICK.listenerCount()
                + ", disconnect " + ClientPlayConnectionEvents.DISCONNECT.listenerCount()
                + ", unload " + ClientEntityEvents.ENTITY_UNLOAD.listenerCount());
    }

    private List<Object> entrypoints(String kind) throws Exception {
        List<Object> instances = new ArrayList<>();
        JsonElement names = mod.getAsJsonObject("entrypoints").get(kind);
        // Each entry must be a class name string with a public no-argument constructor; Fabric
        // Loader also accepts entries written as objects with an adapter, or as references to a
        // static field or method, which getAsString or Class.forName would reject here.
        for (JsonElement name : names == null ? List.<JsonElement>of() : names.getAsJsonArray().asList()) {
            instances.add(Class.forName(name.getAsString()).getConstructor().newInstance());
        }
        return instances;
    }

    private static List<String> ids(PayloadTypeRegistry registry) {
        return registry.codecs.keySet().stream().map(id -> id.comp_2242().toString()).toList();
    }

    private void fromClient(String who, class_3222 player, class_8710 payload) {
        System.out.println(who + " -> server: " + payload.method_56479().comp_2242() + " " + payload);
        if (payload instanceof ChargeReleasePayload) {
            AxeChargeTracker.peek(player.method_5667()).ifPresent(charge -> System.out.println("  server charge: "
                    + (player.method_51469().method_75260() - charge.startGameTime()) + " ticks from " + charge.driverHand()));
        }
        if (!ServerPlayNetworking.receive(player, payload)) {
            System.out.println("  no server receiver");
        }
    }

    private void command(String line) throws Exception {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        System.out.println("> " + line);
        String[] word = line.split("\\s+");
        String arg = word.length > 1 ? word[1] : "";
        switch (word[0]) {
            case "hold" -> hold(serverA, arg.equals("off") ? class_1268.field_5810 : class_1268.field_5808,
                    word.length > 2 ? word[2] : "");
            case "sneak" -> serverA.method_5660(arg.equals("on"));
            case "creative" -> serverA.method_31549().field_7477 = arg.equals("on");
            case "use" -> {
                mc.field_1690.field_1904.method_23481(true);
                mc.method_1508();
                System.out.println("A charging: " + ClientChargeState.isCharging() + " " + ClientChargeState.driverHand());
            }
            case "release" -> {
                mc.field_1690.field_1904.method_23481(false);
                mc.field_1724.method_6021();
            }
            case "screen" -> mc.field_1755 = arg.equals("open") ? new class_437() : null;
            case "tick" -> tick(Integer.parseInt(arg));
            case "other" -> other(arg, word.length > 2 ? word[2] : "");
            case "hit" -> hit(arg);
            case "save" -> save();
            case "look" -> look();
            case "hud" -> hud(arg);
            case "gametest" -> gametests();
            default -> System.out.println("unknown command: " + word[0]);
        }
        syncToClient();
        for (class_1297 entity : level.entities) {
            if (entity instanceof ThrownAxe axe && seen.add(axe)) {
                class_11372 saved = new class_11372();
                axe.method_5652(saved);
                System.out.printf("spawned %s speed %.3f damage %.3f pickup %s carrying %s%n", axe,
                        axe.method_18798().method_1033(), saved.data.get("ThrowDamage"), axe.field_7572, axe.getRenderStack());
                System.out.println("A holds main " + serverA.method_6047() + ", off " + serverA.method_6079());
            }
        }
    }

    /** The client sees the server's hands, sneaking and abilities, as the game syncs them. */
    private void syncToClient() {
        class_746 client = mc.field_1724;
        for (class_1268 hand : class_1268.values()) {
            client.method_6122(hand, serverA.method_5998(hand).method_7972());
        }
        client.method_5660(serverA.method_5715());
        client.method_31549().field_7477 = serverA.method_31549().field_7477;
        if (serverB != null) {
            clientB.method_6122(class_1268.field_5808, serverB.method_6047().method_7972());
        }
    }

    private void hold(class_1657 player, class_1268 hand, String item) {
        if (!item.equals("empty") && !ITEMS.containsKey(item)) {
            System.out.println("unknown item: " + item);
            return;
        }
        player.method_6122(hand, item.equals("empty") ? class_1799.field_8037 : new class_1799(ITEMS.get(item)));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Everything runs on one thread: each tick fires the client end-tick listeners first,
            // and only then advances level time and ticks entities, whereas in the game the client
            // and the integrated server tick separately.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
            level.time++;
            for (class_1297 entity : new ArrayList<>(level.entities)) {
                entity.method_5773();
            }
        }
        System.out.printf("A charge: %s, %d ticks, fraction %.3f%n", ClientChargeState.isCharging() ? "charging" : "idle",
                ClientChargeState.ticks(), ClientChargeState.fraction());
    }

    private void other(String action, String item) {
        if (serverB == null && !action.equals("join")) {
            System.out.println("B has not joined");
            return;
        }
        switch (action) {
            case "join" -> {
                serverB = new class_3222(level);
                level.method_8649(serverB);
                new class_3244(serverB, payload ->
                        System.out.println("server -> B: " + payload.method_56479().comp_2242() + " " + payload));
                clientB = new class_742(level);
                clientB.method_5838(serverB.method_5628());
                track(serverB, serverA);
                track(serverA, serverB);
            }
            case "hold" -> hold(serverB, class_1268.field_5808, item);
            case "use" -> fromClient("B", serverB, PayloadTypeRegistry.playC2S().transfer(
                    new ChargeStartPayload(ThrowConditions.determineDriverHand(serverB).orElse(class_1268.field_5808))));
            case "release" -> fromClient("B", serverB, PayloadTypeRegistry.playC2S().transfer(ChargeReleasePayload.INSTANCE));
            case "die" -> serverB.method_64397(level, new class_1282(null, null), Float.MAX_VALUE);
            case "travel" -> {
                class_3218 destination = new class_3218();
                removeB();
                destination.method_8649(serverB);
                ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(serverB, level, destination);
                System.out.println("B's charge on the server: " + AxeChargeTracker.peek(serverB.method_5667()));
                serverB = null;
            }
            case "leave" -> {
                // The server argument is null here, while Fabric passes the running server, so a
                // listener that reads it would throw.
                ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(serverB.field_13987, null);
                removeB();
                serverB = null;
            }
            default -> System.out.println("unknown command: other " + action);
        }
    }

    private void track(class_1297 entity, class_3222 viewer) {
        level.trackers.computeIfAbsent(entity, key -> new HashSet<>()).add(viewer);
        EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(entity, viewer);
    }

    /** B leaves this level: nobody tracks it or is tracked by it, and A's client unloads it. */
    private void removeB() {
        level.trackers.remove(serverB);
        level.trackers.getOrDefault(serverA, new HashSet<>()).remove(serverB);
        level.entities.remove(serverB);
        ClientEntityEvents.ENTITY_UNLOAD.invoker().onUnload(clientB, level);
        System.out.println("B left A's level");
    }

    private ThrownAxe newestAxe() {
        for (int i = level.entities.size() - 1; i >= 0; i--) {
            if (level.entities.get(i) instanceof ThrownAxe axe) {
                return axe;
            }
        }
        System.out.println("no thrown axe");
        return null;
    }

    private void hit(String what) {
        ThrownAxe axe = newestAxe();
        if (axe == null) {
            return;
        }
        if (what.equals("entity")) {
            class_1309 target = new class_1309(null, level);
            target.method_33574(axe.method_19538());
            level.method_8649(target);
            float before = target.method_6032();
            axe.method_7488(new class_3966(target));
            System.out.printf("target health %.2f -> %.2f; axe velocity %s%n", before, target.method_6032(), axe.method_18798());
        } else {
            axe.method_7488(new class_3965(axe.method_19538()));
            System.out.println(axe + " stuck " + axe.isStuck() + " at age " + axe.field_6012 + ", landing angle " + axe.getStuckSpin());
        }
    }

    private void save() {
        ThrownAxe axe = newestAxe();
        if (axe == null) {
            return;
        }
        class_11372 written = new class_11372();
        axe.method_5652(written);
        ThrownAxe loaded = FlyingAxes.THROWN_AXE.method_5883(level);
        loaded.method_5749(new class_11368(written.data));
        class_11372 again = new class_11372();
        loaded.method_5652(again);
        System.out.println("saved " + written.data);
        System.out.println("loaded " + again.data + " render stack " + loaded.getRenderStack() + ", same " + written.data.equals(again.data));
    }

    private void look() {
        System.out.printf("A charge: %s %s, %d ticks, fraction %.3f%n", ClientChargeState.isCharging() ? "charging" : "idle",
                ClientChargeState.driverHand(), ClientChargeState.ticks(), ClientChargeState.fraction());
        class_759 hands = new class_759();
        for (class_1268 hand : class_1268.values()) {
            class_4587 poseStack = new class_4587();
            class_11659 queue = new class_11659();
            poseStack.method_22903();
            hands.method_3228(mc.field_1724, 0f, 0f, hand, 0f, mc.field_1724.method_5998(hand), 0f, poseStack, queue, 0xF000F0);
            poseStack.method_22909();
            for (class_11659.Submit submit : queue.submitted) {
                System.out.println("first person " + hand + ": " + describe(submit));
            }
        }
        class_1007 avatars = new class_1007();
        for (class_742 avatar : serverB == null ? List.of(mc.field_1724) : List.of(mc.field_1724, clientB)) {
            class_10055 state = new class_10055();
            avatars.method_62604(avatar, state, 0f);
            avatars.field_4737.method_17087(state);
            System.out.printf("third person %s: right %s pitch %.2f, left %s pitch %.2f%n", avatar == clientB ? "B" : "A",
                    state.field_55304, avatars.field_4737.field_3401.field_3654, state.field_55306,
                    avatars.field_4737.field_27433.field_3654);
        }
        for (class_1297 entity : level.entities) {
            if (entity instanceof ThrownAxe axe) {
                lookAt(axe);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <S extends net.minecraft.class_10017> void lookAt(ThrownAxe axe) {
        class_5617<ThrownAxe> factory = (class_5617<ThrownAxe>) EntityRendererRegistry.FACTORIES.get(axe.method_5864());
        class_897<ThrownAxe, S> renderer = (class_897<ThrownAxe, S>) factory.create(new class_5617.class_5618());
        S state = renderer.method_55269();
        renderer.method_62354(axe, state, 0f);
        class_11659 queue = new class_11659();
        renderer.method_3936(state, new class_4587(), queue, new net.minecraft.class_12075());
        if (state instanceof com.talbevex.flyingaxes.client.ThrownAxeRenderState axeState) {
            System.out.printf("%s render: hasItem %s yRot %.1f stuck %s stuckSpin %.1f age %.1f%n", axe, axeState.hasItem,
                    axeState.yRot, axeState.stuck, axeState.stuckSpin, axeState.field_53328);
        }
        for (class_11659.Submit submit : queue.submitted) {
            System.out.println("  drawn " + describe(submit));
        }
    }

    private static String describe(class_11659.Submit submit) {
        Vector3f angles = submit.pose().getNormalizedRotation(new org.joml.Quaternionf()).getEulerAnglesYXZ(new Vector3f());
        Vector3f at = submit.pose().getTranslation(new Vector3f());
        return String.format("%s (%s) at %.2f %.2f %.2f, yaw %.1f pitch %.1f roll %.1f", submit.stack(), submit.displayContext(),
                at.x, at.y, at.z, Math.toDegrees(angles.y), Math.toDegrees(angles.x), Math.toDegrees(angles.z));
    }

    private void hud(String file) throws Exception {
        class_332 graphics = new class_332(320, 240);
        // The tick counter is null here, while the game hands HUD listeners its real one, so a
        // listener that reads it would throw; the canvas is also a fixed 320 by 240.
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, null);
        int drawn = 0;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                drawn += graphics.image.getRGB(x, y) >>> 24 != 0 ? 1 : 0;
            }
        }
        ImageIO.write(graphics.image, "png", new File(file));
        System.out.println("hud " + file + ": " + drawn + " pixels drawn");
    }

    private void gametests() throws Exception {
        int passed = 0;
        int failed = 0;
        for (Object tests : entrypoints("fabric-gametest")) {
            Method[] methods = tests.getClass().getMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            for (Method method : methods) {
                GameTest test = method.getAnnotation(GameTest.class);
                if (test == null) {
                    continue;
                }
                String[] id = test.structure().split(":");
                String structure = "data/" + id[0] + "/gametest/structure/" + id[1] + ".snbt";
                String failure = null;
                // The structure file is only checked to exist on the classpath, never loaded or
                // placed, unlike the game's test runner, which builds it in the test level.
                if (Session.class.getClassLoader().getResource(structure) == null) {
                    failure = "missing structure " + structure;
                } else {
                    class_4516 helper = new class_4516(new class_3218());
                    try {
                        method.invoke(tests, helper);
                        // Each test runs once, synchronously, and fails unless its helper reports
                        // success by the time the method returns, whereas the game keeps ticking a
                        // test until it succeeds or times out.
                        failure = helper.succeeded() ? null : "ended without succeeding";
                    } catch (InvocationTargetException e) {
                        failure = String.valueOf(e.getCause().getMessage());
                    }
                }
                System.out.println((failure == null ? "PASS " : "FAIL ") + method.getName() + (failure == null ? "" : ": " + failure));
                passed += failure == null ? 1 : 0;
                failed += failure == null ? 0 : 1;
            }
        }
        failedTests += failed;
        System.out.println(passed + " passed, " + failed + " failed");
    }
}
