/*
 * Checks one table row against rules chosen by comparing the table's entity id with the two
 * entities from EntityProvider, and returns a message key for the first missing required field, or
 * null when the row passes. It also scans a table for the first row that is unconfirmed and not
 * from the dialog, and stores that row's index in firstPendingRow for the caller to read after a
 * true result.
 */
package ch.talterio.wvtaxmodel.validation;

import ch.talterio.common.EntityProvider;
import ch.talterio.jastine.table.Table;
import ch.talterio.jastine.table.Row;

public class WvTaxRowValidator {

	public WvTaxRowValidator() {

	}

	/**
	 * A field counts as missing when its value is zero or negative. The checks run in a fixed
	 * order, so only the first missing field is reported; for example, kind 16 with kontoArt 3 and
	 * staat 0 gives "_Validator.WVStaat".
	 */
	public String getValidationErrorKey(Row row) {
		Table table = (Table) row.getTable();
		String rowEntityID = table.getEntityId();
		// The double is truncated to int for the switch, so 2.9 is handled as 2.
		int wertschriftArt = (int) row.getField("WV0_NWertschriftArt").getDoubleValue();
		double wertart = row.getField("WV0_NWertart").getDoubleValue();
		double vermoegenArt = row.getField("WV0_NVermoegenArt").getDoubleValue();
		double kontoArt = row.getField("WV0_NKontoArt").getDoubleValue();
		double staat = row.getField("WV0_NStaat").getDoubleValue();
		double waehrung = row.getField("WV0_NWaehrung").getDoubleValue();

		// Kinds not listed here leave the switch, go on to the second entity check and end at
		// null.
		if (rowEntityID.equals(EntityProvider.getInstance().getEntity(false).getEntityId())) {
			switch (wertschriftArt) {
			case 1:
			case 2:
			case 7:
			case 11:
				if (wertart <= 0 || staat <= 0 || vermoegenArt <= 0 || waehrung <= 0) {
					if (wertart <= 0) {
						return "_Validator.WVWertschriftArt";
					} else if (staat <= 0) {
						return "_Validator.WVStaat";
					} else if (vermoegenArt <= 0) {
						return "_Validator.WVVermoegenArt";
					} else if (waehrung <= 0) {
						return "_Validator.WVWaehrung";
					}
				}
				return null;

			case 16:
				if (kontoArt <= 0 || staat <= 0 || vermoegenArt <= 0 || waehrung <= 0) {
					if (kontoArt <= 0) {
						return "_Validator.WVKontoArt";
					} else if (staat <= 0) {
						return "_Validator.WVStaat";
					} else if (vermoegenArt <= 0) {
						return "_Validator.WVVermoegenArt";
					} else if (waehrung <= 0) {
						return "_Validator.WVWaehrung";
					}
				}
				return null;

			// Kind 15 needs no detail type, so only staat, vermoegenArt and waehrung are checked.
			case 15:
				if (staat <= 0 || vermoegenArt <= 0 || waehrung <= 0) {
					if (staat <= 0) {
						return "_Validator.WVStaat";
					} else if (vermoegenArt <= 0) {
						return "_Validator.WVVermoegenArt";
					} else if (waehrung <= 0) {
						return "_Validator.WVWaehrung";
					}
				}
				return null;

			case 0:
				return "_Validator.WVArt";
			}
		}

		// For this entity, kind 5 takes the place of kind 7, and kind 15 has no rule, so it
		// returns null.
		if (rowEntityID.equals(EntityProvider.getInstance().getEntity(true).getEntityId())) {
			switch (wertschriftArt) {
			case 1:
			case 2:
			case 5:
			case 11:
				if (wertart <= 0 || staat <= 0 || vermoegenArt <= 0 || waehrung <= 0) {
					if (wertart <= 0) {
						return "_Validator.WVWertschriftArt";
					} else if (staat <= 0) {
						return "_Validator.WVStaat";
					} else if (vermoegenArt <= 0) {
						return "_Validator.WVVermoegenArt";
					} else if (waehrung <= 0) {
						return "_Validator.WVWaehrung";
					}
				}
				return null;

			case 16:
				if (kontoArt <= 0 || staat <= 0 || vermoegenArt <= 0 || waehrung <= 0) {
					if (kontoArt <= 0) {
						return "_Validator.WVKontoArt";
					} else if (staat <= 0) {
						return "_Validator.WVStaat";
					} else if (vermoegenArt <= 0) {
						return "_Validator.WVVermoegenArt";
					} else if (waehrung <= 0) {
						return "_Validator.WVWaehrung";
					}
				}
				return null;

			case 0:
				return "_Validator.WVArt";
			}
		}

		return null;
	}

	/**
	 * It is overwritten only when a pending row is found, so after a false result it still holds
	 * the earlier index.
	 */
	public int firstPendingRow = 0;

	// Remembers the index of the first row that is neither confirmed nor taken from the dialog.
	public boolean findFirstPendingRow(Table rows) {
		boolean foundFirstPending = false;
		Object foundFirstPendingException = null;
		// The loop stops at the first match, so when rows 2 and 5 are both pending, 2 is stored.
		for (int i = 0; i < rows.getRowCount(); i++) {
			if (rows.getRowAt(i).isConfirmed() == false && rows.getRowAt(i).getField("WV0_BAusDialog").getBooleanValue() == false) {
				foundFirstPending = true;
				firstPendingRow = i;
				break;
			}
		}
		return foundFirstPending;
	}	
}
