/*
 * Produces a random UUID as 32 hex characters without hyphens.
 */
package com.github.weltalix.lib.common.utils;

import java.util.UUID;

public class UUIDUtils {
    public static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
