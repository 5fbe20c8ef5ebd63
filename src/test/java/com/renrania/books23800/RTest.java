/*
 * Uses reflection to check that every constant in each nested class of R shares one upper 16 bits,
 * which start with 0x7f, and that no two nested classes share them.
 */
package com.renrania.books23800;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    // An id is 0xPPTTEEEE: package 0x7f, then one type byte per nested class.
    @Test
    public void eachTypeHasItsOwnTypeByteUnderTheAppPackage() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // An unsigned shift by 16 keeps the package and type bytes, so 0x7f030012 becomes
            // 0x7f03.
            int first = type.getDeclaredFields()[0].getInt(null) >>> 16;
            for (Field field : type.getDeclaredFields()) {
                assertEquals(type + "." + field.getName(), first, field.getInt(null) >>> 16);
            }
            assertEquals(0x7f, first >>> 8);
            types.add(first);
        }
        // The set drops duplicates, so a size below the class count means two classes reused a
        // type byte.
        assertEquals(R.class.getDeclaredClasses().length, types.size());
    }
}
