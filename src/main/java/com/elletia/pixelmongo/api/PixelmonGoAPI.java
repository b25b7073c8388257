/*
 * A single in-memory store for the configured eggs, pokemon pools, pokestop loot entries and
 * pokestop settings. Other code fills it through the register methods and reads it through the
 * getters. Eggs and pools are keyed by name, while the pokestop pool is a plain list. That list is
 * turned into a weighted random list on each request.
 */
package com.elletia.pixelmongo.api;

import com.elletia.pixelmongo.api.mock.Egg;
import com.elletia.pixelmongo.api.mock.PokemonPool;
import com.elletia.pixelmongo.api.mock.Pokestop;
import com.elletia.pixelmongo.api.mock.WeightedItemStackEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.random.SimpleWeightedRandomList;

public final class PixelmonGoAPI {
	/**
	 * The only instance, since the constructor is private.
	 */
	public static final PixelmonGoAPI INSTANCE = new PixelmonGoAPI();

	private final Map<String, Egg> eggs = new HashMap<>();
	private final Map<String, PokemonPool> pokemonPools = new HashMap<>();
	private final List<WeightedItemStackEntry> pokestopPool = new ArrayList<>();
	/**
	 * Default settings, used until pokestop(Pokestop) replaces them.
	 */
	private Pokestop pokestop = new Pokestop(false, 3, 9);

	private PixelmonGoAPI() {
	}

	/**
	 * Keyed by name, so registering a second egg with the same name replaces the first.
	 */
	public void registerEgg(Egg egg) {
		this.eggs.put(egg.name(), egg);
	}

	public void registerPokemonPool(PokemonPool pokemonPool) {
		this.pokemonPools.put(pokemonPool.name(), pokemonPool);
	}

	/**
	 * Entries are appended with no duplicate check, so the same entry added twice is weighted
	 * twice.
	 */
	public void registerPokestopPoolItem(WeightedItemStackEntry item) {
		this.pokestopPool.add(item);
	}

	public Optional<Egg> getEgg(String name) {
		return Optional.ofNullable(eggs.get(name));
	}

	public Optional<PokemonPool> getPokemonPool(String name) {
		return Optional.ofNullable(pokemonPools.get(name));
	}

	/**
	 * When the map is empty, a fixed empty map is returned and will not show eggs registered
	 * later. Otherwise the result is a read-only view of the live map.
	 */
	public Map<String, Egg> getEggs() {
		return this.eggs.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.eggs);
	}

	public Map<String, PokemonPool> getPokemonPools() {
		return this.pokemonPools.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.pokemonPools);
	}

	/**
	 * Builds a new list on every call by resolving each stored entry. Each entry is added with the
	 * weight of its resolved form, not the raw entry.
	 */
	public SimpleWeightedRandomList<WeightedItemStackEntry.Resolved> getWeightedPokestopPool() {
		SimpleWeightedRandomList.Builder<WeightedItemStackEntry.Resolved> builder = SimpleWeightedRandomList
				.builder();
		this.pokestopPool.stream().map(WeightedItemStackEntry::resolve)
				.forEach(item -> builder.add(item, item.weight()));
		return builder.build();
	}

	/**
	 * Returns a copy, so changing the result does not change the registered pool.
	 */
	public List<WeightedItemStackEntry> getPokestopPool() {
		return new ArrayList<>(this.pokestopPool);
	}

	public Pokestop pokestop() {
		return pokestop;
	}

	public void pokestop(Pokestop pokestop) {
		this.pokestop = pokestop;
	}
}
