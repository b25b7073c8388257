/*
 * Loads the mod's JSON configuration at startup and registers what it finds with the shared
 * PixelmonGoAPI instance. init first calls ensureExists, which creates the config folder and
 * writes a default file for each of the four configs that is missing. It then calls readConfig,
 * which parses eggs, Pokémon pools, pokestop pool items and the pokestop settings, in that order.
 * That order matters: reading assumes every file is already present. The TypeTokens are shared
 * between writing the defaults and reading them back, so both sides use the same JSON shape.
 */
package com.elletia.pixelmongo.config;

import com.google.gson.reflect.TypeToken;
import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.api.mock.Egg;
import com.elletia.pixelmongo.api.mock.PokemonEntry;
import com.elletia.pixelmongo.api.mock.PokemonPool;
import com.elletia.pixelmongo.api.mock.Pokestop;
import com.elletia.pixelmongo.api.mock.WeightedCommandEntry;
import com.elletia.pixelmongo.api.mock.WeightedItemStackEntry;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Config {
  /**
   * Generic type arguments are erased at runtime, so Gson needs these tokens to know each file
   * holds a Set of a specific element type. The same tokens are used both to write the defaults
   * and to parse the files.
   */
  private static final TypeToken<?> EGG_TYPE = TypeToken.getParameterized(
      Set.class, Egg.class);
  private static final TypeToken<?> POKEMON_POOL_TYPE = TypeToken.getParameterized(
      Set.class, PokemonPool.class);
  private static final TypeToken<?> POKESTOP_POOL_TYPE =
      TypeToken.getParameterized(Set.class, WeightedItemStackEntry.class);

  /**
   * Missing files are created before any are read, so readConfig does not meet an absent file on
   * first run. Any IOException from either step is rethrown as an unchecked RuntimeException,
   * which halts initialization.
   */
  public static void init() {
    try {
      ensureExists();
      readConfig();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private static void readConfig() throws IOException {
    // Each file is read whole and decoded with the platform default charset, the same charset
    // FileWriter uses for the defaults. Each parsed element is registered before the next file is
    // read, so if a later file fails, earlier registrations stay in place.
    Set<Egg> eggs = Constants.GSON.fromJson(
        new String(Files.readAllBytes(Constants.CONFIG_EGGS)), EGG_TYPE.getType());
    eggs.forEach(PixelmonGoAPI.INSTANCE::registerEgg);
    Set<PokemonPool> pokemonPools = Constants.GSON.fromJson(
        new String(Files.readAllBytes(Constants.CONFIG_POKEMON_POOLS)),
        POKEMON_POOL_TYPE.getType());
    pokemonPools.forEach(PixelmonGoAPI.INSTANCE::registerPokemonPool);
    Set<WeightedItemStackEntry> pokestopItems = Constants.GSON.fromJson(
        new String(Files.readAllBytes(Constants.CONFIG_POKESTOP_POOLS)),
        POKESTOP_POOL_TYPE.getType());
    pokestopItems.forEach(PixelmonGoAPI.INSTANCE::registerPokestopPoolItem);
    // This file holds a single object, not a set. It replaces the API's pokestop setting instead
    // of adding to a collection.
    Pokestop pokestop = Constants.GSON.fromJson(
        new String(Files.readAllBytes(Constants.CONFIG_POKESTOP)), Pokestop.class);
    PixelmonGoAPI.INSTANCE.pokestop(pokestop);
  }

  /**
   * A default file is written only when its path is missing. An existing file is left as is, even
   * if it has been edited or is empty.
   */
  private static void ensureExists() throws IOException {
    if (Files.notExists(Constants.CONFIG_FOLDER)) {
      try {
        Files.createDirectories(Constants.CONFIG_FOLDER);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    if (Files.notExists(Constants.CONFIG_EGGS)) {
      Set<Egg> eggs = new HashSet<>();
      eggs.add(new Egg("Water egg", 2000, Collections.singleton("water"), 0x0000ff));
      eggs.add(new Egg("Fire egg", 200, Collections.singleton("fire"), 0xaa0000));
      try (BufferedWriter eggWriter = new BufferedWriter(new FileWriter(Constants.CONFIG_EGGS.toFile()))) {
        eggWriter.write(Constants.GSON.toJson(eggs, EGG_TYPE.getType()));
      }
    }

    if (Files.notExists(Constants.CONFIG_POKEMON_POOLS)) {
      Set<PokemonPool> pokemonPools = new HashSet<>();
      // The same command set is passed to both the fire and grass pools, so both serialize
      // identical command lists.
      Set<WeightedCommandEntry> commandEntries = new HashSet<>();
      commandEntries.add(
          new WeightedCommandEntry(Arrays.asList("give @p minecraft:apple", "give @p minecraft:diamond"), 1));
      commandEntries.add(
          new WeightedCommandEntry(Collections.singletonList("effect give @p minecraft:haste"), 5));
      pokemonPools.add(new PokemonPool("fire", Collections.singleton(new PokemonEntry("vulpix", 1, 50, false, null)),
          commandEntries));
      pokemonPools.add(new PokemonPool("water", Collections.singleton(new PokemonEntry("samurott", 5, 5, true, "hisuian")),
          Collections.emptySet()));
      pokemonPools.add(new PokemonPool("grass", Collections.singleton(new PokemonEntry("bulbasaur", 5, 6, false, null)),
          commandEntries, true, 5, 1));
      try (BufferedWriter poolWriter = new BufferedWriter(new FileWriter(Constants.CONFIG_POKEMON_POOLS.toFile()))) {
        poolWriter.write(Constants.GSON.toJson(pokemonPools, POKEMON_POOL_TYPE.getType()));
      }
    }

    if (Files.notExists(Constants.CONFIG_POKESTOP_POOLS)) {
      // The list is built as a List but written with the Set token. Gson emits both as a JSON
      // array, which readConfig later reads back as a Set.
      List<WeightedItemStackEntry> list = new ArrayList<>();
      list.add(new WeightedItemStackEntry("minecraft:apple", 5, null, 10));
      list.add(new WeightedItemStackEntry("minecraft:diamond", 1, null, 2));
      // The key in this component string matches the default egg name "Water egg" written above,
      // which ties this pokestop reward to that egg definition.
      list.add(new WeightedItemStackEntry(
          "pixelmongo:egg", 1, "{\"pixelmongo:key\": \"Water egg\"}", 20));
      list.add(new WeightedItemStackEntry(
          "pixelmongo:egg", 1, "{\"pixelmongo:key\": \"Fire egg\"}", 20));
      try (BufferedWriter poolItemWriter = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP_POOLS.toFile()))) {
        poolItemWriter.write(Constants.GSON.toJson(list, POKESTOP_POOL_TYPE.getType()));
      }
    }

    if (Files.notExists(Constants.CONFIG_POKESTOP)) {
      try (BufferedWriter stopWriter = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP.toFile()))) {
        // Pokestop is not generic, so it is serialized without a type token.
        stopWriter.write(Constants.GSON.toJson(new Pokestop(false, 3, 5)));
      }
    }
  }
}
