/*
 * TextField under the name AmountField in this package; it adds only a serial version.
 */
package ch.talterio.jfw.components;

/**
 * The input field of an amount (TextField) under the name of the 002 income base panel.
 */
public class AmountField extends TextField {

    private static final long serialVersionUID = 1L;

}
