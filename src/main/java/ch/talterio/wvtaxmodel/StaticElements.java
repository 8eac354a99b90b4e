/*
 * Holds two child elements: a CopyDoneElement under COPY_DONE_KEY and a LastNoElement under
 * LAST_NO_KEY. Each is attached to a parent composite and then activated. The constructor uses
 * this object as the parent and builds the pair only when it gets a non-null context. setParent
 * later runs the same attach steps against another composite, reusing instances already created.
 * The ElementListener callbacks update and release do nothing.
 */
package ch.talterio.wvtaxmodel;

import ch.talterio.jastine.elements.ElementContext;
import ch.talterio.jastine.elements.CompositeElement;
import ch.talterio.jastine.elements.ElementListener;
import ch.talterio.wvtaxmodel.fields.CopyDoneElement;
import ch.talterio.wvtaxmodel.fields.LastNoElement;

import java.util.Observable;

/**
@pattern: CompositeElement
*/
public class StaticElements extends CompositeElement implements ElementListener
{
	/**
	 * The composite that both children are attached to. It starts as this object and is replaced
	 * by setParent before initialize runs again.
	 */
	private CompositeElement parent;
	private CopyDoneElement copyDone;
	private LastNoElement lastNo;
	// ==============================================================
	// === Element Keys
	// ==============================================================
    public static final String COPY_DONE_KEY = "WVX_BCopyDone";
    public static final String LAST_NO_KEY = "WVX_NEStALastNo";
    
    // ==============================================================
    // === Constructors
    // ==============================================================
    public StaticElements(ElementContext context)
    {
        super(context, "StaticElements");
        parent = this;
        // With a null context no children exist yet; they are first created when setParent calls
        // initialize.
        if (context != null)
        {
            initialize();
        }
    }
    
    // ==============================================================
    // === Private Methods - Initialize Elements
    // ==============================================================
    private void initialize()
    {
        attachCopyDoneElement();
        attachLastNoElement();
    }
    
    private void attachCopyDoneElement()
    {
        // Creates the element only when copyDone is still null and stores it there. A second
        // initialize therefore attaches and activates the same instance again rather than a new
        // one.
        CopyDoneElement element = copyDone != null ? copyDone : (copyDone = new CopyDoneElement());
        element.attachTo(parent);
        element.activate();
    }
    
    private void attachLastNoElement()
    {
        // Same create-once rule as for copyDone, using the lastNo field.
        LastNoElement element = lastNo != null ? lastNo : (lastNo = new LastNoElement());
        element.attachTo(parent);
        element.activate();
    }

    // ==============================================================
    // === Public Methods and I-Face Methods
    // ==============================================================
    public void update(Observable ob, Object obj)
    {
        
    }
    
    public void release()
    {
        
    }
    
    /**
     * Attaches the CopyDoneElement and LastNoElement under the given parent; a pair the
     * constructor already created moves there.
     */
    public void setParent(CompositeElement parent)
    {
        this.parent = parent;
        initialize();
    }
	
}
