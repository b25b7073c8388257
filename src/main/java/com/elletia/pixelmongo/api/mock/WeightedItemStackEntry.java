/*
 * Describes a weighted item by registry id string, count, optional NBT text and weight. resolve
 * looks the id up in the built-in item registry, builds a stack, applies the NBT either as egg
 * data or as data components, and returns it with the weight. Equality and hashing use the raw
 * strings, not the resolved stack.
 */
package com.elletia.pixelmongo.api.mock;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.item.EggData;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

public class WeightedItemStackEntry {

    private static final Logger LOGGER = LogUtils.getLogger();

    private final String item;
    private final int count;
    private final String nbt;
    private final int weight;

    public WeightedItemStackEntry(String item, int count, String nbt, int weight) {
        this.item = item;
        this.count = count;
        this.nbt = nbt;
        this.weight = weight;
    }

    public String item() {
        return this.item;
    }

    public int count() {
        return count;
    }

    public String nbt() {
        return nbt;
    }

    public int weight() {
        return this.weight;
    }

    public Resolved resolve() {
        // An id that parses but names no registered item throws IllegalArgumentException quoting
        // the string, so a typo fails loudly instead of yielding an empty stack.
        Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(this.item))
                .orElseThrow(() -> new IllegalArgumentException(
                        "Cannot create item from given string: '" + this.item + "'"));
        ItemStack stack = new ItemStack(item, count);

        // Null, empty or whitespace-only NBT leaves the stack with its default components.
        if (nbt() != null && !nbt().isBlank()) {
            applyNbt(stack, nbt());
        }

        return new Resolved(stack, this.weight);
    }

    /**
     * Parse failures are rethrown unchecked with the original cause attached, so they abort the
     * caller's resolve and any stream built on it.
     */
    private static void applyNbt(ItemStack stack, String nbt) {
        final CompoundTag tag;
        try {
            tag = TagParser.parseTag(nbt);
        } catch (CommandSyntaxException e) {
            throw new RuntimeException("Could not parse '" + nbt + "' as NBT", e);
        }
        // When the tag holds a string under the key from Constants.rs("key"), only that string is
        // used, to build EggData. Every other entry in the tag is ignored in that case.
        if (tag.contains(Constants.rs("key"), Tag.TAG_STRING)) {
            stack.set(PixelmonGoComponents.EGG_DATA.get(), EggData.of(tag.getString(Constants.rs("key"))));
        } else {
            // Decodes the whole tag as a component patch. resultOrPartial logs any error and still
            // applies whatever partial patch the codec recovered. If nothing decodes, the stack is
            // left unchanged and no exception is thrown.
            DataComponentPatch.CODEC.parse(NbtOps.INSTANCE, tag)
                    .resultOrPartial(error -> LOGGER.error("Could not read '{}' as data components: {}", nbt, error))
                    .ifPresent(stack::applyComponents);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        WeightedItemStackEntry that = (WeightedItemStackEntry) o;
        // Compares the raw NBT text, so two entries that mean the same NBT but are written
        // differently are not equal.
        return count == that.count && weight == that.weight && Objects.equals(item, that.item) && Objects.equals(nbt, that.nbt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, count, nbt, weight);
    }

    @Override
    public String toString() {
        return "WeightedItemStackEntry{" +
                "item='" + item + '\'' +
                ", count=" + count +
                ", nbt='" + nbt + '\'' +
                ", weight=" + weight +
                '}';
    }

    /**
     * Output of resolve: the built stack paired with the entry's weight.
     */
    public record Resolved(ItemStack stack, int weight) {}
}
