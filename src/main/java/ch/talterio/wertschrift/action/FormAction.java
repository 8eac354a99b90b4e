package ch.talterio.wertschrift.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ch.talterio.jfw.action.ActionFactory;

/**
 * The prior-year button beside the tax value, under the name of the 005 tax-value page: hands on
 * to the prior-year action wertschrift.aktion.VorjahrAction, which it finds by name, as that
 * action is not built while the statement action it starts is missing (README). Without it the
 * button stays disabled.
 */
public class FormAction extends AbstractAction {

  private static final long serialVersionUID = 1L;

  static final String PRIOR_YEAR_ACTION = "ch.talterio.wertschrift.aktion.VorjahrAction";

  private final Action action;

  public FormAction(Component component) {
    action = priorYearAction(component);
    if (action != null) {
      putValue(Action.SMALL_ICON, action.getValue(Action.SMALL_ICON));
      putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.SHORT_DESCRIPTION));
    }
    setEnabled(action != null);
  }

  private static Action priorYearAction(Component component) {
    try {
      return ActionFactory.create(Class.forName(PRIOR_YEAR_ACTION).asSubclass(Action.class),
          new Object[] { component });
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public void actionPerformed(ActionEvent e) {
    action.actionPerformed(e);
  }

}
