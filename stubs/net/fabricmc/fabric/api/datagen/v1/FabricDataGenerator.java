package net.fabricmc.fabric.api.datagen.v1;

/** Stand-in for Fabric API's FabricDataGenerator; none of its members is called. */
public class FabricDataGenerator {}
