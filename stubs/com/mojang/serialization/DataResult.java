// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
    private final R value; // on error: a partial result or null
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, message); }
    public boolean isSuccess() { return error == null; }
    public Optional<String> errorMessage() { return isSuccess() ? Optional.empty() : Optional.of(error.get()); }
    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<R> resultOrPartial(Consumer<String> onError) { errorMessage().ifPresent(onError); return Optional.ofNullable(value); }
    public R getOrThrow() { if (!isSuccess()) throw new IllegalStateException(error.get()); return value; }
    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) { return new DataResult<>(value == null ? null : f.apply(value), error); }
    public DataResult<R> mapError(UnaryOperator<String> f) { return isSuccess() ? this : new DataResult<>(value, () -> f.apply(error.get())); }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        if (isSuccess()) return f.apply(value);
        if (value == null) return error(error);
        DataResult<R2> next = f.apply(value); // go on with the partial value
        return error(next.isSuccess() ? error : () -> error.get() + "; " + next.error.get(), next.value);
    }
}
