/*
 * Toolbar action that copies the previous-year quantity into the current quantity field. The
 * constructor reads WV0_NMengeVorjahr once, defaulting to 0 when absent, and picks one of three
 * tooltips from context flags. When fired, the action writes that cached value to WV0_NMenge and,
 * when both the buy-now and Ausl flags are set, then fires the TaxStatementButton action for the
 * same owner.
 */
package ch.talterio.toolbar;

import ch.talterio.core.AppContext;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.Resources;
import ch.talterio.jfw.actions.BaseAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class VorjahrButton extends BaseAction
{
  private Component owner;
  private String tooltip;
  private Double vorjahrMenge;

  public VorjahrButton(Component owner_)
  {
    super("", new ImageIcon(Resources.getInstance().getResource("vorjahr.png")));

    boolean kaufJetzt = AppContext.getInstance().isKaufJetzt();
    boolean hatVorjahr = AppContext.getInstance().hasVorjahr();
    boolean hatAusl = AppContext.getInstance().hasAusl();
    int mode = AppContext.getInstance().getMode();
    // modes 16 and 20 get no previous-year tooltip
    boolean aktionAussl = (mode == 16) || (mode == 20);

    // Read only at construction, so performAction writes this cached value even if the transaction
    // changes later.
    vorjahrMenge = (Double) AppContext.getInstance().getTransaction().getValue("child(WV0_NMengeVorjahr)");
    if (vorjahrMenge == null)
      vorjahrMenge = new Double(0);

    // Example: buy-now, previous-year and Ausl flags all true give the AusKl tooltip;
    // previous-year alone in mode 16 falls through to the not-exist tooltip.
    if (kaufJetzt && hatVorjahr && hatAusl)
      tooltip = Messages.getInstance().format("_Buttons.Vorjahr.ToolTipAusKl", new Double[] { vorjahrMenge });
    else if (AppContext.getInstance().hasVorjahr() && !aktionAussl)
      tooltip = Messages.getInstance().format("_Buttons.Vorjahr.ToolTip", new Double[] { vorjahrMenge });
    else
      tooltip = Messages.getInstance().getText("_Buttons.Vorjahr.ToolTipNotExist");
    putValue(BaseAction.SHORT_DESCRIPTION, tooltip);
    owner = owner_;
  }

  protected void performAction(ActionEvent actionevent)
  {
    AppContext.getInstance().getTransaction().setValue("child(WV0_NMenge)", vorjahrMenge, true);
    boolean kaufJetzt = AppContext.getInstance().isKaufJetzt();
    boolean hatAusl = AppContext.getInstance().hasAusl();
    if (kaufJetzt && hatAusl)
      ch.talterio.jfw.actions.ActionFactory.getAction(TaxStatementButton.class, new Object[] { owner }).actionPerformed(null);
  }

}
