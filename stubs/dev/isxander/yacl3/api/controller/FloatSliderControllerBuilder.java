// Stand-in for YetAnotherConfigLib's float slider: values clamped to the range and snapped to the step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min, max, step;

    /**
     * The option is ignored here, unlike YetAnotherConfigLib, whose builder binds to it.
     */
    public static FloatSliderControllerBuilder create(Option<Float> option) { return new FloatSliderControllerBuilder(); }

    public FloatSliderControllerBuilder range(Float min, Float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(Float step) {
        this.step = step;
        return this;
    }

    @Override
    public Float parse(String text) {
        float value = Math.max(min, Math.min(max, Float.parseFloat(text)));
        return Math.min(max, min + Math.round((value - min) / step) * step);
    }
}
