package ch.talterio.kursliste.implement._1_6_0.db;

/**
 * A footnote of the Kursliste on a security or a payment.
 */
public interface ILegend {

	/** The footnote as one line of text. */
	String _getCompleteText();
}
