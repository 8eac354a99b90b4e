/*
 * Builds a new FormModel on each getModel call, wrapping the given context. getField reads a field
 * by key from whatever position model the context holds at that moment. A model therefore follows
 * the position that is open when getField runs, not the one open when the model was made.
 */
package ch.talterio.wertschrift;

import ch.talterio.core.AppContext;
import ch.talterio.jastine.elements.Element;

/**
 * The tax models of the securities forms under the name of the 005 tax-value page: the model of
 * a form is the position open in the entry dialog, its fields the row's WV0_ fields.
 */
public final class WertschriftModels {

  private WertschriftModels() {
  }

  /** The model of the form (999: the securities list) in the context (AppContext). */
  public static FormModel getModel(int form, boolean create, Object context) {
    // The context must be an AppContext, or the cast throws ClassCastException.
    return new FormModel((AppContext) context);
  }

  /** The fields of the open position by key. */
  public static class FormModel {

    private final AppContext context;

    FormModel(AppContext context) {
      this.context = context;
    }

    /** The field of the key (WV0_BAusDialog); null without an open position. */
    public Element getField(String key) {
      return context.getPositionModel().getChildElement(key);
    }

  }

}
