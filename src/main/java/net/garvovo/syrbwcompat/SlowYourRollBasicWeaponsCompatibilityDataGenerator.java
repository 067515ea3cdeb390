/*
 * Fabric data-generation entry point whose onInitializeDataGenerator adds nothing, so no providers
 * are registered for this mod.
 */
package net.garvovo.syrbwcompat;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class SlowYourRollBasicWeaponsCompatibilityDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {}
}
