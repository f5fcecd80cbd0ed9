// Stand-in for Minecraft's player: a main-hand stack (the off hand holds air); chat goes to standard output.
package net.minecraft;

public class class_1657 {
    private final class_1799 mainHand;

    public class_1657(class_1799 mainHand) { this.mainHand = mainHand; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : new class_1799(class_1802.field_8162); }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println(message.method_10851().replaceAll("§.", "")); }
}
