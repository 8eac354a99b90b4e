/*
 * Extends Configuration by one alias: getRole returns getCodeType unchanged.
 */
package ch.talterio.jastine.core;

/**
 * The configuration of the tax model (jastine.Configuration) under the name of 010's pages: the
 * role is the code type.
 */
public class Session extends ch.talterio.jastine.Configuration {

    public int getRole() {
        return getCodeType();
    }

}
