/*
 * Checks the generated R constants against the build output: each int field must appear verbatim
 * in target/R.java, and aapt's dump of the APK manifest must reference the app name, icon and
 * theme ids.
 */
package com.melmenix.fastcalculationgame;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEachResourceItsIdInR() throws Exception {
		String made = Files.readString(Path.of("target/R.java"));
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields())
				if (f.getType() == int.class) {
					int v = f.getInt(null);
					// Styleable fields are matched in decimal with spaces, all others as lowercase
					// hex without spaces; for example, v = 26 gives "name=0x1a;".
					String line = type == R.styleable.class ? f.getName() + " = " + v + ";" : String.format("%s=0x%x;", f.getName(), v);
					assertTrue(line, made.contains(line));
				}
	}

	@Test
	public void manifestRefersToLabelIconAndTheme() throws Exception {
		// Paths are relative, so the test must run from the project root after the APK is built.
		String tree = new String(new ProcessBuilder("aapt", "dump", "xmltree", "target/app.apk", "AndroidManifest.xml").start().getInputStream().readAllBytes());
		assertTrue(tree.contains(String.format("label(0x01010001)=@0x%x", R.string.app_name)));
		assertTrue(tree.contains(String.format("icon(0x01010002)=@0x%x", R.drawable.app_icon)));
		assertTrue(tree.contains(String.format("theme(0x01010000)=@0x%x", R.style.UnityThemeSelector)));
	}
}
