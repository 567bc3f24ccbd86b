/*
 * Checks that UUIDUtils.newUuid returns 32 lowercase hex characters with no dashes, and a
 * different value on a second call.
 */
package com.example.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.github.weltalix.lib.common.utils.UUIDUtils;

import org.junit.Test;

public class UUIDUtilsTest {
    @Test
    public void newUuidIsNew32LowercaseHex() {
        String id = UUIDUtils.newUuid();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertNotEquals(id, UUIDUtils.newUuid());
    }
}
