/*
 * Adds nothing to FocusPolicy and only gives it this class name.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.swing.FocusPolicy;

/**
 * The focus order of a form (FocusPolicy) under the obfuscated name of 007 and 009.
 */
public class SB extends FocusPolicy {

    private static final long serialVersionUID = 1L;

}
