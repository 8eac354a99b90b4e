/*
 * Declares, without logic, the getters for the eighteen components of the Ertrag form. The
 * component types come from the form and framework packages, and several getters share a type:
 * getComponent4 and getComponent6 both return JA, and getComponent13, getComponent14 and
 * getComponent16 return PA.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.P.AB;
import ch.talterio.jfw.P.JA;
import ch.talterio.jfw.P.NB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.dA;

/**
 * This interface defines the getter methods 
 * for the components of the form without any logic
 */
public interface ErtragFormular {

	public abstract ch.talterio.E.C.B getComponent1();

	public abstract ch.talterio.E.C.B getComponent2();

	public abstract ch.talterio.E.C.B getComponent3();

	public abstract JA getComponent4();

	public abstract ch.talterio.jfw.P.K getComponent5();

	public abstract JA getComponent6();

	public abstract ch.talterio.jfw.P.K getComponent7();

	public abstract ch.talterio.E.C.C getComponent8();

	public abstract ch.talterio.jfw.P.K getComponent9();

	public abstract NB getComponent10();

	public abstract ch.talterio.jfw.P.K getComponent11();

	public abstract NB getComponent12();

	public abstract PA getComponent13();

	public abstract PA getComponent14();

	public abstract AB getComponent15();

	public abstract PA getComponent16();

	public abstract dA getComponent17();

	/**
	 * Returns the same type that ErtragPanel's constructors take as the form type.
	 */
	public abstract ch.talterio.E.R getComponent18();

}
