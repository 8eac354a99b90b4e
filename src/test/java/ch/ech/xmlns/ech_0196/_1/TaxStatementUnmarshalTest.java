/*
 * Unmarshals a small inline eCH-0196 statement with JAXB. It checks that attributes, nested lists
 * and the uid element from the eCH-0097 namespace all land in the generated types: the institution
 * name, the canton enum, the client list, the bank account's payment, the security's ISIN and uid,
 * and an empty any list.
 */
package ch.ech.xmlns.ech_0196._1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.bind.JAXB;

import ch.ech.xmlns.ech_0007._6.CantonAbbreviationType;

import org.junit.jupiter.api.Test;

class TaxStatementUnmarshalTest {

    /**
     * The attributes use single quotes so the XML fits in Java string literals without escapes.
     * The uid children use the eCH-0097 namespace, bound to the prefix uid, and everything else
     * uses the default eCH-0196 namespace.
     */
    private static final String STATEMENT =
        "<taxStatement xmlns='http://www.ech.ch/xmlns/eCH-0196/1' xmlns:uid='http://www.ech.ch/xmlns/eCH-0097/2'"
        + " minorVersion='0' id='CH0001' creationDate='2017-01-15T10:00:00' taxPeriod='2016' periodFrom='2016-01-01'"
        + " periodTo='2016-12-31' canton='ZH' totalTaxValue='10500' totalGrossRevenueA='120' totalGrossRevenueB='5'"
        + " totalWithHoldingTaxClaim='42'>"
        + "<institution name='Bank Muster'/>"
        + "<client clientNumber='4711'/>"
        + "<listOfBankAccounts totalTaxValue='500'><bankAccount iban='CH9300762011623852957' bankAccountName='Privat'>"
        + "<payment paymentDate='2016-12-31' grossRevenueB='5' exchangeRate='1'/></bankAccount></listOfBankAccounts>"
        + "<listOfSecurities totalTaxValue='10000'><depot depotNumber='D-1'>"
        + "<security positionId='1' valorNumber='1203203' isin='CH0012032048' securityName='Roche GS' country='CH'"
        + " currency='CHF' quotationType='PIECE' securityCategory='SHARE'>"
        + "<uid><uid:uidOrganisationIdCategorie>CHE</uid:uidOrganisationIdCategorie>"
        + "<uid:uidOrganisationId>101602521</uid:uidOrganisationId></uid>"
        + "</security></depot></listOfSecurities>"
        + "</taxStatement>";

    @Test
    void statementUnmarshalsWithItsListsFilled() {
        TaxStatement statement = JAXB.unmarshal(new StringReader(STATEMENT), TaxStatement.class);

        assertEquals("Bank Muster", statement.getInstitution().getName());
        assertEquals(CantonAbbreviationType.ZH, statement.getCanton());
        assertEquals(1, statement.getClient().size());
        BankAccountType account = statement.getListOfBankAccounts().getBankAccount().get(0);
        // Uses compareTo rather than equals, because BigDecimal.equals also compares scale and
        // would treat "5.00" and "5" as different.
        assertEquals(0, new BigDecimal("5").compareTo(account.getPayment().get(0).getGrossRevenueB()));
        SecuritySecurityType security = statement.getListOfSecurities().getDepot().get(0).getSecurity().get(0);
        assertEquals("CH0012032048", security.getIsin());
        assertEquals(101602521, security.getUid().getUidOrganisationId());
        // An empty getAny list shows that no element of the sample was left over for the wildcard
        // content.
        assertTrue(statement.getAny().isEmpty());
    }

}
