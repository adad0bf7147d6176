// Stands in for Fabric API's ResourcePackActivationType: how a built-in pack is switched on.
package net.fabricmc.fabric.api.resource;

public enum ResourcePackActivationType {
    ALWAYS_ENABLED
}
