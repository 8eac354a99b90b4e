/*
 * Removes imported tax statement rows from every table named by the configured delete rules. When
 * a row is selected, the first rule for that table decides whether the row came from an import,
 * and the user is asked to confirm. On confirmation, each rule's table is scanned for rows
 * carrying the same reference id, and those rows are removed. The matching upload store entry is
 * then deleted and the previous focus is restored. One shared instance holds the rules and a flag
 * that blocks a second deletion while one is running.
 */
package ch.talterio.estat;

import ch.talterio.app.AppContext;
import ch.talterio.app.ConfigEntry;
import ch.talterio.jastine.Session;
import ch.talterio.jastine.table.Row;
import ch.talterio.jastine.table.Table;
import ch.talterio.jfw.MessageDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * If a user selects an entry with a referenceId, he can delete all imported
 * ESta data in associated tables.
 */
public class EStaDeleteHandler {

  static Logger log = Logger.getLogger( "eStA.EStaDeleteHandler" );

  /**
   * Created on the first getInstance call and reused afterwards, so the rules are read only once.
   */
  private static EStaDeleteHandler instance = null;
  /**
   * Each rule names a table, a criteria column whose value marks imported rows, and a reference
   * column holding the import id.
   */
  private ConfigEntry[] rules = null;

  /**
   * Stays true while deleteEStaRows runs, so selections fired by row removals open no dialog and
   * start no nested deletion.
   */
  private boolean deleting = false;

  /**
   * True, if the deleting process has been started by user.
   */
  public boolean isDeleting() {
    return deleting;
  }

  /**
   * Constructor. fills rules from config
   */
  private EStaDeleteHandler(){
    AppContext info = AppContext.getInstance();
    rules = info.getUploadStore().getDeleteRules();
  }

  /**
   * return the singleton instance
   */
  static public EStaDeleteHandler getInstance(){
    if( null == instance ){
      instance = new EStaDeleteHandler();
    }

    return instance;
  }

  /**
   * After a row has been selected, this method checks if there is a cell with an associated referenceId.
   *
   * First it checks the null criteria. If it fits the rules, the table is searched for a
   * non null referenceId.
   */
  public void onRowSelected( Table table, Row row ){
    // loop trough the rules
    String tName = table.getName();
    boolean foundRed = false;
    String refId = null;
    // Only the first rule whose table name matches is used; the break ends the loop whether or not
    // the row has a criteria value.
    for ( ConfigEntry rule : rules ) {
      if( !tName.equals( rule.getTableName() ) ) {
        // rule not for me, next rule
        continue;
      }

      foundRed = row.hasValue( rule.getCriteriaColumn() );
      if( foundRed ) {
        refId = row.getString( rule.getReferenceColumn() );
      }
      break;
    }

    if( !foundRed ) {
      return;
    }

    // ask the user
    if ( ! deleting ){
      // An answer of 0 leads to deletion; any other answer leaves the data untouched.
      int answer = MessageDialog.show( "_EStA.ESteuerauszug", "_EStA.dialog.deleteEStA", 3, 0 );
      if( answer == 0 ){
        deleteEStaRows( refId );
      }
    }
  }

  /**
   * Delete the "EStA" model in all rules with a given refId
   *
   * @param refId the referenceId to search and delete
   */
  public void deleteEStaRows( String refId ){
    if( deleting ){
      return;
    }
    deleting = true;

    // The focus key is built as table key, row and "null" joined by colons: table key "T" with row
    // 4 gives "T:4:null".
    String selRefId = Session.getInstance().getActiveView().getTable().getKey();
    int selRow = Session.getInstance().getActiveView().getSelectedRow();

    this.restoreKey = selRefId + ":" + Integer.toString( selRow ) +":null";

    Session.getInstance().stopEditing();
    for( int i = 0; i < rules.length; i++ ) {
      ConfigEntry rule = rules[i];
      
      Table table = (Table)Session.getInstance().getModels().get( rule.getTableName() );

      log.debug( "Search deletable rows in: " + table.getName() );
      
      // get all rows with the same referenceid
      ArrayList<String> deleteRows = new ArrayList<String>();
      Iterator rits = table.rowIterator();
      while ( rits.hasNext() ) {
        Row nextRow = (Row)rits.next();
        if ( nextRow.hasValue( rule.getCriteriaColumn() ) ) {
          String rid = nextRow.getString( rule.getReferenceColumn() );
          if( refId.equals( rid ) ) {
            // found! remember the row
            deleteRows.add( nextRow.getId() );
          }
        }
      }

      // now delete the collected rows
      for( String rid : deleteRows ){
        // Each row is looked up again by id and its current index is read just before removal,
        // because earlier removals shift the indexes; a null row is skipped.
        Row nextRow = table.getRow( rid );
        if( nextRow != null ) {
          // remove row
          int rindex = nextRow.getIndex();
          table.removeRow( rindex );

          log.debug( "Delete EStA-Row in table: " + table.getName() + " : " +rindex  );
        }
      }      
    }
    
    // delete the EStaupload
    AppContext info = AppContext.getInstance();
    // The upload store entry goes only after all tables have been cleared of its rows.
    info.getUploadStore().delete( refId );
    
    deleting = false;
    // restore focus
    if( this.restoreKey != null ) {
    	Session.getInstance().restoreFocus( restoreKey );
    	this.restoreKey = null;
    }
  }
 
 /**
  * focus key to restore after deleting
  */
  private String restoreKey = null;
}
