package com.khazoda.basicweapons;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stand-in for the basicweapons mod's Constants: its logger and its namespace. */
public class Constants {
    public static final Logger LOG = LoggerFactory.getLogger("basicweapons");

    public static class_2960 ID(String path) {
        return class_2960.method_60655("basicweapons", path);
    }
}
