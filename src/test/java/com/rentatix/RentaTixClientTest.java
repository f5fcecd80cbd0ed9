/*
 * Drives the client's attack and use listeners directly through the Fabric event invokers, using
 * two players that differ only in held item and two worlds, and checks which clicks change
 * SelectionState.pos1 and pos2 and which print anything.
 */
package com.rentatix;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RentaTixClientTest {
    static final class_1657 PAPER = new class_1657(new class_1799(class_1802.field_8407)), AIR = new class_1657(new class_1799(class_1802.field_8162));
    static final class_1937 CLIENT = new class_1937(true), SERVER = new class_1937(false);
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;

    @BeforeAll
    static void start() {
        // Registers the listeners once for the class, since the events keep a list and a second
        // call would add them again.
        new RentaTixClient().onInitializeClient();
    }

    @BeforeEach
    void clear() throws InterruptedException {
        SelectionState.pos1 = SelectionState.pos2 = null;
        // The pause lets the first click of a test count as new, since an attack right after
        // another is taken as the same click, as the first test shows.
        Thread.sleep(110);
    }

    static class_1269 attack(class_1657 player, class_1937 world, class_1268 hand, int x) {
        return AttackBlockCallback.EVENT.invoker().interact(player, world, hand, new class_2338(x, 0, 0), class_2350.field_11036);
    }

    static class_1269 use(class_1657 player, class_1937 world, class_1268 hand, int x) {
        return UseBlockCallback.EVENT.invoker().interact(player, world, hand, new class_3965(new class_2338(x, 0, 0)));
    }

    @Test
    void newPos1DropsPos2AndAQuickRepeatIsOneClick() throws Throwable {
        attack(PAPER, CLIENT, MAIN, 1);
        use(PAPER, CLIENT, MAIN, 3);
        // field_5811 is the pass result, so this other result stops the event at the mod's
        // listener, yet the repeated attack prints nothing and leaves pos2 at (3,0,0).
        assertEquals("", Out.of(() -> assertEquals(class_1269.field_5812, attack(PAPER, CLIENT, MAIN, 7))));
        assertEquals(new class_2338(3, 0, 0), SelectionState.pos2);
        Thread.sleep(110);
        attack(PAPER, CLIENT, MAIN, 7);
        assertEquals(new class_2338(7, 0, 0), SelectionState.pos1);
        assertNull(SelectionState.pos2);
    }

    @Test
    void serverWorldOffHandOrOtherItemPassAndChangeNothing() throws Throwable {
        attack(PAPER, CLIENT, MAIN, 1);
        Thread.sleep(110);
        assertEquals("", Out.of(() -> {
            for (class_1269 result : new class_1269[] {attack(PAPER, SERVER, MAIN, 5), attack(PAPER, CLIENT, OFF, 5), attack(AIR, CLIENT, MAIN, 5),
                    use(PAPER, SERVER, MAIN, 5), use(PAPER, CLIENT, OFF, 5), use(AIR, CLIENT, MAIN, 5)}) assertEquals(class_1269.field_5811, result);
        }));
        assertEquals(new class_2338(1, 0, 0), SelectionState.pos1);
        assertNull(SelectionState.pos2);
    }
}
