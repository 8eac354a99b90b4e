package ch.talterio.estat;

/**
 * Interface for tax statement handlers.
 */
public interface TaxStatementHandler extends PageProgressListener {

  /**
   * handle an imported taxstatement
   *
   * @param sta
   *
   * @return true if the statement was accepted
   */
  boolean accept( StatementRecord sta );

  /**
   * return true if the handler is valid.
   */
  boolean isValid();

  /**
   * if true, the handler is enabled, else it's disabled
   *
   * @param e true or false
   */
  boolean setEnabled( boolean e );

  /**
   * return true, if the handler has finished, else false
   */
  boolean isReady();

  /**
   * return a string for the card label
   */
  String getLabel();
}
