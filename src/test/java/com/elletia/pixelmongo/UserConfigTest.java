/*
 * Checks startup with user-written config: start writes an empty egg list and a pokestop config
 * into cfg, then expects the inherited start to fail with IllegalStateException. The test checks
 * the failure message, that eggs.json stays unchanged, that maxItems 2 was loaded and that a grass
 * pool exists.
 */
package com.elletia.pixelmongo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class UserConfigTest extends Game {
    Exception error;

    @Override
    void start() throws Exception {
        Files.writeString(cfg.resolve("eggs.json"), "[]");
        Files.writeString(cfg.resolve("pokestop.json"), "{\"minItems\": 1, \"maxItems\": 2}");
        error = assertThrows(IllegalStateException.class, super::start);
    }

    @Test
    void userConfigKeptAndEmptyEggsStop() throws Exception {
        assertEquals("No registered PixelmonGo Eggs! Make sure the config is valid", error.getMessage());
        assertEquals("[]", Files.readString(cfg.resolve("eggs.json")));
        assertEquals(2, API.pokestop().maxItems());
        assertTrue(API.getPokemonPool("grass").isPresent());
    }
}
