/*
 * Injects at the head of two class_761 methods so that both call
 * SelectionRenderer.renderInOutlinePass. The first hook searches by reflection for the class_1921
 * tied to its incoming vertex consumer and stores it in a static field that both hooks share. The
 * second hook returns early until that capture succeeds, so the first must have run successfully
 * at least once. The second hook reads camera coordinates from the client's camera instead of
 * taking them from parameters.
 */
package com.rentatix.mixin;

import com.rentatix.SelectionRenderer;
import com.rentatix.SelectionState;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Draws the selection edges into the block outline passes, reusing the lines render type
// captured from the hit outline's vertex consumer.
@Mixin(class_761.class)
public class GameRendererMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("rentatix");
    /**
     * Stays null until a capture succeeds; while it is null, the first hook repeats the reflective
     * search on every call.
     */
    private static class_1921 capturedLinesType = null;
    /**
     * Limits the diagnostic field dump to one time, even though a failed search repeats.
     */
    private static boolean loggedCapture = false;

    // Hook 1: captures the lines render type once, then renders into the hit outline pass
    @Inject(method = "method_22712", at = @At("HEAD"))
    private void onRenderHitOutline(
            class_4587 matrices,
            class_4588 vertexConsumer,
            double camX, double camY, double camZ,
            @Coerce Object hitContext,
            int i, float f, CallbackInfo ci) {
        if (capturedLinesType == null) {
            try {
                class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
                // Each declared field of the client's buffer source is read. In any Map value, the
                // entry whose value is this exact consumer instance (compared by identity, not
                // equals) gives its key as the render type.
                for (Field field : bufferSource.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    if (field.get(bufferSource) instanceof Map<?, ?> map) {
                        for (var entry : map.entrySet()) {
                            if (entry.getValue() == vertexConsumer && entry.getKey() instanceof class_1921 rt) {
                                capturedLinesType = rt;
                                LOGGER.info("[cs] Captured lines RenderType: {}", rt);
                                break;
                            }
                        }
                    }
                    // The inner break only leaves the entry loop, so this check also ends the
                    // field loop.
                    if (capturedLinesType != null) break;
                }
                if (capturedLinesType == null) {
                    // Fallback: a class_1921 held directly in one of the consumer's own fields.
                    for (Field field : vertexConsumer.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        if (field.get(vertexConsumer) instanceof class_1921 rt) {
                            capturedLinesType = rt;
                            LOGGER.info("[cs] Captured from VC field {}: {}", field.getName(), rt);
                            break;
                        }
                    }
                }
                if (capturedLinesType == null && !loggedCapture) {
                    loggedCapture = true;
                    LOGGER.info("[cs] VC type: {}", vertexConsumer.getClass().getName());
                    for (Field field : vertexConsumer.getClass().getDeclaredFields())
                        LOGGER.info("[cs] VC field: {} = {}", field.getName(), field.getType().getSimpleName());
                }
            } catch (Exception e) {
                // Reflection errors are logged, and the method still goes on to render below.
                LOGGER.error("[cs] capture error", e);
            }
        }
        // Runs whether or not a type was captured, drawing into the consumer this method was
        // given.
        SelectionRenderer.renderInOutlinePass(matrices, vertexConsumer, camX, camY, camZ);
    }

    // Hook 2: renders the selection with the captured lines type when the first argument is a buffer source
    @Inject(method = "method_62210", at = @At("HEAD"), remap = true)
    private void onRenderOutlineAlways(
            @Coerce Object bufferSourceArg,
            class_4587 matrices,
            boolean flag,
            @Coerce Object hitContext,
            CallbackInfo ci) {
        // Without a captured type there is no way to request a consumer, so nothing is drawn.
        if (SelectionState.pos1 == null || capturedLinesType == null) return;
        if (bufferSourceArg instanceof class_4597 bufferSource) {
            // This method has no camera parameters, so the position comes from the client's camera
            // object.
            class_243 cam = class_310.method_1551().field_1773.method_19418().method_71156();
            class_4588 vc = bufferSource.method_73477(capturedLinesType);
            // The three components are passed in the same camX, camY, camZ order that the first
            // hook forwards.
            SelectionRenderer.renderInOutlinePass(matrices, vc, cam.field_1352, cam.field_1351, cam.field_1350);
        }
    }
}
