/*
 * Callback for row buttons: InsertRowButton calls insertRow, DeleteRowButton calls deleteRow.
 */
package ch.talterio.actions;

public interface RowActionListener
{
  void insertRow();

  void deleteRow();

}
