/*
 * Action that copies the prior-year quantity WV0_NMengeVorjahr into WV0_NMenge on the source node.
 * Its tooltip is chosen once, in the constructor, from the application context flags. When
 * isNeuerfassungMitDatenuebernahme and isNichtSteuerpflichtig are both true, firing it also runs
 * SteuerauszugAction.
 */
package ch.talterio.wertschrift.aktion;

import ch.talterio.context.ApplicationContext;
import ch.talterio.jfw.Images;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.action.ActionFactory;
import ch.talterio.jfw.action.BaseAction;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * VorjahrAction
 *
 */
@SuppressWarnings("serial")
public class VorjahrAction extends  BaseAction
{
	/* Komponente, auf welche sich die Action bezieht */
	private Component component;
	private String tooltip;
  private Double vorjahrMenge;

	/**
	 * Constructor
	 * @param component
	 */
	public VorjahrAction(Component component)
	{
		super("",new ImageIcon(Images.getInstance().getImage("vorjahr.png")));
		 boolean isNeuerfassungMitDatenuebernahme =  ApplicationContext.getInstance().isNeuerfassungMitDatenuebernahme();
		 boolean isVorjahrAusklassifizierung = ApplicationContext.getInstance().isVorjahrAusklassifizierung();
		 boolean isNichtSteuerpflichtig = ApplicationContext.getInstance().isNichtSteuerpflichtig();

		 int mitteilungsart = ApplicationContext.getInstance().getMitteilungsart();
         boolean isKleinanleger = ((mitteilungsart == 16) ||
                                   (mitteilungsart == 20));

		 // The quantity is read once here and reused by doAction. A missing value becomes 0, and
		 // that 0 then shows in the tooltip.
		 vorjahrMenge = (Double)ApplicationContext.getInstance().getQuelle().getValue("child(WV0_NMengeVorjahr)");
		 if (vorjahrMenge == null)
		 {
			 vorjahrMenge = new Double(0);
		 }

		 // Example: all three flags true gives ToolTipAusKl. With that test failing,
		 // Ausklassifizierung true and mitteilungsart 12 gives ToolTip, while mitteilungsart 16 or
		 // 20 falls through to ToolTipNotExist.
		 if (isNeuerfassungMitDatenuebernahme && isVorjahrAusklassifizierung && isNichtSteuerpflichtig)
		 {
			 tooltip = Messages.getInstance().formatMessage("_Buttons.Vorjahr.ToolTipAusKl", new Double[]{vorjahrMenge});
		 }
		 else
         if (ApplicationContext.getInstance().isVorjahrAusklassifizierung() && !isKleinanleger)
		 {
             tooltip = Messages.getInstance().formatMessage("_Buttons.Vorjahr.ToolTip", new Double[]{vorjahrMenge});
		 }

		 else
		 {
			  tooltip = Messages.getInstance().getText("_Buttons.Vorjahr.ToolTipNotExist");
		 }
		 putValue(Action.SHORT_DESCRIPTION, tooltip);
		this.component = component;
	}

	/**
	 * Uebernimmt die Vorjahresmenge
	 * @param e
	 */
	protected void doAction(ActionEvent e)
	{
        // Writes the quantity captured at construction rather than reading the source again.
        ApplicationContext.getInstance().getQuelle().setValue("child(WV0_NMenge)", vorjahrMenge, true);
	   boolean isNeuerfassungMitDatenuebernahme =  ApplicationContext.getInstance().isNeuerfassungMitDatenuebernahme();
	   boolean isNichtSteuerpflichtig = ApplicationContext.getInstance().isNichtSteuerpflichtig();

	  if  (isNeuerfassungMitDatenuebernahme && isNichtSteuerpflichtig)
	  {
		 ActionListener steuerauszugAction = ActionFactory.getAction(SteuerauszugAction.class, new Object[] { component});

		 // The event is null; doAction in SteuerauszugAction does not read its event argument.
		 steuerauszugAction.actionPerformed(null);

	  }

	}

}
