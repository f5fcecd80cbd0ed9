package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Rentatix implements ModInitializer {
	public static final String MOD_ID = "rentatix";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Startup only logs. No state is set up here.
		LOGGER.info("Hello Fabric world!");
	}
}
