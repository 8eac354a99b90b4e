package ch.ech.xmlns.ech_0196._1;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ch.ech.xmlns.ech_0196._1 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ch.ech.xmlns.ech_0196._1
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TaxStatement }
     *
     */
    public TaxStatement createTaxStatement() {
        // A JAXBContext built for this package finds the bound classes through this @XmlRegistry
        // class. Each method only calls the no-arg constructor, so every attribute starts unset
        // and every list null.
        return new TaxStatement();
    }

    /**
     * Create an instance of {@link TaxStatementType }
     *
     */
    public TaxStatementType createTaxStatementType() {
        return new TaxStatementType();
    }

    /**
     * Create an instance of {@link InstitutionType }
     *
     */
    public InstitutionType createInstitutionType() {
        return new InstitutionType();
    }

    /**
     * Create an instance of {@link ClientType }
     *
     */
    public ClientType createClientType() {
        return new ClientType();
    }

    /**
     * Create an instance of {@link AccompanyingLetterType }
     *
     */
    public AccompanyingLetterType createAccompanyingLetterType() {
        return new AccompanyingLetterType();
    }

    /**
     * Create an instance of {@link ListOfBankAccountsType }
     *
     */
    public ListOfBankAccountsType createListOfBankAccountsType() {
        return new ListOfBankAccountsType();
    }

    /**
     * Create an instance of {@link ListOfLiabilitiesType }
     *
     */
    public ListOfLiabilitiesType createListOfLiabilitiesType() {
        return new ListOfLiabilitiesType();
    }

    /**
     * Create an instance of {@link ListOfExpensesType }
     *
     */
    public ListOfExpensesType createListOfExpensesType() {
        return new ListOfExpensesType();
    }

    /**
     * Create an instance of {@link ListOfSecuritiesType }
     *
     */
    public ListOfSecuritiesType createListOfSecuritiesType() {
        return new ListOfSecuritiesType();
    }

    /**
     * Create an instance of {@link ListOfLumpSumTaxCreditType }
     *
     */
    public ListOfLumpSumTaxCreditType createListOfLumpSumTaxCreditType() {
        // Returns an empty container. Children are added through its own accessors, not through
        // this factory.
        return new ListOfLumpSumTaxCreditType();
    }

    /**
     * Create an instance of {@link LiabilityAccountPaymentType }
     *
     */
    public LiabilityAccountPaymentType createLiabilityAccountPaymentType() {
        return new LiabilityAccountPaymentType();
    }

    /**
     * Create an instance of {@link SecurityTaxValueType }
     *
     */
    public SecurityTaxValueType createSecurityTaxValueType() {
        return new SecurityTaxValueType();
    }

    /**
     * Create an instance of {@link LiabilityAccountType }
     *
     */
    public LiabilityAccountType createLiabilityAccountType() {
        return new LiabilityAccountType();
    }

    /**
     * Create an instance of {@link LumpSumTaxCreditPaymentType }
     *
     */
    public LumpSumTaxCreditPaymentType createLumpSumTaxCreditPaymentType() {
        // None of the required attributes are set on the new payment. paymentDate, quantity,
        // amountCurrency, exchangeRate and grossRevenueB must be filled in before writing a
        // schema-valid document.
        return new LumpSumTaxCreditPaymentType();
    }

    /**
     * Create an instance of {@link SecurityPaymentType }
     *
     */
    public SecurityPaymentType createSecurityPaymentType() {
        return new SecurityPaymentType();
    }

    /**
     * Create an instance of {@link BankAccountTaxValueType }
     *
     */
    public BankAccountTaxValueType createBankAccountTaxValueType() {
        return new BankAccountTaxValueType();
    }

    /**
     * Create an instance of {@link LiabilityAccountTaxValueType }
     *
     */
    public LiabilityAccountTaxValueType createLiabilityAccountTaxValueType() {
        return new LiabilityAccountTaxValueType();
    }

    /**
     * Create an instance of {@link ExpenseType }
     *
     */
    public ExpenseType createExpenseType() {
        return new ExpenseType();
    }

    /**
     * Create an instance of {@link SecuritySecurityType }
     *
     */
    public SecuritySecurityType createSecuritySecurityType() {
        // The new security goes into a depot through SecurityDepotType.getSecurity().add, since
        // that list has no setter.
        return new SecuritySecurityType();
    }

    /**
     * Create an instance of {@link LumpSumTaxCreditDepotType }
     *
     */
    public LumpSumTaxCreditDepotType createLumpSumTaxCreditDepotType() {
        return new LumpSumTaxCreditDepotType();
    }

    /**
     * Create an instance of {@link BankAccountType }
     *
     */
    public BankAccountType createBankAccountType() {
        return new BankAccountType();
    }

    /**
     * Create an instance of {@link SecurityStockType }
     *
     */
    public SecurityStockType createSecurityStockType() {
        return new SecurityStockType();
    }

    /**
     * Create an instance of {@link LumpSumTaxCreditSecurityType }
     *
     */
    public LumpSumTaxCreditSecurityType createLumpSumTaxCreditSecurityType() {
        // Holds an optional taxValue and a list of payments. Attach them with setTaxValue and
        // getPayment().add.
        return new LumpSumTaxCreditSecurityType();
    }

    /**
     * Create an instance of {@link LumpSumTaxCreditTaxValueType }
     *
     */
    public LumpSumTaxCreditTaxValueType createLumpSumTaxCreditTaxValueType() {
        // referenceDate and quantity are required by the schema and start unset.
        return new LumpSumTaxCreditTaxValueType();
    }

    /**
     * Create an instance of {@link SecurityPurchaseDispositionType }
     *
     */
    public SecurityPurchaseDispositionType createSecurityPurchaseDispositionType() {
        return new SecurityPurchaseDispositionType();
    }

    /**
     * Create an instance of {@link SecurityDepotType }
     *
     */
    public SecurityDepotType createSecurityDepotType() {
        // depotNumber is required by the schema and starts null.
        return new SecurityDepotType();
    }

    /**
     * Create an instance of {@link BankAccountPaymentType }
     *
     */
    public BankAccountPaymentType createBankAccountPaymentType() {
        return new BankAccountPaymentType();
    }

}
