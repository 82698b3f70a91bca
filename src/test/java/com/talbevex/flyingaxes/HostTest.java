/*
 * Runs scripted commands through the host and asserts on substrings of its output and on files it
 * writes in the test's directory. Most commands drive player A, for example "hold off iron_axe",
 * "use", "tick N" and "release". Commands starting with "other" drive a second player B. Every run
 * must end with exit code 0.
 */
package com.talbevex.flyingaxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in host as a child process (Mixin boots once a JVM) and reads what it prints. */
class HostTest {
    /**
     * JUnit gives each test a fresh, empty directory and the host runs there. So
     * config/flyingaxes-common.toml is created anew unless a test writes it first.
     */
    @TempDir
    Path dir;

    /**
     * The class path is target/classes plus the contents of target/classpath.txt. That file must
     * exist before the tests run, or Files.readString throws NoSuchFileException.
     */
    private String host(String... commands) throws Exception {
        String classPath = Path.of("target/classes").toAbsolutePath() + File.pathSeparator
                + Files.readString(Path.of("target/classpath.txt")).trim();
        // Uses the same Java installation as the test. Stderr is merged into stdout, so stack
        // traces appear in the failure messages.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.fabricmc.loader.launch.Launcher")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Commands are joined by newlines. Closing the stream gives the host end of input.
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so a full pipe cannot stall the child while the test
        // waits on it.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    /**
     * Each expected string is matched as a substring anywhere in the output, in any order. It may
     * span several lines, as in "> hold main bow\n> use\n...".
     */
    private static void assertHas(String out, String... expected) {
        for (String line : expected) {
            assertTrue(out.contains(line), "missing \"" + line + "\" in:\n" + out);
        }
    }

    /**
     * Split with limit -1 keeps trailing empty pieces, so the count is right even when the text
     * ends with the match. For example, "a,b," split on "," gives 3 pieces, which is 2 matches.
     * Pattern.quote stops "[" or "." from being read as regex.
     */
    private static int count(String out, String what) {
        return out.split(java.util.regex.Pattern.quote(what), -1).length - 1;
    }

    @Test
    void startRegistersTheModAndWritesTheConfig() throws Exception {
        // With no commands the host only starts, which shows what was registered.
        String out = host();
        assertHas(out, "config config/flyingaxes-common.toml (created with defaults)",
                "entity types: [flyingaxes:thrown_axe] (field_17715, 0.5x0.5, tracking 4, interval 20)",
                "payloads client->server: [flyingaxes:charge_start, flyingaxes:charge_release, flyingaxes:charge_cancel], "
                        + "server receivers 3; server->client: [flyingaxes:charge_sync], client receivers 1",
                "server hooks: disconnect 1, change world 1, death 1, start tracking 1",
                "client hooks: renderers [flyingaxes:thrown_axe], hud 1, tick 1, disconnect 1, unload 1");
        // The file is written with each value's default and its comment.
        assertHas(Files.readString(dir.resolve("config/flyingaxes-common.toml")),
                "#Ticks of holding right-click to reach full charge (20 ticks = 1 second)", "maxChargeTicks = 30",
                "durabilityCost = 1");
    }

    @Test
    void editedConfigIsUsedAndOutOfRangeValuesAreCorrected() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Only two keys are written. maxChargeTicks 10 is kept, while maxThrowSpeed 99.0 is
        // replaced by 2.5 and reported as corrected. Keys that are absent take their defaults
        // without being reported.
        Files.writeString(dir.resolve("config/flyingaxes-common.toml"), "maxChargeTicks = 10\nmaxThrowSpeed = 99.0\n");
        // With maxChargeTicks 10, ten ticks already give fraction 1.000 and the same speed and
        // damage that a 30-tick charge gives under the defaults.
        String out = host("hold off iron_axe", "use", "tick 10", "release", "tick 1");
        assertHas(out, "(read) corrected: maxThrowSpeed 99.0 -> 2.5", "A charge: charging, 10 ticks, fraction 1.000",
                "speed 2.500 damage 13.500");
    }

    @Test
    void fullChargeThrowsTheOffHandAxe() throws Exception {
        // A full 30-tick off-hand charge. The axe leaves the hand and the thrown copy has taken 1
        // point of damage.
        String out = host("hold off iron_axe", "use", "tick 30", "release", "tick 1");
        assertHas(out, "A -> server: flyingaxes:charge_start ChargeStartPayload[hand=field_5810]",
                "A charge: charging, 30 ticks, fraction 1.000",
                "A -> server: flyingaxes:charge_release ChargeReleasePayload[]", "server charge: 30 ticks from field_5810",
                "sound minecraft:item.trident.throw (field_15248)",
                "speed 2.500 damage 13.500 pickup field_7593 carrying 1 iron_axe (damage 1/250)",
                "A holds main empty, off empty");
    }

    @Test
    void throwRulesForShortChargesBlockedHandsSneakingAndCreative() throws Exception {
        // Four scripts run in turn: a 3-tick charge, a bow in the main hand, a sneaking main-hand
        // charge, and a creative off-hand charge. Across all four, exactly three "spawned" lines
        // must appear. The last hold line shows the main hand empty and the off-hand axe still
        // held and undamaged.
        String out = host("hold off iron_axe", "use", "tick 3", "release", "tick 1",
                "hold main bow", "use", "release",
                "hold main iron_axe", "sneak on", "use", "tick 30", "release", "tick 1", "sneak off",
                "creative on", "hold off iron_axe", "use", "tick 30", "release", "tick 1");
        assertHas(out, "server charge: 3 ticks", "> hold main bow\n> use\nA charging: false null",
                "pickup field_7594", "A holds main empty, off 1 iron_axe (damage 0/250)");
        assertEquals(3, count(out, "spawned"), out);
    }

    @Test
    void screensAndHandChangesCancelTheCharge() throws Exception {
        // One charge is cancelled by opening a screen and another by switching the main hand to a
        // bow. So exactly two cancel payloads must be sent, and no release or spawn may follow.
        String out = host("hold off iron_axe", "use", "tick 2", "screen open", "tick 1", "screen close", "release",
                "use", "tick 2", "hold main bow", "tick 1", "release", "tick 1");
        assertEquals(2, count(out, "A -> server: flyingaxes:charge_cancel"), out);
        assertFalse(out.contains("A -> server: flyingaxes:charge_release") || out.contains("spawned"), out);
    }

    @Test
    void otherPlayersSeeChargesUntilTheyEnd() throws Exception {
        // B joins while A is charging and must receive A's sync. B's own charges end by dying,
        // travelling and leaving. In the whole output only two charging=false syncs may appear.
        String out = host("hold off iron_axe", "use", "other join", "other hold iron_axe", "other use", "look",
                "other die", "look", "other use", "other travel",
                "other join", "other hold iron_axe", "other use", "other leave", "look");
        assertHas(out, "> other join\nserver -> B: flyingaxes:charge_sync", "driverHand=field_5810, charging=true]\n> other hold",
                "third person B: right field_63542 pitch -3.14", "> other die\nserver -> A: flyingaxes:charge_sync",
                "third person B: right field_3410", "B's charge on the server: Optional.empty",
                "> other leave\nserver -> A: flyingaxes:charge_sync");
        assertEquals(2, count(out, "charging=false]"), out);
        // After B leaves, the final look must draw nothing for B.
        assertFalse(out.substring(out.lastIndexOf("> look")).contains("third person B"), out);
    }

    @Test
    void raisedArmsAndSpinningAxesAreDrawn() throws Exception {
        // Both hands hold axes while sneaking. The look during the charge must show both
        // first-person axes and both third-person arms raised. Three ticks after release, the
        // thrown axe is drawn at age 3.
        String out = host("hold main iron_axe", "hold off iron_axe", "sneak on", "use", "tick 30", "look",
                "release", "tick 3", "look");
        assertHas(out, "first person field_5810: 1 iron_axe (damage 0/250) (field_4321) at -0.56 -0.53 -0.14, yaw 0.0 pitch -45.0",
                "first person field_5808: 1 iron_axe (damage 0/250) (field_4322) at 0.56 -0.53 -0.14, yaw 0.0 pitch -45.0",
                "third person A: right field_63542 pitch -3.14, left field_63542 pitch -3.14",
                "render: hasItem true yRot 0.0 stuck false stuckSpin 0.0 age 3.0",
                "drawn 1 iron_axe (damage 1/250) (field_4318) at 0.00 0.00 0.00, yaw -90.0 pitch 0.0 roll -120.0");
    }

    @Test
    void thrownAxesStickHitAndSave() throws Exception {
        // Stuck after 7 ticks at a landing angle of 280, which matches 7 ticks × 40 degrees. The
        // hit removes 13.5 health, equal to the saved ThrowDamage.
        String out = host("hold off iron_axe", "use", "tick 30", "release", "tick 7", "hit block", "look",
                "hit entity", "save");
        assertHas(out, "stuck true at age 7, landing angle 280.0", "stuck true stuckSpin 280.0", "roll 80.0",
                "target health 20.00 -> 6.50",
                "saved {pickup=field_7593, inGround=true, ThrowDamage=13.5, StuckSpin=280.0, AxeItem={",
                "render stack 1 iron_axe (damage 1/250), same true");
    }

    @Test
    void hudBarFillsWithTheCharge() throws Exception {
        // No charge draws nothing. Half of a 30-tick charge draws 496 pixels.
        String out = host("hud idle.png", "hold off iron_axe", "use", "tick 15", "hud bar.png");
        assertHas(out, "hud idle.png: 0 pixels drawn", "hud bar.png: 496 pixels drawn");
        BufferedImage bar = ImageIO.read(dir.resolve("bar.png").toFile());
        // Thirty of the sixty inner columns are filled, green first; the rest shows the background.
        assertEquals(0xFF00C000, bar.getRGB(130, 134));
        // Column 159 is the last filled column, and only full opacity is required there.
        assertEquals(0xFF, bar.getRGB(159, 134) >>> 24);
        // Column 160 is the first unfilled column and shows the translucent background.
        assertEquals(0x90000000, bar.getRGB(160, 134));
    }

    @Test
    void gametestsPassThroughTheHost() throws Exception {
        // The "gametest" command runs the game tests inside the host and prints their tally.
        assertHas(host("gametest"), "14 passed, 0 failed");
    }
}
