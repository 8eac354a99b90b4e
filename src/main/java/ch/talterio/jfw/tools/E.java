package ch.talterio.jfw.tools;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;

/**
 * Finds jars on the class path; the names of 009 for two helpers.
 */
public class E {

	/**
	 * The first jar on the class path of the loader whose file name matches the regular
	 * expression; null when there is none. Every jar on the class path brings a manifest, so the
	 * manifests name them all, also behind a manifest-only class path jar.
	 */
	public static File A(String fileNamePattern, ClassLoader loader) throws IOException, URISyntaxException {
		Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements()) {
			URL url = manifests.nextElement();
			if ("jar".equals(url.getProtocol())) {
				File jar = new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
				if (jar.getName().matches(fileNamePattern)) {
					return jar;
				}
			}
		}
		return null;
	}

	/** DateUtil.toDate (009): the date of a model value. */
	public static java.util.Date B(Object value) {
		return DateUtil.toDate(value);
	}

	/** StringTools.hasText (009). */
	public static boolean M(String text) {
		return StringTools.hasText(text);
	}

}
