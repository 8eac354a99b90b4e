/*
 * A boolean element registered under StaticElements.COPY_DONE_KEY. Every override only calls the
 * BooleanElement method, so its value, validation and listener handling are the inherited ones.
 */
package ch.talterio.wvtaxmodel.fields;

import ch.talterio.jastine.elements.BooleanElement;
import ch.talterio.jfw.tools.ValueChange;
import ch.talterio.wvtaxmodel.StaticElements;

/**
@pattern: Element
*/
public class CopyDoneElement extends BooleanElement
{

    // ==============================================================
    // === Constructors
    // ==============================================================
    public CopyDoneElement()
    {
        super();
        // The key comes from StaticElements, so changing COPY_DONE_KEY there changes the key this
        // element is registered under.
        setKey(StaticElements.COPY_DONE_KEY);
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
