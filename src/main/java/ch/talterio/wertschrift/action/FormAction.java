/*
 * Adds nothing to VorjahrAction: the constructor passes its component straight on, so the button's
 * action behaves exactly as VorjahrAction does.
 */
package ch.talterio.wertschrift.action;

import java.awt.Component;

/**
 * The prior-year button beside the tax value, under the name of the 005 tax-value page: the
 * prior-year action wertschrift.aktion.VorjahrAction.
 */
public class FormAction extends ch.talterio.wertschrift.aktion.VorjahrAction {

  private static final long serialVersionUID = 1L;

  public FormAction(Component component) {
    super(component);
  }

}
