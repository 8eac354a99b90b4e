/*
 * Wraps a PaSta and returns its da1 text for a numeric security-kind code: 1, 4, 5, 16, 11 and 20
 * pick Aktie, Genussschein, Darlehen, Konto, Obligation and Steuerauszug.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

public class PaStaDa1Message {
	private PaSta message = null;
	
	public PaStaDa1Message(PaSta message) {
		this.message = message;	
	}

	/**
	 * Any other code, or an unset field, yields null; art 2, for example, falls through to the
	 * final else.
	 */
	public String getMessageSet4WertschriftArt(int art) {
		if(1 == art) {
			return message.getDa1Aktie() != null ? message.getDa1Aktie().toString() : null;
		}
		else if(4 == art) {
			return message.getDa1Genussschein() != null ? message.getDa1Genussschein().toString() : null;
		}
		else if(5 == art) {
			return message.getDa1Darlehen() != null ? message.getDa1Darlehen().toString() : null;
		}
		else if(16 == art) {
			return message.getDa1Konto() != null ? message.getDa1Konto().toString() : null;
		}
		else if(11 == art) {
			return message.getDa1Obligation() != null ? message.getDa1Obligation().toString() : null;
		}
		else if(20 == art) {
			return message.getDa1Steuerauszug() != null ? message.getDa1Steuerauszug().toString() : null;
		}		
		else {
			return null;
		}
	}
}
