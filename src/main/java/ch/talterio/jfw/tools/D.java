package ch.talterio.jfw.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Installs the content of a jar into a local folder, so that files in it (a database) can be
 * opened as files.
 */
public class D {

	/**
	 * Unpacks the jar into the folder of its name (without ".jar") in the temporary directory and
	 * returns that folder. A folder newer than the jar is kept as it is.
	 */
	public File C(String jarName, String jarPath) throws IOException {
		File jarFile = new File(jarPath);
		File dir = new File(System.getProperty("java.io.tmpdir"), jarName.replaceFirst("\\.jar$", ""));
		if (dir.isDirectory() && dir.lastModified() >= jarFile.lastModified()) {
			return dir;
		}
		try (JarFile jar = new JarFile(jarFile)) {
			Enumeration<JarEntry> entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				File target = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					target.getParentFile().mkdirs();
					try (InputStream in = jar.getInputStream(entry)) {
						Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		} catch (IOException e) {
			dir.setLastModified(0L);
			throw e;
		}
		dir.setLastModified(System.currentTimeMillis());
		return dir;
	}
}
