/*
 * Declares a single abstract boolean method for implementers to supply.
 */
package ch.talterio.wvtaxmodel;

import ch.talterio.jfw.U.F;

/**
 * A field of 011_B with a check at commit (verify) besides the one on entry.
 */
public interface C_2 {

    boolean D(F value);

}
