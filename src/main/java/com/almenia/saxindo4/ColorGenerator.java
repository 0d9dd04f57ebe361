package com.almenia.saxindo4;

import java.util.ArrayList;
import java.util.Random;

/*
 * Keeps a stack of random colours for the share button. Each colour is a list of red, green and
 * blue, each 0 to 255.
 */
public class ColorGenerator {

	private static final Random random = new Random();

	/**
	 * Adds a new random colour on top of the stack.
	 */
	public static void pushColor(ArrayList<ArrayList<Integer>> colors) {
		ArrayList<Integer> color = new ArrayList<Integer>();
		color.add(random.nextInt(256));
		color.add(random.nextInt(256));
		color.add(random.nextInt(256));
		colors.add(color);
	}

	/**
	 * Removes and returns the colour pushed last.
	 */
	public static ArrayList<Integer> popColor(ArrayList<ArrayList<Integer>> colors) {
		return colors.remove(colors.size() - 1);
	}
}
