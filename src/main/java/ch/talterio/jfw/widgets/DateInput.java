/*
 * DateField subclass that declares BehaviorField; since setBehavior is not written here, DateField
 * supplies it.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.controls.DateField;

/**
 * The date field of the table cells (DateField) under the name of the 002 cell renderer.
 */
public class DateInput extends DateField implements BehaviorField {

    private static final long serialVersionUID = 1L;

}
