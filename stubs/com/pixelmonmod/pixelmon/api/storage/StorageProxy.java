// Stand-in for Pixelmon's StorageProxy: a party per UUID.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.*;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new HashMap<>();

    public static PlayerPartyStorage getPartyNow(net.minecraft.server.level.ServerPlayer player) {
        return PARTIES.computeIfAbsent(player.getUUID(), id -> new PlayerPartyStorage());
    }
}
