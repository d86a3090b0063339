/*
 * Stand-in for the phone maker's sound API, which no registry serves. The phone's sound device is
 * not rebuilt: a clip opens its resource from the class path and only prints what it is asked to
 * play or stop, so a player can see which sound the game asked for.
 */
package com.samsung.util;

import java.io.IOException;
import java.io.InputStream;

public class AudioClip {
	private final String name;

	/**
	 * Throws IOException when the class path holds no resource of that name.
	 */
	public AudioClip(int type, String name) throws IOException {
		InputStream in = AudioClip.class.getResourceAsStream(name);
		if (in == null)
			throw new IOException("no sound " + name);
		in.close();
		this.name = name;
	}

	public void play(int loop, int volume) {
		System.out.println("AudioClip: play " + name);
	}

	public void stop() {
		System.out.println("AudioClip: stop " + name);
	}
}
