// Stand-in for Pixelmon's registry holder: a looked-up value that may be missing.
package com.pixelmonmod.pixelmon.api.registries;

import java.util.Optional;

public record RegistryValue<T>(T value) {
    public Optional<T> getValue() {
        return Optional.ofNullable(value);
    }
}
