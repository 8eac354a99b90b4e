/*
 * JPA entity of one footnote with a code and a text, attached to a security or a payment through
 * the join column that the owning entity declares.
 */
package ch.talterio.kursliste.implement._1_6_0.db;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A footnote of a security (securityId set) or of a payment (paymentId set).
 */
@Entity
public class Legend implements ILegend {

	@Id
	private Long id;

	private String code;

	private String text;

	/** The code and the text, e.g. "(1) Ausschüttung aus Kapitaleinlagen". */
	public String _getCompleteText() {
		// Without a code only the text is returned, with no leading space.
		return code != null ? code + " " + text : text;
	}
}
