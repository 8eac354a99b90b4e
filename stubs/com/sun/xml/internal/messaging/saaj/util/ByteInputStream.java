package com.sun.xml.internal.messaging.saaj.util;

import java.io.ByteArrayInputStream;

/**
 * Stand-in for the JDK 8 internal class of the same name, gone from Java 17: an input stream over
 * the first len bytes of a byte array.
 */
public class ByteInputStream extends ByteArrayInputStream {

    public ByteInputStream(byte[] buf, int len) {
        super(buf, 0, len);
    }

}
