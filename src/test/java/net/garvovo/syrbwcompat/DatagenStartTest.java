/*
 * Runs main in datagen mode with standard output captured and checks where its printing stops.
 */
package net.garvovo.syrbwcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.standin.StandInLoader;

import org.junit.jupiter.api.Test;

class DatagenStartTest {
    @Test
    void datagenStartRunsTheDatagenEntrypointAndGeneratesNothing() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        StandInLoader.main(new String[] {"datagen"});
        // The datagen entrypoint must print the last line, so main returned before any client
        // entrypoint, tab, model or render output.
        assertEquals("fabric-datagen entrypoint: " + SlowYourRollBasicWeaponsCompatibilityDataGenerator.class.getName(), bytes.toString().lines().toList().getLast());
    }
}
