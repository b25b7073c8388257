// Stand-in for DataFixerUpper's DataResult: a value, or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
    private final R value; // the result, or an error's partial result (may be null)
    private final Supplier<String> error; // null on success

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, message); }

    public boolean isSuccess() { return error == null; }
    public boolean isError() { return error != null; }
    public Optional<String> errorMessage() { return isError() ? Optional.of(error.get()) : Optional.empty(); }
    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    // Reports the error, if any, and returns the result or partial result.
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) onError.accept(error.get());
        return Optional.ofNullable(value);
    }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(error.get());
        return value;
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) { return new DataResult<>(value == null ? null : f.apply(value), error); }
    public DataResult<R> mapError(UnaryOperator<String> f) { return isError() ? new DataResult<>(value, () -> f.apply(error.get())) : this; }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        if (isSuccess()) return f.apply(value);
        if (value == null) return error(error);
        DataResult<R2> next = f.apply(value); // go on with the partial value
        return error(next.isError() ? () -> error.get() + "; " + next.error.get() : error, next.value);
    }
}
