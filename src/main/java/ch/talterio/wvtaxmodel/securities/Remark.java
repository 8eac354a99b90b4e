/*
 * A free-text column keyed WV0_CBemerkung with its length set to 70. Every override calls
 * StringElement unchanged, so it holds whatever passes the inherited validation and computes no
 * value of its own.
 */
package ch.talterio.wvtaxmodel.securities;

public class Remark extends ch.talterio.jastine.elements.StringElement implements ch.talterio.jastine.elements.ColumnElement
{

	// ==============================================================
	// === Constructors
	// ==============================================================
	
public Remark()
	{
		super();
		setKey("WV0_CBemerkung");
        setLength(70);
	}
	
	// ==============================================================
	// === Overridden Methods and Ifaces
	// ==============================================================

public String getStringValue() {
    return super.getStringValue();
}

public boolean validate(ch.talterio.jfw.tools.ValueChange parm1) {
    return super.validate(parm1);
}

public void addListeners() {
   super.addListeners();
}

public void removeListeners()
{
    super.removeListeners();
}
}
