/*
 * Focus traversal policy that takes all of its ordering from LayoutFocusTraversalPolicy, which
 * follows the components' on-screen layout.
 */
package ch.talterio.jfw.swing;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * The focus order of a form: its fields from left to right and top to bottom, skipping fields
 * that take no input.
 */
public class FocusPolicy extends LayoutFocusTraversalPolicy {

    private static final long serialVersionUID = 1L;

}
