/*
 * When the source node's WV0_BESteuerAuszug value is 1, the action runs SteuerauszugUebernahme
 * directly on the current document, using the envelope of the Ausgangs key. Otherwise it opens the
 * EingabeDialog. On the dialog path it then moves focus, may close the window, and clears the root
 * window held in ApplicationContext.
 */
package ch.talterio.wertschrift.aktion;

import ch.talterio.context.ApplicationContext;
import ch.talterio.jastine.model.DataNode;
import ch.talterio.jastine.model.Document;
import ch.talterio.jastine.model.Element;
import ch.talterio.jfw.action.BaseAction;
import ch.talterio.jfw.ui.BaseWindow;
import ch.talterio.wertschrift.EingabeDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

/**
 * SteuerauszugAction
 *
 */
@SuppressWarnings("serial")
public class SteuerauszugAction extends BaseAction
{
  /*Parent Component */
  private Component component;

	/**
	 * Konstruktor
	 * @param component Parent
	 */
	public SteuerauszugAction(Component component)
	{
		super("", "");
		this.component = component;
	}

	/*
	 * (non-Javadoc)
	 * @see ch.talterio.jfw.action.BaseAction#doAction(java.awt.event.ActionEvent)
	 */
	protected void doAction(ActionEvent e)
	{
		// root bestimmen
		BaseWindow root = (BaseWindow)SwingUtilities.getRoot(component);

    Element ausgangsEnvelope = ApplicationContext.getInstance().getEnvelope(ApplicationContext.getInstance().getAusgangsKey());

    DataNode quelleCA = ApplicationContext.getInstance().getQuelle();
    Double steuerauszugVorhanden = (Double)quelleCA.getValue("child(WV0_BESteuerAuszug)");

    // A missing value (null) or any value other than 1 takes the dialog path. The id and number
    // are read only when the value is 1.
    if ((steuerauszugVorhanden != null) && (steuerauszugVorhanden.doubleValue() == 1d))
    {
      String steuerauszugId = (String)quelleCA.getValue("child(WV0_CESteuerAuszugId)");
      int steuerauszugNummer = ((Double)quelleCA.getValue("child(WV0_NESteuerAuszugNr)")).intValue();
      ch.talterio.steuerauszug.uebernahme.SteuerauszugUebernahme action = new ch.talterio.steuerauszug.uebernahme.SteuerauszugUebernahme(ausgangsEnvelope, steuerauszugId, steuerauszugNummer, null);
      action.execute((Document)ApplicationContext.getInstance().getDocument(), false);
    }
    else
    {
		  // Dialog aufrufen
  		EingabeDialog sunicusDialog = new EingabeDialog(root);
   		// When the dialog reports itself skipped, nothing is shown and no focus change or close
   		// happens, but the root window is still cleared below.
   		if (sunicusDialog.isSkipped() == false)
   		{
        sunicusDialog.showDialog();

        Component defaultComponent = root.getFocusTraversalPolicy().getDefaultComponent(root);
        if (defaultComponent != null)
  	    {
          // Focus goes to the component that follows the focus policy's default component.
          root.getFocusTraversalPolicy().getComponentAfter(root, defaultComponent).requestFocus();
        }

        // The window closes only when auto-close is on and keep-open is off.
        if ((ApplicationContext.getInstance().isAutoClose() == true) && (ApplicationContext.getInstance().isKeepOpen() == false))
        {
  		    root.close();
        }
  	  }
		  ApplicationContext.getInstance().setRootWindow((BaseWindow) null);
    }
	}



}
