/*
 * Blocking-period date field for the tax-value form; a bare TextField built with its default
 * constructor.
 */
package ch.talterio.jfw.swing;

import ch.talterio.jfw.components.TextField;

/**
 * The date field of a blocking period, under the name of the tax-value form.
 */
public class PeriodField extends TextField {

    private static final long serialVersionUID = 1L;

    public PeriodField() {
        super();
    }

}
