/*
 * Callbacks that the row insert and delete toolbar actions invoke.
 */
package ch.talterio.toolbar;

public interface RowEditActions
{
  public void insertRow();
  public void deleteRow();
}
