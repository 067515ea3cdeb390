/*
 * Client entry point; onInitializeClient is empty, so nothing runs here.
 */
package net.garvovo.syrbwcompat;

import net.fabricmc.api.ClientModInitializer;

public class SlowYourRollBasicWeaponsCompatibilityModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {}
}
