/*
 * Maps listOfExpensesType between XML and Java. Expense child elements and unmatched extension
 * elements are collected in lazily created live lists, and currency and three totals come from
 * attributes. Currency falls back to "CHF" and totalExpenses falls back to zero when absent. The
 * two deductible totals have no fallback and can be null. Unknown attributes are kept in
 * otherAttributes so they are written out again.
 */
package ch.ech.xmlns.ech_0196._1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listOfExpensesType", propOrder = {
    "expense",
    "any"
})
public class ListOfExpensesType {

    protected List<ExpenseType> expense;
    // With lax, unknown child elements are held as DOM elements, and elements the JAXBContext can
    // bind become typed objects.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "currency")
    protected String currency;
    @XmlAttribute(name = "totalExpenses")
    protected BigDecimal totalExpenses;
    @XmlAttribute(name = "totalExpensesDeductible")
    protected BigDecimal totalExpensesDeductible;
    @XmlAttribute(name = "totalExpensesDeductibleCanton")
    protected BigDecimal totalExpensesDeductibleCanton;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public List<ExpenseType> getExpense() {
        if (expense == null) {
            expense = new ArrayList<ExpenseType>();
        }
        return this.expense;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getCurrency() {
        if (currency == null) {
            return "CHF";
        } else {
            return currency;
        }
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    // Absent gives a new BigDecimal 0 without setting the field, so marshalling still omits the
    // attribute.
    public BigDecimal getTotalExpenses() {
        if (totalExpenses == null) {
            return new BigDecimal("0");
        } else {
            return totalExpenses;
        }
    }

    public void setTotalExpenses(BigDecimal value) {
        this.totalExpenses = value;
    }

    // Unlike totalExpenses, this getter applies no default and returns null whenever the attribute
    // was not present, so callers must check before doing arithmetic on it.
    public BigDecimal getTotalExpensesDeductible() {
        return totalExpensesDeductible;
    }

    public void setTotalExpensesDeductible(BigDecimal value) {
        this.totalExpensesDeductible = value;
    }

    public BigDecimal getTotalExpensesDeductibleCanton() {
        return totalExpensesDeductibleCanton;
    }

    public void setTotalExpensesDeductibleCanton(BigDecimal value) {
        this.totalExpensesDeductibleCanton = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
