/*
 * Copies the prior-year quantity from the application's data store into the current quantity
 * field. It then triggers CloseDialogAction when a Kursliste and a selection exist. The quantity
 * and the tooltip are read once in the constructor, so a button built earlier keeps the values of
 * that moment. The tooltip text is chosen from the same ApplicationState flags.
 */
package ch.talterio.actions;

import ch.talterio.app.ApplicationState;
import ch.talterio.jfw.ImageLoader;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.action.BaseAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class PriorYearButton extends BaseAction
{
  private Component component;
  private String toolTip;
  private Double priorYearQuantity;

// Konstruktoren ---------------------------------------------------------------
  
  public PriorYearButton(Component component)
  {
    super("", new ImageIcon(ImageLoader.getInstance().getImage("vorjahr.png")));

    boolean mustBeActive = false;
    
    boolean isDepotOrLager = ApplicationState.getInstance().hasKursliste();
    boolean mengeVJahr     = ApplicationState.getInstance().hasPriorYear();
    boolean valorSelected  = ApplicationState.getInstance().hasSelection();
    
    int activeMode = ApplicationState.getInstance().getMode();
    
    // In modes 16 and 20 the plain prior-year tooltip is never used. Only the Kursliste tooltip or
    // the not-exist text can appear.
    if (activeMode == 16 ||
        activeMode == 20)
    {
      mustBeActive = true;
    }
    
    priorYearQuantity =
      (Double)ApplicationState.getInstance().getDataStore().getValue("child(WV0_NMengeVorjahr)");
      
    // A missing value becomes 0.0, so the tooltip shows 0 and a click writes 0.
    if (priorYearQuantity == null) {
      priorYearQuantity = new Double(0);
    }
      
    // Example: Kursliste, prior year and selection all present give the AusKl tooltip. Only a
    // prior year, in any mode other than 16 or 20, gives the plain one. Anything else gives the
    // not-exist text.
    if (isDepotOrLager && mengeVJahr && valorSelected)
    {
      toolTip = Messages.getInstance().format("_Buttons.Vorjahr.ToolTipAusKl", new Double[] {priorYearQuantity});
    }
    else if (ApplicationState.getInstance().hasPriorYear() && mustBeActive == false)
    {
      this.toolTip = Messages.getInstance().format("_Buttons.Vorjahr.ToolTip", new Double[] {priorYearQuantity});
    }
    else
    {
      this.toolTip = Messages.getInstance().getString("_Buttons.Vorjahr.ToolTipNotExist");
    } 

    this.putValue(Action.SHORT_DESCRIPTION, this.toolTip);
    this.component = component;
  }

// vererbte Methoden -----------------------------------------------------------

  protected void performAction(ActionEvent e)
  {
    ApplicationState.getInstance().getDataStore().setValue( "child(WV0_NMenge)",
                                                            priorYearQuantity,
                                                            true );

    boolean isDepotOrLager = ApplicationState.getInstance().hasKursliste();
    boolean valorSelected  = ApplicationState.getInstance().hasSelection();
    
    if (isDepotOrLager && valorSelected)
    {
      // The action is fired with a null event, so CloseDialogAction must not depend on it.
      ActionFactory.getAction(CloseDialogAction.class, new Object[] {component}).actionPerformed(null);
    }
  }
}
