/*
 * Common entry point: on initialization it registers the twelve weapon items, then inserts them
 * into an item group.
 */
package net.garvovo.syrbwcompat;

import net.garvovo.syrbwcompat.item.ModItemGroups;
import net.garvovo.syrbwcompat.item.ModItems;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlowYourRollBasicWeaponsCompatibilityMod implements ModInitializer {
	/**
	 * Namespace used for item ids, model ids and the translation-key checks in the renderer mixin.
	 */
	public static final String MOD_ID = "syrbwcompat";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItems.registerModItems();

		ModItemGroups.addItemsToVanillaItemGroups();
	}
}
