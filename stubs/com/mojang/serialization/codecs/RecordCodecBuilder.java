// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Function;

// One field of O: its MapCodec and the getter reading it from an O.
@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> f) { return f.apply(new Instance<>()).codec().codec(); }

    private <T> DataResult<Map<String, T>> encode(O o, DynamicOps<T> ops, Map<String, T> out) { return codec.encode(getter.apply(o), ops, out); }

    // The whole record as one field; decoding collects all fields' errors.
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> ctor) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
                Object[] v = new Object[fields.size()];
                StringJoiner errors = new StringJoiner("; ");
                for (int i = 0; i < v.length; i++) v[i] = fields.get(i).codec().decode(ops, in).resultOrPartial(errors::add).orElse(null);
                return errors.length() == 0 ? DataResult.success(ctor.apply(v)) : DataResult.error(errors::toString);
            }

            public <T> DataResult<Map<String, T>> encode(O o, DynamicOps<T> ops, Map<String, T> out) {
                DataResult<Map<String, T>> r = DataResult.success(out);
                for (RecordCodecBuilder<O, ?> f : fields) r = r.flatMap(m -> f.encode(o, ops, m));
                return r;
            }
        });
    }

    public interface Function7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }
    public interface P1<O, A> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function<A, O> fn); }
    public interface P7<O, A, B, C, D, E, F, G> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function7<A, B, C, D, E, F, G, O> fn); }

    /**
     * Only groups of one or seven fields exist in this stub, while DataFixerUpper's Instance
     * offers group for one up to sixteen fields.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return (i, fn) -> build(List.of(a), v -> fn.apply((A) v[0])); }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f,
                RecordCodecBuilder<O, G> g) {
            return (i, fn) -> build(List.of(a, b, c, d, e, f, g), v -> fn.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]));
        }
    }
}
