/*
 * A number element registered under StaticElements.LAST_NO_KEY. Every override only calls the
 * NumberElement method, so its value, validation and listener handling are the inherited ones.
 */
package ch.talterio.wvtaxmodel.fields;

import ch.talterio.jastine.elements.NumberElement;
import ch.talterio.jfw.tools.ValueChange;
import ch.talterio.wvtaxmodel.StaticElements;

/**
@pattern: Element
*/
public class LastNoElement extends NumberElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    public LastNoElement()
    {
        super();
        // The key comes from StaticElements, so changing LAST_NO_KEY there changes the key this
        // element is registered under.
        setKey(StaticElements.LAST_NO_KEY);
    }
    
    // ==============================================================
    // === Overridden Methods
    // ==============================================================
    public double getNumberValue()
    {
        return super.getNumberValue();
    }
    
    public boolean validate(ValueChange parm1)
    {
        return super.validate(parm1);
    }
    
    public void addListeners()
    {
        super.addListeners();
    }
    
    public void removeListeners()
    {
        super.removeListeners();
    }
    
}
