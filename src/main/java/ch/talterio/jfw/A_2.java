/*
 * Four static accessors return the one shared instance. Ķ, ĳ and Ĩ all delegate to İ, which asks
 * the Resources singleton for the named resource.
 */
package ch.talterio.jfw;

import java.net.URL;

/**
 * The resources of the program (Resources) under the obfuscated names of 006 (倛, İ), 007 (伩,
 * Ķ), 008 (亟, ĳ) and 009 (仹, Ĩ): the address of a resource such as an image.
 */
public class A_2 {

    private static final A_2 INSTANCE = new A_2();

    public static A_2 倛() {
        return INSTANCE;
    }

    public static A_2 伩() {
        return INSTANCE;
    }

    public static A_2 亟() {
        return INSTANCE;
    }

    public static A_2 仹() {
        return INSTANCE;
    }

    public URL İ(String name) {
        // Whatever Resources returns, null included, reaches the caller unchanged.
        return Resources.getInstance().getResource(name);
    }

    public URL Ķ(String name) {
        return İ(name);
    }

    public URL ĳ(String name) {
        return İ(name);
    }

    public URL Ĩ(String name) {
        return İ(name);
    }

}
