/*
 * Item for an egg that hatches once its carrier has walked far enough. Each stack holds an EggData
 * component keyed to an egg definition from PixelmonGoAPI. walk runs every server tick from
 * inventoryTick and from the backpack walker, adds the distance between the stored position and
 * the player, and sets hatching once the egg's target distance is reached. Using a hatching egg
 * picks a random pool and gives a Pokemon, runs weighted commands, or both, then counts the hatch
 * for the advancement trigger and consumes the stack. The name and tooltip read the same
 * component.
 */
package com.elletia.pixelmongo.item;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.PixelmonGo;
import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.api.mock.Egg;
import com.elletia.pixelmongo.api.mock.PokemonEntry;
import com.elletia.pixelmongo.api.mock.PokemonPool;
import com.elletia.pixelmongo.api.mock.WeightedCommandEntry;
import com.elletia.pixelmongo.network.MessageEggSync;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.comm.ChatHandler;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EggItem extends Item {
    /**
     * Key inside the player's PlayerPersisted tag that holds how many eggs this player has
     * hatched.
     */
    private static final String HATCHED_KEY = Constants.rs("hatched");

    public EggItem() {
        // One egg per stack, so every egg keeps its own distance and position, and shrink(1) in
        // use empties the stack.
        super(new Properties().stacksTo(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(
            @NotNull Level level,
            @NotNull Player player,
            @NotNull InteractionHand hand
    ) {
        ItemStack stack = player.getItemInHand(hand);
        EggData data = eggData(stack);
        // Only a hatching egg used on the server can be opened. A client call, a stack with no
        // data or an egg still being walked passes, and nothing is consumed.
        if (level.isClientSide || data == null || !data.hatching()) {
            return InteractionResultHolder.pass(stack);
        }
        // A server-side Player that isn't a ServerPlayer gets success with no hatch, and its stack
        // is left intact.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        // If no egg is registered for the key, no reward is given, but the code after this block
        // still counts the hatch and consumes the stack.
        Optional<Egg> optionalEgg = PixelmonGoAPI.INSTANCE.getEgg(data.key());
        if (optionalEgg.isPresent()) {
            Egg egg = optionalEgg.get();
            Set<PokemonPool> pools = egg.resolvePools();
            // No pool names resolved, so the player is shown the listed names and the egg stays in
            // hand.
            if (pools.isEmpty()) {
                ChatHandler.sendChat(
                        serverPlayer, "Egg('%s') has an invalid pool(s)! Pools: %s",
                        egg.name(), String.join(", ", egg.pools().stream().map(pool -> "'" + pool + "'").collect(Collectors.toSet()))
                );
                return InteractionResultHolder.pass(stack);
            }
            // Pick a pool from the given candidates. We use .skip
            // (and pass along the level's seeded Random) to avoid going over all pools manually
            Optional<PokemonPool> optionalPool = pools.stream()
                    .skip(level.random.nextInt(pools.size()))
                    .findFirst();
            // With a set of three pools, nextInt(3) returns 0 to 2 and skip drops that many, so
            // each pool in the set's iteration order is equally likely. Because the skip is always
            // below the size, an element is always found.
            if (optionalPool.isPresent()) {
                PokemonPool pool = optionalPool.get();
                // Both start true, so a pool that is not singlePool gives a Pokemon and runs
                // commands in the same hatch.
                boolean givePokemon = true;
                boolean runCommands = true;
                // If it's a singlePool
                if (pool.singlePool()) {
                    // Make a weighted random list that will randomly choose if it should
                    // give pokemon or run commands
                    SimpleWeightedRandomList.Builder<String> builder = SimpleWeightedRandomList.<String>builder();
                    // The two weights share the odds. For example, pokemon weight 3 and command
                    // weight 1 give the Pokemon 3 in 4 and the commands 1 in 4.
                    builder.add("pokemon", pool.pokemonWeight());
                    builder.add("commands", pool.commandWeight());
                    @SuppressWarnings({"OptionalGetWithoutIsPresent", "java:S3853"})
                    String choice = builder.build().getRandomValue(level.random).get();
                    // Whichever side wins, the other side is switched off, so a singlePool hatch
                    // gives exactly one kind of reward.
                    switch (choice) {
                        case "pokemon":
                            runCommands = false;
                            break;
                        case "commands":
                            givePokemon = false;
                            break;
                        default:
                            // Do nothing, this case will never happen
                            break;
                    }
                }
                // A null list and an empty list are treated the same.
                boolean isPokemonEmpty = pool.pokemon() == null || pool.pokemon().isEmpty();
                boolean isCommandsEmpty = pool.commands() == null || pool.commands().isEmpty();
                // A pool with neither kind returns before the count and shrink, so the egg is
                // kept.
                if (isPokemonEmpty && isCommandsEmpty) {
                    ChatHandler.sendChat(serverPlayer, "Pool('%s') has no Pokemon or Commands!", pool.name());
                    return InteractionResultHolder.pass(stack);
                }
                // Only give pokemon if we are supposed to, and if the pokemon list is not empty
                if (givePokemon && !isPokemonEmpty) {
                    // Pick a pokemon entry from the list
                    Optional<PokemonEntry> optionalEntry = pool.pokemon()
                            .stream()
                            .skip(level.random.nextInt(pool.pokemon().size()))
                            .findFirst();
                    // Same uniform skip pick as for pools, over the entry list order.
                    if (optionalEntry.isPresent()) {
                        PokemonEntry entry = optionalEntry.get();
                        // An unknown species name throws out of use, before the egg is counted or
                        // consumed.
                        Species species = PixelmonSpecies.fromName(entry.name())
                                .getValue()
                                .orElseThrow(() -> new IllegalArgumentException("Invalid name: " + entry.name()));
                        // Create the actual pokemon
                        Pokemon pokemon = PokemonFactory.create(species);
                        // If the pokemon form is not null, then set it. Form is sensitive
                        // data so we assume server knows what it is doing.
                        if (entry.form() != null) {
                            pokemon.setForm(entry.form());
                        }
                        // Randomly chooses if the pokemon should be shiny,
                        // based on the chance specified in the entry.
                        if (level.random.nextDouble() < entry.shinyChance()) {
                            pokemon.setShiny();
                        }
                        // If the entry doesn't have exact level, then randomly pick a level
                        // between min and max
                        int pokemonLevel;
                        // An exact entry always uses min. Otherwise nextInt(max - min + 1) + min gives
                        // a level from min up to max, for example 5 to 10 for min 5 and max 10.
                        if (entry.exactLevel()) {
                            pokemonLevel = entry.min();
                        } else {
                            pokemonLevel = level.random.nextInt(entry.max() - entry.min() + 1) + entry.min();
                        }
                        pokemon.setLevel(pokemonLevel);
                        // The message is sent before party.add, so the player is told of the hatch
                        // before the Pokemon is stored.
                        PlayerPartyStorage party = StorageProxy.getPartyNow(serverPlayer);
                        // Get the pokemon's IVs. This is sensitive data, but we assume
                        // server knows what it is doing.
                        ChatHandler.sendChat(
                                serverPlayer,
                                "You just hatched a level %s %s%s from an egg!",
                                pokemonLevel,
                                pokemon.getDisplayName(),
                                "" + ChatFormatting.GREEN + "(" + ChatFormatting.RESET +
                                        pokemon.getStats().getIVs().getPercentageString(0) + ChatFormatting.GREEN + ")"
                        );
                        // Add the actual pokemon to the player's party
                        party.add(pokemon);
                    }
                }
                // Only run commands if they are allowed to be run, and if there are any to run
                if (runCommands && pool.commands() != null) {
                    // Make a weighted random list for the weighted command entries
                    SimpleWeightedRandomList.Builder<WeightedCommandEntry> builder = SimpleWeightedRandomList.builder();
                    // Each entry is added with its own weight. Entries weighted 2 and 6 are chosen
                    // 1 time and 3 times in 4.
                    pool.commands().forEach(commandEntry -> builder.add(commandEntry, commandEntry.weight()));
                    SimpleWeightedRandomList<WeightedCommandEntry> weighted = builder.build();
                    // An empty built list skips the pick, so getRandomValue is only reached with
                    // entries present.
                    if (!weighted.isEmpty()) {
                        // Command list was not empty, thus we can now pick a random weighted command entry
                        // and run all of its commands
                        @SuppressWarnings({"OptionalGetWithoutIsPresent", "java:S3853"})
                        WeightedCommandEntry entry = weighted.getRandomValue(level.random).get();
                        // With no server, no commands run, but the egg is still counted and
                        // consumed.
                        MinecraftServer server = level.getServer();
                        if (server != null) {
                            // Create a silent server command source positioned at the player,
                            // with the player as its entity
                            CommandSourceStack source = server.createCommandSourceStack()
                                    .withSuppressedOutput()
                                    .withEntity(serverPlayer)
                                    .withPosition(serverPlayer.position());
                            // Actually run all of the commands
                            for (String command : entry.commands()) {
                                // All commands of the chosen entry run in order from the same
                                // source. performPrefixedCommand accepts a command with or without
                                // a leading slash.
                                server.getCommands().performPrefixedCommand(source, command);
                            }
                        }
                    }
                }
            }
        }

        // Update advancement trigger
        CompoundTag persistent = serverPlayer.getPersistentData().getCompound("PlayerPersisted");
        // A missing count starts at 0. A player with 4 hatches stores 5, and 5 is passed to the
        // trigger.
        int hatched = persistent.contains(HATCHED_KEY) ? persistent.getInt(HATCHED_KEY) : 0;
        persistent.putInt(HATCHED_KEY, ++hatched);
        serverPlayer.getPersistentData().put("PlayerPersisted", persistent);
        PixelmonGo.HATCH_EGG_TRIGGER.get().trigger(serverPlayer, hatched);

        // After the egg is hatched, we want to remove it
        stack.shrink(1);
        // The stack is now empty. The holder returns it, so the hand ends up empty.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, flag);
        EggData data = eggData(stack);
        if (data != null) {
            // Walked distance is floored to two decimals, so 12.3456 shows as 12.34m, followed by
            // the egg's target distance. Unknown eggs add no line.
            PixelmonGoAPI.INSTANCE.getEgg(data.key())
                    .ifPresent(egg -> tooltip.add(Component.literal(Math.floor(data.distance() * 100.0) / 100.0 + "m/" + egg.distance() + "m")));
        }
    }

    @Override
    public void inventoryTick(
            @NotNull ItemStack stack,
            @NotNull Level level,
            @NotNull Entity entity,
            int slot,
            boolean selected
    ) {
        // Distance is tracked on the server only, and only for players.
        if (level.isClientSide || !(entity instanceof ServerPlayer serverPlayer)) {
            return;
        }
        // Only sync to the client once the egg has just started hatching
        if (walk(stack, serverPlayer)) {
            EggData data = eggData(stack);
            if (data != null) {
                // Sends the inventory slot index with the new data. Ordinary distance changes are
                // not sent this way, only the tick on which hatching begins.
                PacketDistributor.sendToPlayer(serverPlayer, new MessageEggSync(slot, data));
            }
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public static boolean walk(
            ItemStack stack,
            Player player
    ) {
        // A stack with no EggData never moves or hatches.
        EggData data = eggData(stack);
        if (data == null) {
            return false;
        } else if (!data.initialized()) {
            data = data.withHatching(false).withPosition(player.position());
        }
        // A hatching egg returns early, so its data is no longer rewritten and its distance stops
        // growing.
        if (data.hatching()) {
            return false;
        }
        // Unknown eggs fall back to a distance of -1
        double endDistance = PixelmonGoAPI.INSTANCE.getEgg(data.key()).map(Egg::distance).orElse(-1);
        boolean justStartedHatching = false;

        double posX = data.posX();
        double posY = data.posY();
        double posZ = data.posZ();
        // Check if the egg is moving at all, only on the X and Z axes
        if (posX != player.xOld || posZ != player.zOld) {
            double distance = Mth.clamp(
                    Math.sqrt(
                            player.distanceToSqr(
                                    posX,
                                    posY,
                                    posZ
                            )
                    ),
                    0,
                    50 // No more than 50 metres/tick
            );
            // Check if the egg moved beyond the limit specified by the API, after adding the distance
            double newDistance = data.distance() + distance;
            data = data.withDistance(newDistance);
            // If we did, then we should set hatching to true
            if (newDistance >= endDistance) {
                data = data.withHatching(true);
                justStartedHatching = true;
            }
        }

        // Update the player's position
        data = data.withPosition(player.position());
        // Set the stack's data to our modified one
        stack.set(PixelmonGoComponents.EGG_DATA.get(), data);
        return justStartedHatching;
    }

    /**
     * Only a change of item counts, so the EGG_DATA that walk rewrites each tick doesn't replay
     * the held-item animation.
     */
    @Override
    public boolean shouldCauseReequipAnimation(
            ItemStack oldStack,
            ItemStack newStack,
            boolean slotChanged
    ) {
        // Make sure the animation does not play if player just walked
        return oldStack.getItem() != newStack.getItem();
    }

    @Override
    public @NotNull Component getName(@NotNull ItemStack stack) {
        // No component shows "Invalid Egg!". A key with no registered egg shows "Unknown Egg".
        EggData data = eggData(stack);
        if (data == null) {
            return Component.literal("Invalid Egg!");
        }
        return Component.literal(PixelmonGoAPI.INSTANCE
                .getEgg(data.key())
                .map(Egg::name)
                .orElse("Unknown Egg")
        );
    }

    @Override
    public @NotNull ItemStack getDefaultInstance() {
        // Uses the first egg in the map's iteration order. With no eggs registered, the stack has
        // no EGG_DATA and getName shows it as invalid.
        ItemStack stack = new ItemStack(this);
        // Pick first egg (if any) from PixelmonGoAPI as the default
        PixelmonGoAPI.INSTANCE.getEggs().values().stream().findFirst().ifPresent(egg -> stack.set(
                PixelmonGoComponents.EGG_DATA.get(),
                EggData.of(egg.name())
        ));
        return stack;
    }

    /**
     * The new data carries only the egg name. Its start position is set by the first walk.
     */
    public static ItemStack makeStack(Egg egg) {
        ItemStack stack = new ItemStack(PixelmonGo.EGG.get());
        stack.set(PixelmonGoComponents.EGG_DATA.get(), EggData.of(egg.name()));
        return stack;
    }

    @Nullable
    public static EggData eggData(ItemStack stack) {
        // Null when the stack has no EGG_DATA component. Every caller in this class checks for
        // that.
        return stack.get(PixelmonGoComponents.EGG_DATA.get());
    }

    public static boolean isHatching(ItemStack stack) {
        // The item is checked first, so other items carrying this component never count as
        // hatching.
        if (stack.getItem() != PixelmonGo.EGG.get()) {
            return false;
        }
        EggData data = eggData(stack);
        return data != null && data.hatching();
    }
}
