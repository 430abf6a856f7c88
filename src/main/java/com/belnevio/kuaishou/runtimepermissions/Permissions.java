package com.belnevio.kuaishou.runtimepermissions;

/**
 * An enum to sort permissions.
 */
enum Permissions {
    /**
     * Each permission request resolves to exactly one of these outcomes.
     */
    GRANTED, // all permissions granted
    DENIED, // one or more denied
    NOT_FOUND // permission request not found
}
