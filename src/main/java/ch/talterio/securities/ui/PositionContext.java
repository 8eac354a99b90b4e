package ch.talterio.securities.ui;

/**
 * The position entry dialog as {@link SecurityPanel} takes it; the one class is
 * {@link PositionDialog}.
 */
public interface PositionContext extends DialogContext {
}
