/*
 * Hooks the start of class_863's render method to log, once per run, the public methods, fields
 * and superclass of class_1921 and the runtime type and interfaces of the buffer argument. After
 * that, it copies the camera coordinates into SelectionState's static fields. This happens only
 * while SelectionState.pos1 is set and the argument implements class_4597, so readers of lastCamX,
 * lastCamY and lastCamZ see the latest qualifying frame.
 */
package com.rentatix.mixin;

import com.rentatix.SelectionState;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_863;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_863.class)
public class DebugRendererMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("rentatix");
    /**
     * Static, so the dump runs once for all instances; it is set before the reflection runs, so a
     * dump that throws is not retried.
     */
    private static boolean logged = false;
    private static boolean loggedNotBuffer = false;

    // Logs render type reflection info once, then records the camera position while a selection exists.
    @Inject(method = "render", at = @At("HEAD"))
    private void onDebugRender(
            class_4587 matrices,
            @Coerce Object bufferSourceArg,
            double camX, double camY, double camZ,
            CallbackInfo ci) {
        if (!logged) {
            logged = true;
            try {
                for (var m : class_1921.class.getMethods()) LOGGER.info("[cs] RT method: {} ({})", m.getName(), java.util.Arrays.toString(m.getParameterTypes()));
                for (var f : class_1921.class.getFields()) LOGGER.info("[cs] RT field: {} type={}", f.getName(), f.getType().getName());
                LOGGER.info("[cs] RT superclass: {}", class_1921.class.getSuperclass());
                LOGGER.info("[cs] bufferSourceArg type: {}", bufferSourceArg.getClass().getName());
                LOGGER.info("[cs] bufferSourceArg interfaces: {}", java.util.Arrays.toString(bufferSourceArg.getClass().getInterfaces()));
            } catch (Exception e) { LOGGER.error("[cs] reflection error: {}", e.getMessage()); }
        }
        // With no first corner, or a buffer argument of another type, the camera fields keep their
        // previous values.
        if (SelectionState.pos1 == null) return;
        if (!(bufferSourceArg instanceof class_4597 bufferSource)) {
            // Logged once, however many frames take this path.
            if (!loggedNotBuffer) { loggedNotBuffer = true; LOGGER.info("[cs] bufferSourceArg is NOT MultiBufferSource"); }
            return;
        }
        SelectionState.lastCamX = camX;
        SelectionState.lastCamY = camY;
        SelectionState.lastCamZ = camZ;
    }
}
