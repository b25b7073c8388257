/*
 * Holds the mod-wide constants: a shared pretty-printing Gson, the mod id, and the JSON config
 * file paths under the loader's config folder. It also has two helpers that put the mod id in
 * front of a path.
 */
package com.elletia.pixelmongo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

public class Constants {
	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	public static final String MODID = "pixelmongo";
	/**
	 * Every config file path below sits in this one subfolder named after the mod id.
	 */
	public static final Path CONFIG_FOLDER = FMLPaths.CONFIGDIR.get().resolve(MODID);
	public static final Path CONFIG_EGGS = CONFIG_FOLDER.resolve("eggs.json");
	public static final Path CONFIG_POKEMON_POOLS = CONFIG_FOLDER.resolve("pokemon_pools.json");
	public static final Path CONFIG_POKESTOP_POOLS = CONFIG_FOLDER.resolve("pokestop_pools.json");
	public static final Path CONFIG_POKESTOP = CONFIG_FOLDER.resolve("pokestop.json");

	public static ResourceLocation rl(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	/**
	 * Gives the same namespaced id as rl, but as a plain string. For example, rs("egg") yields
	 * "pixelmongo:egg".
	 */
	public static String rs(String path) {
		return MODID + ':' + path;
	}

}
