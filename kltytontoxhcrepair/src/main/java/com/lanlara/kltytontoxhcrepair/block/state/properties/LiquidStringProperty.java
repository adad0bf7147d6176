/*
 * A String-valued class_2769 whose allowed values are a fixed set taken at construction.
 * LIQUID_TYPE, named "liquid", takes its values from ModConfigHelper.STATE_VALUES when this class
 * first loads, so its set is whatever that collection held then.
 */
package com.lanlara.kltytontoxhcrepair.block.state.properties;

import com.google.common.collect.ImmutableSet;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_2769;

import org.jetbrains.annotations.NotNull;

public class LiquidStringProperty extends class_2769<String> {
    public static final LiquidStringProperty LIQUID_TYPE = create("liquid", ModConfigHelper.STATE_VALUES);

    private final ImmutableSet<String> values;

    protected LiquidStringProperty(String name, Collection<String> values) {
        super(name, String.class);
        // ImmutableSet.copyOf drops duplicates and separates the set from the caller's collection,
        // so later changes to the source never reach method_11898.
        this.values = ImmutableSet.copyOf(values);
    }

    @NotNull
    @Override
    public Collection<String> method_11898() {
        return values;
    }

    @NotNull
    @Override
    public String method_11901(@NotNull String value) {
        return value;
    }

    @NotNull
    @Override
    public Optional<String> method_11900(@NotNull String value) {
        // Only members of the set parse; any other string gives Optional.empty().
        return values.contains(value) ? Optional.of(value) : Optional.empty();
    }

    public static LiquidStringProperty create(String name, Collection<String> values) {
        return new LiquidStringProperty(name, values);
    }
}
