/*
 * Holds the immutable per-item state of an egg: its key, a distance value, hatching and
 * initialized flags, and a stored position. It has two serialized forms: a map-based Codec for
 * persistent data and a field-by-field StreamCodec for network buffers. The helper methods return
 * modified copies instead of mutating the record.
 */
package com.elletia.pixelmongo.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

public record EggData(
    String key,
    double distance,
    boolean hatching,
    boolean initialized,
    double posX,
    double posY,
    double posZ) {
  /**
   * Every field is optional and defaults to zero, false or empty. Stored data missing a field
   * still decodes, so data holding only a key decodes exactly like EggData.of(key).
   */
  public static final Codec<EggData> CODEC = RecordCodecBuilder.create(instance ->
      instance.group(
          Codec.STRING.optionalFieldOf("key", "").forGetter(EggData::key),
          Codec.DOUBLE.optionalFieldOf("distance", 0D).forGetter(EggData::distance),
          Codec.BOOL.optionalFieldOf("hatching", false).forGetter(EggData::hatching),
          Codec.BOOL.optionalFieldOf("initialized", false).forGetter(EggData::initialized),
          Codec.DOUBLE.optionalFieldOf("pos_x", 0D).forGetter(EggData::posX),
          Codec.DOUBLE.optionalFieldOf("pos_y", 0D).forGetter(EggData::posY),
          Codec.DOUBLE.optionalFieldOf("pos_z", 0D).forGetter(EggData::posZ)
      ).apply(instance, EggData::new));
  public static final StreamCodec<FriendlyByteBuf, EggData> STREAM_CODEC =
      new StreamCodec<>() {
        // Fields are read in exactly the order encode writes them. Reordering only one side would
        // misread the buffer, for example by reading distance bytes as the hatching flags.
        @Override
        public EggData decode(FriendlyByteBuf buf) {
          return new EggData(
              buf.readUtf(),
              buf.readDouble(),
              buf.readBoolean(),
              buf.readBoolean(),
              buf.readDouble(),
              buf.readDouble(),
              buf.readDouble());
        }

        @Override
        public void encode(FriendlyByteBuf buf, EggData data) {
          buf.writeUtf(data.key());
          buf.writeDouble(data.distance());
          buf.writeBoolean(data.hatching());
          buf.writeBoolean(data.initialized());
          buf.writeDouble(data.posX());
          buf.writeDouble(data.posY());
          buf.writeDouble(data.posZ());
        }
      };

  /**
   * Starts a new egg with zero distance, not hatching, not initialized and at a zero position.
   */
  public static EggData of(String key) {
    return new EggData(key, 0, false, false, 0, 0, 0);
  }

  public EggData withDistance(double distance) {
    return new EggData(key, distance, hatching, initialized, posX, posY, posZ);
  }

  public EggData withHatching(boolean hatching) {
    return new EggData(key, distance, hatching, initialized, posX, posY, posZ);
  }

  /**
   * This also sets initialized to true, so the flag records that a position has been stored at
   * least once. The other with-methods carry the existing flag over unchanged.
   */
  public EggData withPosition(Vec3 position) {
    return new EggData(key, distance, hatching, true, position.x, position.y, position.z);
  }
}
