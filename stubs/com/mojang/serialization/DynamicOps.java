// Stand-in for DataFixerUpper's DynamicOps: creates and reads values of one format T (JSON, NBT...).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T empty();
    T createString(String value);
    T createInt(int value);
    T createLong(long value);
    T createDouble(double value);
    T createBoolean(boolean value);
    T createMap(Map<String, T> map);
    T createList(List<T> list);

    DataResult<String> getStringValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<Boolean> getBooleanValue(T input);
    DataResult<Map<String, T>> getMap(T input); // an ordered copy
    DataResult<List<T>> getList(T input); // a copy
}
